/*
 * Shows a single purchase order. It reads an order id from the intent and requests the details
 * through TemplateBussniess. The reply arrives on mHandler, which fills a picture banner, the
 * title, the link, the time, and a state-dependent set of status text, price rows and buttons. The
 * loaded order is kept in purchaseOrder, and every later click (give up, share, modify, buy) reads
 * it, so those clicks rely on the details reply having succeeded. A confirmed give-up sends a
 * second request, and its success reloads the details. A two-column list of recommended goods from
 * DataServer is set up in onCreate, separately from the order.
 */
package com.caltatro.tuanle.orienteering;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.data.DataServer;
import com.caltatro.tuanle.entity.CommonResultStateVO;
import com.caltatro.tuanle.entity.GoodsVO;
import com.caltatro.tuanle.entity.PicVO;
import com.caltatro.tuanle.entity.PurchaseOrderDetailsVO;
import com.caltatro.tuanle.entity.PurchaseOrderReviewVO;
import com.caltatro.tuanle.entity.PurchaseOrderVO;
import com.caltatro.tuanle.goods.GoodsDetailsActivity;
import com.caltatro.tuanle.home.BannerImageLoader;
import com.caltatro.tuanle.home.IndexGoodsAdapter;
import com.caltatro.tuanle.home.SpaceDecoration;
import com.caltatro.tuanle.http.TemplateBussniess;
import com.caltatro.tuanle.util.MaterialDialogUtils;
import com.caltatro.tuanle.util.ShareUtils;
import com.caltatro.tuanle.util.ShareVO;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.IconFontTextView;

import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseDetailsActivity extends BaseActivity {

    /******************************banner****************************/
    @BindView(R.id.activity_purchase_details_banner)
    Banner activityPurchaseDetailsBanner;
    /******************************商品名称和链接****************************/
    @BindView(R.id.activity_purchase_details_tv_goods_title)
    TextView activityPurchaseDetailsTvGoodsTitle;
    @BindView(R.id.activity_purchase_details_tv_goods_link)
    TextView activityPurchaseDetailsTvGoodsLink;
    /******************************通过purchaseOrderId进入时显示这一行****************************/
    @BindView(R.id.link_layout)
    RelativeLayout linkLayout;
    /******************************备注和时间****************************/
    @BindView(R.id.activity_purchase_details_tv_status)
    TextView activityPurchaseDetailsTvStatus;
    @BindView(R.id.activity_purchase_details_tv_time)
    TextView activityPurchaseDetailsTvTime;
    /******************************代购价格****************************/
    @BindView(R.id.activity_purchase_details_ll_price)
    LinearLayout activityPurchaseDetailsLlPrice;
    @BindView(R.id.activity_purchase_details_tv_voucher_icon)
    IconFontTextView activityPurchaseDetailsTvVoucherIcon;
    @BindView(R.id.activity_purchase_details_tv_price)
    TextView activityPurchaseDetailsTvPrice;
    @BindView(R.id.activity_purchase_details_tv_need_voucher)
    TextView activityPurchaseDetailsTvNeedVoucher;

    /******************************下面推荐商品****************************/
    @BindView(R.id.activity_purchase_details_rcv_goods)
    RecyclerView activityPurchaseDetailsRcvGoods;

    /******************************分享可以修改或者分享****************************/
    @BindView(R.id.activity_purchase_details_give_up)
    TextView activityPurchaseDetailsGiveUp;
    @BindView(R.id.activity_purchase_details_share)
    TextView activityPurchaseDetailsShare;

    @BindView(R.id.activity_purchase_details_ll_bottom)
    LinearLayout activityPurchaseDetailsLlBottom;

    @BindView(R.id.activity_purchase_details_ll_share_buy)
    LinearLayout activityPurchaseDetailsLlShareBuy;

    @BindView(R.id.activity_purchase_details_ll_giveup_share)
    LinearLayout activityPurchaseDetailsLlGiveupShare;


    @BindView(R.id.activity_purchase_details_rl_all_layout)
    RelativeLayout activityPurchaseDetailsRlAllLayout;


    /**
     * Id sent with both the details request and the reload after a give-up. It comes from the
     * purchaseId extra when present, otherwise from purchaseOrderId.
     */
    String purchaseOrderId;

    /**
     * 代购单
     */
    PurchaseOrderVO purchaseOrder;

    /**
     * Recommended-goods adapter, created once in setGoods.
     */
    private IndexGoodsAdapter mGoodsAdapter;

    /**
     * Every TemplateBussniess call here receives this handler, and it is only assigned in
     * setHandler, so setHandler must run before any request is sent.
     */
    private Handler mHandler;


    @Override
    public void setLayout() {
        setContentView(R.layout.activity_purchase_details);
        mTvTitle.setText("代购单详情");
        mIbRight.setText(getString(R.string.icon_service));
        // LayoutParams sizes are raw pixels, so this 75 by 75 button changes physical size with
        // screen density.
        ViewGroup.LayoutParams layoutParams = mIbRight.getLayoutParams();
        layoutParams.width = 75;
        layoutParams.height = 75;
        mIbRight.setLayoutParams(layoutParams);
        mIbRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void setHandler() {
        // 21040 carries the details reply and 21050 the give-up reply, each cast from msg.obj.
        // 21041 and 21051 toast msg.obj through string concatenation, so a null obj shows as the
        // text null.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 21040:
                        PurchaseOrderDetailsVO detailsVO = (PurchaseOrderDetailsVO) msg.obj;
                        doGetPurchaseDetsilsSuccess(detailsVO);
                        break;
                    case 21041:
                        Toast(msg.obj + "");
                        break;
                    case 21050:
                        CommonResultStateVO commonResultStateVO = (CommonResultStateVO) msg.obj;
                        giveUpSuccess(commonResultStateVO);
                        break;
                    case 21051:
                        Toast(msg.obj + "");
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void giveUpSuccess(CommonResultStateVO commonResultStateVO) {
        // Code 0 with isSuccess true reloads the details so the screen shows the new state. Code 0
        // with isSuccess false does nothing, and any other code toasts the server message.
        if (commonResultStateVO.getCode() == 0) {
            if (commonResultStateVO.isIsSuccess()) {
                getPurchaseDetails(purchaseOrderId);
            }
        } else {
            Toast(commonResultStateVO.getMsg());
        }
    }

    private void doGetPurchaseDetsilsSuccess(PurchaseOrderDetailsVO detailsVO) {
        // Only code 0 reveals the layout and replaces purchaseOrder. On any other code the field
        // keeps its previous value, which is null on the first load.
        if (detailsVO.getCode() == 0) {
            activityPurchaseDetailsRlAllLayout.setVisibility(View.VISIBLE);
            purchaseOrder = detailsVO.getPurchaseOrder();
            // The banner is filled first; initData then sets the texts and ends by calling
            // initState.
            initBanner(purchaseOrder);
            initData(purchaseOrder);

        } else {
            Toast(detailsVO.getMsg());
        }
    }

    private void initData(PurchaseOrderVO purchaseOrder) {
        // Same fallback as the list row: an empty product name shows the description instead.
        if (TextUtils.isEmpty(purchaseOrder.getPurchaseProductName())) {
            activityPurchaseDetailsTvGoodsTitle.setText(purchaseOrder.getProductDescribe());
        } else {
            activityPurchaseDetailsTvGoodsTitle.setText(purchaseOrder.getPurchaseProductName());
        }

        // A blank or whitespace-only URL hides the link view rather than showing empty text.
        if (StringUtils.isTrimEmpty(purchaseOrder.getProductUrl())) {
            activityPurchaseDetailsTvGoodsLink.setVisibility(View.GONE);
        } else {
            activityPurchaseDetailsTvGoodsLink.setText(purchaseOrder.getProductUrl());
            activityPurchaseDetailsTvGoodsLink.setVisibility(View.VISIBLE);
        }

        // This formatted time is later overwritten with the raw add time in states 4 and 5, and
        // hidden in state 3.
        activityPurchaseDetailsTvTime.setText(Utils.getFormateDate(String.valueOf(purchaseOrder.getTcPurchaseOrderReview().getAddtime())));

        initState(purchaseOrder);
    }

    /**
     * 初始化状态
     */
    private void initState(PurchaseOrderVO purchaseOrderVO) {
        // Each case sets only the views it needs, and no case restores a view that another case
        // hid. After a reload, visibility set for the earlier state therefore stays in effect.
        switch (purchaseOrderVO.getState()) {
            case OrienteeringConstant.PURCHASE_PENDING_QUOTATION:
                //待报价
                activityPurchaseDetailsLlPrice.setVisibility(View.GONE);
                activityPurchaseDetailsShare.setText("分享");
                activityPurchaseDetailsTvStatus.setText("正在为您联系厂商");
                break;
            case OrienteeringConstant.PURCHASE_TO_BO_MODIFY:
                activityPurchaseDetailsLlPrice.setVisibility(View.GONE);
                activityPurchaseDetailsShare.setText("分享");
                activityPurchaseDetailsTvStatus.setText("正在为您联系厂商");
                //待修改
                break;
            // State 3 shows the review content from the server as the status and relabels the
            // share button to modify. Its click opens IPurchaseActivity with this order.
            case OrienteeringConstant.PURCHASE_TO_BE_PURCHASED:
                activityPurchaseDetailsLlPrice.setVisibility(View.GONE);
                activityPurchaseDetailsTvTime.setVisibility(View.GONE);
                activityPurchaseDetailsShare.setText("修改");
                PurchaseOrderReviewVO tcPurchaseOrderReview = purchaseOrderVO.getTcPurchaseOrderReview();
                activityPurchaseDetailsTvStatus.setText(tcPurchaseOrderReview.getContent());
//                待代购

                break;
            // State 4 hides the give-up/share row and shows both the price row and the share/buy
            // row. Here the tv_buy click leads to goods details.
            case OrienteeringConstant.PURCHASE_COMPLETE:
                activityPurchaseDetailsLlGiveupShare.setVisibility(View.GONE);
                activityPurchaseDetailsLlPrice.setVisibility(View.VISIBLE);
                activityPurchaseDetailsLlShareBuy.setVisibility(View.VISIBLE);
                // %s%s joins the currency sign and the formatted cash with no space, whereas the
                // list row puts a space between them.
                activityPurchaseDetailsTvPrice.setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(purchaseOrderVO.getPurchaseProductCash())));
                activityPurchaseDetailsTvNeedVoucher.setText(Utils.double2String(purchaseOrderVO.getPurchaseProductStore()));
                activityPurchaseDetailsTvStatus.setText("商家已报价");
                activityPurchaseDetailsTvTime.setText(String.valueOf(purchaseOrderVO.getTcPurchaseOrderReview().getAddtime()));
                break;
            case OrienteeringConstant.PURCHASE_HAS_CANCEL:
                activityPurchaseDetailsLlPrice.setVisibility(View.VISIBLE);
                activityPurchaseDetailsGiveUp.setVisibility(View.GONE);
                activityPurchaseDetailsTvPrice.setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(purchaseOrderVO.getPurchaseProductCash())));
                activityPurchaseDetailsTvNeedVoucher.setText(Utils.double2String(purchaseOrderVO.getPurchaseProductStore()));
                activityPurchaseDetailsTvStatus.setText("交易已完成");
                activityPurchaseDetailsShare.setText("分享");
                activityPurchaseDetailsTvTime.setText(String.valueOf(purchaseOrderVO.getTcPurchaseOrderReview().getAddtime()));

                // The applicant is recognised when the order's apply account equals the current
                // user account, and keeps only sharing. Anyone else gets a buy label on the
                // give-up button and a request-the-same-purchase label on the share button.
                // onViewClicked repeats this same check, so labels and actions stay in step.
                if (!StringUtils.isTrimEmpty(purchaseOrderVO.getApplyAccount()) && purchaseOrderVO.getApplyAccount().equals(Utils.getUserAccount())) {
//                    申请人本人：只保留分享
                } else {
                    activityPurchaseDetailsGiveUp.setVisibility(View.VISIBLE);
                    activityPurchaseDetailsGiveUp.setText("去购买");
                    activityPurchaseDetailsShare.setText("我也要代购");
                }

                break;

            // Evaluates to 6, one past the last named constant. This state hides the price row and
            // the whole bottom bar.
            case OrienteeringConstant.PURCHASE_HAS_CANCEL+1:
                activityPurchaseDetailsLlPrice.setVisibility(View.GONE);
                activityPurchaseDetailsLlBottom.setVisibility(View.GONE);
                activityPurchaseDetailsTvStatus.setText("用户已取消");
//                已取消代购单

                break;

            // Any other state number leaves the views as set by the layout or by an earlier bind.
            default:
                break;

        }
    }

    @Override
    public void initMember() {

        // The list row passes purchaseId. Any other entry shows the link row and reads
        // purchaseOrderId instead, which is null if that extra is also absent.
        if (getIntent().hasExtra("purchaseId")) {
            purchaseOrderId = getIntent().getStringExtra("purchaseId");
        } else {
            linkLayout.setVisibility(View.VISIBLE);
            purchaseOrderId = getIntent().getStringExtra("purchaseOrderId");
        }

        // The request only starts here, and its reply arrives later on mHandler.
        getPurchaseDetails(purchaseOrderId);


        // banner高度设为屏幕宽度
        ViewGroup.LayoutParams linearParams = (ViewGroup.LayoutParams) activityPurchaseDetailsBanner.getLayoutParams();
        // Setting the height to the screen width in pixels makes the banner square, assuming it
        // spans the full width.
        linearParams.height = ScreenUtils.getScreenWidth();
        activityPurchaseDetailsBanner.setLayoutParams(linearParams);
    }

    public void getPurchaseDetails(String id) {
        TemplateBussniess.getPurchaseOrderDetails(this, mHandler, id);
    }

    private void initBanner(PurchaseOrderVO purchaseOrderVO) {
        // getPics() must not be null here. An empty list gives the banner no images.
        List<PicVO> pics = purchaseOrderVO.getPics();
        List<String> tempList = new ArrayList<>();
        for (PicVO picVO : pics) {
            tempList.add(picVO.getPic());
        }
        activityPurchaseDetailsBanner.setImageLoader(new BannerImageLoader());
        activityPurchaseDetailsBanner.setImages(tempList);
        activityPurchaseDetailsBanner.isAutoPlay(true);
        activityPurchaseDetailsBanner.start();
    }


    @Override
    public void setListener() {
        mIbRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a web customer-service conversation, passing a service id and a key.
                TuanleUtils.conversationWithWeb(PurchaseDetailsActivity.this, "YOUR_SERVICE_ID", "YOUR_SERVICE_KEY");
            }
        });
    }

    private void setGoods() {
        // Turning off vertical scrolling means the grid never scrolls on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        activityPurchaseDetailsRcvGoods.setLayoutManager(gridLayoutManager);
        // Spacing of 12 with start padding only: no edge, header or footer padding.
        SpaceDecoration spaceDecoration = new SpaceDecoration(12);
        spaceDecoration.setPaddingEdgeSide(false);
        spaceDecoration.setPaddingStart(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        activityPurchaseDetailsRcvGoods.addItemDecoration(spaceDecoration);
        // These goods come from DataServer and do not depend on the loaded order.
        List<GoodsVO> likeGoodsList = DataServer.getLikeGoodsList();

        mGoodsAdapter = new IndexGoodsAdapter(this, likeGoodsList);
        activityPurchaseDetailsRcvGoods.setAdapter(mGoodsAdapter);

    }

    @OnClick({R.id.activity_purchase_details_give_up, R.id.activity_purchase_details_icTv_share, R.id.activity_purchase_details_share, R.id.activity_purchase_details_tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_purchase_details_give_up:

                // For the applicant this button gives up the order after a confirm dialog, and the
                // reply comes back as message 21050. For anyone else it acts as buy and opens
                // goods details.
                if (!StringUtils.isTrimEmpty(purchaseOrder.getApplyAccount()) && purchaseOrder.getApplyAccount().equals(Utils.getUserAccount())) {
                    MaterialDialogUtils.showCommonDialog(this, R.string.purchase_give_up, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            TemplateBussniess.giveUpPurchaseOrder(PurchaseDetailsActivity.this, mHandler, String.valueOf(purchaseOrder.getId()));
                        }
                    });
                } else {
                    // The goodInfo map holds the product id, type 3 and the order id under
                    // procurementId, built exactly as in the tv_buy branch.
                    Map<String, String> map = new HashMap<>();
                    map.put("goodId", purchaseOrder.getPurchaseProductId());
                    map.put("type", String.valueOf(3));
                    map.put("procurementId", String.valueOf(purchaseOrder.getId()));

                    Utils.gotoActivity(PurchaseDetailsActivity.this, GoodsDetailsActivity.class, false, "goodInfo", map);
                }


                break;
            case R.id.activity_purchase_details_icTv_share:
                share();
                break;
            case R.id.activity_purchase_details_share:
//                修改、分享、我也要代购


                switch (purchaseOrder.getState()) {
                    case OrienteeringConstant.PURCHASE_PENDING_QUOTATION:
                        share();
                        break;

                    case OrienteeringConstant.PURCHASE_TO_BO_MODIFY:
                        share();
//                        待修改
                        break;
                    case OrienteeringConstant.PURCHASE_TO_BE_PURCHASED:
                        Utils.gotoActivity(PurchaseDetailsActivity.this, IPurchaseActivity.class, false, "purchase", purchaseOrder);
//                        待代购
                        break;
                    case OrienteeringConstant.PURCHASE_COMPLETE:
//                        已完成

                        break;
                    case OrienteeringConstant.PURCHASE_HAS_CANCEL:

                        if (!StringUtils.isTrimEmpty(purchaseOrder.getApplyAccount()) && purchaseOrder.getApplyAccount().equals(Utils.getUserAccount())) {
                            share();
                        } else {
                            // Other users open IPurchaseActivity without passing this order.
                            Utils.gotoActivity(PurchaseDetailsActivity.this, IPurchaseActivity.class, false, null, null);
//                            我也要代购
                        }
                        break;
                    default:
                        break;
                }


                break;

            case R.id.activity_purchase_details_tv_buy:
                Map<String, String> map = new HashMap<>();
                map.put("goodId", purchaseOrder.getPurchaseProductId());
                map.put("type", String.valueOf(3));
                map.put("procurementId", String.valueOf(purchaseOrder.getId()));

                Utils.gotoActivity(PurchaseDetailsActivity.this, GoodsDetailsActivity.class, false, "goodInfo", map);
                break;
        }

    }

    private void share() {
        List<PicVO> pics = purchaseOrder.getPics();
        // With no pictures, the share goes out with an empty image address.
        String pic = "";
        if (!Utils.isListEmpty(pics)) {
            pic = pics.get(0).getPic();
        }
        // The order id is appended as an id query, so an order with id 42 shares its URL followed
        // by ?id=42.
        String url = purchaseOrder.getUrl() + "?id=" + purchaseOrder.getId();

        // The product description serves as both the share title and the share text.
        ShareVO shareVO = new ShareVO(1, url, purchaseOrder.getProductDescribe(), purchaseOrder.getProductDescribe(), pic, purchaseOrder);


        ShareUtils.onekeyShare(this, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast("分享取消");
            }
        }, shareVO, null, false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // setGoods uses the bound RecyclerView, so it must come after ButterKnife.bind.
        setGoods();
    }
}
