/*
 * Shows one merchant's shop page: a header with the shop's logo, name, counts, scores and
 * favourite state, above a two-column grid of that shop's goods with pull-to-refresh and paged
 * load-more. The merchant id comes from the intent extra "merchantId". Requests go through
 * Bussniess and UserBussniess with mHandler, and one handler sorts every reply by msg.what to fill
 * the header or the grid. Three goods queries (merchant info, goods by category, goods by
 * pay-method partition) share currentPage and limit, while categoryId and partition record which
 * query load-more should continue. Footer buttons open popups for pay method and category, and the
 * header's favourite button adds the shop to favourites for a logged-in user.
 */
package com.caltatro.tuanle.shop;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.data.DataServer;
import com.caltatro.tuanle.data.PayMethodEntity;
import com.caltatro.tuanle.entity.BaseVO;
import com.caltatro.tuanle.entity.CategoryGoodsVO;
import com.caltatro.tuanle.entity.CommonPageVO;
import com.caltatro.tuanle.entity.CommonResultStateVO;
import com.caltatro.tuanle.entity.MerchantInfoVO;
import com.caltatro.tuanle.entity.PartitionGoods;
import com.caltatro.tuanle.goods.GoodsDetailsActivity;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.http.UserBussniess;
import com.caltatro.tuanle.message.MessageActivity;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.CustomPopWindow;
import com.caltatro.tuanle.widget.DividerDecoration;
import com.caltatro.tuanle.widget.GridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import butterknife.OnClick;

/**
 * 店铺首页
 */
public class ShopHomeActivity extends BaseActivity {

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;


    private ImageView headerIvShopImage;
    private TextView headerTvShopName;
    private TextView collectNumber;
    private TextView headerTvShopCollectNumber;
    private RelativeLayout headerRlShopCollect;
    private TextView headerTvShopCollectIcon;
    private TextView headerTvShopCollect;
    private TextView headerTvShopMonthSales;
    private TextView headerTvShopAllGoods;
    private TextView headerTvShopGoodsEav;
    private TextView headerTvShopServiceEva;
    private TextView headerTvShopLogisticsEva;
    private TextView headerTvLabelOne;
    private TextView headerTvLabelTwo;
    private TextView headerTvLabelThree;

    /**
     * Adapter for the grid; it holds the shop header as its header view and the goods items as its
     * data.
     */
    private ShopHomeAdapter mAdapter;
    /**
     * The page the next request asks for: reset to 1 on refresh or a new filter, raised by
     * load-more, and lowered again when a load-more fails.
     */
    private int currentPage = 1;
    /**
     * limit is the page size of every goods query, so load-more pages follow on from the first.
     */
    private int limit = 20;
    /**
     * The pay-method code sent with partition queries; "0" goes with the 全部 label.
     */
    private String partition = "0";
    /**
     * The category last picked, whose pages load-more then continues; null after a pay-method
     * pick or a refresh.
     */
    private String categoryId;

    //商家ID
    private String mMerchantId;
    /**
     * Shows the active filter, which is either a pay-method label or the name of a picked
     * category.
     */
    private TextView headerTvPayType;

    /**
     * Shows the right-hand title button with an info icon; its click, set in setListener, opens
     * messages or sends the user to login.
     */
    @Override
    public void setLayout() {
        setTitle("店铺首页");
        setContentView(R.layout.activity_shop_home);

        mIbRight.setText(R.string.icon_common_info);
        mIbRight.setVisibility(View.VISIBLE);
    }

    private Handler mHandler;

    @Override
    public void setHandler() {
        // Every message first ends any running refresh or load-more, so the spinner also stops on
        // failures. msg.obj is then cast to the type each code carries, or shown as text for the
        // failure codes.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Utils.finishRefreshAndLoadMore(smartRefreshLayout);
                switch (msg.what) {
                    case 2020:
                        // Kept in the field so the category popup can read its category list
                        // later.
                        merchantInfoVO = (MerchantInfoVO) msg.obj;
                        setShopData();
                        break;
                    case 2021:
                        Toast(String.valueOf(msg.obj));
                        break;
                    case 2030:
                        CategoryGoodsVO categoryGoodsVO = (CategoryGoodsVO) msg.obj;
                        setGoodsData(categoryGoodsVO);
                        break;
                    case 2031:
                        // A failed load-more undoes the page step made in onLoadmore, so the next
                        // pull asks for the same page again; page 1 is never lowered.
                        if (currentPage > 1) currentPage -= 1;
                        Toast(String.valueOf(msg.obj));
                        break;
                    case 2092://筛选查询
                        PartitionGoods partitionGoods = (PartitionGoods) msg.obj;
                        setGoodsListData(partitionGoods);
                        break;
                    case 2093:
                        if (currentPage > 1) currentPage -= 1;
                        Toast(String.valueOf(msg.obj));
                        break;
                    case 140:
                        // Favourite-add reply; success and failure inside it are told apart by its
                        // code.
                        BaseVO baseVO = (BaseVO) msg.obj;
                        addCollectSuccess(baseVO);
                        break;
                    case 141:
                        Toast(String.valueOf(msg.obj));
                        break;
                    case 160:
                        // Favourite-state check reply.
                        CommonResultStateVO commonResultStateVO = (CommonResultStateVO) msg.obj;
                        isCollectSuccess(commonResultStateVO);
                        break;
                }
            }
        };
    }

    /**
     * Turns the favourite button red with the collected icon and text only when the server code is
     * 0, then sets isCollect so further taps send nothing. Any other code just shows the server
     * message and leaves the button as it was.
     */
    private void addCollectSuccess(BaseVO baseVO) {
        if (baseVO.getCode() == 0) {
            headerTvShopCollectIcon.setText(R.string.icon_collected);
            headerTvShopCollectIcon.setTextColor(Color.parseColor("#da2c30"));
            headerTvShopCollect.setText("已收藏");
            headerTvShopCollect.setTextColor(Color.parseColor("#da2c30"));
            isCollect = true;
        } else {
            Toast(baseVO.getMsg());
        }
    }

    /**
     * On code 0 it marks the check done so onResume does not ask again, then draws the button as
     * collected (red) or not (grey) from the reply's flag and mirrors that in isCollect. A
     * non-zero code leaves isGetCollect false, so the next onResume retries.
     */
    private void isCollectSuccess(CommonResultStateVO commonResultStateVO) {
        if (commonResultStateVO.getCode() == 0) {
            isGetCollect = true;
            if (commonResultStateVO.isIfCollect()) {
                headerTvShopCollectIcon.setText(R.string.icon_collected);
                headerTvShopCollectIcon.setTextColor(Color.parseColor("#da2c30"));
                headerTvShopCollect.setText("已收藏");
                headerTvShopCollect.setTextColor(Color.parseColor("#da2c30"));
                isCollect = true;
            } else {
                headerTvShopCollectIcon.setText(R.string.icon_collect);
                headerTvShopCollectIcon.setTextColor(Color.parseColor("#8C9098"));
                isCollect = false;
                headerTvShopCollect.setText("收藏");
                headerTvShopCollect.setTextColor(Color.parseColor("#8C9098"));
            }
        } else {
            Toast(commonResultStateVO.getMsg());
        }
    }

    /**
     * Applies a partition query result. The reply's own current page, not the field currentPage,
     * picks replace or append: page 1 resets the grid, and later pages add to its end.
     */
    private void setGoodsListData(PartitionGoods partitionGoods) {
        if (partitionGoods.getCode() == 0) {
            MerchantInfoVO.GoodlistBean goodlist = partitionGoods.getPartitionGoods();
            List<MerchantInfoVO.GoodlistBean.ListBean> list = goodlist.getList();
            canLoadMoreData(goodlist.getCurrPage(), goodlist.getTotalPage());
            if (goodlist.getCurrPage() == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
        } else {
            Toast(partitionGoods.getMsg());
        }
    }

    /**
     * Load-more stays on only while the reply's page is below the total page count.
     */
    private void canLoadMoreData(int currentPage, int totalPage) {
        smartRefreshLayout.setEnableLoadmore(currentPage < totalPage);
    }

    /**
     * Applies a category query result the same way as setGoodsListData, but reads the category
     * page.
     */
    private void setGoodsData(CategoryGoodsVO categoryGoodsVO) {
        if (categoryGoodsVO.getCode() == 0) {
            CommonPageVO<MerchantInfoVO.GoodlistBean.ListBean> commonPageVO = categoryGoodsVO.getCategoryGoods();
            List<MerchantInfoVO.GoodlistBean.ListBean> list = commonPageVO.getList();
            canLoadMoreData(commonPageVO.getCurrPage(), commonPageVO.getTotalPage());
            if (commonPageVO.getCurrPage() == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
        } else {
            Toast(categoryGoodsVO.getMsg());
        }
    }

    /**
     * Last merchant-info reply, whatever its code; it is also the source of the category popup's
     * list.
     */
    MerchantInfoVO merchantInfoVO;

    /**
     * Merchant-info reply: redraws the header from the merchant part, then fills the grid from its
     * goods page the same way as the other two results.
     */
    private void setShopData() {
        if (merchantInfoVO.getCode() == 0) {
            setShop();
            MerchantInfoVO.GoodlistBean goodlist = merchantInfoVO.getGoodlist();
            canLoadMoreData(goodlist.getCurrPage(), goodlist.getTotalPage());
            if (goodlist.getCurrPage() == 1) {
                mAdapter.setNewData(goodlist.getList());
            } else {
                mAdapter.addData(goodlist.getList());
            }
        } else {
            Toast(merchantInfoVO.getMsg());
        }
    }

    /**
     * Counts above 10000 are shown in whole ten-thousands with the 万 suffix, cut down by integer
     * division: 25300 becomes "2万", while exactly 10000 stays "10000". Null collect and
     * monthly-sales counts show 0.
     */
    private void setShop() {
        MerchantInfoVO.MerchantBean merchant = merchantInfoVO.getMerchant();
        Utils.showImg(this, merchant.getLogo(), headerIvShopImage);
        headerTvShopName.setText(merchant.getName());

        if (merchant.getCollectCount() != null && 10000 < merchant.getCollectCount().intValue()) {
            headerTvShopCollectNumber.setText(String.format(Locale.getDefault(), "%d万", merchant.getCollectCount().intValue() / 10000));
        } else {
            headerTvShopCollectNumber.setText(String.format(Locale.getDefault(), "%d", merchant.getCollectCount() == null ? 0 : merchant.getCollectCount().intValue()));
        }

        if (merchant.getSalesMonth() != null && 10000 < merchant.getSalesMonth().intValue()) {
            headerTvShopMonthSales.setText(String.format(Locale.getDefault(), "%d万", merchant.getSalesMonth().intValue() / 10000));
        } else {
            headerTvShopMonthSales.setText(String.valueOf(merchant.getSalesMonth() == null ? 0 : merchant.getSalesMonth().intValue()));
        }
        if (10000 < merchant.getTotalGoods()) {
            headerTvShopAllGoods.setText(String.format(Locale.getDefault(), "%d万", merchant.getTotalGoods() / 10000));
        } else {
            headerTvShopAllGoods.setText(String.valueOf(merchant.getTotalGoods()));
        }

        // A null or empty score string is shown as "0".
        headerTvShopGoodsEav.setText(TextUtils.isEmpty(merchant.getEvaluateGoodsScore()) ? "0" : merchant.getEvaluateGoodsScore());
        headerTvShopServiceEva.setText(TextUtils.isEmpty(merchant.getEvaluateServiceScore()) ? "0" : merchant.getEvaluateServiceScore());
        headerTvShopLogisticsEva.setText(TextUtils.isEmpty(merchant.getEvaluateLogisticsScore()) ? "0" : merchant.getEvaluateLogisticsScore());
    }

    /**
     * Load-more starts off and is switched on only by a reply that reports more pages. The
     * merchant id must be read before getNetData, which sends it with page 1 and size limit.
     */
    @Override
    public void initMember() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(false);

        mMerchantId = getIntent().getStringExtra("merchantId");

        getNetData();
        mAdapter = new ShopHomeAdapter(new ArrayList<>());
        // The header is built before the grid is set up; getHeaderView also assigns every header
        // field that the reply handlers write to.
        mAdapter.addHeaderView(getHeaderView());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Two columns with white gaps of size 10. The decoration is told a header is present,
        // matching the header view added above.
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(this)
                .color(R.color.white)
                .isExistHead(true)
                .size(10)
                .build();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(mAdapter);

    }

    /**
     * Requests merchant info for this merchant, passing the current page and page size as strings.
     */
    public void getNetData() {
        Bussniess.getMerchantInfo(this, mHandler, mMerchantId, currentPage + "", limit + "");
    }

    /**
     * Requests one page of the given category's goods for this merchant, using the shared
     * currentPage and limit.
     */
    public void getNetCategoryData(String categoryId) {
        Bussniess.getGoodsByMerchantCategory(this, mHandler, mMerchantId, categoryId, String.valueOf(currentPage), String.valueOf(limit));
    }

    /**
     * Checks the favourite state each time the screen returns, until one check succeeds.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isCollect();
    }

    /**
     * Starts true, so collect() sends nothing until a successful check reply reports that the shop
     * is not yet a favourite.
     */
    boolean isCollect = true;
    /**
     * Set once a check reply has code 0; after that isCollect() sends no more checks.
     */
    private boolean isGetCollect;

    /**
     * Passes 2 alongside the merchant id, the same value collect() passes when adding a favourite.
     */
    public void isCollect() {
        if (Utils.isLogin(this) && !isGetCollect) {
            UserBussniess.isCollect(this, mHandler, 2, mMerchantId);
        }
    }

    @Override
    public void setListener() {
        mIbRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isLogin(ShopHomeActivity.this)) {
                    Utils.gotoActivity(ShopHomeActivity.this, MessageActivity.class, false, null, null);
                } else {
                    Utils.goLogin(ShopHomeActivity.this);
                }
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the merchant-info reply replace the list. That reply
                // also redraws the shop header. It lists every goods, so the filter goes back to 全部.
                currentPage = 1;
                partition = "0";
                categoryId = null;
                headerTvPayType.setText("全部");
                getNetData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. The query uses the category last
                // picked, else the partition last picked, which is "0" until one is chosen.
                currentPage += 1;
                if (categoryId != null) getNetCategoryData(categoryId); else getPartitionGoods();
            }
        });
        // Opens goods details, passing the tapped item's id and merchant id in a map under the key
        // "goodInfo".
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MerchantInfoVO.GoodlistBean.ListBean listBean = (MerchantInfoVO.GoodlistBean.ListBean) adapter.getData().get(position);
                Map map = new HashMap<>();
                map.put("goodId", listBean.getId());
                map.put("merchantId", listBean.getMerchantId());
                Utils.gotoActivity(ShopHomeActivity.this,
                        GoodsDetailsActivity.class,
                        false,
                        "goodInfo",
                        map);
            }
        });

    }

    /**
     * Inflates the header against the grid's parent for layout params without attaching it,
     * because the adapter adds it as its header view. It must run before any reply is handled,
     * since the handlers write into the views found here.
     */
    private View getHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.header_of_shop_home, (ViewGroup) recyclerView.getParent(), false);


        headerIvShopImage = headerView.findViewById(R.id.header_iv_shop_image);
        headerTvShopName = headerView.findViewById(R.id.header_tv_shop_name);
        collectNumber = headerView.findViewById(R.id.collect_number);
        headerTvShopCollectNumber = headerView.findViewById(R.id.header_tv_shop_collect_number);
        headerRlShopCollect = headerView.findViewById(R.id.header_shop_rl_collect);
        headerTvShopCollectIcon = headerView.findViewById(R.id.header_shop_icon_collect);
        headerTvShopCollect = headerView.findViewById(R.id.header_tv_shop_collect);
        headerTvShopMonthSales = headerView.findViewById(R.id.header_tv_shop_month_sales);
        headerTvShopAllGoods = headerView.findViewById(R.id.header_tv_shop_all_goods);
        headerTvShopGoodsEav = headerView.findViewById(R.id.header_tv_shop_goods_eav);
        headerTvShopServiceEva = headerView.findViewById(R.id.header_tv_shop_service_eva);
        headerTvShopLogisticsEva = headerView.findViewById(R.id.header_tv_shop_logistics_eva);
        headerTvLabelOne = headerView.findViewById(R.id.header_tv_label_one);
        headerTvLabelTwo = headerView.findViewById(R.id.header_tv_label_two);
        headerTvLabelThree = headerView.findViewById(R.id.header_tv_label_three);
        headerTvPayType = headerView.findViewById(R.id.header_tv_pay_type);

        initHeaderData();

        // Tapping the favourite area goes through collect(), which checks login and the current
        // favourite state.
        headerRlShopCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });

        return headerView;
    }

    /**
     * Logged-out users are sent to login instead. Only an unfavourited shop sends an add request,
     * so taps on a collected shop do nothing; the button changes only when the add reply succeeds.
     */
    private void collect() {
        if (!Utils.isLogin(this)) {
            Utils.goLogin(this);
            return;
        }
        if (!isCollect) {
            UserBussniess.addCollect(this, mHandler, 2, mMerchantId, "");
        }
    }


    TextView footerLlContactCustomerService;
    LinearLayout footerLlPayMethod;
    LinearLayout footerLlGoodsClassify;

    /**
     * ButterKnife routes taps on the three footer buttons here.
     */
    @OnClick({R.id.footer_ll_contact_customer_service,
            R.id.footer_ll_pay_method, R.id.footer_ll_goods_classify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.footer_ll_contact_customer_service:
                //联系客服
                contactCustomService();
                break;
            case R.id.footer_ll_pay_method:
                //显示支付方式
                showPayMethod(view, DataServer.getPayMethod());
                break;
            case R.id.footer_ll_goods_classify:
                //显示商品分类
                if (merchantInfoVO != null) showGoodsClassify(view, merchantInfoVO.getSecond());
                break;
        }
    }


    /**
     * Opens a web customer-service conversation through TuanleUtils.
     */
    private void contactCustomService() {
        TuanleUtils.conversationWithWeb(this, "YOUR_SITE_ID",
                "YOUR_APP_KEY");
    }

    /**
     * Builds a focusable popup that closes on an outside touch, fills it with the pay-method list,
     * then shows it anchored to the footer button.
     */
    private void showPayMethod(View view, List<PayMethodEntity> data) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_recycler_view, null);
        CustomPopWindow popWindow = new CustomPopWindow
                .PopupWindowBuilder(this)
                .setView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();

        handlePayMethod(popWindow, contentView, data);
        // The negative offset lifts the popup by the button's height, the popup's height and 15dp,
        // so it opens above the footer instead of below it.
        int xOff = -(view.getHeight() + popWindow.getHeight() + ConvertUtils.dp2px(15));
        popWindow.showAsDropDown(view, 0, xOff);
    }

    /**
     * Uses the same popup style as the pay-method one, but places it at absolute screen
     * coordinates.
     */
    private void showGoodsClassify(View view, List<MerchantInfoVO.SecondBean> data) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_recycler_view, null);
        CustomPopWindow popWindow = new CustomPopWindow
                .PopupWindowBuilder(this)
                .setView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();
        handleGoodsClassify(popWindow, contentView, data);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int xOff = location[0];
        // The content is measured unconstrained first because the popup is not shown yet and has
        // no height; the result sets how far up to place it.
        popWindow.getPopupWindow().getContentView().measure(0, 0);
        int height = popWindow.getPopupWindow().getContentView().getMeasuredHeight();
        // Puts the popup's bottom 15dp above the button's top. With the button at y 1800, a 400px
        // list and 15dp as 45px, the popup top goes to 1355. The left edge lines up with the
        // button.
        int yOff = location[1] - height - ConvertUtils.dp2px(15);
        popWindow.showAtLocation(view, Gravity.NO_GRAVITY, xOff, yOff);
    }

    /**
     * Lists the merchant's categories by name; picking one switches the grid to that category.
     */
    private void handleGoodsClassify(CustomPopWindow popWindow, View view,
                                     List<MerchantInfoVO.SecondBean> secondBeans) {
        RecyclerView recyclerView = view.findViewById(R.id.pop_recycler_view);
        BaseQuickAdapter adapter = new BaseQuickAdapter<MerchantInfoVO.SecondBean, BaseViewHolder>(
                R.layout.pop_item_view, secondBeans) {
            @Override
            protected void convert(BaseViewHolder helper, MerchantInfoVO.SecondBean item) {
                TextView tv = helper.getView(R.id.item_tv_text);
                tv.setText(item.getName());
            }
        };

        DividerDecoration decoration = new DividerDecoration(Color.parseColor("#ebebeb"), 2);
        recyclerView.addItemDecoration(decoration);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // 少于 4 项时按条目高度收缩列表
        if (!Utils.isListEmpty(secondBeans) && secondBeans.size() < 4) {
            // A single row is measured to size the list: three rows of 120px give 360px plus 15dp.
            // With four or more rows, or none, the list keeps its layout height.
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_item_view, null);
            contentView.measure(0, 0);
            int measuredHeight = contentView.getMeasuredHeight();
            int total = measuredHeight * secondBeans.size();
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            int dp2px = ConvertUtils.dp2px(15);
            layoutParams.height = total + dp2px;
            recyclerView.setLayoutParams(layoutParams);
        }


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MerchantInfoVO.SecondBean s = (MerchantInfoVO.SecondBean)
                        adapter.getData().get(position);
                // The chosen category name replaces the filter label's text. Recording categoryId
                // makes later load-more pages follow this category, while partition is left as it
                // was.
                popWindow.dissmiss();
                headerTvPayType.setText(s.getName());
                currentPage = 1;
                categoryId = String.valueOf(s.getId());
                getNetCategoryData(categoryId);
            }
        });
    }


    /**
     * Shows the pay-method choices; picking one switches the grid to the partition query for that
     * code.
     */
    private void handlePayMethod(CustomPopWindow popWindow, View view, List<PayMethodEntity> data) {
        RecyclerView recyclerView = view.findViewById(R.id.pop_recycler_view);
        BaseQuickAdapter adapter = new BaseQuickAdapter<PayMethodEntity, BaseViewHolder>(
                R.layout.pop_item_view, data) {
            @Override
            protected void convert(BaseViewHolder helper, PayMethodEntity item) {
                //0 全部 1 现金 2 现金+ 购物券 3 购物卷
                TextView tv = helper.getView(R.id.item_tv_text);
                // A code outside 0 to 3 sets no text on the row.
                if ("0".equals(item.getPayMethod())) {
                    tv.setText("全部");
                } else if ("2".equals(item.getPayMethod())) {
                    tv.setText("现金 + 购物券");
                } else if ("1".equals(item.getPayMethod())) {
                    tv.setText("现金");
                } else if ("3".equals(item.getPayMethod())) {
                    tv.setText("购物券");
                }
            }
        };

        DividerDecoration decoration = new DividerDecoration(Color.parseColor("#ebebeb"), 2);
        recyclerView.addItemDecoration(decoration);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayMethodEntity item = (PayMethodEntity) adapter.getData().get(position);
                //0 全部 1 现金 2 现金+ 购物券 3 购物卷
                if ("0".equals(item.getPayMethod())) {
                    headerTvPayType.setText("全部");
                } else if ("2".equals(item.getPayMethod())) {
                    headerTvPayType.setText("现金 + 购物券");
                } else if ("1".equals(item.getPayMethod())) {
                    headerTvPayType.setText("现金");
                } else if ("3".equals(item.getPayMethod())) {
                    headerTvPayType.setText("购物券");
                }
                // Page 1 makes the reply replace the grid, and clearing categoryId sends load-more
                // to the partition query with this code. A code outside 0 to 3 leaves the label
                // unchanged but is still queried.
                currentPage = 1;
                categoryId = null;
                partition = item.getPayMethod();
                getPartitionGoods();
                popWindow.dissmiss();
            }
        });
    }

    /**
     * Requests one page of this merchant's goods filtered by the stored partition code, with the
     * shared page and size.
     */
    private void getPartitionGoods() {
        Bussniess.partitionGoods(this, mHandler, mMerchantId, currentPage + "", limit + "", partition);
    }

    private void initHeaderData() {

    }
}
