/*
 * Shows one set meal of a merchant, keyed by the set-meal id passed in the intent, and lets the
 * user pick a variant and buy it. A chain of requests drives the screen, with every reply arriving
 * through mHandler. The set-meal details come first; they fill the header, prices and variant tags
 * and start location. They then trigger the merchant details, which fill the merchant's other set
 * meals and start the evaluation request. That reply builds the two-tab pager of purchase notice
 * and evaluations. The first location fix sets the shown distance and requests nearby merchants
 * for the recommendation list.
 */
package com.caltatro.tuanle.ipcshop;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.common.entity.TabEntity;
import com.caltatro.tuanle.entity.Evaluate;
import com.caltatro.tuanle.entity.EvaluateVO;
import com.caltatro.tuanle.entity.IPCShopSearchVO;
import com.caltatro.tuanle.entity.MerchantDetailsVO;
import com.caltatro.tuanle.entity.MerchantVO;
import com.caltatro.tuanle.entity.PackageVO;
import com.caltatro.tuanle.entity.SetMealDetailsVO;
import com.caltatro.tuanle.entity.SetMealPropertyVO;
import com.caltatro.tuanle.entity.SetMealVO;
import com.caltatro.tuanle.goods.GoodsPackingActivity;
import com.caltatro.tuanle.http.IpcBussniess;
import com.caltatro.tuanle.ipcshop.myvoucher.PackageAdapter;
import com.caltatro.tuanle.order.IPCConfirmOrderActivity;
import com.caltatro.tuanle.universal.MainFragmentAdapter;
import com.caltatro.tuanle.util.AMapLocationHelper;
import com.caltatro.tuanle.util.AMapUtils;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.CustomViewPager;
import com.caltatro.tuanle.widget.IconFontTextView;
import com.caltatro.tuanle.widget.StickyScrollView;
import com.caltatro.tuanle.widget.decoration.RecyclerViewItemDecoration;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class IPCShopDetailsActivity extends BaseActivity implements AMapLocationHelper.LocationResultListener{

    @BindView(R.id.flow_layout_property)
    TagFlowLayout flowLayoutProperty;
    @BindView(R.id.set_male_tab_label)
    TagFlowLayout setMaleTabLabel;
    @BindView(R.id.tv_application_number)
    TextView tvApplicationNumber;
    @BindView(R.id.tv_set_price)
    TextView tvSetPrice;
    @BindView(R.id.tv_set_discount_price)
    TextView tvSetDiscountPrice;
    @BindView(R.id.ll_set_layout)
    LinearLayout llSetLayout;
    @BindView(R.id.tv_purchase_immediately)
    TextView tvPurchaseImmediately;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_distance)
    TextView tvShopDistance;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.icon_tv_address)
    IconFontTextView iconTvAddress;
    @BindView(R.id.tv_call_phone)
    IconFontTextView tvCallPhone;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.view_llLabels)
    LinearLayout viewLlLabels;
    @BindView(R.id.stv_business_hours)
    SuperTextView stvBusinessHours;
    @BindView(R.id.tv_retail_price)
    TextView tvRetailPrice;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_out_of_date)
    TextView tvOutOfDate;
    @BindView(R.id.tv_price)
    TextView tvPrice; // 现金
    @BindView(R.id.tv_voucher)
    TextView tvVoucher; // 消费券
    @BindView(R.id.tv_shop_goods_name)
    TextView tvShopGoodsName;
    @BindView(R.id.tv_voucher_icon)
    IconFontTextView tvVoucherIcon;
    @BindView(R.id.tv_discount_voucher_icon)
    IconFontTextView tvDiscountVoucherIcon;
    @BindView(R.id.tv_set_discount_voucher)
    TextView tvSetDiscountVoucher;
    @BindView(R.id.tv_evaluation_count)
    TextView tvEva;
    @BindView(R.id.stickyScroll)
    StickyScrollView stickyScroll;
    @BindView(R.id.icp_service_package_recycler)
    RecyclerView icpServicePackageRecycler;
    @BindView(R.id.icp_shop_recommend_recycler)
    RecyclerView icpShopRecommendRecycler;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.package_recycler_view)
    RecyclerView packageRecyclerView;
    @BindView(R.id.tv_theSetMeal_count)
    TextView tvTheSetMeal;
    @BindView(R.id.view_setMealDetails)
    RelativeLayout viewSetMealDetails;

    /**
     * Adapter for the nearby-merchant list; filled only by doSearchShopSuccess after the current
     * merchant is removed from the results.
     */
    IPCShopListAdapter ipcShopListAdapter;

    private MainFragmentAdapter mAdapter;

    /**
     * Pages and tab entries are appended in initViewPager and never cleared here, so each
     * evaluation reply adds two more entries.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private String mCategoryId; // 商品类别id

    private LinearLayout llRootView;

    private Handler mHandler;

    private int packingY, specificationY, evaY;
    private PurchaseNoticeFragment purchaseNoticeFragment; // 购买须知
    private IPCEvaFragment evaFragment; // 商品评价
    private PackageAdapter setAdapter;
    /**
     * Backing list for setAdapter; replaced by setSetMeal whenever the selected variant carries
     * included-project JSON.
     */
    private List<PackageVO> packageVOList = new ArrayList<>();
    /**
     * Reply of the set-meal details request, stored by the handler before
     * doGetSetMealDetailsSuccess runs. Later steps read its merchant and goods, so they must run
     * after that reply.
     */
    private SetMealDetailsVO setMealDetailsVO;
    /**
     * Variant currently selected in flowLayoutProperty, or null when none is selected; purchasing
     * is refused while it is null.
     */
    private SetMealPropertyVO.ProductsBean productsBean;

    /** 本地经纬度信息 */
    private String coordinate = "0,0";
    private AMapLocationHelper locationHelper;
    private IPCShopServicePackageAdapter packageAdapter;
    /** 服务评分 */
    private String serviceScore;
    /**
     * The merchant's set meals minus the current one. Initially only two are shown; the footer
     * reveals the rest, and the list is passed on when another set meal is opened.
     */
    private List<SetMealVO> setMealVOS;
    private String mSetMealId;
    /**
     * Shared by both recycler headers: points to the text view of whichever header
     * getCommonHeaderView inflated last.
     */
    private TextView tvCommonHeader;
    /**
     * "Show more" footer of the service package list, built once in initMember and added only when
     * more than two set meals exist.
     */
    private View packageFooterView;
    /**
     * Share URL of the selected variant; opened by tapping the set-meal details row, and null
     * until a variant is chosen.
     */
    private String shareUrl;

    @Override
    public void setListener() {
        // Opens the goods packing page with the selected variant's share URL under the "content"
        // key.
        viewSetMealDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e(shareUrl);
                Utils.gotoActivity(IPCShopDetailsActivity.this, GoodsPackingActivity.class, false, "content", shareUrl);
            }
        });

        tvPurchaseImmediately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked first, so a logged-out user goes to login even when no variant
                // is selected.
                if (!Utils.isLogin(IPCShopDetailsActivity.this)) {
                    Utils.goLogin(IPCShopDetailsActivity.this);
                    return;
                }

                if (ObjectUtils.isEmpty(productsBean)) {
                    // 提示选择一个具体的套餐型号
                    Toast("请选择某一具体的套餐");
                    return;
                }

                // The confirm-order screen receives the whole set-meal reply and the chosen
                // variant together in one map under the "map" key.
                Map<String, Object> intentMap = new HashMap<>();
                intentMap.put("setMealDetails", setMealDetailsVO);
                intentMap.put("product", productsBean);
                Utils.gotoActivity(
                        IPCShopDetailsActivity.this,
                        IPCConfirmOrderActivity.class,
                        false,
                        "map", intentMap);
            }
        });

        llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list shows indices 0 and 1; this appends index 2 onward. For example, five
                // set meals add indices 2, 3 and 4.
                if (setMealVOS.size() > 2) {
                    List<SetMealVO> setMealVOList = new ArrayList<>();
                    for (int i = 2; i < setMealVOS.size(); i++) {
                        setMealVOList.add(setMealVOS.get(i));
                    }
                    packageAdapter.addData(setMealVOList);
                }

                // Removing the footer after expanding keeps the same items from being appended a
                // second time.
                if (packageAdapter.getFooterLayoutCount() > 0) {
                    packageAdapter.removeAllFooterView();
                }
            }
        });

        tvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call is skipped when the set-meal reply has no merchant.
                if (ObjectUtils.isNotEmpty(setMealDetailsVO.getMerchant())) {
                    TuanleUtils.phoneCall(setMealDetailsVO.getMerchant().getServicePhone());
                }
            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Keeps tab and pager in step in both directions and lets the custom pager recompute
            // its height for the newly shown page.
            @Override
            public void onPageSelected(int i) {
                tabLayout.setCurrentTab(i);
                viewPager.resetHeight(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        stickyScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });
    }

    /**
     * Resizes the pager for the page currently shown.
     */
    public void setViewPagerHeighter() {
        setViewPagerHeighter(viewPager.getCurrentItem());
    }

    /**
     * Sets the pager height to the content height of page index: 0 uses the notice web view, 1 the
     * evaluation list. Before a page's fragment exists, it returns without resizing. Any other
     * index reapplies the layout params unchanged.
     */
    public void setViewPagerHeighter(int index) {
        ViewGroup.LayoutParams layoutParams;
        layoutParams = viewPager.getLayoutParams();
        if (index == 0) {
            if (purchaseNoticeFragment == null) {
                return;
            }
            layoutParams.height = purchaseNoticeFragment.getWebViewHeight();
        } else if (index == 1) {
            if (evaFragment == null) {
                return;
            }
            layoutParams.height = evaFragment.getRecyclerViewHeight();
        }
        viewPager.setLayoutParams(layoutParams);
    }

    @Override
    public void setHandler() {
        // Every reply passes through here on the looper of the thread that created the handler.
        // Each message ends the loading indicator before dispatch, whatever its code.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                finishLoading();

                switch (msg.what) {
                    // 套餐详情
                    case 10020:
                        setMealDetailsVO = (SetMealDetailsVO) msg.obj;
                        doGetSetMealDetailsSuccess(setMealDetailsVO);
                        break;

                    // 商户详情
                    case 10010:
                        MerchantDetailsVO merchantDetailsVO = (MerchantDetailsVO) msg.obj;
                        doGetMerchantDetailsSuccess(merchantDetailsVO);
                        break;

                    // 附近商户
                    case 10154:
                        IPCShopSearchVO ipcShopSearchVO = (IPCShopSearchVO) msg.obj;
                        doSearchShopSuccess(ipcShopSearchVO);
                        break;

                    case 10021:
                        // Codes 10021 and 10011 carry a displayable text in msg.obj, which is
                        // shown as a toast.
                        Toast("" + msg.obj);
                        break;

                    // 评价列表
                    case 10152:
                        EvaluateVO evaluateVO = (EvaluateVO) msg.obj;
                        callBackOfEvaList(evaluateVO);
                        break;

                    case 10011:
                        Toast(String.valueOf(msg.obj));
                        break;

                    case 10153:
                        // With no evaluation data, the pager is still built, and the evaluation
                        // tab shows a count of 0.
                        initViewPager(null);
                        break;

                    default:
                        break;
                }
            }
        };
    }

    /**
     * Handles the merchant reply, which is requested only after the set-meal reply has been
     * stored, so setMealDetailsVO is non-null here.
     */
    private void doGetMerchantDetailsSuccess(MerchantDetailsVO merchantDetailsVO) {

        if (merchantDetailsVO.getCode() == 0) {


            // The evaluation request is started here, so the pager is built only after merchant
            // details succeed.
            getNetIPCEvaList(setMealDetailsVO.getMerchant().getId(), setMealDetailsVO.getGoods().getId());

            setMealVOS = merchantDetailsVO.gettGoods();

            // Drops the entry whose id equals the current set-meal id, so the set meal on screen
            // is not listed among its siblings.
            for (int i = 0; i < setMealVOS.size(); i++) {
                SetMealVO setMealVO = setMealVOS.get(i);
                if (setMealVO.getId().equals(mSetMealId)) {
                    setMealVOS.remove(setMealVO);
                }
            }

            serviceScore = merchantDetailsVO.gettMerchant().getEvaluateScore();

            // The header must be inflated before setting its text, because getCommonHeaderView
            // repoints the shared tvCommonHeader.
            packageAdapter.addHeaderView(getCommonHeaderView(icpServicePackageRecycler));
            tvCommonHeader.setText("服务套餐");

            // At most two set meals are shown at first; with more, the first two are shown and the
            // footer is added to reveal the rest on tap.
            if (setMealVOS.size() <= 2) {
                packageAdapter.setNewData(setMealVOS);

            } else {
                List<SetMealVO> setMealVOList = new ArrayList<>();
                for (int i = 0; i < 2; i++) {
                    setMealVOList.add(setMealVOS.get(i));
                }
                packageAdapter.setNewData(setMealVOList);
                packageAdapter.addFooterView(packageFooterView);
            }

        } else {
            Toast(merchantDetailsVO.getMsg());
        }


    }

    /**
     * Fills "nearby recommendations" from the location-triggered search; a reply with a nonzero
     * code is ignored without a toast.
     */
    private void doSearchShopSuccess(IPCShopSearchVO ipcShopSearchVO) {
        if (ipcShopSearchVO.getCode() == 0) {
           List<MerchantVO> merchantVOList = ipcShopSearchVO.getData();

            // Returns early both before and after filtering, so the section stays empty and
            // headerless when only the current merchant was found.
            if (Utils.isListEmpty(merchantVOList)) {
                return;
            }

            MerchantVO merchant = setMealDetailsVO.getMerchant();

            for (int i = 0; i < merchantVOList.size(); i++) {
                MerchantVO merchantVO = merchantVOList.get(i);
                // Removes the merchant that owns this set meal, so it is not recommended to
                // itself.
                if (merchantVO.getId().equals(merchant.getId())) {
                    merchantVOList.remove(merchantVO);
                }
            }

            if (Utils.isListEmpty(merchantVOList)) {
                return;
            }

            ipcShopListAdapter.setNewData(merchantVOList);
            // The header is attached after the data, and its text is set right after inflation
            // because tvCommonHeader is shared.
            ipcShopListAdapter.addHeaderView(getCommonHeaderView(icpShopRecommendRecycler));
            tvCommonHeader.setText("附近推荐");
        }
    }

    /**
     * A successful reply passes its evaluation info to the pager; any other code builds the pager
     * without it.
     */
    private void callBackOfEvaList(EvaluateVO evaluateVO) {
        if (evaluateVO.getCode() == 0) {
            initViewPager(evaluateVO.getInfo());
        } else {
            initViewPager(null);
        }
    }

    /**
     * The parameter and the field point to the same object, since the handler stores the reply in
     * the field before calling this.
     */
    private void doGetSetMealDetailsSuccess(SetMealDetailsVO setMealDetailsVO) {
        if (setMealDetailsVO.getCode() == 0) {

            try {
                // The distance is treated as meters: above 1000 it is divided by 1000 and shown
                // with "km". For example, 2500 becomes 2.5 formatted by Utils.double2String plus
                // "km"; 800 stays as "m". Errors are only logged.
                if (1000.0 < AMapUtils.getDistance(coordinate, this.setMealDetailsVO.getMerchant().getGrid())) {
                    tvShopDistance.setText(String.format("%skm", Utils.double2String(AMapUtils.getDistance(coordinate, this.setMealDetailsVO.getMerchant().getGrid()) / 1000)));
                } else {
                    tvShopDistance.setText(String.format("%sm", Utils.double2String(AMapUtils.getDistance(coordinate, this.setMealDetailsVO.getMerchant().getGrid()))));
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }

            // initData runs after the distance text is set and overwrites it with "0km"; the shown
            // distance is later replaced by result().
            initData(setMealDetailsVO);

            // The merchant request is chained here, so it always follows a successful set-meal
            // reply.
            getMerchantDetails(setMealDetailsVO.getMerchant().getId());

        } else {
            Toast(setMealDetailsVO.getMsg());
        }
    }

    /**
     * List of projects included in the selected variant; its contents come from setSetMeal.
     */
    private void initSetRecycler() {
        setAdapter = new PackageAdapter(R.layout.item_package_list, packageVOList);
        packageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerViewItemDecoration decoration2 = new RecyclerViewItemDecoration
                .Builder(IPCShopDetailsActivity.this)
                .color("#eeeeee")
                .thickness(2)
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create();
        packageRecyclerView.addItemDecoration(decoration2);
        packageRecyclerView.setAdapter(setAdapter);

        Utils.setRecyclerViewScrollingFalse(packageRecyclerView);
    }

    @Override
    public void initMember() {
        // All three lists use Utils.setRecyclerViewScrollingFalse.
        Utils.setRecyclerViewScrollingFalse(icpServicePackageRecycler);
        Utils.setRecyclerViewScrollingFalse(icpShopRecommendRecycler);
        // Two entry shapes: a serialized "params" map, as built by the package list click in
        // initRecycler with setMealId and setMealVOS, or a plain "setMealId" string extra. That
        // click puts no "score", so serviceScore stays null until merchant details arrive.
        Map<String, Object> intentParam = (Map<String, Object>) getIntent().getSerializableExtra("params");
        if (ObjectUtils.isEmpty(intentParam)) {
            mSetMealId = getIntent().getStringExtra("setMealId");
        } else {
            mSetMealId = (String) intentParam.get("setMealId");
            setMealVOS = (List<SetMealVO>) intentParam.get("setMealVOS");
            serviceScore = (String) intentParam.get("score");
        }

        // The footer is built before any reply is handled, so it exists when
        // doGetMerchantDetailsSuccess adds it.
        packageFooterView = getFooterPackageView();

        getSetMealDetailsData();
        initRecycler();
        initSetRecycler();
    }

    /** 初始化定位信息 */
    private void initLocation() {
        // Registers this activity as the listener of the shared helper; only the first fix is
        // used, see result().
        locationHelper = AMapLocationHelper.getInstance();
        locationHelper.setLocationResultListener(this);
        locationHelper.startLocation(this);
    }

    /**
     * Request code 9999 matches the helper's permission request; on grant, location is started
     * again if the helper already exists.
     */
    @PermissionYes(9999)
    private void getLocationYes(List<String> grantedList) {
        if (null != locationHelper) {
            locationHelper.startLocation(this);
        }
    }

    @PermissionNo(9999)
    private void getLocationNo(List<String> deniedList) {
        Utils.AskForPermission(this);
    }

    /**
     * 获取商品评价列表
     * @param merchantId
     * @param goodsId
     */
    private void getNetIPCEvaList(String merchantId, String goodsId) {
        // Reply arrives as 10152 on success; passes 1 and 2 as the last two arguments.
        IpcBussniess.goodsEvaluateList(this, mHandler, merchantId, goodsId, 1, 2);
    }

    /**
     * 获取套餐详情
     */
    public void getSetMealDetailsData() {
        // The loading indicator shown here is hidden by the first handler message of any code.
        showLoading();
        IpcBussniess.getSetMealDetails(this, mHandler, mSetMealId);
    }

    /**
     * 获取商户详情
     */
    public void getMerchantDetails(String merchantId) {
        IpcBussniess.getMerchantDetails(this, mHandler, merchantId);
    }

    /**
     * Builds both pages and their tab titles. The evaluation tab shows the total from evaluate, or
     * 0 when it is null. For example, a total of 12 gives "评价（12）".
     */
    private void initViewPager(Evaluate evaluate) {
        // The notice page receives the goods' purchase notice; its web view height later sizes the
        // pager through setViewPagerHeighter.
        purchaseNoticeFragment = new PurchaseNoticeFragment(viewPager, 0);
        Bundle purposeNotice = new Bundle();
        purposeNotice.putString("notice", setMealDetailsVO.getGoods().getPurchaseNotice());
        purchaseNoticeFragment.setArguments(purposeNotice);

        evaFragment = new IPCEvaFragment(viewPager);
        Bundle evaBundle = new Bundle();
        evaBundle.putString("merchantId", setMealDetailsVO.getMerchant().getId());
        evaBundle.putString("goodsId", setMealDetailsVO.getGoods().getId());
        evaBundle.putSerializable("evaluate", evaluate);
        evaBundle.putString("score", serviceScore);
        evaFragment.setArguments(evaBundle);

        mFragmentList.add(purchaseNoticeFragment);
        mFragmentList.add(evaFragment);

        // A new adapter is created on each call over the same growing fragment list.
        mAdapter = new MainFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(mAdapter);

        String[] tabTitles =
                {getString(R.string.purchase_notice),
                        String.format("评价（%s）", evaluate != null ? evaluate.getTotal() : 0)};

        for (String tabTitle : tabTitles) {
            mTabEntities.add(new TabEntity(tabTitle));
        }
        tabLayout.setTabData(mTabEntities);
    }

    private void initRecycler() {
        // Starts empty; filled by doGetMerchantDetailsSuccess and the footer click.
        packageAdapter = new IPCShopServicePackageAdapter(R.layout.item_icp_service_package, new ArrayList<SetMealVO>());
        icpServicePackageRecycler.setLayoutManager(new LinearLayoutManager(this));
        RecyclerViewItemDecoration decoration = new RecyclerViewItemDecoration
                .Builder(IPCShopDetailsActivity.this)
                .color("#eeeeee")
                .thickness(2)
                .paddingStart(ConvertUtils.dp2px(15f))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create();
        icpServicePackageRecycler.addItemDecoration(decoration);
        icpServicePackageRecycler.setAdapter(packageAdapter);

        packageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens another set meal in this same activity, passing the sibling list so it
                // arrives via the "params" map in initMember.
                SetMealVO setMealVO = (SetMealVO) adapter.getData().get(position);
                String setMealId = setMealVO.getId();
                Map<String, Object> intentMap = new HashMap<>();
                intentMap.put("setMealId", setMealId);
                intentMap.put("setMealVOS", setMealVOS);
               Utils.gotoActivity(IPCShopDetailsActivity.this,IPCShopDetailsActivity.class,true,"params",intentMap);
            }
        });

        ipcShopListAdapter = new IPCShopListAdapter(R.layout.item_cashvoucher_merchant_recommend, new ArrayList<MerchantVO>());
        ipcShopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A recommended merchant opens its shop home page by id.
                MerchantVO merchantVO = (MerchantVO) adapter.getData().get(position);
                Utils.gotoActivity(IPCShopDetailsActivity.this, IPCShopHomeActivity.class, false, "merchantId", merchantVO.getId());
            }

        });
        icpShopRecommendRecycler.setLayoutManager(new LinearLayoutManager(this));
        icpShopRecommendRecycler.setAdapter(ipcShopListAdapter);
    }

    /**
     * Fills the header, labels, prices and variant picker from the set-meal reply and starts
     * location, which later triggers the nearby search.
     */
    private void initData(SetMealDetailsVO setMealDetailsVO) {
        SetMealVO setMealVO = setMealDetailsVO.getGoods();
        mCategoryId = setMealVO.getCategoryId();
        initLocation();

        final List<SetMealPropertyVO.ProductsBean> products = setMealDetailsVO.getProducts();
        MerchantVO shop = setMealDetailsVO.getMerchant();

        // 商品标签
        if (setMealVO.getChoiceService() != null && setMealVO.getChoiceService().contains(",")) {
            // Labels come from a comma-separated string: "A,B" gives two tags. "," splits to an
            // empty array because Java drops trailing empty strings, so the label row is hidden.
            final String[] items = setMealVO.getChoiceService().split(",");

            if (items.length > 0) {
                setMaleTabLabel.setAdapter(new TagAdapter<String>(items) {
                    @Override
                    public View getView(FlowLayout parent, int position, String item) {
                        TextView tv = (TextView) LayoutInflater.from(FlowManager.getContext()).inflate(R.layout.text_view_for_goods_labels,
                                setMaleTabLabel, false);
                        tv.setText(item);
                        return tv;
                    }
                });
            } else {
                viewLlLabels.setVisibility(View.GONE);
            }

        } else if (!StringUtils.isTrimEmpty(setMealVO.getChoiceService())) {
            final String[] items = {setMealVO.getChoiceService()};

            setMaleTabLabel.setAdapter(new TagAdapter<String>(items) {
                @Override
                public View getView(FlowLayout parent, int position, String item) {
                    TextView tv = (TextView) LayoutInflater.from(FlowManager.getContext()).inflate(R.layout.text_view_for_goods_labels,
                            setMaleTabLabel, false);
                    tv.setText(item);
                    return tv;
                }
            });

        } else {
            viewLlLabels.setVisibility(View.GONE);
        }

        Utils.showImg(this, setMealVO.getImage(), ivImage);
        tvShopGoodsName.setText(setMealVO.getTitle());

        // 零售价
        tvRetailPrice.setText(new SpanUtils()
                .append("门市价 ")
                .append(getString(R.string.common_price_icon) + Utils.double2String(setMealVO.getSalesPrice()))
                .setStrikethrough()
                .create());

        tvSales.setText(String.format("销量 %s", setMealVO.getSales()));
        tvOutOfDate.setText(String.format("%s", setMealVO.getValidDate()));
        /*
         *  分区
         *  CASH -> 现金
         *  STORE -> 消费券
         *  CASH+STORE -> 现金与消费券
         */

        if ("CASH+STORE".equals(setMealVO.getPartition())) {
            tvPrice.setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(setMealVO.getPrice())));
            tvPrice.setVisibility(View.VISIBLE);
            tvVoucher.setText(Utils.double2String(setMealVO.getStore()));
            tvVoucherIcon.setVisibility(View.VISIBLE);
            tvVoucher.setVisibility(View.VISIBLE);
        } else if ("CASH".equals(setMealVO.getPartition())) {
            tvPrice.setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(setMealVO.getPrice())));
            tvPrice.setVisibility(View.VISIBLE);
            // 隐藏部分
            tvVoucherIcon.setVisibility(View.GONE);
            tvVoucher.setVisibility(View.GONE);
            tvDiscountVoucherIcon.setVisibility(View.GONE);
            tvSetDiscountVoucher.setVisibility(View.GONE);
        } else if ("STORE".equals(setMealVO.getPartition())) {
            tvPrice.setVisibility(View.GONE);
            tvVoucher.setText(Utils.double2String(setMealVO.getStore()));
            tvVoucherIcon.setVisibility(View.VISIBLE);
            tvVoucher.setVisibility(View.VISIBLE);
            tvSetDiscountPrice.setVisibility(View.GONE);
        }

        // 选择类型
        flowLayoutProperty.setAdapter(new TagAdapter<SetMealPropertyVO.ProductsBean>(products) {
            @Override
            public View getView(FlowLayout parent, int position, SetMealPropertyVO.ProductsBean product) {
                TextView tv = (TextView) LayoutInflater.from(IPCShopDetailsActivity.this)
                        .inflate(R.layout.sku_flowlayout_item,
                                flowLayoutProperty,
                                false);
                tv.setText(product.getSkuValue());
                return tv;
            }
        });

        // Uses the first position in the selection set; its variant supplies the price, voucher,
        // strikethrough retail price and share URL.
        flowLayoutProperty.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.iterator().hasNext()) {
                    productsBean = products.get(selectPosSet.iterator().next());
                    shareUrl = productsBean.getShareUrl();
                    tvPrice.setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(productsBean.getPrice())));
                    tvVoucher.setText(Utils.double2String(productsBean.getStore()));
                    tvRetailPrice.setText(new SpanUtils()
                            .append("门市价 ")
                            .append(getString(R.string.common_price_icon) + Utils.double2String(productsBean.getSalesPrice()))
                            .setStrikethrough()
                            .create());

                    String jsonSetMeel =  products.get(selectPosSet.iterator().next()).getIncludeProjects();
                    // A variant without included-project JSON hides the set-meal block; otherwise
                    // the JSON is parsed into the project list, and the person count and prices
                    // are filled.
                    if (TextUtils.isEmpty(jsonSetMeel)) {
                        llSetLayout.setVisibility(View.GONE);
                    } else {
                        int index = selectPosSet.iterator().next();
                        llSetLayout.setVisibility(View.VISIBLE);
                        setSetMeal(jsonSetMeel);

                        tvApplicationNumber.setText(String.format(Locale.getDefault(), "适用人数 %d人", products.get(index).getPerson()));
                        tvSetPrice.setText(String.format("¥%s", Utils.double2String(products.get(index).getSalesPrice())));
                        tvSetDiscountPrice.setText(String.format("¥%s", Utils.double2String(products.get(index).getPrice())));
                        tvSetDiscountVoucher.setText(Utils.double2String(products.get(index).getStore()));
                    }

                } else {
                    productsBean = null;
                    llSetLayout.setVisibility(View.GONE);
                }
            }
        });

        // 默认选中第一个
        if (!Utils.isListEmpty(products)) {
            flowLayoutProperty.getAdapter().setSelectedList(0);
            productsBean = products.get(0);
            shareUrl = productsBean.getShareUrl();

            if (TextUtils.isEmpty(products.get(0).getIncludeProjects())) {
                llSetLayout.setVisibility(View.GONE);
            } else {
                llSetLayout.setVisibility(View.VISIBLE);
                setSetMeal(products.get(0).getIncludeProjects());
                tvApplicationNumber.setText(String.format(Locale.getDefault(), "适用人数 %d人", products.get(0).getPerson()));
                tvSetPrice.setText(String.format("¥%s", Utils.double2String(products.get(0).getSalesPrice())));
                tvSetDiscountPrice.setText(String.format("¥%s", Utils.double2String(products.get(0).getPrice())));
                tvSetDiscountVoucher.setText(Utils.double2String(products.get(0).getStore()));
            }

            tvPrice.setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(productsBean.getPrice())));
            tvVoucher.setText(Utils.double2String(productsBean.getStore()));
            // 设置划线 零售价
            tvRetailPrice.setText(new SpanUtils()
                    .append("门市价 ")
                    .append(getString(R.string.common_price_icon) + Utils.double2String(productsBean.getSalesPrice()))
                    .setStrikethrough()
                    .create());
        }

        tvShopName.setText(setMealVO.getMerchantName());
        tvShopAddress.setText(String.format("%s", shop.getAddress()));
        // Shows "0km" until result() computes the real distance from the first location fix.
        tvShopDistance.setText(String.format("%skm", 0));
        stvBusinessHours.setRightString(String.valueOf(shop.getBusinessHours()));
        // The business-hours row is display only.
        stvBusinessHours.setEnabled(false);


    }

    /**
     * 设置套餐
     */
    private void setSetMeal(String includeProjects) {

        // Parses the JSON array with fastjson into PackageVO items and replaces the project list's
        // data.
        List<PackageVO> packageVOS = JSON.parseArray(includeProjects, PackageVO.class);
        setAdapter.setNewData(packageVOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate; every @BindView field is null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void setLayout() {
        setTitle("套餐详情");
        setContentView(R.layout.activity_ipc_shop_details);
    }

    /**
     * Inflates a one-text header without attaching it and repoints tvCommonHeader at its text
     * view; callers set the text right after.
     */
    private View getCommonHeaderView(ViewGroup parent) {
        View headerView = getLayoutInflater().inflate(R.layout.header_with_only_a_text_view, parent, false);
        tvCommonHeader = (TextView) headerView.findViewById(R.id.tv_common_header);
        return headerView;
    }

    /**
     * The recycler's parent is used only for layout params, since the footer is not attached here.
     * Its root is kept as llRootView, the click target that expands the package list.
     */
    private View getFooterPackageView() {
        View footerView = getLayoutInflater().inflate(R.layout.footer_with_one_text_and_icon, (ViewGroup) icpServicePackageRecycler.getParent(), false);
        llRootView = (LinearLayout) footerView.findViewById(R.id.footer_ll_root_view);
        return footerView;
    }

    /**
     * 定位成功后的回调
     *
     * @param aMapLocation
     */
    @Override
    public void result(AMapLocation aMapLocation) {
        // 只处理第一次定位信息
        if (!"0,0".equals(coordinate)) return;
        // Stores the fix as "longitude,latitude" formatted by Utils.double6String, so no later fix
        // passes the "0,0" check.
        coordinate = String.format("%s,%s",
                Utils.double6String(aMapLocation.getLongitude()),
                Utils.double6String(aMapLocation.getLatitude()));

        // The nearby search needs the coordinate, so it is issued only after it is set.
        search();

        try {
            // Same meters-to-km rule as in doGetSetMealDetailsSuccess. If the set-meal reply has
            // not arrived yet, the exception is caught and only logged.
            if (1000.0 < AMapUtils.getDistance(coordinate, setMealDetailsVO.getMerchant().getGrid())) {
                tvShopDistance.setText(String.format("%skm", Utils.double2String(AMapUtils.getDistance(coordinate, setMealDetailsVO.getMerchant().getGrid()) / 1000)));
            } else {
                tvShopDistance.setText(String.format("%sm", Utils.double2String(AMapUtils.getDistance(coordinate, setMealDetailsVO.getMerchant().getGrid()))));
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    private void search() {
        // Reply arrives as 10154; passes 3 and excludes nothing itself, since filtering happens in
        // doSearchShopSuccess.
        IpcBussniess.getNearByIPCShop(this, mHandler, 3, mSetMealId, coordinate);
    }
}
