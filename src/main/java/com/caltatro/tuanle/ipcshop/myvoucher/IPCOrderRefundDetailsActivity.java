/*
 * Shows the details of one refund request and lets the user withdraw it. initMember reads the
 * order id from the launching intent and starts a details request; the reply comes back through
 * mHandler, which first closes the loading indicator and then dispatches on msg.what. A successful
 * reply is stored in the orders field, and setContent then fills the goods, package, merchant and
 * amount sections from it. The cancel button asks for confirmation before sending the cancel
 * request through the same handler, and a successful cancel posts an EventBus event and closes the
 * screen. setHandler must have run before getNetDetails, because the request is given mHandler.
 */
package com.caltatro.tuanle.ipcshop.myvoucher;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ObjectUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.CommonResultStateVO;
import com.caltatro.tuanle.entity.IPCOrderRefund;
import com.caltatro.tuanle.entity.IPCOrdersRefundDetailsVO;
import com.caltatro.tuanle.entity.LogisticsVO;
import com.caltatro.tuanle.entity.PackageVO;
import com.caltatro.tuanle.eventbusentitiy.EventBusEntity;
import com.caltatro.tuanle.http.IpcBussniess;
import com.caltatro.tuanle.util.MaterialDialogUtils;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.IconFontTextView;
import com.caltatro.tuanle.widget.VerticalStepView;
import com.caltatro.tuanle.widget.decoration.RecyclerViewItemDecoration;
import com.tuo.customview.VerificationCodeView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 退款订单详情
 */
public class IPCOrderRefundDetailsActivity extends BaseActivity {
    @BindView(R.id.activity_refund_details_step_view)
    VerticalStepView activityRefundDetailsStepView;
    @BindView(R.id.root_refund_progress)
    LinearLayout rootRefundProgress;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.iv_set_image)
    ImageView ivSetImage;
    @BindView(R.id.tv_set_name)
    TextView tvSetName;
    @BindView(R.id.tv_set_num)
    TextView tvSetNum;
    @BindView(R.id.ll_unit_price_item)
    LinearLayout llUnitPriceItem;
    @BindView(R.id.tv_cash_price)
    TextView tvCashPrice;
    @BindView(R.id.icon_rmb)
    TextView iconRmb;
    @BindView(R.id.tv_payment_voucher)
    TextView tvPaymentVoucher;
    @BindView(R.id.icon_voucher)
    IconFontTextView iconVoucher;
    @BindView(R.id.price_voucher_icon)
    IconFontTextView priceVoucherIcon;
    @BindView(R.id.ll_need_receipt_item)
    RelativeLayout llNeedReceiptItem;
    @BindView(R.id.tv_paid_price)
    TextView tvPaidPrice;
    @BindView(R.id.tv_paid_voucher)
    TextView tvPaidVoucher;
    @BindView(R.id.tv_total_cash)
    TextView tvTotalCash;
    @BindView(R.id.tv_total_voucher)
    TextView tvTotalVoucher;
    @BindView(R.id.tv_order_amount_cash)
    TextView tvOrderAmountCash;
    @BindView(R.id.tv_order_amount_voucher)
    TextView tvOrderAmountVoucher;
    @BindView(R.id.icon_order_amount_cash)
    TextView iconOrderAmountCash;
    @BindView(R.id.icon_order_amount_voucher)
    IconFontTextView iconOrderAmountVoucher;
    @BindView(R.id.tv_ipc_refund_reason)
    TextView tvIpcRefundReason;
    @BindView(R.id.tv_ipc_refund_reason_hint)
    TextView tvIpcRefundReasonHint;
    @BindView(R.id.ll_ipc_refund_reason)
    LinearLayout llIpcRefundReason;
    @BindView(R.id.tv_refund_amount_price)
    TextView tvRefundAmountPrice;
    @BindView(R.id.tv_refund_amount_voucher)
    TextView tvRefundAmountVoucher;
    @BindView(R.id.icon_refund_amount_cash)
    TextView iconRefundAmountCash;
    @BindView(R.id.icon_refund_amount_voucher)
    IconFontTextView iconRefundAmountVoucher;
    @BindView(R.id.ll_refund_money)
    LinearLayout llRefundMoney;
    @BindView(R.id.ll_pay_number)
    LinearLayout llPayNumber;
    @BindView(R.id.icon_payment_rmb)
    TextView iconPaymentRmb;
    @BindView(R.id.ll_order_price)
    LinearLayout llOrderPrice;
    @BindView(R.id.ll_count_down_item)
    LinearLayout llCountDownItem;
    @BindView(R.id.tv_order_details)
    TextView tvOrderDetails;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_user_redeem_code)
    TextView tvUserRedeemCode;
    @BindView(R.id.shop_code)
    VerificationCodeView shopCode;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.ll_user_redeem_code)
    LinearLayout llUserRedeemCode;
    @BindView(R.id.tv_merchant_redeem_code)
    TextView tvMerchantRedeemCode;
    @BindView(R.id.iv_receipt_check)
    ImageView ivReceiptCheck;
    @BindView(R.id.ll_merchant_redeem_code)
    LinearLayout llMerchantRedeemCode;
    @BindView(R.id.stv_business_hours)
    SuperTextView stvBusinessHours;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.icon_tv_address)
    IconFontTextView iconTvAddress;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_call_phone)
    IconFontTextView tvCallPhone;
    @BindView(R.id.package_recycler_view)
    RecyclerView packageRecyclerView;
    @BindView(R.id.tv_paid_or_subtotal)
    TextView tvPaidOrSubtotal;
    @BindView(R.id.ll_all_layout)
    LinearLayout llAllLayout;
    @BindView(R.id.activity_order_details_rl_bottom)
    RelativeLayout activityOrderDetailsRlBottom;
    @BindView(R.id.tv_btn_left)
    TextView tvBtnLeft;
    @BindView(R.id.tv_btn_right)
    TextView tvBtnRight;
    @BindView(R.id.tv_order_details_info)
    View tvOrderDetailsInfo;
    TextView tvIpcRefundTvCancel;
    TextView tvIpcRefundConfirm;
    TextView activityRefundDetailsTvRefunds;
    EditText dialogOrderApplyRefundEtReason;
    TextView evaTvContent;
    TextView iconOrderTotalCash;
    IconFontTextView iconOrderTotalVoucher;
    RatingBar icpEvaRbScore;
    RecyclerView ipcEvaRecyclerView;
    TextView ipcOrderEvaTvScore;
    LinearLayout llIpcEvaRootView;
    TagFlowLayout orderApplyRefundReason;
    TextView tvBtnReset;
    TextView tvBtnSure;
    /**
     * Receives every network reply for this screen; it is created in setHandler and passed to each
     * IpcBussniess call.
     */
    private Handler mHandler;

    /**
     * Refund order id taken from the intent extra "orderId"; it is used for both the details
     * request and the cancel request.
     */
    private String orderId;
    /**
     * Set only when a details reply has code 0; the fill methods and the phone button all read
     * from it.
     */
    private IPCOrderRefund orders;

    @Override
    public void setLayout() {
        // The layout is shared with the order details screen, which is why initMember hides the
        // order-details views.
        setTitle(R.string.voucher_voucher_details);
        setContentView(R.layout.activity_ipc_order_details);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Runs for every message, so each showLoading made before a request is closed
                // whatever the reply is.
                finishLoading();
                switch (msg.what) {
                    case 10030:
                        // The payload is cast to the type that this branch expects, so each what
                        // code must arrive with its matching object type.
                        IPCOrdersRefundDetailsVO vo = (IPCOrdersRefundDetailsVO) msg.obj;
                        setContent(vo);
                        break;
                    case 10037:
                        CommonResultStateVO commonResultStateVO = (CommonResultStateVO) msg.obj;
                        cancelOrder(commonResultStateVO);
                        break;
                    case 10031:
                    // Both failure codes carry a payload that is shown directly as a toast through
                    // String.valueOf.
                    case 10038:
                        Toast(String.valueOf(msg.obj));
                        break;
                }
            }
        };
    }

    /**
     * 取消退款申请
     */
    private void cancelOrder(CommonResultStateVO commonResultStateVO) {
        // The reply needs code 0 and isSuccess true before the screen closes. Code 0 with
        // isSuccess false shows nothing and leaves the screen open, and any other code shows the
        // server message.
        if (commonResultStateVO.getCode() == 0) {
            if (commonResultStateVO.isSuccess()) {
                // Event code 3 is posted before finish so that listening screens can react to the
                // withdrawn refund.
                EventBus.getDefault().post(new EventBusEntity(3));
                Toast("已取消申请");
                finish();
            }
        } else {
            Toast(commonResultStateVO.getMsg());
        }
    }

    private void setContent(IPCOrdersRefundDetailsVO vo) {
        // A non-zero code leaves orders unchanged and only shows the server message.
        if (vo.getCode() == 0) {
            llAllLayout.setVisibility(View.VISIBLE);
            orders = vo.getRefund();

            // The defaults set here apply to every status: one right-hand "cancel apply" button in
            // gray. The switch below then hides parts of the screen for individual statuses.
            activityOrderDetailsRlBottom.setVisibility(View.VISIBLE);
            tvBtnLeft.setVisibility(View.GONE);
            tvBtnRight.setText(R.string.cancel_apply);
            tvBtnRight.setTextColor(getResources().getColor(R.color.color_font_gray));
            tvBtnRight.setBackgroundResource(R.drawable.shape_payresult_backindex_frame);
            // Formatting with %s turns a null reason into the text "null" instead of throwing.
            tvIpcRefundReason.setText(String.format("%s", orders.getBackReason()));
            // Statuses 1 and 2 show the same sections. Status 3 also hides the bottom bar, so the
            // cancel button is not offered. Any other status keeps the layout's own visibility for
            // these sections, with the bottom bar shown.
            switch (orders.getStatus()) {
                case 1:
                    llOrderPrice.setVisibility(View.VISIBLE);
                    llRefundMoney.setVisibility(View.VISIBLE);
                    tvIpcRefundReasonHint.setVisibility(View.VISIBLE);
                    tvIpcRefundReason.setVisibility(View.VISIBLE);
                    // The progress section is hidden in each handled status, so the step view
                    // stays out of sight for them.
                    rootRefundProgress.setVisibility(View.GONE);
                    break;
                case 2:
                    llOrderPrice.setVisibility(View.VISIBLE);
                    llRefundMoney.setVisibility(View.VISIBLE);
                    tvIpcRefundReasonHint.setVisibility(View.VISIBLE);
                    tvIpcRefundReason.setVisibility(View.VISIBLE);
                    rootRefundProgress.setVisibility(View.GONE);
                    break;
                case 3:
                    activityOrderDetailsRlBottom.setVisibility(View.GONE);
                    llOrderPrice.setVisibility(View.VISIBLE);
                    llRefundMoney.setVisibility(View.VISIBLE);
                    tvIpcRefundReasonHint.setVisibility(View.VISIBLE);
                    tvIpcRefundReason.setVisibility(View.VISIBLE);
                    rootRefundProgress.setVisibility(View.GONE);
                    break;
            }
            // The section fillers all read from orders, so they must run after the assignment
            // above.
            setGoodsInfo();
            setSetMeal();
            setMerchantInfo();
            setOrderDetails();
        } else {
            Toast(vo.getMsg());
        }
    }

    /**
     * Builds three fixed steps (submitted, platform agreed, refund done) using orders' create,
     * platform and end times, so orders must already be loaded. The position tells the step view
     * which step to draw as reached.
     */
    public void setStepView(int position) {
        List<LogisticsVO> stepItems = new ArrayList<>();
        LogisticsVO logisticsVO = new LogisticsVO("退款申请已提交", orders.getCreateTime(), "用户的退款申请已成功提交");
        LogisticsVO logisticsVO1 = new LogisticsVO("平台已同意", orders.getPlatformTime(), "平台已同意退款");
        // The step times can be null while a step has not happened yet; they are passed to
        // LogisticsVO unchanged.
        LogisticsVO logisticsVO2 = new LogisticsVO("退款成功", orders.getEndTime(), "示例商城处理退款完成，请在您的账户中查看退款金额");
        stepItems.add(logisticsVO);
        stepItems.add(logisticsVO1);
        stepItems.add(logisticsVO2);
        activityRefundDetailsStepView
                .setStepsViewIndicatorComplectingPosition(position)
                .reverseDraw(false)
                .setStepViewTexts(stepItems)//总步骤
                .setLinePaddingProportion(0.85f)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_font_black))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.refund_logistics_not_complete))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_font_black))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.refund_logistics_not_complete))
                .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(this, R.mipmap.ic_checked))
                .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(this, R.drawable.default_icon))
                .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(this, R.drawable.attention));
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initMember() {
        // These order-details views are hidden before the request starts, because a refund screen
        // does not use them.
        tvOrderDetails.setVisibility(View.GONE);
        tvOrderDetailsInfo.setVisibility(View.GONE);
        // If the extra is missing, orderId is null and is sent to the request unchanged.
        orderId = (String) getIntent().getSerializableExtra("orderId");
        // Called here, so the details request goes out once when the screen is set up, with
        // mHandler already created.
        getNetDetails();


    }

    private void getNetDetails() {
        showLoading();
        IpcBussniess.getOrderRefundDetails(this, mHandler, orderId);
    }

    private void setOrderDetails() {
        tvOrderNo.setText(orders.getId());
        // The user name comes from the locally stored member and not from the refund record.
        tvUserName.setText(Utils.getMember().getNickname());
        tvOrderCreateTime.setText(orders.getCreateTime());
        // The total fields and the order amount fields both show the refund info's totalPrice and
        // totalStore, so the two rows always match.
        tvTotalCash.setText(String.format(Locale.getDefault(), "%s", Utils.double2String(orders.getRefundInfo().getTotalPrice())));
        tvTotalVoucher.setText(String.format(Locale.getDefault(), "%s", Utils.double2String(orders.getRefundInfo().getTotalStore())));
        tvOrderAmountCash.setText(String.format(Locale.getDefault(), "%s", Utils.double2String(orders.getRefundInfo().getTotalPrice())));
        tvOrderAmountVoucher.setText(String.format(Locale.getDefault(), "%s", Utils.double2String(orders.getRefundInfo().getTotalStore())));
        // The refund amounts come from backMoney and backStore on the refund itself, which can
        // differ from the order totals above.
        tvRefundAmountPrice.setText(String.format(Locale.getDefault(),"%s", Utils.double2String(orders.getBackMoney())));
        tvRefundAmountVoucher.setText(String.format(Locale.getDefault(),"%s", Utils.double2String(orders.getBackStore())));
    }

    private void setMerchantInfo() {
        stvBusinessHours.setRightString(orders.getMerchant().getBusinessHours());
        // Disabled so that the business hours row can only be read and cannot be clicked.
        stvBusinessHours.setEnabled(false);

        tvShopName.setText(orders.getMerchant().getName());
        tvShopAddress.setText(orders.getMerchant().getAddress());
    }

    /*
     * 设置套餐信息
     * */
    private void setSetMeal() {
        // includeProjects is a JSON array string that fastjson parses into PackageVO rows for the
        // package list.
        List<PackageVO> mDatas = JSON.parseArray(orders.getRefundInfo().getIncludeProjects(),PackageVO.class);
        PackageAdapter salesManListAdapter = new PackageAdapter(R.layout.item_package_list, mDatas);
        packageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each call adds one more divider decoration to the same RecyclerView. setContent calls
        // this once for each successful reply.
        RecyclerViewItemDecoration build = new RecyclerViewItemDecoration.Builder(this).color("#eeeeee").thickness(2).firstLineVisible(true).lastLineVisible(true).create();
        packageRecyclerView.addItemDecoration(build);
        packageRecyclerView.setAdapter(salesManListAdapter);
    }

    private void setGoodsInfo() {
        Utils.showImg(this, orders.getRefundInfo().getImage(), ivSetImage);
        tvSetName.setText(orders.getRefundInfo().getTitle());
        // Shows the quantity with a prefix; for example, a number of 2 is shown as "x 2".
        tvSetNum.setText(String.format("x %s", orders.getRefundInfo().getNumber()));
        // Unit prices for cash and voucher. The paid fields below show the totals, which are the
        // same values used in setOrderDetails.
        tvCashPrice.setText(String.format(Locale.getDefault(), "%s", Utils.double2String(orders.getRefundInfo().getPrice())));
        tvPaymentVoucher.setText(String.format(Locale.getDefault(), "%s", Utils.double2String(orders.getRefundInfo().getStore())));
        tvPaidPrice.setText(String.format(Locale.getDefault(), "%s", Utils.double2String(orders.getRefundInfo().getTotalPrice())));
        tvPaidVoucher.setText(String.format(Locale.getDefault(), "%s", Utils.double2String(orders.getRefundInfo().getTotalStore())));
    }

    @OnClick({R.id.tv_btn_right, R.id.tv_call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_call_phone:
                // The phone call starts only when the refund has a merchant object that
                // ObjectUtils does not treat as empty.
                if (!ObjectUtils.isEmpty(orders.getMerchant())) {
                    TuanleUtils.phoneCall(orders.getMerchant().getServicePhone());
                }
                break;
            case R.id.tv_btn_right:
                // Nothing is sent when the button is pressed; the cancel request goes out only
                // from the dialog callback, which shows the loading indicator first.
                MaterialDialogUtils.showCommonDialog(this, R.string.warning_cancel_apply, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        showLoading();
                        // The outer activity is passed as the context, because inside the
                        // anonymous callback this refers to the callback. The reply arrives in
                        // mHandler's cancel branches.
                        IpcBussniess.cancelApplyRefund(IPCOrderRefundDetailsActivity.this, mHandler, orderId);
                    }
                });
                break;
        }
    }
}
