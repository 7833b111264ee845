/*
 * Shows a category home page opened with a NavVO in the "nav" extra: a banner, a grid of
 * sub-categories, floor sections, a merchant list and a two-column grid of recommended goods.
 * initMember sets up the lists and then sends two requests that hand mHandler as their callback.
 * The handler treats message 20000 as the template, which fills the floors, banner and category
 * grid, and message 2108 as the recommended goods, which fill the goods grid and reveal its
 * section. The right title button carries an unread badge and opens either messages or login.
 */
package com.caltatro.tuanle.home;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.BannerVO;
import com.caltatro.tuanle.entity.FloorVO;
import com.caltatro.tuanle.entity.GoodsVO;
import com.caltatro.tuanle.entity.HomePageVO;
import com.caltatro.tuanle.entity.MerchantVO;
import com.caltatro.tuanle.entity.NavVO;
import com.caltatro.tuanle.entity.RecommendVO;
import com.caltatro.tuanle.goods.GoodsListActivity;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.http.TemplateBussniess;
import com.caltatro.tuanle.message.MessageActivity;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.MyGridView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

/**
 * 现金首页
 */
public class CashIndexActivity extends BaseActivity {
    //楼层使用
    RecyclerView activityCashVoucherIndexRcvLouceng;
    //商家使用
    RecyclerView activityCashVoucherIndexRcvMerchant;
    //推荐分类使用
    RecyclerView activityCashVoucherIndexRcvRecommend;
    /**
     * Created empty in setGoods and filled by doGetRecommendSuccess, so setGoods has to run before
     * any recommend message is handled.
     */
    IndexGoodsAdapter recommendAdapter;
    LinearLayout llAddressLayout;
    LinearLayout activityCashVoucherIndexLlRecommend;
    Banner activityCashVoucherIndexBanner;
    MyGridView activityCashVoucherIndexMyGv;
    private List<String> bannerList;
    private CashVoucherIndexTypeAdapter mTypeAdapter;
    /**
     * The latest template reply, stored by the handler just before doGetTemplateSuccess reads it.
     */
    private HomePageVO homePageVO;
    /**
     * Built in setHandler and passed to both requests, so it must exist before initMember calls
     * getHomePage and getRecommend.
     */
    private Handler mHandler;
    private NavVO mNavVo;
    /**
     * The nav item's url, sent as the template request's type.
     */
    private String type;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_cash_voucher_index);
        mTvTitle.setTextColor(Color.parseColor("#464B55"));
        mVgTitleBar.setBackgroundResource(R.drawable.shape_list_frame);
        mIbLeft.setImageResource(R.mipmap.icon_common_back);
        // The right title view becomes the messages button, drawn as a font icon in #464B55 at
        // size 26.
        Utils.setALiIcon(this,mTvRight, R.string.icon_common_info,"#464B55",26);
        mTvRight.setVisibility(View.VISIBLE);
    }

    /**
     * 设置消息的未读数
     */
    private void setUnReadMsgCount(){
        // The count is read from SPUtils under "unReadMsgCount" and drawn as a badge on the right
        // title view, and it is read only once, when initMember runs.
        int unReadMsgCount = SPUtils.getInstance().getInt("unReadMsgCount");
        TuanleUtils.setMsgCount(CashIndexActivity.this, new QBadgeView(CashIndexActivity.this), mTvRight, unReadMsgCount);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The casts require message 20000 to carry a HomePageVO and message 2108 a
                // RecommendVO. Any other id is ignored.
                switch (msg.what) {
                    // 模板页数据
                    case 20000:
                        homePageVO = (HomePageVO) msg.obj;
                        doGetTemplateSuccess();
                        break;
                    // 推荐商品数据
                    case 2108:
                        RecommendVO recommendVO = (RecommendVO) msg.obj;
                        doGetRecommendSuccess(recommendVO);
                        break;
                }
            }
        };
    }

    private void doGetRecommendSuccess(RecommendVO recommendVO) {
        // Only a code of 0 together with a non-empty list reveals the recommend section; otherwise
        // it stays hidden as initMember left it.
        if (recommendVO.getCode() == 0) {
            List<GoodsVO> list = recommendVO.getContent();
            if (Utils.isListEmpty(list)) return;
            activityCashVoucherIndexLlRecommend.setVisibility(View.VISIBLE);
            recommendAdapter.setNewData(list);
        }
    }

    private void doGetTemplateSuccess() {
        // Any code other than 0 leaves the floors, banner and category grid unset.
        if (homePageVO.getCode() == 0) {
            setLouCeng();
            initBanner();
            setCategory();
        }
    }

    @Override
    public void initMember() {
        setUnReadMsgCount();
        initView();
        // The address bar and the recommend section start hidden, and the section is shown only
        // when recommended goods arrive.
        llAddressLayout.setVisibility(View.GONE);
        activityCashVoucherIndexLlRecommend.setVisibility(View.GONE);
        // The intent must carry a NavVO under "nav"; without it, getName throws a
        // NullPointerException on the next line.
        mNavVo = (NavVO) getIntent().getSerializableExtra("nav");
        mTvTitle.setText(mNavVo.getName());
        type = mNavVo.getUrl();
        Utils.setRecyclerViewScrollingFalse(activityCashVoucherIndexRcvLouceng);
        Utils.setRecyclerViewScrollingFalse(activityCashVoucherIndexRcvMerchant);
        Utils.setRecyclerViewScrollingFalse(activityCashVoucherIndexRcvRecommend);
        // The lists and adapters are set up before the requests go out, so a reply always finds
        // recommendAdapter ready.
        setMerchant();
        setGoods();
        getHomePage();
        getRecommend();
    }

    public void initView() {
        ViewGroup.LayoutParams layoutParams = activityCashVoucherIndexBanner.getLayoutParams();
        // The banner takes the full screen width and half of it as its height, so 1080 px wide
        // gives 540 px high; integer division drops the half pixel of an odd width.
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = layoutParams.width / 2;
        activityCashVoucherIndexBanner.setLayoutParams(layoutParams);
    }

    public void getHomePage() {
        TemplateBussniess.getTemplatePage(this, mHandler, type, "2");
    }

    public void getRecommend() {
        // Uses the same nav url that getHomePage sends as type.
        Bussniess.getGoodsRecommend(this, mHandler, mNavVo.getUrl());
    }

    private void setCategory() {
        List<NavVO> nav = homePageVO.getNav();
        mTypeAdapter = new CashVoucherIndexTypeAdapter(this, nav);
        activityCashVoucherIndexMyGv.setAdapter(mTypeAdapter);
        mTypeAdapter.setiTypeListener(new CashVoucherIndexTypeAdapter.ITypeListener() {
            @Override
            public void typeClick(int position) {
                // The position indexes into the adapter's list. The tapped NavVO's page id and url
                // go to GoodsListActivity as pageId and categoryId, in a map under "map".
                NavVO vo = (NavVO) mTypeAdapter.getList().get(position);
                String url = vo.getUrl();
                Integer pageId = vo.getPageId();
                Map map = new HashMap();
                map.put("pageId", pageId);
                map.put("categoryId", url);
                Utils.gotoActivity(CashIndexActivity.this, GoodsListActivity.class, false, "map", map);
            }
        });
    }

    private void initBanner() {
        List<BannerVO> banner = homePageVO.getBanner();
        // With no banners, the view only gets a default image as its background and is never
        // started, so nothing auto plays.
        if (ObjectUtils.isEmpty(banner)){
            activityCashVoucherIndexBanner.setBackgroundResource(R.mipmap.img_default);
            return;
        }
        // The BannerVO objects themselves are handed to the banner, and HomeBannerImageLoader
        // turns each one into an image.
        activityCashVoucherIndexBanner.setImageLoader(new HomeBannerImageLoader());
        activityCashVoucherIndexBanner.setImages(banner);
        activityCashVoucherIndexBanner.isAutoPlay(true);
        activityCashVoucherIndexBanner.start();
    }

    private void setLouCeng() {
        List<FloorVO> floors = homePageVO.getFloors();
        CashLouCengAdapter louCengAdapter = new CashLouCengAdapter(this, floors);
        // Vertical scrolling is turned off in the layout manager and auto-measure is on, so the
        // list measures to all its rows instead of scrolling itself.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activityCashVoucherIndexRcvLouceng.setLayoutManager(linearLayoutManager);
        activityCashVoucherIndexRcvLouceng.setHasFixedSize(true);
        activityCashVoucherIndexRcvLouceng.setAdapter(louCengAdapter);
    }

    private void setMerchant() {
        //附近的商户
        List<MerchantVO> localList = new ArrayList<>();
        // The merchant list is bound to a new, empty list.
        CashVoucherMerchantAdapter mNewMerchantAdapter = new CashVoucherMerchantAdapter(this, localList);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activityCashVoucherIndexRcvMerchant.setLayoutManager(linearLayoutManager);
        activityCashVoucherIndexRcvMerchant.setHasFixedSize(true);
        activityCashVoucherIndexRcvMerchant.setAdapter(mNewMerchantAdapter);
    }

    private void setGoods() {
        // Despite its name, this is a two-column grid, and it also has no vertical scrolling of
        // its own.
        final GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        activityCashVoucherIndexRcvRecommend.setLayoutManager(linearLayoutManager);
        activityCashVoucherIndexRcvRecommend.setHasFixedSize(true);
        SpaceDecoration itemDecoration = new SpaceDecoration(12);
        //设置是否去掉两端边距
        itemDecoration.setPaddingEdgeSide(false);
        //设置是否去除第一个item的顶部边距
        itemDecoration.setPaddingStart(true);
        //设置头部和尾部的边距
        itemDecoration.setPaddingHeaderFooter(false);
        activityCashVoucherIndexRcvRecommend.addItemDecoration(itemDecoration);
        // Starts empty; setNewData later swaps in the recommended goods.
        recommendAdapter = new IndexGoodsAdapter(this, new ArrayList<GoodsVO>());
        activityCashVoucherIndexRcvRecommend.setAdapter(recommendAdapter);
    }

    @Override
    public void setListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-in user goes to messages, and anyone else is sent to login.
                if (Utils.isLogin(CashIndexActivity.this)) {
                    Utils.gotoActivity(CashIndexActivity.this, MessageActivity.class, false, null, null);
                } else {
                    Utils.goLogin(CashIndexActivity.this);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner's autoplay so it does not keep cycling after the screen is destroyed.
        if (activityCashVoucherIndexBanner != null) {
            activityCashVoucherIndexBanner.stopAutoPlay();
        }
    }
}
