/*
 * Screen for one navigation entry, which arrives in the intent under "nav". initMember sizes the
 * banner, titles the page from the entry and prepares an empty two-column recommendation grid. It
 * then sends the template and recommendation requests with mHandler. The handler routes replies by
 * message code: 20000 stores the HomePageVO in homePageVO and builds floors, banner and categories
 * from it, and 2108 fills the recommendation grid. The right title icon shows an unread-message
 * badge and opens messages, or the login screen for a user who is not logged in.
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
import com.caltatro.tuanle.entity.CategoryVO;
import com.caltatro.tuanle.entity.FloorVO;
import com.caltatro.tuanle.entity.GoodsVO;
import com.caltatro.tuanle.entity.HomePageVO;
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
 * 现金券
 */
public class CashVoucherIndexActivity extends BaseActivity {

    /**
     * These view fields are assigned directly by CashVoucherIndexActivity_ViewBinding, so their
     * names and non-private access must stay in step with it.
     */
    LinearLayout llAddressLayout;
    Banner activityCashVoucherIndexBanner;
    MyGridView activityCashVoucherIndexMyGv;
    RecyclerView activityCashVoucherIndexRcvLouceng;
    RecyclerView activityCashVoucherIndexRcvMerchant;
    RecyclerView activityCashVoucherIndexRcvRecommend;
    LinearLayout activityCashVoucherIndexLlRecommend;

    private List<CategoryVO> categoryVOs;
    private List<String> bannerList;

    /**
     * Passed to both request helpers, so it has to exist before getHomePage and getRecommend run.
     */
    private Handler mHandler;
    private NavVO mNavVo;
    private CashVoucherIndexTypeAdapter mTypeAdapter;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_cash_voucher_index);
        mTvTitle.setTextColor(Color.parseColor("#464B55"));
        mVgTitleBar.setBackgroundResource(R.drawable.shape_list_frame);
        mIbLeft.setImageResource(R.mipmap.icon_common_back);
        Utils.setALiIcon(this, mTvRight, R.string.icon_common_info, "#464B55", 26);
        mTvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 20000 expects a HomePageVO in obj and 2108 a RecommendVO. Any other code is
                // ignored.
                switch (msg.what) {
                    case 20000:
                        // Stored in the field first, because the setup methods called from
                        // doGetTemplateSuccess read homePageVO rather than a parameter.
                        homePageVO = (HomePageVO) msg.obj;
                        doGetTemplateSuccess();
                        break;
                    case 2108:
                        RecommendVO goodsRecommendVO = (RecommendVO) msg.obj;
                        doGetRecommendSuccess(goodsRecommendVO);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Only a reply with code 0 and a non-empty goods list makes the recommend section visible and
     * replaces the grid's data. Any other reply leaves the section as it was.
     */
    private void doGetRecommendSuccess(RecommendVO goodsRecommendVO) {
        if (goodsRecommendVO.getCode() == 0) {
            List<GoodsVO> list = goodsRecommendVO.getContent();
            if(Utils.isListEmpty(list)) {
                return;
            }
            activityCashVoucherIndexLlRecommend.setVisibility(View.VISIBLE);
            // recommendAdapter comes from setGoods, which initMember runs before getRecommend, so
            // it exists when this reply is handled.
            recommendAdapter.setNewData(list);
        }
    }

    private HomePageVO homePageVO;
    /**
     * Created empty in setGoods and given data only by doGetRecommendSuccess.
     */
    IndexGoodsAdapter recommendAdapter;

    private void doGetTemplateSuccess() {
        // On code 0 the sections are built in this order: floors, then banner, then categories.
        // Any other code builds none of them.
        if (homePageVO.getCode() == 0) {
            setLouCeng();
            initBanner();
            setCategory();
        }
    }


    @Override
    public void initMember() {
        setUnReadMsgCount();
        // initView runs first so the banner has its size before any data arrives. setGoods runs
        // before the requests so the recommendation adapter is ready for their replies.
        initView();
        llAddressLayout.setVisibility(View.GONE);
        mNavVo = (NavVO) getIntent().getSerializableExtra("nav");
        // getName is called on the extra directly, so the intent must carry a NavVO under "nav".
        mTvTitle.setText(mNavVo.getName());
        setGoods();
        getHomePage();
        getRecommend();
    }

    private void setUnReadMsgCount() {
        // Count read from shared preferences under "unReadMsgCount" and drawn as a badge on the
        // right title view.
        int unReadMsgCount = SPUtils.getInstance().getInt("unReadMsgCount");
        TuanleUtils.setMsgCount(this, new QBadgeView(this), mTvRight, unReadMsgCount);
    }

    public void initView() {
        ViewGroup.LayoutParams layoutParams = activityCashVoucherIndexBanner.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Height is half the screen width, by integer division. For example, a 1080 px wide screen
        // gives 1080 × 540, and 1081 also gives 540.
        layoutParams.height = layoutParams.width / 2 ;
        activityCashVoucherIndexBanner.setLayoutParams(layoutParams);
    }

    public void getHomePage() {
        // The template for this navigation entry's url is requested. The handler's 20000 case
        // expects its HomePageVO reply.
        TemplateBussniess.getTemplatePage(this, mHandler, mNavVo.getUrl(), "2");
    }

    public void getRecommend() {
        Bussniess.getGoodsRecommend(this, mHandler, mNavVo.getUrl());
    }

    private void setCategory() {
        List<NavVO> list = homePageVO.getNav();
        mTypeAdapter = new CashVoucherIndexTypeAdapter(this, list);
        activityCashVoucherIndexMyGv.setAdapter(mTypeAdapter);
        mTypeAdapter.setiTypeListener(new CashVoucherIndexTypeAdapter.ITypeListener() {
            @Override
            public void typeClick(int position) {
                // position indexes the adapter's own list. The entry's pageId and url go into a
                // map, with url under "categoryId", and the map reaches GoodsListActivity as the
                // "map" extra without finishing this screen.
                NavVO category = mTypeAdapter.getList().get(position);
                String url = category.getUrl();
                Integer pageId = category.getPageId();
                Map<String, Object> data = new HashMap<>();
                data.put("pageId", pageId);
                data.put("categoryId", url);
                Utils.gotoActivity(CashVoucherIndexActivity.this, GoodsListActivity.class, false, "map", data);
            }
        });

    }

    private void initBanner() {
        List<BannerVO> list = homePageVO.getBanner();
        // A null or empty banner list only gets a default background and never starts autoplay.
        if (ObjectUtils.isEmpty(list)) {
            activityCashVoucherIndexBanner.setBackgroundResource(R.mipmap.img_default);
            return;
        }
        // The loader is set before the images, and start is called last, after autoplay is
        // enabled.
        activityCashVoucherIndexBanner.setImageLoader(new HomeBannerImageLoader());
        activityCashVoucherIndexBanner.setImages(list);
        // 开始轮播
        activityCashVoucherIndexBanner.isAutoPlay(true);
        activityCashVoucherIndexBanner.start();
    }

    private void setLouCeng() {
        List<FloorVO> floors = homePageVO.getFloors();
        CashVoucherLouCengAdapter cashouCengAdapter = new CashVoucherLouCengAdapter(
                this, floors);
        // Vertical scrolling is turned off so this list does not scroll on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Floors here use CashVoucherLouCengAdapter, whose rows hold horizontal strips, not the
        // two-column grid of CashLouCengAdapter.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activityCashVoucherIndexRcvLouceng.setLayoutManager(layoutManager);
        activityCashVoucherIndexRcvLouceng.setAdapter(cashouCengAdapter);
    }

    private void setGoods() {
        // Two columns with vertical scrolling turned off, matching the floor list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        activityCashVoucherIndexRcvRecommend.setLayoutManager(gridLayoutManager);
        SpaceDecoration spaceDecoration = new SpaceDecoration(12);
        spaceDecoration.setPaddingEdgeSide(false);
        spaceDecoration.setPaddingStart(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        activityCashVoucherIndexRcvRecommend.addItemDecoration(spaceDecoration);
        // Starts with an empty list so the RecyclerView has an adapter before the 2108 reply
        // arrives.
        recommendAdapter = new IndexGoodsAdapter(this, new ArrayList<GoodsVO>());
        activityCashVoucherIndexRcvRecommend.setAdapter(recommendAdapter);
    }


    @Override
    public void setListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users open MessageActivity without finishing this screen. Everyone
                // else is sent to login.
                if (Utils.isLogin(CashVoucherIndexActivity.this)) {
                    Utils.gotoActivity(CashVoucherIndexActivity.this, MessageActivity.class, false, null, null);
                } else {
                    Utils.goLogin(CashVoucherIndexActivity.this);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Autoplay is stopped when the screen is destroyed. The null check covers a banner field
        // that was never bound.
        if (activityCashVoucherIndexBanner != null) {
            activityCashVoucherIndexBanner.stopAutoPlay();
        }
    }
}
