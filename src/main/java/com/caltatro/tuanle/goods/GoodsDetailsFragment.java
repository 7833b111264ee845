/*
 * Shows the detail page for one goods item. initMember reads the goods id, type and promotion id
 * from the fragment arguments, sets up the review list, and starts the details and review
 * requests, handing both the shared mHandler. A 2010 message stores the GoodsDetailsVO, and
 * setData then fills the banner or video, the shop card, the label tags, the prices and a one-page
 * intro pager; a 2102 message fills the review header and rows. For type 2 items a CountTimer
 * counts toward the snap-up start or end time, and when it finishes it requests the details again,
 * so setData can run several times for one fragment. The host activity is cast to
 * GoodsDetailsActivity to report the snap state and to switch its own pager.
 */
package com.caltatro.tuanle.goods;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseFragment;
import com.caltatro.tuanle.common.entity.TabEntity;
import com.caltatro.tuanle.entity.Evaluate;
import com.caltatro.tuanle.entity.EvaluateVO;
import com.caltatro.tuanle.entity.GoodsDetailsVO;
import com.caltatro.tuanle.entity.SnapCurrent;
import com.caltatro.tuanle.home.BannerImageLoader;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.shop.ShopHomeActivity;
import com.caltatro.tuanle.universal.MainFragmentAdapter;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.DividerDecoration;
import com.caltatro.tuanle.widget.IconFontTextView;
import com.caltatro.tuanle.widget.NoScrollViewPager;
import com.caltatro.tuanle.widget.StickyScrollView;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class GoodsDetailsFragment extends BaseFragment {
    StickyScrollView stickyScrollView;
    View snapupView;
    CommonTabLayout tabLayout;
    NoScrollViewPager viewPager;
    TextView goodsDetailsTvShopLabel;
    TextView goodsDetailsTvShopName;
    ImageView goodsDetailsIvShopLogo;
    TextView goodsDetailsTvMonthSales;
    TextView goodsDetailsTvAllGoods;
    TextView goodsDetailsTvDynamic;
    TextView goodsDetailsTvIntro;
    TextView goodsDetailsTvPacking;
    TextView goodsDetailsTvSpecification;
    TextView goodsDetailsTvExpress;
    TextView goodsDetailsTvSales;
    TextView goodsDetailsTvAddress;
    TextView goodsDetailsTvTitle;
    TextView goodsDetailsTvCashPrice;
    TagFlowLayout tagFlowLayout;

    JZVideoPlayerStandard detailsVideoPlayer;
    LinearLayout goodsDetailsLlEnterShop;
    /**
     * Goods kind read from the arguments; 2 marks a snap-up item, which switches every price to
     * promotionGoods and enables the countdown.
     */
    private int type;
    /**
     * Sent with the goods id in the details request only; the review request does not use it.
     */
    private String promotionId;

    @Override
    public void setLayout() {

    }



    Banner detailsBanner;
    LinearLayout detailsLlVideoPicture;
    TextView detailsTipTvPicture;
    TextView detailsTipTvVideo;

    /**
     * Goods id sent in both the details and the review requests; initMember reads it back from the
     * arguments.
     */
    private String mGoodId;
    /**
     * Pages for viewPager; iniViewPager adds the intro fragment once, so the list holds a single
     * entry.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private MainFragmentAdapter mAdapter;
    /**
     * Receives the request results, so it must exist before initMember hands it to Bussniess.
     */
    private Handler mHandler;
    /**
     * Three icons per state, but only index 0 is read, because the tab title array in iniViewPager
     * has one entry.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher};
    private int[] mIconSelectIds = {
            R.mipmap.ic_launcher_round, R.mipmap.ic_launcher_round,
            R.mipmap.ic_launcher_round};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private String mMechantId;

    /**
     * Built in initEvaContent with a header and a footer wrapped around the review rows;
     * callBackOfEvaList needs it to exist before the 2102 reply is handled.
     */
    private EvaAdapter evaAdapter;
    /**
     * Starts empty and is replaced by the server's list when reviews arrive.
     */
    private List<Evaluate.ContentBean> mEvaList = new ArrayList<>();
    private TextView tvEvaCount;
    private TextView tvGoodsEvaPercent;
    private TextView tvViewAllEva;



    TextView snapTvTips;


    RecyclerView evaRecyclerView;
    /**
     * Latest details response; it stays null until the first 2010 message, which is why getContent
     * checks for null.
     */
    private GoodsDetailsVO goodsDetailsVO;
    /**
     * The one running countdown: setCountDown cancels the old timer before replacing it, and
     * onFinish and onDestroy clear it.
     */
    private CountDownTimer countTimer;
    LinearLayout goodsLabels;
    TextView goodsDetailsTvVoucher;

    TextView jdTbPrice;

    TextView fragmentIndexTvHour;
    TextView fragmentIndexTvMinute;
    TextView fragmentIndexTvSecond;
    /**
     * Promotion prices, set in setData only when type is 2 and read by initGoodsContent only under
     * the same condition.
     */
    SnapCurrent.PromotionGoodsBean promotionGoods;
    IconFontTextView iconTvVoucher;

    public GoodsDetailsFragment() {
    }

    public GoodsDetailsFragment(String goodId, int type, String promotionId) {
        mGoodId = goodId;
        this.type = type;
        this.promotionId = promotionId;
        // Kept in the arguments too, so a fragment the system re-creates shows the same goods.
        Bundle args = new Bundle();
        args.putString("goodId", goodId);
        args.putInt("type", type);
        args.putString("promotionId", promotionId);
        setArguments(args);
    }


    /**
     * Null until the first details response has been handled.
     */
    public GoodsDetailsVO getGoodsDetailsVO() {
        return goodsDetailsVO;
    }


    @Override
    public int setRootView() {
        return R.layout.fm_goods_details;
    }

    @Override
    public void setHandler() {
        // Dispatches on msg.what: 2010 carries the details object, 2011 a value shown as a toast
        // (a null obj shows the text null), and 2102 the review response; other codes are ignored.
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {


                    case 2010: {
                        // Overwritten on each reload, including the one started when the countdown
                        // ends.
                        goodsDetailsVO = (GoodsDetailsVO) msg.obj;

                        setData();

                        break;
                    }
                    case 2011:
                        Toast(String.valueOf(
                                msg.obj));
                        break;

                    case 2102:
                        callBackOfEvaList((EvaluateVO) msg.obj);
                        break;
                }
            }
        };
    }

    /**
     * Only code 0 counts as success; any other code just shows the server message, and the list
     * keeps its header and footer.
     */
    private void callBackOfEvaList(EvaluateVO evaluateVO) {
        if (evaluateVO.getCode() == 0) {
            Evaluate info = evaluateVO.getInfo();

            // With reviews, the header shows the total and the good-review share; for example,
            // total 25 and goodPercent 98 give 宝贝评价（25） and 98%.
            if (!Utils.isListEmpty(info.getContent())) {
                mEvaList = info.getContent();
                tvEvaCount.setText(String.format
                        ("宝贝评价（%s）", info.getTotal()));
                tvGoodsEvaPercent.setText(String.format
                        ("%s%s", info.getGoodPercent(), "%"));

                evaAdapter.setNewData(mEvaList);



            }else {
                // With no reviews, the header and footer are removed before the list is hidden, so
                // the whole review section takes no space.
                evaAdapter.removeAllFooterView();
                evaAdapter.removeAllHeaderView();
                evaRecyclerView.setVisibility(View.GONE);
            }
        } else {
            Toast(evaluateVO.getMsg());
        }

    }


    private void setData() {
        // Only a non-null response with code 0 reveals the scroll view and fills the page.
        if (goodsDetailsVO != null &&
                goodsDetailsVO.getCode() == 0) {
            stickyScrollView.setVisibility(View.VISIBLE);
            // type 2 is a snap-up (flash sale) item
            if (2 == type) {
                promotionGoods = goodsDetailsVO.getPromotionGoods();
                SnapCurrent goodsDetails = goodsDetailsVO.getResult().getGoodsDetails();
                snapupView.setVisibility(View.VISIBLE);
                // An end time earlier than the server's current time overrides the server state:
                // the item is marked state 3 locally, so the activity is told it has ended.
                if (TimeUtils.string2Millis(goodsDetailsVO.getCurrentTime()) > TimeUtils.string2Millis(goodsDetails.getEndTime())) {
                    snapTvTips.setText("已结束");
                    goodsDetails.setState(3);


                } else {
                    // State 2 counts down to the end time and state 1 to the start time; any other
                    // state shows the ended text without starting a timer.
                    if (goodsDetails.getState() == 2) {
                        snapTvTips.setText("距离结束");
                        setCountDown(goodsDetails.getEndTime(), goodsDetailsVO.getCurrentTime());

                    } else if (goodsDetails.getState() == 1) {
                        setCountDown(goodsDetails.getStartTime(), goodsDetailsVO.getCurrentTime());
                        snapTvTips.setText("距离开始");

                    } else {
                        snapTvTips.setText("已结束");
                    }
                }
                // Skipped while the fragment is detached; otherwise the host must be a
                // GoodsDetailsActivity for the cast to work.
                if (getActivity() != null) {


                    ((GoodsDetailsActivity) getActivity()).setSnapState(goodsDetails.getState());

                }
            }
            // These steps run on every successful response, so a reload refreshes the banner, shop
            // card, labels and prices in place.
            initBanner();

            initShopContent();

            initGoodsLabels();

            initGoodsContent();

            iniViewPager();

        } else {
            Toast(goodsDetailsVO.getMsg());
        }
    }

    private void initGoodsLabels() {
        // Blank or whitespace-only labels hide the whole label row.
        if (StringUtils.isTrimEmpty(goodsDetailsVO.getGoods().getLabels())) {
            goodsLabels.setVisibility(View.GONE);
            return;
        } else {
            goodsLabels.setVisibility(View.VISIBLE);
        }
        // Labels are separated by commas and not trimmed: "a, b" gives the tags "a" and " b".
        String[] strings = goodsDetailsVO.getGoods().getLabels().split(",");


        // Each call sets a new adapter, so tags from an earlier load are replaced, not added to.
        tagFlowLayout.setAdapter(new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Inflated against tagFlowLayout without attaching, so the view gets its layout
                // params, and the returned view is added by the layout itself.
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.text_view_for_goods_labels,
                        tagFlowLayout, false);


                tv.setText(o);
                return tv;
            }
        });


    }

    @Override
    public void initMember() {
        mGoodId = getArguments().getString("goodId");
        // getInt gives 0 when no type was stored, so such a fragment is handled as a normal item,
        // not a snap-up.
        type = getArguments().getInt("type");
        promotionId = getArguments().getString("promotionId");
        if (2 == type) {
            // Shown before any data arrives; setData makes it visible again.
            snapupView.setVisibility(View.VISIBLE);

        }
        Utils.setRecyclerViewScrollingFalse(evaRecyclerView);
        // Done before the requests start, so evaAdapter and the header views exist when
        // callBackOfEvaList writes to them.
        initEvaContent();
        getNetData();
        getNetEvaList();
    }

    private void getNetEvaList() {
        // Requests reviews for mGoodId with the fixed arguments 1 and 2; the reply is handled as
        // the 2102 case.
        Bussniess.goodsEvaluateList(getActivity(),
                mHandler, mGoodId, 1, 2);
    }

    /**
     * Also called from CountTimer.onFinish; each reply leads to a full setData pass.
     */
    public void getNetData() {
        Bussniess.getGoodsDetails(getActivity(),
                mHandler, mGoodId, promotionId);
    }


    private void iniViewPager() {
        // Built once: a reload after the snap-up countdown keeps the intro page and its tab.
        if (mAdapter != null) return;
        // Screen height minus two 50dp strips and the status bar; for example, a 1920px screen at
        // 3x density with a 72px status bar gives 1920 − 150 − 150 − 72 = 1548px.
        int viewPagerHeight = ScreenUtils.getScreenHeight()
                - ConvertUtils.dp2px(50) - ConvertUtils.dp2px(50) -
                BarUtils.getStatusBarHeight();

        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.height = viewPagerHeight;
        viewPager.setLayoutParams(layoutParams);
        // With sliding turned off, pages change only through the tab listener.
        viewPager.setSlidingEnable(false);

        // The intro page receives the goods content from the first load only, because later loads
        // return early.
        goodsIntroduceFragment = new GoodsIntroduceFragment(goodsDetailsVO.getGoods().getContent());

        mFragmentList.add(goodsIntroduceFragment);


        // Uses the activity's fragment manager, not a child manager of this fragment.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        mAdapter = new MainFragmentAdapter(fragmentManager, mFragmentList);


        viewPager.setAdapter(mAdapter);

        // One title, so the loop below builds a single tab from the first icon of each array.
        String[] titles = new String[]{getString(R.string.goods_introduce),

        };
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i],
                    mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);


    }

    private void initEvaContent() {
        evaAdapter = new EvaAdapter(R.layout.item_eva_view,
                mEvaList);
        // Added once here; callBackOfEvaList removes both when there are no reviews.
        evaAdapter.addHeaderView(getHeaderView());
        evaAdapter.addFooterView(getFooterView());
        // Divider color #ebebeb, built from one 1dp size and two 12dp sizes converted to pixels;
        // it is also drawn around the header, the footer and after the last row.
        DividerDecoration divider = new DividerDecoration(Color.parseColor("#ebebeb"),
                ConvertUtils.dp2px(1), ConvertUtils.dp2px(12),
                ConvertUtils.dp2px(12));
        divider.setDrawHeaderFooter(true);
        divider.setDrawLastItem(true);
        evaRecyclerView.addItemDecoration(divider);
        evaRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        evaRecyclerView.setAdapter(evaAdapter);
    }

    private View getHeaderView() {
        // Inflated with the list's parent as root but not attached, so it gets layout params that
        // fit that parent.
        View view = getLayoutInflater().inflate(R.layout.header_of_eva,
                (ViewGroup) evaRecyclerView.getParent(), false);
        tvEvaCount = view.findViewById(R.id.header_eva_tv_eva_count);
        tvGoodsEvaPercent = view.findViewById(R.id.header_eva_tv_good_eva_percent);
        // Tapping the header asks the activity to show its page 1, the same action as the footer
        // link.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtils.isNotEmpty(getActivity())) {
                    ((GoodsDetailsActivity) getActivity()).setViewPagerPage(1);
                }
            }
        });
        return view;
    }

    private View getFooterView() {
        View view = getLayoutInflater().inflate(R.layout.footer_of_eva,
                (ViewGroup) evaRecyclerView.getParent(), false);
        tvViewAllEva = view.findViewById(R.id.footer_tv_view_all_eva);
        return view;
    }

    private void initShopContent() {
        // Shop card from tbMerchant; the dynamic count is always shown as 0.
        GoodsDetailsVO.TbMerchantBean tbMerchantBean = goodsDetailsVO.getTbMerchant();
        Utils.showImg(getContext(), tbMerchantBean.getLogo(), goodsDetailsIvShopLogo);
        goodsDetailsTvShopName.setText(tbMerchantBean.getName());
        goodsDetailsTvShopLabel.setText(tbMerchantBean.getSummary());
        // Total sales is placed into the unit_wan string resource as given, with no scaling done
        // here.
        goodsDetailsTvMonthSales.setText(String.format(getString(R.string.unit_wan), String.valueOf(tbMerchantBean.getTotalSales())));
        goodsDetailsTvAllGoods.setText(String.valueOf(tbMerchantBean.getTotalGoods()));
        goodsDetailsTvDynamic.setText(String.valueOf(0));
    }

    private void initGoodsContent() {
        GoodsDetailsVO.GoodsBean goods = goodsDetailsVO.getGoods();
        GoodsDetailsVO.TbMerchantBean tbMerchantBean = goodsDetailsVO.getTbMerchant();


        goodsDetailsTvTitle.setText(goods.getTitle());

        // The partition decides which prices show: CASH+STORE shows both, CASH shows cash only
        // (the voucher and its icon go INVISIBLE and keep their space), STORE shows the voucher
        // only (cash goes GONE). Any other value leaves both views unchanged, and a null amount
        // prints as 0.0.
        if ("CASH+STORE".equals(goods.getPartition())) {
            if (2 == type) {
                goodsDetailsTvCashPrice.setText(String.format(getString(R.string.RMB),
                        promotionGoods.getCash() != null ? Utils.double2String(promotionGoods.getCash()) : "0.0"));
                goodsDetailsTvVoucher.setText(promotionGoods.getStore() != null ? Utils.double2String(promotionGoods.getStore()) : "0.0");
            } else {
                goodsDetailsTvCashPrice.setText(String.format(getString(R.string.RMB),
                        goods.getPriceRange() != null ? Utils.double2String(goods.getPriceRange()) : "0.0"));
                goodsDetailsTvVoucher.setText(goods.getStore() != null ? Utils.double2String(goods.getStore()) : "0.0");

            }
        } else if ("CASH".equals(goods.getPartition())) {
            goodsDetailsTvVoucher.setVisibility(View.INVISIBLE);
            iconTvVoucher.setVisibility(View.INVISIBLE);
            if (2 == type) {
                goodsDetailsTvCashPrice.setText(String.format(getString(R.string.RMB),
                        promotionGoods.getCash() != null ? Utils.double2String(promotionGoods.getCash()) : "0.0"));
            } else {
                goodsDetailsTvCashPrice.setText(String.format(getString(R.string.RMB),
                        goods.getPriceRange() != null ? Utils.double2String(goods.getPriceRange()) : "0.0"));
            }

        } else if ("STORE".equals(goods.getPartition())) {

            goodsDetailsTvCashPrice.setVisibility(View.GONE);
            if (2 == type) {
                goodsDetailsTvVoucher.setText(promotionGoods.getStore() != null ? Utils.double2String(promotionGoods.getStore()) : "0.0");
            } else {
                goodsDetailsTvVoucher.setText(goods.getStore() != null ? Utils.double2String(goods.getStore()) : "0.0");
            }
        }
        // Third-party price, shown struck through; snap-up items take it from promotionGoods.
        if (2 == type) {
            jdTbPrice.setText(Utils.double2String(promotionGoods.getThirdPrice()));

        } else {
            jdTbPrice.setText(Utils.double2String(goods.getThirdPrice()));
        }
        Paint paint = jdTbPrice.getPaint();
        // setFlags replaces the paint's whole flag set with the strike-through flag alone rather
        // than adding it.
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        goodsDetailsTvSales.setText(String.format(getString(R.string.sales), String.valueOf(goods.getSales())));


        // Missing parts become empty strings: city A with a null area gives "A ".
        goodsDetailsTvAddress.setText(String.format
                ("%s %s", tbMerchantBean.getCity() != null ? tbMerchantBean.getCity() : "",
                        tbMerchantBean.getArea() != null ? tbMerchantBean.getArea() : ""));

    }

    private GoodsIntroduceFragment goodsIntroduceFragment;

    /**
     * Returns an empty string until the first details response has been handled.
     */
    public String getContent() {
        if (goodsDetailsVO != null) {

            return goodsDetailsVO.getGoods().getContent();
        } else {
            return "";
        }
    }

    private void initBanner() {
        GoodsDetailsVO.GoodsBean goods = goodsDetailsVO.getGoods();
        // picGroup is comma-separated; an empty value still splits into one empty string, so
        // photos[0] always exists and becomes the video thumbnail.
        String[] photos = goods.getPicGroup().split(",");
        List<String> imageList = new ArrayList<>();

        imageList.addAll(Arrays.asList(photos));

        String video = goods.getVideo();


        // The player is set up even when the video is blank; the check below then hides it.
        detailsVideoPlayer.setUp(video, 0, "");

        Utils.showImg(getActivity(), photos[0], detailsVideoPlayer.thumbImageView);
        // With no video, the banner shows, and the player and the picture/video toggle are hidden.
        if (StringUtils.isTrimEmpty(video)) {
            detailsBanner.setVisibility(View.VISIBLE);
            detailsVideoPlayer.setVisibility(View.GONE);
            detailsLlVideoPicture.setVisibility(View.GONE);
        }

        if (detailsBanner == null) {
            return;
        }

        // Banner and player are both square, with sides equal to the screen width, for example
        // 1080 × 1080 on a 1080px screen.
        ViewGroup.LayoutParams banngerLayoutParams = detailsBanner.getLayoutParams();
        banngerLayoutParams.width = ScreenUtils.getScreenWidth();
        banngerLayoutParams.height = banngerLayoutParams.width;

        detailsBanner.setLayoutParams(banngerLayoutParams);

        ViewGroup.LayoutParams videoLayoutParams = detailsVideoPlayer.getLayoutParams();
        videoLayoutParams.width = ScreenUtils.getScreenWidth();
        videoLayoutParams.height = videoLayoutParams.width;
        detailsVideoPlayer.setLayoutParams(videoLayoutParams);


        detailsBanner.setImageLoader(new BannerImageLoader());
        detailsBanner.setImages(imageList);
        // Auto-play is off, so pictures change only when the user swipes.
        detailsBanner.isAutoPlay(false);
        detailsBanner.start();
    }

    @Override
    public void setListener() {

        // Reads the merchant id from the goods, not from tbMerchant, and expects a details
        // response to have been stored already.
        goodsDetailsLlEnterShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GoodsDetailsVO.GoodsBean goods = goodsDetailsVO.getGoods();

                Utils.gotoActivity(getActivity(), ShopHomeActivity.class, false,
                        "merchantId", goods.getMerchantId());

            }
        });

        // Same action as tapping the review header: the activity switches to its page 1.
        tvViewAllEva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtils.isNotEmpty(getActivity())) {
                    ((GoodsDetailsActivity) getActivity()).setViewPagerPage(1);
                }

            }
        });

        // Keeps the tabs and pages in step: a tab selects its page, and a page change selects its
        // tab and resizes the pager.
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
            public void onPageScrollStateChanged(int arg0) {
            }

            int page;

            @Override
            public void onPageScrolled(int i, float v, int i1) {


            }

            @Override
            public void onPageSelected(int arg0) {
                page = arg0;

                tabLayout.setCurrentTab(page);
                setViewPagerHeighter(page);

            }
        });
    }

    /**
     * Resizes the pager for whichever page is showing now.
     */
    public void setViewPagerHeighter() {
        setViewPagerHeighter(viewPager.getCurrentItem());
    }


    public void setViewPagerHeighter(int page) {
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // Only page 0 has a height source, the intro fragment's web view height; other pages keep
        // the last height. It needs iniViewPager to have created goodsIntroduceFragment.
        if (page == 0) {
            layoutParams.height = goodsIntroduceFragment.getWebViewHeight();

        }
        viewPager.setLayoutParams(layoutParams);
        viewPager.setSlidingEnable(false);
    }


    /**
     * Picture/video toggle: the chosen button gets the app-color background and white text, and
     * the other gets grey with dark text.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.details_tip_tv_picture:
                detailsTipTvVideo.setBackgroundResource(R.drawable.shape_50_solid_bbbabc);
                detailsTipTvPicture.setBackgroundResource(R.drawable.shape_50_solid_app_color);
                detailsTipTvVideo.setTextColor(Color.parseColor("#333333"));
                detailsTipTvPicture.setTextColor(Color.WHITE);
                detailsVideoPlayer.setVisibility(View.GONE);
                detailsBanner.setVisibility(View.VISIBLE);
                // Switching to pictures releases every player, so nothing keeps playing while the
                // player is hidden.
                JZVideoPlayer.releaseAllVideos();

                break;
            // The video side only shows the player; it does not start playback.
            case R.id.details_tip_tv_video:
                detailsTipTvVideo.setBackgroundResource(R.drawable.shape_50_solid_app_color);
                detailsTipTvPicture.setBackgroundResource(R.drawable.shape_50_solid_bbbabc);
                detailsTipTvVideo.setTextColor(Color.WHITE);
                detailsTipTvPicture.setTextColor(Color.parseColor("#333333"));

                detailsVideoPlayer.setVisibility(View.VISIBLE);
                detailsBanner.setVisibility(View.GONE);
                break;


            default:
                break;
        }
    }


    /**
     * start is whatever target the caller passes: the end time in state 2, the start time in state
     * 1. For example, a target of 12:30:00 and a current time of 12:00:00 give 1,800,000 ms,
     * counted down one second at a time. A target at or before the current time gives zero or
     * less, and CountDownTimer then calls onFinish at once, which reloads the details.
     */
    private void setCountDown(String start, String current) {
        Utils.cancelTimer(countTimer);

        long startMillis = TimeUtils.string2Millis(start);
        long currentTime = TimeUtils.string2Millis(current);

        long millis = startMillis - currentTime;
        countTimer = new CountTimer(millis, 1000);
        countTimer.start();
    }

    /**
     * Inner class: it writes to the fragment's hour, minute and second views and clears the
     * fragment's countTimer.
     */
    class CountTimer extends CountDownTimer {
        CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onTick(long millisUntilFinished) {
            int hour = Utils.millis2Hour(millisUntilFinished);
            int miniute = Utils.millis2Minute(millisUntilFinished);
            int second = Utils.millis2Second(millisUntilFinished);
            // Pads to two digits: 7 shows as 07, 12 as 12.
            if (10 <= hour) {
                fragmentIndexTvHour.setText(String.valueOf(hour));

            } else {
                fragmentIndexTvHour.
                        setText(String.format(Locale.getDefault(), "0%d", hour));
            }
            if (10 <= miniute) {
                fragmentIndexTvMinute.setText(String.valueOf(miniute));

            } else {
                fragmentIndexTvMinute.
                        setText(String.format(Locale.getDefault(), "0%d", miniute));
            }
            if (10 <= second) {
                fragmentIndexTvSecond.setText(String.valueOf(second));
            } else {
                fragmentIndexTvSecond.
                        setText(String.format(Locale.getDefault(), "0%d", second));
            }
        }

        @Override
        public void onFinish() {
            // Cleared before the reload, so the setCountDown that the new response may start finds
            // no timer running.
            if (countTimer != null) {
                countTimer.cancel();
                countTimer = null;
            }
            // reload details so the snap-up state is refreshed
            getNetData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling here stops later ticks, and stops the reload that onFinish would start after
        // the fragment is destroyed.
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }


    }




}
