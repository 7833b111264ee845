/*
 * Shows one merchant's shop page. It requests the merchant details for the "merchantId" intent
 * extra, the first evaluations and the favourite state, and every reply comes back through
 * mHandler, which clears the loading indicator and routes by message code. When the details
 * arrive, the page fills in the header, photo count and service packages, then starts a location
 * request. The first location fix sets coordinate, which drives both the displayed distance and a
 * nearby-shop search; the results of that search, minus this shop, fill the recommendation list.
 * Header and footer views are inflated in initMember and their inner views kept in fields, so
 * setListener relies on initMember having run first.
 */
package com.caltatro.tuanle.ipcshop;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.BaseVO;
import com.caltatro.tuanle.entity.CommonResultStateVO;
import com.caltatro.tuanle.entity.Evaluate;
import com.caltatro.tuanle.entity.EvaluateVO;
import com.caltatro.tuanle.entity.IPCShopSearchVO;
import com.caltatro.tuanle.entity.MerchantDetailsVO;
import com.caltatro.tuanle.entity.MerchantPhotoVO;
import com.caltatro.tuanle.entity.MerchantVO;
import com.caltatro.tuanle.entity.SetMealVO;
import com.caltatro.tuanle.goods.EvaAdapter;
import com.caltatro.tuanle.http.IpcBussniess;
import com.caltatro.tuanle.http.UserBussniess;
import com.caltatro.tuanle.util.AMapLocationHelper;
import com.caltatro.tuanle.util.AMapUtils;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.DividerDecoration;
import com.caltatro.tuanle.widget.IconFontTextView;
import com.caltatro.tuanle.widget.decoration.RecyclerViewItemDecoration;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Also acts as the location listener: result() receives fixes once initLocation has registered
 * this activity with the location helper.
 */
public class IPCShopHomeActivity extends BaseActivity implements AMapLocationHelper.LocationResultListener{

    ImageView icpIvShopImage;
    RelativeLayout icpRlShopImages;
    TextView tvPhotoNum;
    TextView ipcTvShopName;
    RatingBar icpRbShopStar;
    TextView ipcTvShopGrade;
    RecyclerView icpServicePackageRecycler;
    RecyclerView icpShopRecommendRecycler;
    RecyclerView icpEvaRecycler;
    TextView icpShopBusinessHours;
    TextView ipcTvShopDistance;
    LinearLayout icpLlSelectAddress;
    TextView ipcTvLocateAddress;
    TextView ipcTvShopAverageConsume;
    IconFontTextView icpTvCallPhone;
    /**
     * Assigned when getFooterView inflates the evaluation footer, not from the activity layout, so
     * it stays null until initMember has run.
     */
    private TextView tvViewAllEva;

    /**
     * Root of the "more packages" footer; set by getFooterPackageView.
     */
    private LinearLayout llRootView;
    /**
     * Points at whichever common header was inflated most recently; each getCommonHeaderView call
     * overwrites it, so its text must be set right after that call.
     */
    private TextView tvCommonHeader;
    /**
     * The three views below live in the evaluation header and are assigned by getHeaderView.
     */
    private TextView tvTips;
    private TextView tvGoodsEvaPercent;
    private TextView tvEvaCount;
    RelativeLayout icpShopRlCollect;
    TextView icpTvShopCollect;
    IconFontTextView icpTvShopCollectIcon;
    /**
     * Backed by mEvaList at first; setNewData later swaps in the loaded evaluations.
     */
    private EvaAdapter evaAdapter;
    private Handler mHandler;
    private View mEvaFootView;
    private IPCShopServicePackageAdapter packageAdapter;
    IPCShopListAdapter ipcShopListAdapter;
    private View mSetmealFootView;

    private final int REQUEST_CODE_CALL_PHONE = 9999;
    private String mCategoryId;
    private String mMerchantId;
    /**
     * Distance in km as a bare number, handed to the shop location page; stays null until a
     * distance has been computed.
     */
    private String mDistance;
    private MerchantDetailsVO merchantDetailsVO;
    private List<Evaluate.ContentBean> mEvaList = new ArrayList<>();
    /**
     * "0,0" means no location fix yet: result() only proceeds while it still holds this value, and
     * the first distance in doGetMerchantDetailsSuccess is measured from it.
     */
    private String coordinate = "0,0";
    /**
     * True once the shop is known to be in the user's favourites; collect() sends no add request
     * while it is set.
     */
    private boolean isCollect;
    /**
     * Latches after one successful favourite-state query, so onResume stops re-querying.
     */
    private boolean isGetCollect;
    private AMapLocationHelper locationHelper;

    @Override
    public void setLayout() {
        setTitle("商家店铺");
        setContentView(R.layout.activity_icp_shop_home);
    }

    @Override
    public void setHandler() {
        // The no-argument Handler binds to the looper of the creating thread, so the replies are
        // handled on the UI thread. finishLoading runs for every message, including replies that
        // had no showLoading before them.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                finishLoading();
                switch (msg.what){
                    // Merchant details: stored first, because the success path and most click
                    // handlers read merchantDetailsVO.
                    case 10010:
                        merchantDetailsVO = (MerchantDetailsVO) msg.obj;
                        doGetMerchantDetailsSuccess();
                        break;
                    // Error replies carry a text payload that is shown as a toast.
                    case 10011:
                        Toast(String.valueOf(msg.obj));
                        break;
                    case 10152:
                        callBackOfEvaList((EvaluateVO) msg.obj);
                        break;
                    case 10153:
                        goneEvaluate();
                        break;
                    // The reply to the add-favourite request.
                    case 140:
                        addCollectSuccess((BaseVO)msg.obj);
                        break;
                    case 141:
                        Toast(String.valueOf(msg.obj));
                        break;
                    // The reply to the favourite-state query from isCollect().
                    case 160:
                        CommonResultStateVO commonResultStateVO = (CommonResultStateVO) msg.obj;
                        isCollectSuccess(commonResultStateVO);
                        break;
                    case 10154:
                        IPCShopSearchVO ipcShopSearchVO = (IPCShopSearchVO) msg.obj;
                        doSearchShopSuccess(ipcShopSearchVO);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Fills the "nearby recommendations" list after the location-based search. It drops the shop
     * being viewed from the results, and if nothing else remains the section is never set up, so
     * it stays without adapter or header. For example, results [A, B] while viewing B leave [A].
     */
    private void doSearchShopSuccess(IPCShopSearchVO ipcShopSearchVO) {
        if (ipcShopSearchVO.getCode() == 0) {
            List<MerchantVO> data = ipcShopSearchVO.getData();
            if (Utils.isListEmpty(data)) {
                return;
            }
            // Reads the details already loaded; the search only starts from result(), which runs
            // after the details have arrived.
            MerchantVO merchantVO = merchantDetailsVO.gettMerchant();
            for (int i = 0; i < data.size(); i++) {
                MerchantVO vo = data.get(i);
                if (vo.getId().equals(merchantVO.getId())) {
                    data.remove(vo);
                }
            }
            if (Utils.isListEmpty(data)) {
                return;
            }
            ipcShopListAdapter.setNewData(data);
            icpShopRecommendRecycler.setLayoutManager(new LinearLayoutManager(this));
            // The header must be added before tvCommonHeader is written, because
            // getCommonHeaderView repoints that field to this new header.
            ipcShopListAdapter.addHeaderView(getCommonHeaderView(icpShopRecommendRecycler));
            tvCommonHeader.setText("附近推荐");
            icpShopRecommendRecycler.setAdapter(ipcShopListAdapter);
        }
    }

    /**
     * Shows the evaluation preview. A non-zero code, a missing info object or an empty content
     * list all hide the section. Otherwise the header shows the server total, e.g. a total of 37
     * gives "用户评价( 37 )", and the adapter takes the returned items.
     */
    private void callBackOfEvaList(EvaluateVO vo) {
        if (vo.getCode() == 0){
            if (vo.getInfo() == null || Utils.isListEmpty(vo.getInfo().getContent())) {
                goneEvaluate();
            } else {
                tvEvaCount.setText(String.format("用户评价( %s )",String.valueOf(vo.getInfo().getTotal())));
                evaAdapter.setNewData(vo.getInfo().getContent());
            }
        } else {
            goneEvaluate();
        }
    }

    /**
     * Hides the evaluation list and also drops its header and footer, so the "view all" entry
     * disappears along with it.
     */
    private void goneEvaluate(){
        icpEvaRecycler.setVisibility(View.GONE);
        evaAdapter.removeAllHeaderView();
        evaAdapter.removeAllFooterView();
    }

    /**
     * Only a code of 0 switches the button to the highlighted "collected" look and sets isCollect;
     * any other code toasts the server message and leaves the button as it was.
     */
    private void addCollectSuccess(BaseVO vo) {
        if (vo.getCode() == 0) {
            icpTvShopCollectIcon.setText(R.string.icon_collected);
            icpTvShopCollectIcon.setTextColor(Color.parseColor("#da2c30"));
            icpTvShopCollect.setText("已收藏");
            icpTvShopCollect.setTextColor(Color.parseColor("#da2c30"));
            isCollect = true;
        }else {
            Toast(vo.getMsg());
        }
    }

    /**
     * Applies the queried favourite state. Only a code of 0 sets isGetCollect, so a failed query
     * is retried on the next onResume. The flag from the server picks either the highlighted or
     * the grey look and sets isCollect to match.
     */
    private void isCollectSuccess(CommonResultStateVO vo) {
        if (vo.getCode() == 0){
            isGetCollect = true;
            if (vo.isIfCollect()){
                icpTvShopCollectIcon.setText(R.string.icon_collected);
                icpTvShopCollectIcon.setTextColor(Color.parseColor("#da2c30"));
                icpTvShopCollect.setText("已收藏");
                icpTvShopCollect.setTextColor(Color.parseColor("#da2c30"));
                isCollect = true;
            }else{
                icpTvShopCollectIcon.setText(R.string.icon_collect);
                icpTvShopCollectIcon.setTextColor(Color.parseColor("#8C9098"));
                isCollect = false;
                icpTvShopCollect.setText("收藏");
                icpTvShopCollect.setTextColor(Color.parseColor("#8C9098"));
            }
        }
    }

    /**
     * On a code of 0, shows a distance first and then fills the page; any other code only toasts
     * the message.
     */
    private void doGetMerchantDetailsSuccess(){
        if (merchantDetailsVO.getCode() == 0){

            // The distance from coordinate to the shop's grid is treated as metres. Above 1000 it
            // is shown in km, for example 2500 becomes "2.5km"; otherwise in m, for example 800
            // becomes "800m". At this point coordinate is usually still "0,0", and initData, which
            // runs next, overwrites the text with "0km" anyway.
            if (1000.0 < AMapUtils.getDistance(coordinate, merchantDetailsVO.gettMerchant().getGrid())){
                ipcTvShopDistance.setText(String.format("%skm",Utils.double2String(AMapUtils.getDistance(coordinate,merchantDetailsVO.gettMerchant().getGrid())/1000.0)));
                // mDistance holds only the number, always in km, because ShopLocationActivity
                // appends "km" to it.
                mDistance = Utils.double2String(AMapUtils.getDistance(coordinate,merchantDetailsVO.gettMerchant().getGrid())/1000.0);
            }else{
                ipcTvShopDistance.setText(String.format("%sm",Utils.double2String(AMapUtils.getDistance(coordinate,merchantDetailsVO.gettMerchant().getGrid()))));
                // Still divided by 1000 in this branch, so 800 m is stored as 0.8, matching the
                // km-only rule.
                mDistance = Utils.double2String(AMapUtils.getDistance(coordinate,merchantDetailsVO.gettMerchant().getGrid())/1000.0);
            }

            // initData comes before initRecycler; initRecycler starts location, whose result()
            // recomputes the distance text.
            initData();
            initRecycler();
        } else {
            Toast(merchantDetailsVO.getMsg());
        }
    }

    @Override
    public void initMember() {
        initView();
        mMerchantId = getIntent().getStringExtra("merchantId");
        Utils.setRecyclerViewScrollingFalse(icpServicePackageRecycler);
        Utils.setRecyclerViewScrollingFalse(icpEvaRecycler);
        Utils.setRecyclerViewScrollingFalse(icpShopRecommendRecycler);
        packageAdapter = new IPCShopServicePackageAdapter(R.layout.item_icp_service_package, new ArrayList<>());
        ipcShopListAdapter = new IPCShopListAdapter(R.layout.item_cashvoucher_merchant_recommend, new ArrayList<>());
        mSetmealFootView = getFooterPackageView();
        mEvaFootView = getFooterView();
        getMerchantDetails();
        initEvaRecycler();
        getNetIPCEvaList();
    }

    private void getNetIPCEvaList(){
        // Requests evaluations for this merchant with null, 1 and 2 as the remaining arguments;
        // the reply arrives as message 10152 or 10153.
        IpcBussniess.goodsEvaluateList(this,mHandler,mMerchantId,null,1,2);
    }

    /**
     * Sizes the image strip to the full screen width and half that height, for example 1080 px
     * wide gives 540 px tall.
     */
    public void initView() {
        ViewGroup.LayoutParams params = icpRlShopImages.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth();
        params.height = params.width/2;
        icpRlShopImages.setLayoutParams(params);
    }

    /**
     * Called from initRecycler, i.e. only after the details have loaded, so result() can rely on
     * merchantDetailsVO being set.
     */
    private void initLocation(){
        locationHelper = AMapLocationHelper.getInstance();
        locationHelper.setLocationResultListener(this);
        locationHelper.startLocation(IPCShopHomeActivity.this);
    }

    @PermissionYes(9999)
    private void getLocationYes(List<String> grantedPermissions) {
        // Retries location only if initLocation already created the helper; a grant that arrives
        // before the details have loaded does nothing.
        if (locationHelper != null) {
            locationHelper.startLocation(IPCShopHomeActivity.this);
        }
    }

    @PermissionNo(9999)
    private void getLocationNo(List<String> deniedPermissions) {
        Utils.AskForPermission(this);
    }

    public void getMerchantDetails() {
        showLoading();
        IpcBussniess.getMerchantDetails(this, mHandler, mMerchantId);
    }

    /**
     * Builds the evaluation list with its header and "view all" footer before any data arrives.
     * The header starts with a count of 0 and hides the good-rating views.
     */
    private void initEvaRecycler() {
        evaAdapter = new EvaAdapter(R.layout.item_eva_view, mEvaList);
        evaAdapter.addHeaderView(getHeaderView());
        evaAdapter.addFooterView(mEvaFootView);
        tvEvaCount.setText(String.format("用户评价 （%s）","0"));
        tvEvaCount.setTextColor(getResources().getColor(R.color.color_font_black));
        tvGoodsEvaPercent.setVisibility(View.INVISIBLE);
        tvTips.setVisibility(View.INVISIBLE);
        DividerDecoration decoration = new DividerDecoration(Color.parseColor("#ebebeb"), ConvertUtils.dp2px(1), ConvertUtils.dp2px(12), ConvertUtils.dp2px(12));
        // Dividers are also drawn around the header, the footer and the last item.
        decoration.setDrawHeaderFooter(true);
        decoration.setDrawLastItem(true);
        icpEvaRecycler.addItemDecoration(decoration);
        icpEvaRecycler.setLayoutManager(new LinearLayoutManager(this));
        icpEvaRecycler.setAdapter(evaAdapter);
    }

    /**
     * Fills the service package list. At most the first two packages are shown; if there are more,
     * the "more" footer is added, and clicking it appends the rest. For example, with 5 packages
     * items 0 and 1 show and the footer adds 2, 3 and 4. mCategoryId takes the first package's
     * category, or "" when the list is empty.
     */
    private void initRecycler() {
        List<SetMealVO> tGoods = merchantDetailsVO.gettGoods();
        if (Utils.isListEmpty(tGoods)) {
            mCategoryId = "";
        } else {
            mCategoryId = tGoods.get(0).getCategoryId();
        }

        initLocation();

        if (Utils.isListEmpty(tGoods) || tGoods.size() <= 2) {
            packageAdapter.setNewData(tGoods);
        } else {
            List<SetMealVO> list = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                list.add(tGoods.get(i));
            }
            packageAdapter.setNewData(list);
            packageAdapter.addFooterView(mSetmealFootView);
        }
        icpServicePackageRecycler.setLayoutManager(new LinearLayoutManager(this));
        RecyclerViewItemDecoration decoration = new RecyclerViewItemDecoration.Builder(this)
                .color("#eeeeee")
                .thickness(2)
                .paddingStart(ConvertUtils.dp2px(15))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create();
        icpServicePackageRecycler.addItemDecoration(decoration);
        // The header is inflated here, so tvCommonHeader now points at this list's header and the
        // next line sets its title.
        packageAdapter.addHeaderView(getCommonHeaderView(icpServicePackageRecycler));
        tvCommonHeader.setText("服务套餐");
        icpServicePackageRecycler.setAdapter(packageAdapter);
    }

    /**
     * Fills the top section from the details. An empty or missing photo list shows "0张" and passes
     * an empty URL for the cover image.
     */
    private void initData() {
        List<MerchantPhotoVO> photos = merchantDetailsVO.getPhotos();
        if (ObjectUtils.isNotEmpty(photos)){
            tvPhotoNum.setText(String.format("%s张",TuanleUtils.getNum(String.valueOf(photos.size()))));
            Utils.showImg(this,photos.get(0).getImage(),icpIvShopImage);
        }else{
            tvPhotoNum.setText(String.format("%s张","0"));
            Utils.showImg(this,"",icpIvShopImage);
        }
        MerchantVO merchantVO = merchantDetailsVO.gettMerchant();
        ipcTvShopName.setText(merchantVO.getName());

        // String.valueOf turns a null score into "null", so a null, blank or "null" score falls
        // back to a rating of 1. For example, "4.5" gives 4.5 stars and the text "4.5分", while
        // null gives 1 star and "0分".
        if ( !StringUtils.isTrimEmpty(String.valueOf(merchantVO.getEvaluateScore())) && !"null".equals(String.valueOf(merchantVO.getEvaluateScore()))) {
            icpRbShopStar.setRating(Float.parseFloat(TextUtils.isEmpty(merchantVO.getEvaluateScore()) ? "1" : merchantVO.getEvaluateScore()));
        }else{
            icpRbShopStar.setRating(1);
        }

        ipcTvShopGrade.setText(String.format(Locale.getDefault(),"%s分",TextUtils.isEmpty(merchantVO.getEvaluateScore()) ? 0 : merchantVO.getEvaluateScore()));
        icpShopBusinessHours.setText(merchantVO.getBusinessHours());

        // Placeholder until result() computes a real distance; it also replaces whatever
        // doGetMerchantDetailsSuccess has just written.
        ipcTvShopDistance.setText(String.format("%skm","0"));

        ipcTvLocateAddress.setText(merchantVO.getAddress());
    }

    @Override
    public void setListener() {
        tvViewAllEva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The evaluation preview can load before the details, so the click is ignored
                // until they are present.
                if (merchantDetailsVO == null) {
                    return;
                }
                Map<String,Object> map = new HashMap<>();
                map.put("merchantId",mMerchantId);
                map.put("score",merchantDetailsVO.gettMerchant().getEvaluateScore());
                Utils.gotoActivity(IPCShopHomeActivity.this,IPCShopEvaActivity.class,false,"data",map);
            }
        });

        llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends every package after the first two. The footer is then removed, so the
                // click cannot fire again and add the same packages twice.
                List<SetMealVO> tGoods = merchantDetailsVO.gettGoods();
                if (tGoods.size() > 2) {
                    List<SetMealVO> list = new ArrayList<>();
                    for (int i = 2; i < tGoods.size(); i++) {
                        list.add(tGoods.get(i));
                    }
                    packageAdapter.addData(list);
                }
                if (packageAdapter.getFooterLayoutCount() > 0) {
                    packageAdapter.removeAllFooterView();
                }
            }
        });

        packageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the full package list as well as the clicked id, so the details page gets
                // every package, not only the two shown.
                List<SetMealVO> setMealVOS = merchantDetailsVO.gettGoods();
                String setMealId = ((SetMealVO) adapter.getData().get(position)).getId();
                Map<String,Object> map = new HashMap<>();
                map.put("setMealId",setMealId);
                map.put("setMealVOS",setMealVOS);
                map.put("score",merchantDetailsVO.gettMerchant().getEvaluateScore());
                Utils.gotoActivity(IPCShopHomeActivity.this,IPCShopDetailsActivity.class,false,"params",map);
            }
        });

        ipcShopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MerchantVO merchantVO = (MerchantVO) adapter.getData().get(position);
                // Opens this same page for the recommended shop, passing its id as the new
                // "merchantId" extra.
                Utils.gotoActivity(IPCShopHomeActivity.this, IPCShopHomeActivity.class, true, "merchantId", merchantVO.getId());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            //查看照片
            case R.id.icp_ll_view_images:
                viewPhotos();
                break;
            //拨打电话
            case R.id.icp_tv_call_phone:
                // The phone call only goes ahead when the details contain a merchant object.
                if (ObjectUtils.isNotEmpty(merchantDetailsVO.gettMerchant()))
                    TuanleUtils.phoneCall(merchantDetailsVO.gettMerchant().getServicePhone());
                break;
            //收藏
            case R.id.ipc_shop_rl_collect:
                collect();
                break;
            case R.id.icp_ll_select_address:
                selectAddress();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转至店铺位置页，传入店铺地址、坐标、距离、名称和电话
     */
    private void selectAddress() {
        Map<String,Object> map = new HashMap<>();
        // Null fields are sent as "" so the location page gets strings; mDistance may still be
        // null if no distance has been computed. The page is started with request code 0.
        map.put("address", merchantDetailsVO.gettMerchant().getAddress() == null ? "" : merchantDetailsVO.gettMerchant().getAddress());
        map.put("latlng",merchantDetailsVO.gettMerchant().getGrid() == null ? "" : merchantDetailsVO.gettMerchant().getGrid());
        map.put("distance", mDistance);
        map.put("shopName", merchantDetailsVO.gettMerchant().getName() == null ? "" : merchantDetailsVO.gettMerchant().getName());
        map.put("shopPhone", merchantDetailsVO.gettMerchant().getServicePhone() == null ? "" : merchantDetailsVO.gettMerchant().getServicePhone());
        Utils.gotoActivityForResult(this, ShopLocationActivity.class, "map", map, 0);
    }

    //查看照片跳转至照片墙页
    private void viewPhotos() {
        Utils.gotoActivity(IPCShopHomeActivity.this, IPCShopPhotoActivity.class,false, "merchantPhoto", merchantDetailsVO.getPhotos());
    }

    /**
     * 收藏店铺
     */
    private void collect() {
        // Users who are not logged in are sent to login and no request is sent.
        if ( !Utils.isLogin(this)){
            Utils.goLogin(this);
            return;
        }

        // Only adds to favourites; when isCollect is already true, tapping does nothing. The 3 and
        // "" arguments are passed as they stand.
        if (!isCollect) {
            UserBussniess.addCollect(this, mHandler, 3, mMerchantId, "");
        }
    }

    private View getHeaderView() {
        // Inflated against the list's parent without attaching, so the layout parameters resolve;
        // also captures the count and rating views into fields for later updates.
        View headerView = getLayoutInflater().inflate(R.layout.header_of_eva, (ViewGroup)icpEvaRecycler.getParent(), false);
        tvEvaCount = headerView.findViewById(R.id.header_eva_tv_eva_count);
        tvTips = headerView.findViewById(R.id.header_eva_tv_good_eva);
        tvGoodsEvaPercent = headerView.findViewById(R.id.header_eva_tv_good_eva_percent);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (merchantDetailsVO == null) {
                    return;
                }
                Map<String,Object> map = new HashMap<>();
                map.put("merchantId",mMerchantId);
                map.put("score",merchantDetailsVO.gettMerchant().getEvaluateScore());
                Utils.gotoActivity(IPCShopHomeActivity.this,IPCShopEvaActivity.class,false,"data",map);
            }
        });
        return headerView;
    }

    private View getFooterView() {
        View footerView = getLayoutInflater().inflate(R.layout.footer_of_eva, (ViewGroup)icpEvaRecycler.getParent(), false);
        tvViewAllEva = footerView.findViewById(R.id.footer_tv_view_all_eva);//查看全部评论
        return footerView;
    }


    private View getFooterPackageView() {
        View footerView = getLayoutInflater().inflate(R.layout.footer_with_one_text_and_icon, (ViewGroup)icpServicePackageRecycler.getParent(), false);
        llRootView = footerView.findViewById(R.id.footer_ll_root_view);
        return footerView;
    }

    /**
     * Each call inflates a new header and repoints tvCommonHeader, which is shared by the package
     * list and the recommendation list.
     */
    private View getCommonHeaderView(ViewGroup viewGroup) {
        View headerView = getLayoutInflater().inflate(R.layout.header_with_only_a_text_view, viewGroup, false);
        tvCommonHeader = headerView.findViewById(R.id.tv_common_header);
        return headerView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the favourite state is queried again until one query succeeds
        // while the user is logged in.
        isCollect();
    }

    public void isCollect(){
        if ( !Utils.isLogin(this)){
            return;
        }

        if ( !isGetCollect){
            UserBussniess.isCollect(this, mHandler, 3, mMerchantId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper only exists once the details have loaded; both stop and destroy are called so
        // no further fixes are delivered here.
        if (locationHelper != null) {
            locationHelper.stopLocation();
            locationHelper.destroyLocation();
        }
    }

    @Override
    public void result(AMapLocation aMapLocation) {
        // Only the first fix is used: once coordinate differs from "0,0", later fixes are ignored,
        // so neither the search nor the distance is refreshed.
        if (!"0,0".equals(coordinate)) {
            return;
        }

        // The coordinate is built as "longitude,latitude", each number formatted by double6String,
        // and is the same format used for the nearby search and the distance.
        coordinate = String.format("%s,%s", Utils.double6String(aMapLocation.getLongitude()), Utils.double6String(aMapLocation.getLatitude()));
        search();
        try {
            // Same metre-to-km rule as doGetMerchantDetailsSuccess. Any exception is only logged,
            // and the distance text keeps its earlier value.
            if (1000.0 < AMapUtils.getDistance(coordinate, merchantDetailsVO.gettMerchant().getGrid())){
                ipcTvShopDistance.setText(String.format("%skm", Utils.double2String(AMapUtils.getDistance(coordinate, merchantDetailsVO.gettMerchant().getGrid())/1000.0)));
                mDistance = Utils.double2String(AMapUtils.getDistance(coordinate,merchantDetailsVO.gettMerchant().getGrid())/1000.0);
            } else {
                ipcTvShopDistance.setText(String.format("%sm",Utils.double2String(AMapUtils.getDistance(coordinate,merchantDetailsVO.gettMerchant().getGrid()))));
                mDistance = Utils.double2String(AMapUtils.getDistance(coordinate,merchantDetailsVO.gettMerchant().getGrid())/1000.0);
            }
        } catch (Exception e){
            LogUtils.e(e.getMessage());
        }

    }

    private void search() {
        // Passes 2, the current merchant id and the fixed coordinate; the reply arrives as message
        // 10154.
        IpcBussniess.getNearByIPCShop(this, mHandler, 2,
                mMerchantId, coordinate);
    }
}
