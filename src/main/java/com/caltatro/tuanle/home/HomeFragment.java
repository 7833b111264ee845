/*
 * Runs the home screen: it sends several network requests, and each reply comes back through one
 * Handler that routes it by message code to a success method. Those methods fill the search hint,
 * the completed-order count and order strip, the flash-sale strip with its countdown, the template
 * sections (notices, floors, banner, category grid) and the recommended goods grid. The fields
 * homePageVO, snapCurrent and countTimer carry state between the handler, the click listeners and
 * the timer. Pull-to-refresh sends four of the requests again. When the countdown ends it asks for
 * the flash sale again, which restarts the countdown for the next phase.
 */
package com.caltatro.tuanle.home;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseFragment;
import com.caltatro.tuanle.entity.BannerVO;
import com.caltatro.tuanle.entity.FloorVO;
import com.caltatro.tuanle.entity.GoodsVO;
import com.caltatro.tuanle.entity.HomePageVO;
import com.caltatro.tuanle.entity.NavVO;
import com.caltatro.tuanle.entity.NoticesVO;
import com.caltatro.tuanle.entity.PurchaseOrderResultVO;
import com.caltatro.tuanle.entity.PurchaseOrderVO;
import com.caltatro.tuanle.entity.PurchaseSetVO;
import com.caltatro.tuanle.entity.RecommendVO;
import com.caltatro.tuanle.entity.SearchKeyWordsVO;
import com.caltatro.tuanle.entity.SnapCurrent;
import com.caltatro.tuanle.entity.SnapCurrentVO;
import com.caltatro.tuanle.goods.GoodsDetailsActivity;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.http.SnapBussiness;
import com.caltatro.tuanle.http.TemplateBussniess;
import com.caltatro.tuanle.message.MessageActivity;
import com.caltatro.tuanle.orienteering.OrienteeringActivity;
import com.caltatro.tuanle.search.SearchResultActivity;
import com.caltatro.tuanle.snapup.SnapUpMainActivity;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.IconFontTextView;
import com.caltatro.tuanle.widget.MyGridView;
import com.caltatro.tuanle.widget.RefreshFooterView;
import com.caltatro.tuanle.zxing.android.CaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import q.rorbin.badgeview.QBadgeView;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.secondphase_fragment_index_et_search)
    EditText secondphaseFragmentIndexEtSearch;
    @BindView(R.id.secondphase_fragment_index_iv_scan)
    ImageView secondphaseFragmentIndexIvScan;
    @BindView(R.id.secondphase_fragment_index_iv_add)
    ImageView secondphaseFragmentIndexIvAdd;
    @BindView(R.id.secondphase_fragment_index_iv_search)
    ImageView secondphaseFragmentIndexIvSearch;
    @BindView(R.id.secondphase_fragment_index_rl_search)
    RelativeLayout secondphaseFragmentIndexRlSearch;
    @BindView(R.id.secondphase_fragment_index_rl_title)
    RelativeLayout secondphaseFragmentIndexRlTitle;
    @BindView(R.id.fragment_iv_you_like)
    ImageView fragmentIvYouLike;

    @BindView(R.id.fragment_index_banner)
    Banner fragmentIndexBanner;
    @BindView(R.id.fragment_index_marquee_view)
    MarqueeView fragmentIndexMarqueeView;
    @BindView(R.id.fragment_index_ict_xianshi)
    IconFontTextView fragmentIndexIctvXianshi;
    @BindView(R.id.fragment_index_tv_hour)
    TextView fragmentIndexTvHour;
    @BindView(R.id.fragment_index_tv_minute)
    TextView fragmentIndexTvMinute;
    @BindView(R.id.fragment_index_tv_second)
    TextView fragmentIndexTvSecond;
    @BindView(R.id.fragment_index_iv_xianshi_next)
    ImageView fragmentIndexIvXianshiNext;
    @BindView(R.id.fragment_index_rcv_xianshi)
    RecyclerView fragmentIndexRcvXianshi;
    @BindView(R.id.fragment_index_rcv_other)
    RecyclerView fragmentIndexRcvOther;
    @BindView(R.id.fragment_index_my_gv)
    MyGridView fragmentIndexMyGv;
    @BindView(R.id.fragment_index_rcv_goods)
    RecyclerView fragmentIndexRcvGoods;
    @BindView(R.id.fragment_index_dingxiang_tv_num)
    TextView fragmentIndexDingxiangTvNum;
    @BindView(R.id.fragment_index_rv_dingxiang)
    RecyclerView fragmentIndexRcvDingxiang;
    @BindView(R.id.fragment_index_ll_xianshi_layout)
    LinearLayout llXianshiLayoutView;
    @BindView(R.id.fragment_index_rl_dingxiang)
    RelativeLayout fragmentIndexRlDingxiang;
    @BindView(R.id.fragment_index_rl_xianshi)
    RelativeLayout fragmentIndexRlXianshi;
    @BindView(R.id.fragment_index_smartrefreshlayout)
    SmartRefreshLayout fragmentIndexSmartrefreshlayout;
    @BindView(R.id.tv_diangchang)
    TextView tvDianChang;
    @BindView(R.id.ll_gonggao)
    LinearLayout llGonggao;

    /**
     * Filled only by doGetFavoriteSuccess; the grid stays hidden until a non-empty list arrives.
     */
    private IndexGoodsAdapter mGoodsAdapter;
    private IndexLoucengAdapter mLouCengAdapter;
    /**
     * Created empty in setXianShi and given at most six goods per flash-sale reply; setListener
     * reads its current data on clicks.
     */
    private IndexXianShiAdapter mXianshiAdapter;
    private IndexdingxiangAdapter mDingXiangAdapter;
    /**
     * Holds at most one running countdown: setCountDown cancels the old one before starting a new
     * one, and the sale-ended branches and onDestroy cancel it and set it to null.
     */
    private CountDownTimer countTimer;
    private CashVoucherIndexTypeAdapter mTypeAdapter;
    /**
     * The last flash-sale data from a successful reply; it can be empty, and then the sale section
     * is hidden.
     */
    private SnapCurrent snapCurrent;
    /**
     * Set in the handler before doGetTemplateSuccess runs; setMarqueeView, setLouCeng, initBanner
     * and setCategory all read it.
     */
    private HomePageVO homePageVO;
    /**
     * The one Handler passed to every request, so each reply is handled here on the Handler's
     * thread.
     */
    private Handler mHandler;
    /**
     * Created lazily on the first resume that has an activity, then reused so a single badge is
     * updated.
     */
    private QBadgeView mBadgeView;
    private final int REQUEST_CODE_IMAGE = 9993;


    @Override
    public void setListener() {
        // A pull-to-refresh sends the home template, order, flash-sale and recommendation requests
        // again; the hot keyword request from initMember is not repeated.
        fragmentIndexSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getHomePage();
                getPurchaseData();
                getTimeLimit();
                getGuessYouLike();
            }
        });

        fragmentIndexSmartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load more is turned off in initView; if it still fires, this only closes the
                // footer after 2000 ms.
                refreshlayout.finishLoadmore(2000);
            }
        });
        llXianshiLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.gotoActivity(getActivity(), SnapUpMainActivity.class, false, null, null);
            }
        });

        mXianshiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, String> map = new HashMap<String, String>();
                // The position indexes the goods the adapter shows, which can be older than
                // snapCurrent (an ended sale or an empty list leaves the shown goods in place).
                SnapCurrent.PromotionGoodsBean goods = mXianshiAdapter.getData().get(position);
                // Type 2 is passed with the goods and promotion ids, so the detail screen gets the
                // item in its promotion context.
                map.put("goodId", goods.getGoodsId());
                map.put("promotionId", String.valueOf(goods.getId()));
                map.put("type", String.valueOf(2));
                Utils.gotoActivity(getActivity(), GoodsDetailsActivity.class, false, "goodInfo", map);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * One ButterKnife handler for the three title-bar views, chosen by view id.
     */
    @OnClick({R.id.secondphase_fragment_index_iv_add, R.id.secondphase_fragment_index_et_search, R.id.secondphase_fragment_index_iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.secondphase_fragment_index_et_search:
                Utils.gotoActivity(getActivity(), SearchResultActivity.class, false, null, null);
                break;
            case R.id.secondphase_fragment_index_iv_scan:
                // The scanner opens at once when the camera permission is already granted;
                // otherwise AndPermission asks, and its reply goes to one of the two annotated
                // methods below.
                if (Utils.isHavePermission(getActivity(), "android.permission.CAMERA")) {
                    Utils.gotoActivityForResult(getActivity(), CaptureActivity.class, null, null, 1000);
                } else {
                    AndPermission.with(this)
                            .requestCode(REQUEST_CODE_IMAGE)
                            .permission("android.permission.CAMERA")
                            .callback(this)
                            .start();
                }
                break;
            case R.id.secondphase_fragment_index_iv_add:
                // Opening the messages screen needs a logged-in user; otherwise the login flow
                // starts.
                if (Utils.isLogin(getActivity())) {
                    Utils.gotoActivity(getActivity(), MessageActivity.class, false, null, null);
                } else {
                    Utils.goLogin(getActivity());
                }
                break;
        }
    }

    @PermissionYes(REQUEST_CODE_IMAGE)
    private void getPermissionYes(List<String> grantPermissions) {
        Utils.gotoActivityForResult(getActivity(), CaptureActivity.class, null, null, 1000);
    }

    @PermissionNo(REQUEST_CODE_IMAGE)
    private void getPermissionNo(List<String> deniedPermissions) {
        Utils.AskForPermission(getActivity());
    }


    @Override
    public void setLayout() {

    }

    @Override
    public int setRootView() {
        return R.layout.fragment_index;
    }

    @Override
    public void setHandler() {
        // Reply codes go to their handlers: 21010 to the order data, 5000 to the flash sale, 21011
        // to a toast of the reply object, 20000 to the home template, 2106 to recommendations and
        // 2104 to hot keywords. Codes that are not listed only end the refresh.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Runs for every message before the switch, so any reply, including an error
                // toast, ends the pull-to-refresh or load-more state.
                Utils.finishRefreshAndLoadMore(fragmentIndexSmartrefreshlayout);
                switch (msg.what) {
                    case 21010:
                        PurchaseOrderResultVO vo = (PurchaseOrderResultVO) msg.obj;
                        doGetOrderIndexSuccess(vo);
                        break;
                    case 5000:
                        doGetTimeLimitSuccess((SnapCurrentVO) msg.obj);
                        break;
                    case 21011:
                        Toast("" + msg.obj);
                        break;
                    case 20000:
                        // Must be stored before doGetTemplateSuccess, since every method it calls
                        // reads homePageVO rather than taking a parameter.
                        homePageVO = (HomePageVO) msg.obj;
                        doGetTemplateSuccess();
                        break;
                    case 2106:
                        RecommendVO recommendVO = (RecommendVO) msg.obj;
                        doGetFavoriteSuccess(recommendVO);
                        break;
                    case 2104:
                        SearchKeyWordsVO vo1 = (SearchKeyWordsVO) msg.obj;
                        doGetHotSuccess(vo1);
                        break;
                }
            }
        };
    }

    private void doGetFavoriteSuccess(RecommendVO recommendVO) {
        // A non-zero code or an empty list leaves the grid as it was, so a failed refresh keeps
        // the last recommendations shown.
        if (recommendVO.getCode() == 0) {
            List<GoodsVO> goods = recommendVO.getContent();
            if (goods == null || goods.isEmpty())
                return;
            fragmentIvYouLike.setVisibility(View.VISIBLE);
            fragmentIndexRcvGoods.setVisibility(View.VISIBLE);
            mGoodsAdapter.setNewData(goods);
        }
    }

    private void doGetHotSuccess(SearchKeyWordsVO keyWordsVO) {
        // Only the first keyword is used, as the search box hint; a missing or empty keyword list
        // leaves the old hint.
        if (keyWordsVO.getCode() == 0) {
            SearchKeyWordsVO.KeywordsBean keywords = keyWordsVO.getKeywords();
            if (ObjectUtils.isEmpty(keywords)) return;
            List<String> searchKeywords = keywords.getSearchKeywords();
            if (searchKeywords != null && !searchKeywords.isEmpty()) {
                secondphaseFragmentIndexEtSearch.setHint(searchKeywords.get(0));
            }
        }
    }

    /**
     * 查询拼团次数，拼团订单数据
     */
    private void doGetOrderIndexSuccess(PurchaseOrderResultVO vo) {
        if (vo.getCode() == 0) {
            PurchaseSetVO set = vo.getPurchaseSet();
            // A missing purchase set still updates the text, showing a count of 0, so an earlier
            // count does not stay on screen.
            if (set != null) {
                int purchaseOrder = set.getPurchaseOrder();
                // SpanUtils colours only the span just appended, so only the number shows in
                // #FFAE00 and the text around it keeps the default colour.
                fragmentIndexDingxiangTvNum.setText(new SpanUtils()
                        .append("当前已完成私人订单")
                        .append(String.valueOf(purchaseOrder))
                        .setForegroundColor(Color.parseColor("#FFAE00"))
                        .append("笔")
                        .create());
            } else {
                fragmentIndexDingxiangTvNum.setText(new SpanUtils()
                        .append("当前已完成私人订单")
                        .append(String.valueOf(0))
                        .setForegroundColor(Color.parseColor("#FFAE00"))
                        .append("笔")
                        .create());
            }

            List<PurchaseOrderVO> purchaseOrderVO = vo.getPurchaseOrderList();
            // An empty order list returns early and leaves the section's visibility unchanged; the
            // section is only ever made visible here.
            if (Utils.isListEmpty(purchaseOrderVO))
                return;
            fragmentIndexRlDingxiang.setVisibility(View.VISIBLE);
            if (!Utils.isListEmpty(purchaseOrderVO)) {
                // Only the first six orders are shown; for example, 9 orders give subList(0, 6),
                // indexes 0 to 5, which is a view on the reply's list.
                if (purchaseOrderVO.size() > 6) {
                    mDingXiangAdapter.setNewData(purchaseOrderVO.subList(0, 6));
                } else {
                    mDingXiangAdapter.setNewData(purchaseOrderVO);
                }
            }

        } else {
            // A non-zero code shows the server message and changes no view.
            Toast(vo.getMsg());
        }
    }

    /**
     * 获取限时抢购信息
     */
    private void doGetTimeLimitSuccess(SnapCurrentVO snapCurrentVO) {
        if (snapCurrentVO.getCode() == 0) {
            snapCurrent = snapCurrentVO.getData();
            // A successful reply with no data hides the flash-sale section and leaves the timer
            // and shown goods as they are.
            if (ObjectUtils.isEmpty(snapCurrent)) {
                fragmentIndexRlXianshi.setVisibility(View.GONE);
                return;
            }
            fragmentIndexRlXianshi.setVisibility(View.VISIBLE);
            // Both times are converted with the same TimeUtils pattern, and the differences are
            // measured against the server's current time rather than the device clock.
            long startTimeString = TimeUtils.string2Millis(snapCurrentVO.getData().getStartTime());
            long systemTimeString = TimeUtils.string2Millis(snapCurrentVO.getCurrentTime());
            long diffToStart = startTimeString - systemTimeString;

            long endTimeString = TimeUtils.string2Millis(snapCurrentVO.getData().getEndTime());
            long diffToEnd = endTimeString - systemTimeString;

            // Takes the characters at index 11 and 12 of the start time, which are the hour digits
            // when the string is a date, a space, then HH:mm:ss; a string shorter than 13
            // characters makes substring throw.
            String startTimeHourStr = snapCurrentVO.getData().getStartTime().substring(11, 13);
            tvDianChang.setText(String.format("%s点场", startTimeHourStr));
            // state 2: the sale has started, count down to its end
            if (2 == snapCurrentVO.getData().getState()) {

                // A sale that has already ended (diffToEnd of 0 or less) stops the countdown and
                // returns before the goods list, so the old goods stay shown.
                if (0 < diffToEnd) {
                    setCountDown(diffToEnd);
                } else {
                    if (countTimer != null) {
                        countTimer.cancel();
                        countTimer = null;
                    }
                    return;
                }
            } else {
                if (0 < diffToEnd) {
                    // Before the start it counts down to the start, otherwise to the end. For
                    // example, with the start 90 minutes away and the end 150 minutes away,
                    // diffToStart is 5,400,000 ms and is used. When that timer finishes, onFinish
                    // asks again, and the next reply brings the new state.
                    setCountDown(0 < diffToStart ? diffToStart : diffToEnd);
                } else {
                    // Unlike the state-2 branch this one does not return, so the goods list below
                    // is still refreshed for an ended sale.
                    if (countTimer != null) {
                        countTimer.cancel();
                        countTimer = null;
                    }
                }

            }
            List<SnapCurrent.PromotionGoodsBean> mPromotionGoods = snapCurrent.getPromotionGoods();
            // An empty goods list keeps the goods shown before, so click positions still index the
            // adapter's own data.
            if (!Utils.isListEmpty(mPromotionGoods)) {
                // Same six-item cap as the order list.
                if (mPromotionGoods.size() > 6) {
                    mXianshiAdapter.setNewData(mPromotionGoods.subList(0, 6));
                } else {
                    mXianshiAdapter.setNewData(mPromotionGoods);
                }
            }
        }
    }

    /**
     * 获取首页模板数据
     */
    private void doGetTemplateSuccess() {
        if (homePageVO.getCode() == 0) {
            // Runs only on a zero code; each step rebuilds its section from homePageVO.
            setMarqueeView();
            setLouCeng();
            initBanner();
            setCategory();

        }
    }

    private void setCategory() {
        List<NavVO> typeList = homePageVO.getNav();
        Iterator<NavVO> mIterable = null;
        // Entries whose url is "3001" or "5001" are removed in place from homePageVO's own list
        // before the grid gets it; a null or empty list is passed on as it is.
        if (typeList != null && typeList.size() > 0) {
            mIterable = typeList.iterator();
            while (mIterable.hasNext()) {
                NavVO vo = mIterable.next();
                switch (vo.getUrl()) {
                    case "3001":
                    case "5001":
                        mIterable.remove();
                        break;
                }
            }
        }
        // A new adapter is built on each template reply, so the listener below always reads the
        // list of the adapter it belongs to.
        mTypeAdapter = new CashVoucherIndexTypeAdapter(getActivity(), typeList);
        fragmentIndexMyGv.setAdapter(mTypeAdapter);
        mTypeAdapter.setiTypeListener(new CashVoucherIndexTypeAdapter.ITypeListener() {
            @Override
            public void typeClick(int position) {
                NavVO vo = (NavVO) mTypeAdapter.getList().get(position);
                int type;
                // The nav url is first mapped to a small type code and then to a screen: "2002"
                // and "2003" both open the voucher screen with the entry, "2001" opens the cash
                // screen, and any unknown url gives -1, which does nothing.
                switch (vo.getUrl()) {
                    case "2001":
                        type = 1;
                        break;
                    case "2002":
                        type = 0;
                        break;
                    case "2003":
                        type = 2;
                        break;
                    case "3001":
                        type = 3;
                        break;
                    case "4001":
                        type = 4;
                        break;
                    case "5001":
                        type = 5;
                        break;
                    default:
                        type = -1;
                        break;
                }
                switch (type) {
                    case 0:
                        Utils.gotoActivity(getActivity(), CashVoucherIndexActivity.class, false, "nav", vo);
                        break;
                    case 1:
                        Utils.gotoActivity(getActivity(), CashIndexActivity.class, false, "nav", vo);
                        break;
                    case 2:
                        Utils.gotoActivity(getActivity(), CashVoucherIndexActivity.class, false, "nav", vo);
                        break;
                    case 3:
                        Utils.gotoActivity(getActivity(), IPCShoppingActivity.class, false, "nav", vo);
                        break;
                    case 4:
                        // The targeting screen is opened without passing the nav entry.
                        Utils.gotoActivity(getActivity(), OrienteeringActivity.class, false, null, null);
                        break;
                    case 5:
                        Toast("该功能暂未开发，敬请期待");
                        break;
                }
            }
        });
    }

    public void setMarqueeView() {
        final List<NoticesVO> notices = homePageVO.getNotices();
        List<String> msgs = new ArrayList<String>();
        // With no notices the bar is hidden, but the marquee still gets an empty list, which
        // clears any old messages.
        if (!Utils.isListEmpty(notices)) {
            llGonggao.setVisibility(View.VISIBLE);
            // One message per notice in the same order, so the marquee position in the click
            // listener indexes the notices list directly.
            for (NoticesVO noticesVO : notices) {
                msgs.add(noticesVO.getName());
            }
        } else {
            llGonggao.setVisibility(View.GONE);

        }
        fragmentIndexMarqueeView.startWithList(msgs);
        fragmentIndexMarqueeView.startWithList(msgs, R.anim.anim_bottom_in, R.anim.anim_top_out);
        fragmentIndexMarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // The listener captures this call's notices list, so a later template reply does
                // not change which notice an old click opens.
                if (ObjectUtils.isEmpty(notices)) return;
                int urlType = notices.get(position).getUrlType();
                String url = notices.get(position).getUrl();
                TuanleUtils.goActivityByType(getActivity(), urlType, url);
            }
        });
    }

    @Override
    public void initMember() {
        initView();
        getHot();
        // Sets the flash-sale icon-font glyph with colour #da2c30 and size 20.
        Utils.setALiIcon(getActivity(), fragmentIndexIctvXianshi, R.string.icon_xianshi, "#da2c30", 20);
        setXianShi();
        getTimeLimit();
        getPurchaseData();
        setDingXiang();
        initGoodsYouLike();
        getGuessYouLike();
        getHomePage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the count on each resume makes the badge show changes made while another screen
        // was in front.
        setUnReadMsgCount();
    }

    private void setUnReadMsgCount() {
        // The unread count is read from SPUtils preferences, not from a network request.
        int unReadCount = SPUtils.getInstance().getInt("unReadMsgCount");
        // The badge needs an attached activity, so the step is skipped while the fragment has
        // none.
        if (getActivity() != null) {
            if (mBadgeView == null) mBadgeView = new QBadgeView(getContext());
            TuanleUtils.setMsgCount(getActivity(), mBadgeView, secondphaseFragmentIndexIvAdd, unReadCount);
        }
    }

    private void getGuessYouLike() {
        Bussniess.getGoodsFavorite(getContext(), mHandler);
    }


    /**
     * Sent only from initMember, so the search hint is not refreshed by pull-to-refresh.
     */
    public void getHot() {
        Bussniess.getGoodsHot(getActivity(), mHandler, "1");
    }

    public void getPurchaseData() {
        TemplateBussniess.getPurchaseOrderIndex(getContext(), mHandler);
    }

    /**
     * 请求限时抢购接口
     */
    private void getTimeLimit() {
        SnapBussiness.getSnapCurrent(getContext(), mHandler);
    }

    public void initView() {
        // Load more is turned off, which is why the load-more listener only closes its footer.
        fragmentIndexSmartrefreshlayout.setEnableLoadmore(false);
        fragmentIndexSmartrefreshlayout.setRefreshFooter(new RefreshFooterView(getActivity()));

        ViewGroup.LayoutParams bannerParams = fragmentIndexBanner.getLayoutParams();
        bannerParams.width = ScreenUtils.getScreenWidth();
        // Keeps the banner at a 2:1 ratio of the full screen width; for example, a width of 1080
        // px gives a height of 540 px.
        bannerParams.height = bannerParams.width / 2;
        fragmentIndexBanner.setLayoutParams(bannerParams);
    }

    public void getHomePage() {
        // Its reply comes back to the handler as code 20000 and sets homePageVO.
        TemplateBussniess.getTemplatePage(getActivity(), mHandler, "1001", "1");
    }

    /**
     * 开启倒计时
     */
    private void setCountDown(long time) {
        // Cancelling first means repeated flash-sale replies never leave two timers writing to the
        // same three text views.
        Utils.cancelTimer(countTimer);
        // Ticks once per second, and each tick redraws the hours, minutes and seconds.
        countTimer = new CountTimer(time, 1000L);
        countTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer write to this fragment's views, and so
        // onFinish sends no request after the fragment is destroyed.
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
    }

    /**
     * 限时抢购
     */
    private void setXianShi() {
        // Horizontal strip; the adapter starts empty, and doGetTimeLimitSuccess fills it with up
        // to six goods.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        //设置布局管理器
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fragmentIndexRcvXianshi.setLayoutManager(mLayoutManager);
        mXianshiAdapter = new IndexXianShiAdapter(new ArrayList<SnapCurrent.PromotionGoodsBean>());
        fragmentIndexRcvXianshi.setAdapter(mXianshiAdapter);
    }

    /**
     * 订详细信息
     */
    private void setDingXiang() {
        // Horizontal strip of completed orders, filled by doGetOrderIndexSuccess with at most six
        // items.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        //设置布局管理器
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fragmentIndexRcvDingxiang.setLayoutManager(mLayoutManager);
        mDingXiangAdapter = new IndexdingxiangAdapter(new ArrayList<PurchaseOrderVO>());
        fragmentIndexRcvDingxiang.setAdapter(mDingXiangAdapter);
    }

    private void setLouCeng() {
        // Each template reply builds a new adapter from the floors list, replacing the old one.
        final List<FloorVO> floors = homePageVO.getFloors();
        // 设置层布局管理器（如 ListView）
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling of the floor list itself is turned off.
                return false;
            }
        };
        //设置布局管理器
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragmentIndexRcvOther.setLayoutManager(mLayoutManager);
        mLouCengAdapter = new IndexLoucengAdapter(getActivity(), floors);
        fragmentIndexRcvOther.setAdapter(mLouCengAdapter);
    }

    /**
     * 猜你喜欢初始化
     */
    private void initGoodsYouLike() {
        // The recommendation title and grid start hidden and appear only when doGetFavoriteSuccess
        // gets goods.
        fragmentIvYouLike.setVisibility(View.GONE);
        fragmentIndexRcvGoods.setVisibility(View.GONE);
        // Two columns, with vertical scrolling of the grid itself turned off.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        fragmentIndexRcvGoods.setLayoutManager(manager);
        // A 12-unit gap, with padding at the start but not on the outer edges or around a header
        // or footer.
        SpaceDecoration itemDecoration = new SpaceDecoration(12);
        itemDecoration.setPaddingEdgeSide(false);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);
        fragmentIndexRcvGoods.addItemDecoration(itemDecoration);
        mGoodsAdapter = new IndexGoodsAdapter(getActivity(), new ArrayList<GoodsVO>());
        fragmentIndexRcvGoods.setAdapter(mGoodsAdapter);

    }

    private void initBanner() {
        List<BannerVO> bannerList = homePageVO.getBanner();
        // With no banners a default image is set as the background and the carousel is not
        // started, so a banner loaded earlier is not replaced.
        if (ObjectUtils.isEmpty(bannerList)) {
            fragmentIndexBanner.setBackgroundResource(R.mipmap.img_default);
            return;
        }
        // HomeBannerImageLoader loads each BannerVO; auto-play is turned on before start() begins
        // the carousel.
        fragmentIndexBanner.setImageLoader(new HomeBannerImageLoader());
        fragmentIndexBanner.setImages(bannerList);
        //设置是否自动轮播
        fragmentIndexBanner.isAutoPlay(true);
        fragmentIndexBanner.start();
    }

    /**
     * An inner class, so it writes straight to the fragment's countdown text views and can call
     * getTimeLimit.
     */
    class CountTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            int hour = Utils.millis2Hour(millisUntilFinished);
            int minute = Utils.millis2Minute(millisUntilFinished);
            int second = Utils.millis2Second(millisUntilFinished);
            // Values under 10 get a leading zero, so each field shows two digits; for example, 5
            // hours shows "05" and 12 shows "12".
            if (10 <= hour) {
                fragmentIndexTvHour.setText(String.valueOf(hour));
            } else {
                fragmentIndexTvHour.setText(String.format(Locale.getDefault(), "0%d", hour));
            }
            if (10 <= minute) {
                fragmentIndexTvMinute.setText(String.valueOf(minute));
            } else {
                fragmentIndexTvMinute.setText(String.format(Locale.getDefault(), "0%d", minute));
            }
            if (10 <= second) {
                fragmentIndexTvSecond.setText(String.valueOf(second));
            } else {
                fragmentIndexTvSecond.setText(String.format(Locale.getDefault(), "0%d", second));
            }
        }

        @Override
        public void onFinish() {
            // When the countdown ends it asks for the flash sale again, and the reply picks the
            // next target, such as the sale's end once it has started.
            getTimeLimit();
        }
    }
}
