/*
 * Shows one voucher order's details. It also drives the order's next step: cancel, pay, request a
 * refund, redeem with a shop code, or review. Network calls in IpcBussniess report back through
 * mHandler, whose message codes route each response to a setContent, setRefund or result callback.
 * Those callbacks store the response in the shared orders field, and the click handlers, price
 * binders and refund views all read that field, so orders must be loaded before they run. After a
 * successful cancel, refund or redemption the activity posts an EventBus event of type 3 and
 * closes. It reloads itself when it receives an event of type 4.
 */
package com.caltatro.tuanle.ipcshop.myvoucher;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.WriterException;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.CommonResultStateVO;
import com.caltatro.tuanle.entity.IPCOrders;
import com.caltatro.tuanle.entity.IPCOrdersDetailsVO;
import com.caltatro.tuanle.entity.Keywords;
import com.caltatro.tuanle.entity.LogisticsVO;
import com.caltatro.tuanle.entity.PackageVO;
import com.caltatro.tuanle.eventbusentitiy.EventBusEntity;
import com.caltatro.tuanle.home.SpaceDecoration;
import com.caltatro.tuanle.http.IpcBussniess;
import com.caltatro.tuanle.ipcshop.PhotoViewPagerActivity;
import com.caltatro.tuanle.order.IPCConfirmPayActivity;
import com.caltatro.tuanle.universal.ProgressWebViewActivity;
import com.caltatro.tuanle.util.MaterialDialogUtils;
import com.caltatro.tuanle.util.QRCodeUtils;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.IconFontTextView;
import com.caltatro.tuanle.widget.VerticalStepView;
import com.caltatro.tuanle.widget.decoration.RecyclerViewItemDecoration;
import com.tuo.customview.VerificationCodeView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 类描述:订单详情
 */
public class IPCOrderDetailsActivity extends BaseActivity {
  /**
   * Views injected by ButterKnife from activity_ipc_order_details; whether each one shows depends
   * on the order status and on whether the screen is in refund mode.
   */
  @BindView(R.id.tv_order_no)                   TextView                    tvOrderNo;
  @BindView(R.id.iv_qr_code)                    ImageView                   ivQrCode;
  @BindView(R.id.tv_user_redeem_code)           TextView                    tvUserRedeemCode;
  @BindView(R.id.tv_merchant_redeem_code)       TextView                    tvMerchantRedeemCode;
  @BindView(R.id.tv_user_name)                  TextView                    tvUserName;
  @BindView(R.id.tv_order_create_time)          TextView                    tvOrderCreateTime;
  @BindView(R.id.tv_hour)                       TextView                    tvHour;
  @BindView(R.id.tv_minute)                     TextView                    tvMinute;
  @BindView(R.id.tv_second)                     TextView                    tvSecond;
  @BindView(R.id.ll_count_down_item)            LinearLayout                llCountDownItem;
  @BindView(R.id.tv_call_phone)                 IconFontTextView            tvCallPhone;
  @BindView(R.id.tv_shop_name)                  TextView                    tvShopName;
  @BindView(R.id.icon_tv_address)               IconFontTextView            iconTvAddress;
  @BindView(R.id.tv_shop_address)               TextView                    tvShopAddress;
  @BindView(R.id.tv_btn_left)                   TextView                    tvBtnLeft;
  @BindView(R.id.tv_btn_right)                  TextView                    tvBtnRight;
  @BindView(R.id.activity_order_details_rl_bottom)RelativeLayout              activityOrderDetailsRlBottom;
  @BindView(R.id.ll_merchant_redeem_code)       LinearLayout                llMerchantRedeemCode;
  @BindView(R.id.ll_user_redeem_code)           LinearLayout                llUserRedeemCode;
  @BindView(R.id.tv_total_cash)                 TextView                    tvTotalCash;
  @BindView(R.id.icon_rmb)                      TextView                    iconRmb;
  @BindView(R.id.tv_total_voucher)              TextView                    tvTotalVoucher;
  @BindView(R.id.icon_voucher)                  IconFontTextView            iconVoucher;
  @BindView(R.id.tv_receipt_check)              IconFontTextView            tvReceiptCheck;
  @BindView(R.id.iv_receipt_check)              ImageView                   ivReceiptCheck;
  @BindView(R.id.ll_need_receipt_item)          RelativeLayout              llNeedReceiptItem;
  @BindView(R.id.stv_business_hours)            SuperTextView               stvBusinessHours;
  @BindView(R.id.package_recyclerView)          RecyclerView                packageRecyclerView;
  @BindView(R.id.ll_all_layout)                 LinearLayout                llAllLayout;
  @BindView(R.id.iv_set_image)                  ImageView                   ivSetImage;
  @BindView(R.id.tv_set_name)                   TextView                    tvSetName;
  @BindView(R.id.tv_cash_price)                 TextView                    tvCashPrice;
  @BindView(R.id.tv_set_num)                    TextView                    tvSetNum;
  @BindView(R.id.tv_payment_voucher)            TextView                    tvPaymentVoucher;
  @BindView(R.id.price_voucher_icon)            IconFontTextView            priceVoucherIcon;
  @BindView(R.id.iconPaymentRmb)                TextView                    iconPaymentRmb;
  @BindView(R.id.ll_order_price)                LinearLayout                llOrderPrice;
  @BindView(R.id.tv_order_amount_cash)          TextView                    tvOrderAmountCash;
  @BindView(R.id.icon_order_amount_cash)        TextView                    iconOrderAmountCash;
  @BindView(R.id.tv_order_amount_voucher)       TextView                    tvOrderAmountVoucher;
  @BindView(R.id.icon_order_amount_voucher)     IconFontTextView            iconOrderAmountVoucher;
  @BindView(R.id.ll_refund_money)               LinearLayout                llRefundMoney;
  @BindView(R.id.iconRefundAmountCash)          TextView                    iconRefundAmountCash;
  @BindView(R.id.tv_refund_amount_price)        TextView                    tvRefundAmountPrice;
  @BindView(R.id.icon_refund_amount_voucher)    IconFontTextView            iconRefundAmountVoucher;
  @BindView(R.id.tv_refund_amount_voucher)      TextView                    tvRefundAmountVoucher;
  @BindView(R.id.tagFlowLayout)                 TagFlowLayout               tagFlowLayout;
  @BindView(R.id.et_reason)                     EditText                    etReason;
  @BindView(R.id.tv_ipc_refund_confirm)         TextView                    tvIpcRefundConfirm;
  @BindView(R.id.icon_order_total_voucher)      IconFontTextView            iconOrderTotalVoucher;
  @BindView(R.id.icon_order_total_cash)         TextView                    iconOrderTotalCash;
  @BindView(R.id.tv_ipc_refund_tv_cancel)       TextView                    tvIpcRefundTvCancel;
  @BindView(R.id.ll_ipc_refund_reason)          LinearLayout                llIpcRefundReason;
  @BindView(R.id.tv_ipc_refund_reason)          TextView                    tvIpcRefundReason;
  @BindView(R.id.tv_ipc_refund_reason_hint)     TextView                    tvIpcRefundReasonHint;
  @BindView(R.id.tv_paid_voucher)               TextView                    tvPaidVoucher;
  @BindView(R.id.tv_paid_price)                 TextView                    tvPaidPrice;
  @BindView(R.id.ll_pay_number)                 LinearLayout                llPayNumber;
  @BindView(R.id.tv_paid_or_subtotal)           TextView                    tvPaidOrSubtotal;
  @BindView(R.id.ll_unit_price_item)            LinearLayout                llUnitPriceItem;
  @BindView(R.id.tv_btn_reset)                  TextView                    tvBtnReset;
  @BindView(R.id.tv_btn_sure)                   TextView                    tvBtnSure;
  @BindView(R.id.shopCode)                      VerificationCodeView        shopCode;
  @BindView(R.id.activity_refund_details_step_view)VerticalStepView            activityRefundDetailsStepView;
  @BindView(R.id.activity_refund_details_tv_refunds)TextView                    activityRefundDetailsTvRefunds;
  @BindView(R.id.root_refund_progress)          LinearLayout                rootRefundProgress;
  @BindView(R.id.ipc_order_eva_tv_score)        TextView                    ipcOrderEvaTvScore;
  @BindView(R.id.icp_eva_rb_score)              RatingBar                   icpEvaRbScore;
  @BindView(R.id.eva_tv_content)                TextView                    evaTvContent;
  @BindView(R.id.ipc_eva_recyclerView)          RecyclerView                ipcEvaRecyclerView;
  @BindView(R.id.ll_ipc_eva_root_view)          LinearLayout                llIpcEvaRootView;
  /**
   * Order id read from the intent, under either "vOrderId" or "orderId"; every request in this
   * activity sends it.
   */
  private String                                orderId;
  /**
   * Receives every network result; created in setHandler and handed to each IpcBussniess call.
   */
  private Handler                               mHandler;
  /**
   * Last loaded order, replaced by both setContent and setRefund; null until the first successful
   * response arrives.
   */
  private IPCOrders                             orders;
  /**
   * Invoice toggle state, flipped between 0 and 1 by receipt().
   */
  private int                                   isNeedReceipt = 0;
  /**
   * Refund reason tags, empty until a refund response supplies a non-null list; the tag adapter
   * and the select listener index into it by position.
   */
  private List<Keywords> keywords                 = new ArrayList<>();
  /**
   * Remembers the decoration added on the last bind so a reload can remove it before adding a new
   * one.
   */
  private SpaceDecoration                       evaDecoration;
  private RecyclerViewItemDecoration            packageDecoration;

  @Override public void setLayout() {
    setTitle(R.string.voucher_voucher_details);
    setContentView(R.layout.activity_ipc_order_details);
    // Set after setContentView because this TextView lives in the layout inflated there; the whole
    // refund-instruction text is underlined.
    activityRefundDetailsTvRefunds.setText(new SpanUtils().append(getResources().getText(R.string.refund_instruction))
                    .setUnderline().create());
  }

  /**
   * Every IpcBussniess response lands here. The even codes carry a result object for a callback,
   * and the odd codes carry a message that is only toasted.
   */
  @Override public void setHandler() {
    mHandler = new Handler() {
      @Override public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Runs before the switch, so the loading indicator closes for every message, including
        // unknown codes.
        finishLoading();
        switch (msg.what) {
          // Order-details request: 10025 is a failure text and 10024 is the details object sent to
          // setContent.
          case 10025:
            Toast(String.valueOf(msg.obj));
            break;
          // The cast must match the object the request posts; another type here would throw
          // ClassCastException.
          case 10024:
            IPCOrdersDetailsVO ordersDetailsVO1 = (IPCOrdersDetailsVO) msg.obj;
            setContent(ordersDetailsVO1);
            break;
          case 10035:
            Toast(String.valueOf(msg.obj));
            break;
          // Refund-details response, sent to setRefund rather than setContent, so the status
          // buttons are not rebuilt.
          case 10034:
            IPCOrdersDetailsVO ordersDetailsVO2 = (IPCOrdersDetailsVO) msg.obj;
            setRefund(ordersDetailsVO2);
            break;
          case 10033:
            Toast(String.valueOf(msg.obj));
            break;
          // Cancel-order response; its failure text comes as 10033.
          case 10032:
            CommonResultStateVO result3 = (CommonResultStateVO) msg.obj;
            cancelOrder(result3);
            break;
          case 10037:
            Toast(String.valueOf(msg.obj));
            break;
          // Refund-confirmation response; its failure text comes as 10037.
          case 10036:
            CommonResultStateVO result5 = (CommonResultStateVO) msg.obj;
            confirmRefund(result5);
            break;
          // Shop-code verification response; its failure text comes as 10143.
          case 10142:
            CommonResultStateVO result6 = (CommonResultStateVO) msg.obj;
            verificationSuccess(result6);
            break;
          case 10143:
            Toast(String.valueOf(msg.obj));
            break;
          default:
            break;
        }
      }
    };
  }

  /**
   * 商家确认使用验证码
   * @param result6 msg
   */
  private void verificationSuccess(CommonResultStateVO result6) {
    // Only the pair code 0 with a true verificationResult closes the screen. When code is 0 but
    // verificationResult is false, nothing is shown.
    if (result6.getCode() == 0) {
      if (result6.isVerificationResult()) {
        // Type 3 tells other subscribers that this order changed; this activity itself only reacts
        // to type 4.
        EventBus.getDefault().post(new EventBusEntity(3));
        Toast("使用成功");
        finish();
      }
    } else {
      Toast(result6.getMsg());
    }
  }

  /***
   * 确认申请
   * @param result5 msg
   */
  private void confirmRefund(CommonResultStateVO result5) {
    // Unlike the other two result handlers, this one also toasts the server message when code is 0
    // but the request did not succeed.
    if (result5.getCode() == 0) {
      if (result5.isSuccess()) {
        EventBus.getDefault().post(new EventBusEntity(3));
        Toast("已申请退款");
        finish();
      } else {
        Toast(result5.getMsg());
      }
    } else {
      Toast(result5.getMsg());
    }
  }

  /**
   * With code 0 and isSuccess false no message is shown; only a non-zero code shows the server
   * message.
   */
  private void cancelOrder(CommonResultStateVO result3) {
    if (result3.getCode() == 0) {
      if (result3.isSuccess()) {
        EventBus.getDefault().post(new EventBusEntity(3));
        Toast("订单已取消");
        finish();
      }
    } else {
      Toast(result3.getMsg());
    }
  }

  /**
   * Binds a refund-details response. It reuses the same binders as setContent but skips the status
   * switch, because gotoRefund has already arranged the refund views.
   */
  private void setRefund(IPCOrdersDetailsVO ordersDetailsVO2) {
    if (ordersDetailsVO2.getCode() == 0) {
      llAllLayout.setVisibility(View.VISIBLE);
      orders = ordersDetailsVO2.getOrders();
      setGoodsInfo();
      setSetMeal();
      setMerchantInfo();
      setOrderDetails();
      // The default empty keywords list is kept when the response has none, and then the reason
      // tags are not built.
      if (ordersDetailsVO2.getKeywords() != null) {
        keywords = ordersDetailsVO2.getKeywords();
        showRefundReason();
      }
    } else {
      Toast(ordersDetailsVO2.getMsg());
    }
  }

  /**
   * Binds a normal details response. It sets the invoice row, then chooses the buttons and
   * sections from the order status, then fills the shared goods, package, merchant and order
   * sections.
   */
  private void setContent(IPCOrdersDetailsVO ordersDetailsVO1) {
    if (ordersDetailsVO1.getCode() == 0) {
      //有数据 显示
      llAllLayout.setVisibility(View.VISIBLE);
      orders = ordersDetailsVO1.getOrderDetail();
      //判断是否 是否需要发票
      if (1 == orders.getIsInvoice()) {
        tvReceiptCheck.setText(getString(R.string.icon_word_yes));
        tvReceiptCheck.setTextColor(getResources().getColor(R.color.color_font_app));
        tvReceiptCheck.setVisibility(View.VISIBLE);
        ivReceiptCheck.setEnabled(false);
        ivReceiptCheck.setImageResource(R.mipmap.ic_checked);
        ivReceiptCheck.setVisibility(View.GONE);
        llNeedReceiptItem.setVisibility(View.VISIBLE);
      } else {
        tvReceiptCheck.setText(getString(R.string.icon_word_no));
        tvReceiptCheck.setTextColor(getResources().getColor(R.color.color_font_gray));
        tvReceiptCheck.setVisibility(View.VISIBLE);
        ivReceiptCheck.setVisibility(View.GONE);
        llNeedReceiptItem.setVisibility(View.VISIBLE);
      }
      // Statuses other than 1, 2 and 3 change no buttons and leave the layout's default visibility
      // in place.
      int status = orders.getStatus();
      switch (status) {
        case 1://创建订单
          //未付款 -- 商店展示“取消”和“付款”按钮，付款成功后展示“申请退款”按钮。
          tvBtnLeft.setText(R.string.common_cancel);
          tvBtnRight.setText(R.string.payment);
          activityOrderDetailsRlBottom.setVisibility(View.VISIBLE);
          llCountDownItem.setVisibility(View.GONE);
          // Starts the countdown even though its container has just been hidden; the timer keeps
          // writing into the hour, minute and second views.
          setCountDown();
          break;
        // A paid order waiting for redemption: the left button is hidden, the right button becomes
        // refund, and both the user and merchant redeem-code blocks appear.
        case 2://已付款、待兑换
          //未兑换 显示我方和平台二维码
          tvBtnLeft.setVisibility(View.GONE);
          tvBtnRight.setText(R.string.refund);
          activityOrderDetailsRlBottom.setVisibility(View.VISIBLE);
          // QR payload is the redeem code joined with the order id. For example redeem code
          // "ABC123" and order id "42" give "ABC123&orderid=42".
          String code = orders.getRedeemCode() + "&orderid=" + orderId;
          Bitmap bitmap = null;
          // If encoding throws, bitmap stays null, so setImageBitmap clears the image instead of
          // failing.
          try {
            bitmap = QRCodeUtils.createCode(this, code);
          } catch (WriterException e) {
            LogUtils.e("生成二维码失败");
          }
          ivQrCode.setImageBitmap(bitmap);
          tvUserRedeemCode.setVisibility(View.VISIBLE);
          llUserRedeemCode.setVisibility(View.VISIBLE);
          tvMerchantRedeemCode.setVisibility(View.VISIBLE);
          llMerchantRedeemCode.setVisibility(View.VISIBLE);
          break;
        // A redeemed order shows either its existing review or, when no review exists yet, a
        // button that opens the review screen.
        case 3://已兑换（已完成）需增加评价 and 展示评论
          llCountDownItem.setVisibility(View.GONE);
          // When a review exists, the bottom bar is hidden, so the evaluate branch of the right
          // button cannot be reached.
          if (1 == orders.getIsEvaluate()) {
            //isEvaluate 是否评论（0=否，1=是）
            activityOrderDetailsRlBottom.setVisibility(View.GONE);
            llIpcEvaRootView.setVisibility(View.VISIBLE);
            initEvaList(orders.getEvaluate());
          } else {
            //显示评价按钮
            tvBtnLeft.setVisibility(View.GONE);
            tvBtnRight.setText(R.string.evaluation);
            activityOrderDetailsRlBottom.setVisibility(View.VISIBLE);
          }

          break;
        default:
          break;
      }
      setGoodsInfo();
      setSetMeal();
      setMerchantInfo();
      setOrderDetails();

    } else {
      Toast(ordersDetailsVO1.getMsg());
    }
  }

  /***
   * 初始化评论列表
   * @param evaluate 评论数据
   */
  private void initEvaList(IPCOrders.EvaluateBean evaluate) {
    // A score of 0 is drawn as one star on the rating bar, while the text next to it still shows
    // the raw score.
    icpEvaRbScore.setRating(evaluate.getEvaluateScore() == 0 ? (float) 1.0 : evaluate.getEvaluateScore());
    ipcOrderEvaTvScore.setText(String.format(Locale.getDefault(), "%s分", Utils.double2String(evaluate.getEvaluateScore())));
    evaTvContent.setText(evaluate.getEvaluateContent());
    // No pictures means the list is hidden and no adapter is set; an earlier adapter from a
    // previous load stays attached but invisible.
    if (TextUtils.isEmpty(evaluate.getPic())) {
      ipcEvaRecyclerView.setVisibility(View.GONE);
      return;
    }
    //evaluate.getPic() 以','分割
    List<String> stringList = Arrays.asList(evaluate.getPic().split(","));

    IPCOrderEvaListAdapter adapter = new IPCOrderEvaListAdapter(R.layout.item_ipc_order_eva_list, stringList);
    ipcEvaRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    SpaceDecoration decoration = new SpaceDecoration(8);
    // RecyclerView keeps every decoration added to it, so without this removal each reload would
    // add another 8-unit spacing.
    if (null != evaDecoration) {
      ipcEvaRecyclerView.removeItemDecoration(evaDecoration);
    }
    evaDecoration = decoration;
    ipcEvaRecyclerView.addItemDecoration(decoration);
    ipcEvaRecyclerView.setNestedScrollingEnabled(false);
    ipcEvaRecyclerView.setAdapter(adapter);
    // Opens the full-size viewer at the tapped picture, using the adapter's current data so the
    // index matches the list.
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<String> data = adapter.getData();
        viewImages(data, position);
      }
    });
  }

  /**
   * 大图预览
   */
  private void viewImages(List<String> imgUrl, int index) {
    // The viewer receives one map under "params" that holds the start index and the full URL list.
    Map<String, Object> map = new HashMap<>();
    map.put("position", index);
    map.put("images", imgUrl);
    Utils.gotoActivity(this, PhotoViewPagerActivity.class, false, "params", map);
  }

  /**
   * Picks the entry mode from the intent. "vOrderId" opens straight into refund mode, and
   * otherwise the normal details are loaded; either way the result comes back through mHandler.
   */
  @Override public void initMember() {
    Utils.setRecyclerViewScrollingFalse(packageRecyclerView);
    if (getIntent().hasExtra("vOrderId")) {
      //已申请退款进入详情
      orderId = (String) getIntent().getSerializableExtra("vOrderId");
      gotoRefund();
    } else {
      orderId = (String) getIntent().getSerializableExtra("orderId");
      getNetDetails();
    }
    // Registered after the first request, and matched by the unregister call in onDestroy.
    EventBus.getDefault().register(this);
  }

  /**
   * Also called from the type-4 event, so a reload goes through setContent again and rebuilds the
   * status-dependent views.
   */
  private void getNetDetails() {
    showLoading();
    IpcBussniess.getOrderDetails(this, mHandler, orderId);
  }

  /**
   * 设置订单详情
   */
  private void setOrderDetails() {
    // Needs orders set; both response binders call this only after assigning it.
    tvOrderNo.setText(orders.getId());
    tvUserName.setText(orders.getUserAccount());
    tvOrderCreateTime.setText(orders.getCreateTime());
    // Totals go through Utils.double2String before formatting; the cash and voucher amounts are
    // shown in separate views.
    tvTotalCash.setText(String.format(Locale.getDefault(), "%s", Utils.double2String(orders.getPayableCash())));
    tvTotalVoucher.setText(String.format(Locale.getDefault(), "%s", Utils.double2String(orders.getPayableStore())));
  }

  /**
   * 商家信息
   */
  private void setMerchantInfo() {
    // Expects getMerchant() to be non-null here, while the phone click checks it with ObjectUtils
    // first.
    stvBusinessHours.setRightString(orders.getMerchant().getBusinessHours());
    stvBusinessHours.setEnabled(false);
    tvShopName.setText(orders.getMerchant().getName());
    tvShopAddress.setText(orders.getMerchant().getAddress());
  }

  /**
   * 设置商品套餐
   */
  private void setSetMeal() {
    // includeProjects is a JSON array string, parsed with fastjson into PackageVO rows for the
    // package list.
    List<PackageVO> packageVOS = JSON.parseArray(orders.getOrdersInfo().getIncludeProjects(), PackageVO.class);
    PackageAdapter adapter = new PackageAdapter(R.layout.item_package_list, packageVOS);
    packageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    // A 2-unit #eeeeee divider that is also drawn above the first row and below the last.
    RecyclerViewItemDecoration decoration = new RecyclerViewItemDecoration.Builder(this).color("#eeeeee").thickness(2).firstLineVisible(true).lastLineVisible(true)
                    .create();
    // Same replace-not-stack rule as evaDecoration, because this runs on every details or refund
    // response.
    if (null != packageDecoration) {
      packageRecyclerView.removeItemDecoration(packageDecoration);
    }
    packageDecoration = decoration;
    packageRecyclerView.addItemDecoration(decoration);
    packageRecyclerView.setAdapter(adapter);
  }

  /**
   * Inner class so onTick can write straight to the activity's hour, minute and second views; it
   * ticks on the timer's own schedule until finished or cancelled.
   */
  class CountTimer extends CountDownTimer {

    CountTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    /**
     * The remaining milliseconds are split by Utils into hour, minute and second fields, and each
     * is padded to two digits.
     */
    @Override public void onTick(long millisUntilFinished) {
      int hour = Utils.millis2Hour(millisUntilFinished);
      int minute = Utils.millis2Minute(millisUntilFinished);
      int second = Utils.millis2Second(millisUntilFinished);
      // Values under 10 get a leading zero, so 5 becomes "05" and 12 stays "12".
      if (10 <= hour) {
        tvHour.setText(String.valueOf(hour));
      } else {
        tvHour.setText(String.format(Locale.getDefault(), "0%d", hour));
      }
      if (10 <= minute) {
        tvMinute.setText(String.valueOf(minute));
      } else {
        tvMinute.setText(String.format(Locale.getDefault(), "0%d", minute));
      }
      if (10 <= second) {
        tvSecond.setText(String.valueOf(second));
      } else {
        tvSecond.setText(String.format(Locale.getDefault(), "0%d", second));
      }
    }

    /**
     * Nothing runs at the end, so the views keep the last tick's text.
     */
    @Override public void onFinish() {

    }
  }

  /**
   * The previous timer is cancelled first so a reload does not leave two timers writing to the
   * same views.
   */
  private void setCountDown() {
    Utils.cancelTimer(countTimer);
    // The target moment is parsed from a fixed string in TimeUtils' default pattern, not taken
    // from the order.
    long millis = TimeUtils.string2Millis("2019-02-16 00:00:00");
    long currentMills = TimeUtils.getNowMills();
    // If the target is already past, duration is zero or negative, and CountDownTimer.start calls
    // onFinish at once without any tick.
    long duration = millis - currentMills;
    // Ticks every 1000 ms; each tick rewrites all three fields.
    countTimer = new CountTimer(duration, 1000);
    countTimer.start();
  }

  /**
   * Shared by setCountDown and onDestroy; null until the first countdown starts and again after
   * destroy.
   */
  private CountDownTimer countTimer;

  /**
   * The unregister must happen here, or EventBus would keep a reference to the destroyed activity
   * and keep delivering events to it.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    if (null != countTimer) {
      countTimer.cancel();
      countTimer = null;
    }
  }

  /**
   * Delivered on the main thread, so the reload can safely show the loading indicator and later
   * touch views.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(EventBusEntity event) {
    int what = event.getType();
    if (what == 4) {
      getNetDetails();
    }
  }

  /**
   * 商品信息
   */
  private void setGoodsInfo() {
    // The partition string decides which price views appear. The paid lines at the end are always
    // filled whatever the partition.
    IPCOrders.OrdersInfoBean ordersInfo = orders.getOrdersInfo();
    Utils.showImg(this, orders.getOrdersInfo().getImage(), ivSetImage);
    tvSetName.setText(orders.getOrdersInfo().getTitle());
    tvSetNum.setText(String.format("x %s", orders.getOrdersInfo().getNumber()));
    /**
     *  商品价格区分:(CASH-现金，STORE-店券，CASH+STORE-混合,有混合时只需判断混合即可)
     */
    if ("CASH+STORE".equals(ordersInfo.getPartition())) {
      // A mixed price shows the currency-prefixed cash price together with the voucher amount and
      // its icon.
      tvCashPrice.setText(String.format(Locale.getDefault(), "%s%s", getString(R.string.common_price_icon), Utils.double2String(ordersInfo.getPrice())));
      tvPaymentVoucher.setText(String.format(Locale.getDefault(), "%s", Utils.double2String(ordersInfo.getStore())));
      tvCashPrice.setVisibility(View.VISIBLE);
      tvPaymentVoucher.setVisibility(View.VISIBLE);
      priceVoucherIcon.setVisibility(View.VISIBLE);
    } else if ("CASH".equals(ordersInfo.getPartition())) {
      tvCashPrice.setText(String.format(Locale.getDefault(), "%s%s", getString(R.string.common_price_icon), Utils.double2String(ordersInfo.getPrice())));
      tvCashPrice.setVisibility(View.VISIBLE);
      tvPaymentVoucher.setVisibility(View.GONE);
      priceVoucherIcon.setVisibility(View.GONE);
    } else if ("STORE".equals(ordersInfo.getPartition())) {
      tvPaymentVoucher.setText(String.format(Locale.getDefault(), "%s", Utils.double2String(ordersInfo.getStore())));
      tvCashPrice.setVisibility(View.GONE);
      tvPaymentVoucher.setVisibility(View.VISIBLE);
      priceVoucherIcon.setVisibility(View.VISIBLE);
    }
    // Filled from the order-level payable amounts, not from ordersInfo's unit price.
    tvPaidPrice.setText(String.format(Locale.getDefault(), "%s", Utils.double2String(orders.getPayableCash())));
    tvPaidVoucher.setText(String.format(Locale.getDefault(), "%s", Utils.double2String(orders.getPayableStore())));
  }

  @Override public void setListener() {
    //输入监听
    shopCode.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
      @Override public void inputComplete() {
        // A null input ends early, so length() below is never called on null.
        if (null == shopCode.getInputContent()) {
          return;
        }
        if (6 == shopCode.getInputContent().length()) {
          //隐藏输入键盘
          KeyboardUtils.hideSoftInput(IPCOrderDetailsActivity.this);
        }
      }

      @Override public void deleteContent() {
      }
    });
  }

  @OnClick({ R.id.tv_btn_left, R.id.tv_btn_right, R.id.tv_call_phone, R.id.iv_receipt_check, R.id.tv_ipc_refund_confirm, R.id.tv_ipc_refund_tv_cancel, R.id.tv_btn_reset,
             R.id.tv_btn_sure, R.id.activity_refund_details_tv_refunds })
  public void onViewClicked(View view) {
    // A single handler for every bound click; each id dispatches to its own action below.
    switch (view.getId()) {
      case R.id.tv_btn_left:
        cancelOrder();
        break;
      case R.id.tv_btn_right:
        // The right button's meaning follows the loaded status: 1 pays, 2 opens refund mode, 3
        // opens the review screen. It reads orders, so it needs a loaded order.
        if (1 == orders.getStatus()) {
          //支付
          payment();
        } else if (2 == orders.getStatus()) {
          gotoRefund();//退款
        } else if (3 == orders.getStatus()) {
          evaluate();//评论
        }
        break;
      case R.id.tv_call_phone:
        // The merchant may be missing from the response; the call is skipped then.
        if (ObjectUtils.isNotEmpty(orders.getMerchant())){
          TuanleUtils.phoneCall(orders.getMerchant().getServicePhone());
        }
        break;
      case R.id.iv_receipt_check:
        receipt();
        break;
      case R.id.tv_ipc_refund_confirm:
        // Checked here so the confirmation dialog only opens with a non-blank reason; refundMoney
        // checks again before it sends.
        if (StringUtils.isTrimEmpty(etReason.getText().toString())) {
          Toast("请输入退款理由");
          return;
        }
        MaterialDialogUtils.showCommonDialog(this, R.string.warning_confirm_refund, (dialog, which) -> refundMoney());
        break;
      case R.id.tv_ipc_refund_tv_cancel:
        cancelRefund();
        break;
      case R.id.tv_btn_reset:
        resetCode();
        break;
      case R.id.tv_btn_sure:
        confirmCode();
        break;
      case R.id.activity_refund_details_tv_refunds:
        readRefundInstruction();
        break;
    }
  }

  /**
   * 取消退款，恢复订单详情视图
   */
  private void cancelRefund() {
    // Reverses gotoRefund's view changes back to the paid-order layout and clears the typed
    // reason; it does not reload data.
    tvBtnLeft.setVisibility(View.GONE);
    tvBtnRight.setText(R.string.refund);
    tvUserRedeemCode.setVisibility(View.VISIBLE);
    llUserRedeemCode.setVisibility(View.VISIBLE);
    tvMerchantRedeemCode.setVisibility(View.VISIBLE);
    llMerchantRedeemCode.setVisibility(View.VISIBLE);
    llOrderPrice.setVisibility(View.GONE);
    llRefundMoney.setVisibility(View.GONE);
    tvIpcRefundReasonHint.setVisibility(View.GONE);
    tvIpcRefundReason.setVisibility(View.GONE);
    llIpcRefundReason.setVisibility(View.GONE);
    rootRefundProgress.setVisibility(View.GONE);
    etReason.setText("");
    activityOrderDetailsRlBottom.setVisibility(View.VISIBLE);
  }

  /**
   * 去退款
   * 展示出退款理由、钱数、退款进度等信息
   */
  private void gotoRefund() {
    // Sends the refund-details request and switches the layout at once; setRefund fills the
    // amounts and reason tags when the reply arrives.
    showLoading();
    IpcBussniess.refundOrder(this, mHandler, orderId);
    tvUserRedeemCode.setVisibility(View.GONE);
    llUserRedeemCode.setVisibility(View.GONE);
    tvMerchantRedeemCode.setVisibility(View.GONE);
    llMerchantRedeemCode.setVisibility(View.GONE);
    llOrderPrice.setVisibility(View.VISIBLE);
    llRefundMoney.setVisibility(View.VISIBLE);
    tvIpcRefundReasonHint.setVisibility(View.GONE);
    tvIpcRefundReason.setVisibility(View.GONE);
    llIpcRefundReason.setVisibility(View.VISIBLE);
    rootRefundProgress.setVisibility(View.VISIBLE);
    activityOrderDetailsRlBottom.setVisibility(View.GONE);
    // The step view is drawn with index -1, whatever the state of the refund.
    setStepView(-1);
  }

  /**
   * 展示已申请退款详情
   */
  private void showRefundReason() {
    // The order amounts use the payable cash and voucher values, while the refund amounts below
    // come from what was actually paid.
    tvOrderAmountCash.setText(String.format(Locale.getDefault(), "%s", Utils.double2String(orders.getPayableCash())));
    tvOrderAmountVoucher.setText(String.format(Locale.getDefault(), "%s", Utils.double2String(orders.getPayableStore())));
    // Refund cash is the sum of getPayMoney and getPayCashThird. For example 10 and 5 give 15,
    // formatted through double2String.
    tvRefundAmountPrice.setText(String.format(Locale.getDefault(), "%s", Utils.double2String(orders.getPayMoney().add(orders.getPayCashThird()))));
    tvRefundAmountVoucher.setText(String.format(Locale.getDefault(), "%s", Utils.double2String(orders.getPayStore())));
    // One tag per keyword, each inflated from item_apply_refund_reason without attaching it to its
    // parent, since the layout adds it.
    tagFlowLayout.setAdapter(new TagAdapter<Keywords>(keywords) {
      @Override public View getView(FlowLayout parent, int position, Keywords s) {
        TextView tv = (TextView) LayoutInflater.from(IPCOrderDetailsActivity.this).inflate(R.layout.item_apply_refund_reason, tagFlowLayout, false);
        tv.setText(s.getKeyWord());
        return tv;
      }
    });
    tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
      @Override public void onSelected(Set<Integer> set) {
        // Only the first element of the selected set is used. Its keyword is appended to the
        // reason with no separator, so a typed "slow" plus a tag "broken" gives "slowbroken".
        if (set.iterator().hasNext()) {
          LogUtils.e(keywords.get(set.iterator().next()).getKeyWord());
          String textCurr = keywords.get(set.iterator().next()).getKeyWord();
          etReason.setText(String.format("%s%s", etReason.getText(), textCurr));
          // Moves the cursor to the end so further typing continues after the appended tag.
          etReason.setSelection(etReason.getText().length());
        }
      }
    });
  }

  /**
   * 退款进度
   * @param index step index
   */
  public void setStepView(int index) {
    // Three fixed steps in display order, each with an empty middle field; only the index passed
    // in changes between calls.
    List<LogisticsVO> lists = new ArrayList<>();
    LogisticsVO logisticsVO = new LogisticsVO("用户申请已提交", "", "用户的退款申请已成功提交");
    LogisticsVO logisticsVO1 = new LogisticsVO("示例商城处理完成", "", "平台已同意退款");
    LogisticsVO logisticsVO2 = new LogisticsVO("退款成功", "", "示例商城处理退款完成，请在您的账户中查看退款金额");
    lists.add(logisticsVO);
    lists.add(logisticsVO1);
    lists.add(logisticsVO2);
    // Completed and uncompleted steps use separate line colours, text colours and icons;
    // reverseDraw(false) draws them in list order.
    activityRefundDetailsStepView.setStepsViewIndicatorComplectingPosition(index).reverseDraw(false)
                    .setStepViewTexts(lists).setLinePaddingProportion(0.85f)
                    .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_font_black))
                    .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.refund_logistics_not_complete))
                    .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_font_black))
                    .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.refund_logistics_not_complete))
                    .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(this, R.mipmap.ic_checked))
                    .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(this, R.drawable.default_icon))
                    .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(this, R.drawable.attention));
  }

  /**
   * Opens the refund rules page in the in-app web view, passing the address under "detailUrl".
   */
  private void readRefundInstruction() {
    Utils.gotoActivity(this, ProgressWebViewActivity.class, false, "detailUrl", "http://m.shop.example/app-share/views/return_rule.html");
  }

  /**
   * 评论
   */
  private void evaluate() {
    // The whole order is passed under "IPCOrders" as the data for the review screen.
    Utils.gotoActivity(this, IPCOrderEvaActivity.class, false, "IPCOrders", orders);
  }

  /**
   * 付款
   */
  private void payment() {
    // The pay screen receives a map under "confirmOrder" that holds the order under "order".
    Map<String, Object> objectMap = new HashMap<>();
    objectMap.put("order", orders);
    Utils.gotoActivity(this, IPCConfirmPayActivity.class, false, "confirmOrder", objectMap);
  }

  /**
   * 取消订单
   */
  private void cancelOrder() {
    // The request only goes out after the user confirms; its reply arrives as 10032 or 10033 and
    // is handled by cancelOrder(CommonResultStateVO).
    MaterialDialogUtils.showCommonDialog(this, R.string.warning_cancel_order, (dialog, which) -> {
      showLoading();
      IpcBussniess.cancelOrder(IPCOrderDetailsActivity.this, mHandler, orderId);
    });
  }

  /**
   * 退款
   */
  private void refundMoney() {
    // Repeats the blank check because this also runs from the dialog callback, after the text may
    // have changed.
    String content = etReason.getText().toString();
    if (StringUtils.isTrimEmpty(content)) {
      Toast("请输入退款理由");
      return;
    }
    LogUtils.e(content);
    showLoading();
    // The reply arrives as 10036 or 10037; success closes the screen through confirmRefund.
    IpcBussniess.confirmRefundOrder(this, mHandler, orderId, content);

  }

  /**
   * 确认兑换
   */
  private void confirmCode() {
    // The code is read when the user confirms, not when the dialog opens, so edits made meanwhile
    // are included.
    MaterialDialogUtils.showCommonDialog(this, R.string.warning_confirm_exchange, new MaterialDialog.SingleButtonCallback() {
      @Override public void onClick(MaterialDialog dialog, DialogAction which) {
        //确定
        if (null == shopCode || null == shopCode.getInputContent()) {
          return;
        }
        // Exactly six characters are required, for example "123456". Shorter or longer input only
        // gets a toast, and the reply to a sent request arrives as 10142 or 10143.
        if (6 == shopCode.getInputContent().length()) {
          IpcBussniess.ipcVerification(dialog.getContext(), mHandler, orderId, shopCode.getInputContent());
        } else {
          Toast("请输入正确的兑换码");
        }
      }
    });

  }

  /**
   * Clears every cell of the code input; this does not hide the keyboard.
   */
  private void resetCode() {
    shopCode.clearInputContent();
  }

  private void receipt() {
    //发票
    switch (isNeedReceipt) {
      // Flips between 0 and 1 and swaps the checkbox icon to match; any other value is left as it
      // is.
      case 0:
        //选中 有发票
        ivReceiptCheck.setImageResource(R.mipmap.ic_checked);
        isNeedReceipt = 1;
        break;
      case 1:
        //无发票
        ivReceiptCheck.setImageResource(R.mipmap.ic_uncheck);
        isNeedReceipt = 0;
        break;
      default:
        break;
    }
  }
}
