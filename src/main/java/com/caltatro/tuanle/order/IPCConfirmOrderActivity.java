/*
 * Confirms an immediate-purchase order for one product of a set meal. It shows the product, lets
 * the user change the quantity and toggle an invoice request, and keeps the shown totals equal to
 * the unit price and voucher amount times the quantity. Submitting sends the product id, quantity
 * and invoice flag. On success the returned order is stored and its paid amount is requested; when
 * that also succeeds, the set meal, product, order, quantity and invoice flag are handed to
 * IPCConfirmPayActivity. Both server replies arrive on mHandler, keyed by message code, and
 * initData expects a "map" extra holding setMealDetails and product.
 */
package com.caltatro.tuanle.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.IPCConfirmOrderVO;
import com.caltatro.tuanle.entity.IPCOrders;
import com.caltatro.tuanle.entity.PayAmountVO;
import com.caltatro.tuanle.entity.SetMealDetailsVO;
import com.caltatro.tuanle.entity.SetMealPropertyVO;
import com.caltatro.tuanle.entity.SetMealVO;
import com.caltatro.tuanle.http.IpcBussniess;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.IconFontTextView;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class IPCConfirmOrderActivity extends BaseActivity {


    TextView tvSetName;
    TextView tvSetProperties;
    RelativeLayout llNumberItem;
    EditText etNum;
    Button btReduce;
    Button btAdd;
    ImageView ivSetImage;
    TagFlowLayout tagFlowIpcOrder;
    LinearLayout llLabelsItem;
    LinearLayout llUnitPriceItem;
    TextView tvUnitPrice;
    TextView tvSymbolRmb;
    TextView tvUnitVoucher;
    IconFontTextView tvUnitVouchericon;
    TextView tvConsumptionPatterns;
    TextView tvTotalCash;
    TextView tvTotalVoucher;
    IconFontTextView tvTotalVoucherIcon;
    LinearLayout llSmallScaleItem;
    TextView tvCashBalance;
    TextView tvVoucherBalance;
    TextView tvVoucherTips;
    LinearLayout llAccountBalanceItem;
    TextView tvHour;
    TextView tvMinute;
    TextView tvSecond;
    LinearLayout llCountDownItem;
    TextView activityConfirmorderTvActualPay;
    TextView activityConfirmorderTvTotalNeedVoucherPay;
    TextView activityConfirmorderTvVoucherIcon;
    LinearLayout activityConfirmorderLlBottom;
    TextView activityConfirmorderTvSubmitOrder;
    LinearLayout llRealPayItem;
    RelativeLayout rlCashPayItem;
    TextView tvCashPay;
    ImageView confirmpayTvAlipayCheck;
    TextView confirmpayTvAlipayIcon;
    RelativeLayout confirmpayRlAlipay;
    ImageView confirmpayTvWeixinCheck;
    TextView confirmpayTvWeixinIcon;
    RelativeLayout confirmpayRvWeixin;
    ImageView confirmpayTvCardCheck;
    TextView confirmpayTvCardIcon;
    RelativeLayout confirmpayRvCardPayment;
    TextView confirmPayAccountOfPaymentCash;
    TextView confirmPayAccountOfPaymentVoucher;
    IconFontTextView confirmPayAccountOfPaymentVoucherIcon;
    LinearLayout llPayMethodItem;
    LinearLayout llPayNumber;
    ImageView confirmpayTvReceiptCheck;
    RelativeLayout llNeedReceiptItem;
    LinearLayout layoutContent;
    RelativeLayout llChangeNum;
    ImageView confirmpayTvVoucherCheck;
    private Handler mHandler;
    /**
     * Quantity, kept at 1 or more by the text watcher and by reduce. It is sent with the order and
     * multiplied into the totals.
     */
    private int count = 1;
    /**
     * Invoice flag that receipt toggles between 0 and 1. It is sent as a string when the order is
     * confirmed.
     */
    private int isNeedReceipt = 0;
    SetMealPropertyVO.ProductsBean productsBean;
    SetMealDetailsVO setMealDetails;
    /**
     * Null until a confirm request succeeds. getPaidAmount reads its id, so it must only be called
     * after doConfirmImmSuccess has set it.
     */
    IPCOrders order;

    @Override
    public void setLayout() {
        setTitle(R.string.confirm_order);
        setContentView(R.layout.activity_ipc_confirm_order);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Codes 10110 and 10120 carry parsed replies in obj. Codes 10111 and 10121
                    // carry error text that is only toasted.
                    case 10110:
                        IPCConfirmOrderVO ipcConfirmOrderVO = (IPCConfirmOrderVO) msg.obj;
                        doConfirmImmSuccess(ipcConfirmOrderVO);
                        break;
                    case 10111:
                        Toast(String.valueOf(msg.obj));
                        break;
                    case 10120:
                        PayAmountVO payAmountVO = (PayAmountVO) msg.obj;
                        doCalculatePaidAmountSuccess(payAmountVO);
                        break;
                    case 10121:
                        Toast(msg.obj + "");
                        break;
                }
            }
        };
    }


    /**
     * 计算支付金额成功
     */
    private void doCalculatePaidAmountSuccess(PayAmountVO payAmountVO) {
        if (payAmountVO.getCode() == 0) {
            // count is stored as a String and isNeedReceipt as a boxed Integer, so the pay screen
            // has to read them with those types.
            Map map = new HashMap();
            map.put("setMealDetails", setMealDetails);
            map.put("product", productsBean);
            map.put("order", order);
            map.put("count", String.valueOf(count));
            map.put("isNeedReceipt", isNeedReceipt);
            Utils.gotoActivity(this, IPCConfirmPayActivity.class, true, "confirmOrder", map);
        } else {
            Toast(payAmountVO.getMsg());
        }
    }


    /**
     * 通过ipc立即购买订单的确认成功
     */
    private void doConfirmImmSuccess(IPCConfirmOrderVO ipcConfirmOrderVO) {
        if (ipcConfirmOrderVO.getCode() == 0) {
            // Stored before the follow-up request, because getPaidAmount reads the order id from
            // this field.
            order = ipcConfirmOrderVO.getOrder();
            //根据订单id计算支付金额
            getPaidAmount(null, null);
        } else {
            Toast(ipcConfirmOrderVO.getMsg());
        }
    }

    @Override
    public void initMember() {
        initViews();
        initData();
    }

    private void initData() {
        Map map = (Map) getIntent().getSerializableExtra("map");
        setMealDetails = (SetMealDetailsVO) map.get("setMealDetails");
        productsBean = (SetMealPropertyVO.ProductsBean) map.get("product");
        SetMealVO goods = setMealDetails.getGoods();
        // Merchants with isInvoice 0 get no invoice row.
        if (setMealDetails.getMerchant().getIsInvoice() == 0) {//是否允许开发票，0不允许
            llNeedReceiptItem.setVisibility(View.GONE);
        }
        // Comma-separated services become one tag each. For example, "a,b" gives two tags, while
        // "," splits to an empty array because trailing empty strings are dropped, which hides the
        // label row.
        if (goods.getChoiceService().contains(",")) {
            String[] choiceService = goods.getChoiceService().split(",");
            if (choiceService.length > 0) {
                TagAdapter tagAdapter = new TagAdapter<String>(choiceService) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Each tag is inflated from the labels layout with tagFlowIpcOrder as the
                        // parent for layout params, but it is not attached; the returned view is
                        // handed back to the flow layout.
                        TextView tv = (TextView) LayoutInflater.from(FlowManager.getContext())
                                .inflate(R.layout.text_view_for_goods_labels,
                                        tagFlowIpcOrder, false);
                        tv.setText(s);
                        return tv;
                    }
                };
                tagFlowIpcOrder.setAdapter(tagAdapter);
            } else {
                llLabelsItem.setVisibility(View.GONE);
            }
        } else {
            // Without a comma, a non-blank value becomes a single tag and a blank one hides the
            // label row.
            if (!StringUtils.isTrimEmpty(goods.getChoiceService())) {
                String singleStr[] = {goods.getChoiceService()};
                TagAdapter tagAdapter = new TagAdapter<String>(singleStr) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(FlowManager.getContext())
                                .inflate(R.layout.text_view_for_goods_labels,
                                        tagFlowIpcOrder, false);
                        tv.setText(s);
                        return tv;
                    }
                };
                tagFlowIpcOrder.setAdapter(tagAdapter);
            } else {
                llLabelsItem.setVisibility(View.GONE);
            }
        }
        Utils.showImg(this, goods.getImage(), ivSetImage);
        tvSetName.setText(goods.getTitle());
        tvSetProperties.setText(productsBean.getSkuValue());
        tvConsumptionPatterns.setText(String.format("截止时间：%s", goods.getValidDate()));
        // Initial values assume a quantity of 1, so the totals equal the unit price and unit
        // voucher amount until computeTotal runs.
        etNum.setText(String.valueOf(count));
        activityConfirmorderTvActualPay
                .setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(productsBean.getPrice())));
        activityConfirmorderTvTotalNeedVoucherPay.setText(Utils.double2String(productsBean.getStore()));
        tvUnitPrice.setText(getString(R.string.common_price_icon) + Utils.double2String(productsBean.getPrice()));
        tvUnitVoucher.setText(Utils.double2String(productsBean.getStore()));
        tvTotalCash.setText(getString(R.string.common_price_icon) + Utils.double2String(productsBean.getPrice()));
        tvTotalVoucher.setText(Utils.double2String(productsBean.getStore()));
    }


    /**
     * 计算支付金额
     */
    public void getPaidAmount(String virtualCurrencyPay, String calculation) {
        // Called from doConfirmImmSuccess once order is set. The reply comes back as code 10120 or
        // 10121.
        IpcBussniess.ipcCalculatePaidAmount(this, mHandler, virtualCurrencyPay, calculation, order.getId());
    }

    private void initViews() {
        // Hides the countdown, balance and payment rows of the layout, leaving the order content
        // visible.
        llCountDownItem.setVisibility(View.GONE);
        llRealPayItem.setVisibility(View.GONE);
        llAccountBalanceItem.setVisibility(View.GONE);
        rlCashPayItem.setVisibility(View.GONE);
        llPayMethodItem.setVisibility(View.GONE);
        llPayNumber.setVisibility(View.GONE);
        layoutContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void setListener() {
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field sets count to 1 without rewriting the text, and a parsed value
                // below 1 is raised to 1. So "0" gives count 1 while the field still shows 0.
                if (s != null) {
                    if (StringUtils.isTrimEmpty(s.toString())) {
                        count = 1;
                    } else {
                        count = Math.max(1, Integer.parseInt(s.toString()));
                    }
                    // Keeps the cursor after the last digit, including after setText from add or
                    // reduce, which also fires this watcher.
                    etNum.setSelection(s.length());
                    computeTotal();
                }
            }
        });
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A reported height under 50 is treated as the keyboard closing. An empty field is
                // then reset to 1 and focus is released.
                if (50 > height) {
                    if (StringUtils.isTrimEmpty(etNum.getText().toString())) {
                        count = 1;
                        etNum.setText(String.format("%s", count));
                    }
                    etNum.clearFocus();
                }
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
            case R.id.confirmpay_tv_receipt_check:
                receipt();
                break;
            case R.id.bt_reduce:
                reduce();
                break;
            case R.id.bt_add:
                add();
                break;
            case R.id.activity_confirmorder_tv_submit_order:
                confirmOrder();
                break;
        }
    }


    /**
     * 确认订单
     * 创建ipc立即购买订单
     */
    public void confirmOrder() {
        // The reply arrives as code 10110 or 10111, and only a successful 10110 leads on to the
        // amount request.
        IpcBussniess.ipcOrderConfirmImm(this, mHandler, productsBean.getId(), String.valueOf(count), String.valueOf(isNeedReceipt));
    }

    /**
     * 发票开关
     */
    private void receipt() {
        // Flips between 0 and 1 and swaps the checkbox icon to match.
        switch (isNeedReceipt) {
            case 0:
                confirmpayTvReceiptCheck.setImageResource(R.mipmap.ic_checked);
                isNeedReceipt = 1;
                break;
            case 1:
                confirmpayTvReceiptCheck.setImageResource(R.mipmap.ic_uncheck);
                isNeedReceipt = 0;
                break;
        }
    }


    /**
     * 点击减号1-无限
     */
    private void reduce() {
        // Quantity cannot go below 1, so at 1 the minus button does nothing.
        if (count > 1) {
            count = count - 1;
            etNum.setText(String.format("%s", count));
            computeTotal();
        }
    }


    /**
     * 点击加号1-无限
     */
    private void add() {
        // No upper limit is applied here. The setText call also triggers the text watcher, which
        // recomputes the totals a second time.
        count = count + 1;
        etNum.setText(String.format("%s", count));
        computeTotal();
    }


    /**
     * 计算商品总价格
     */
    private void computeTotal() {
        // Values pass through their string form into BigDecimal, so the products are exact
        // decimals. For example, if getNum yields 12.5 for the price, a count of 3 shows 37.5.
        BigDecimal price = new BigDecimal(TuanleUtils.getNum(String.valueOf(productsBean.getPrice())));
        BigDecimal voucher = new BigDecimal(TuanleUtils.getNum(String.valueOf(productsBean.getStore())));
        // The item totals and the bottom bar show the same cash and voucher totals and are updated
        // together.
        tvTotalCash
                .setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(price.multiply(new BigDecimal(count)))));
        tvTotalVoucher.setText(Utils.double2String(voucher.multiply(new BigDecimal(count))));
        activityConfirmorderTvActualPay
                .setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(price.multiply(new BigDecimal(count)))));
        activityConfirmorderTvTotalNeedVoucherPay.setText(Utils.double2String(voucher.multiply(new BigDecimal(count))));
    }


}
