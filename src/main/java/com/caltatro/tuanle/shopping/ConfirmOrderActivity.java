/*
 * Shows the order summary passed in the intent's "param" map, lets the user pick a delivery
 * address, and submits the order before moving on to payment. Network helpers reply through
 * mHandler, and its message codes drive the chain. A submit click calls confirmOrder; a confirmed
 * order is stored in order and its paid amount is requested; a successful amount result opens
 * ConfirmPayActivity. A chosen address returns through onActivityResult, which requests the
 * delivery fee that later updates the fee and total. ButterKnife.bind in onCreate fills the view
 * fields and routes the three clickable views to onViewClicked.
 */
package com.caltatro.tuanle.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.AddressVO;
import com.caltatro.tuanle.entity.CartInfoVO;
import com.caltatro.tuanle.entity.ConfirmOrderVO;
import com.caltatro.tuanle.entity.FreeVO;
import com.caltatro.tuanle.entity.GoodsDetailsVO;
import com.caltatro.tuanle.entity.OrderVO;
import com.caltatro.tuanle.entity.PayAmountVO;
import com.caltatro.tuanle.entity.ShopMerchantVO;
import com.caltatro.tuanle.entity.TOrders;
import com.caltatro.tuanle.entity.TProduct;
import com.caltatro.tuanle.entity.UserAmountVO;
import com.caltatro.tuanle.http.OrderBussniess;
import com.caltatro.tuanle.http.SnapBussiness;
import com.caltatro.tuanle.http.UserBussniess;
import com.caltatro.tuanle.personal.SelectAddressActivity;
import com.caltatro.tuanle.shop.ShopHomeActivity;
import com.caltatro.tuanle.util.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrderActivity extends BaseActivity {
    //无收货地址信息
    TextView activityConfirmorderTvNoReceivingInfo;
    //有收货地址信息
    RelativeLayout activityConfirmorderRlReceivingInfoOne;
    //收件人
    TextView activityConfirmorderTvReceivingName;
    //手机号码
    TextView activityConfirmorderTvReceivingPhone;
    //地址
    TextView activityConfirmorderTvAddress;
    //收货地址
    TextView activityConfirmorderTvReceivingAddress;
    //商家信息
    RelativeLayout activityConfirmorderRlMerchantInfo;
    //收货地址信息
    RelativeLayout activityConfirmorderRlReceivingInfo;
    //商家图片logo
    ImageView activityConfirmorderIvMerchantLogo;
    //商家名称
    TextView activityConfirmorderTvSourceName;

    //商品列表
    RecyclerView activityConfirmorderRcvGoods;
    //实际支付
    TextView activityConfirmorderTvActualPay;
    //券图标
    TextView activityConfirmorderTvVoucherIcon;
    //商品需要多少券
    TextView activityConfirmorderTvTotalNeedVoucherPay;
    //提交订单
    TextView tvSubmitOrder;

    //运费
    TextView tvFee;


    /**
     * Request code for SelectAddressActivity; onActivityResult handles only results that carry it.
     */
    private final int SELECT_ADDRESS = 9000;
    /**
     * Set from the address in confirmOrderVO or from a chosen address. confirmOrder refuses to
     * submit while it is null, empty or blank.
     */
    private String mAddressId;

    private Handler mHandler;
    String type;//购买类型 1马上购买 其他为购物车购买
    List<TProduct> productList;
    ConfirmOrderGoodsAdapter mAdapter;
    ShopMerchantVO shopMerchantVO;
    //确认订单后，订单信息
    private TOrders order;
    ConfirmOrderVO confirmOrderVO;
    private GoodsDetailsVO goodsDetailsVO;
    private String procurementId;//共同采购ID
    private int sourceType;//源类型  2：秒杀


    @Override
    public void setLayout() {
        setContentView(R.layout.activity_confirm_order);
        mTvTitle.setText(R.string.confirm_order);
    }

    @Override
    public void setHandler() {
        // Codes 120, 30010, 30020, 30030 and 30050 carry result objects, each cast to its VO type.
        // The code one above each of these carries a message shown as a toast. Joining that
        // message with "" means a null obj shows as "null" instead of throwing.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 120:
                        UserAmountVO userAmountVO = (UserAmountVO) msg.obj;
                        setUserAmount(userAmountVO);
                        break;
                    case 121:
                        Toast(msg.obj + "");
                        break;
                    case 30010:
                        FreeVO freeVO = (FreeVO) msg.obj;
                        doGetFeeSuccess(freeVO);
                        break;
                    case 30011:
                        Toast(msg.obj + "");
                        break;
                    case 30020:
                        OrderVO orderVO2 = (OrderVO) msg.obj;
                        doConfirmOrderSuccess(orderVO2);
                        break;
                    case 30021:
                        Toast(msg.obj + "");
                        break;
                    case 30030:
                        PayAmountVO payAmountVO = (PayAmountVO) msg.obj;
                        doCalculatePaidAmountSuccess(payAmountVO);
                        break;
                    case 30031:
                        Toast(msg.obj + "");
                        break;

                    // Both 30020 and 30050 lead to doConfirmOrderSuccess, so an order confirmed
                    // either way continues along the same paid-amount path.
                    case 30050:
                        /*
                         * 秒杀马上购买
                         */
                        OrderVO orderVo = (OrderVO) msg.obj;
                        doConfirmOrderSuccess(orderVo);
                        break;
                    case 30051:

                        Toast("" + msg.obj);
                        break;
                    default:
                        break;
                }
            }
        };
    }


    @Override
    public void setListener() {

    }

    /**
     * Handles the paid-amount reply. Code 0 passes goodsDetailsVO, order and productList under
     * "param" to ConfirmPayActivity; any other code shows the server message.
     */
    private void doCalculatePaidAmountSuccess(PayAmountVO payAmountVO) {
        if (payAmountVO.getCode() == 0) {
            Map<String, Object> param = new HashMap<>();
            param.put("goodsDetailsVO", goodsDetailsVO);
            param.put("order", order);
            param.put("productList", productList);
            Utils.gotoActivity(ConfirmOrderActivity.this, ConfirmPayActivity.class,
                    true, "param", param);
        } else {
            Toast(payAmountVO.getMsg());
        }
    }

    /**
     * Handles message 120. On code 0 the account's cash and store are rounded to two decimals by
     * Utils.keep2DecimalDigits and sent to getPaidAmount; otherwise the message is shown.
     */
    private void setUserAmount(UserAmountVO userAmountVO) {
        if (userAmountVO.getCode() == 0) {
            getPaidAmount(Utils.keep2DecimalDigits(userAmountVO.getCash()),
                    Utils.keep2DecimalDigits(userAmountVO.getStore()));
        } else {
            Toast(userAmountVO.getMsg());
        }
    }

    /**
     * Handles message 30010. The total shown is confirmOrderVO's total money plus the new fee.
     * Example: total 12.50 and fee 3 give 15.50, which is formatted by Utils.double2String after
     * the price icon. The fee itself is shown through String.valueOf without that formatting.
     */
    private void doGetFeeSuccess(FreeVO freeVO) {
        if (freeVO.getCode() == 0) {
            tvFee.setText(String.format("%s%s", getString(R.string.common_price_icon),
                    String.valueOf(freeVO.getDeliveryFee())));
            activityConfirmorderTvActualPay.setText(String.format("%s%s", getString(R.string.common_price_icon),
                    Utils.double2String(String.valueOf(confirmOrderVO.getTotalMoney().add(freeVO.getDeliveryFee())))));
        } else {
            Toast(freeVO.getMsg());
        }
    }

    /**
     * The order is stored first because getPaidAmount reads order.getId(). Null cash and store are
     * passed here, unlike the rounded values sent from setUserAmount.
     */
    private void doConfirmOrderSuccess(OrderVO orderVO) {
        if (orderVO.getCode() == 0) {
            order = orderVO.getOrder();
            getPaidAmount(null, null);
        } else {
            Toast(orderVO.getMsg());
        }
    }

    /**
     * 获取账户金额信息
     */
    public void getUserAmount() {
        UserBussniess.getAccountInfo(this, mHandler);
    }

    /**
     * Requires order to be set already, since its id is read for the request.
     */
    public void getPaidAmount(String userCash, String userStore) {
        OrderBussniess.calculatePaidAmount(this, mHandler, userCash, userStore, order.getId());
    }

    @Override
    public void initMember() {
        // The intent must carry a Serializable map under "param". Its "product", "merchant" and
        // "confirmOrder" entries are used below without checks.
        Map<String, Object> param = (Map<String, Object>) getIntent().getSerializableExtra("param");
        // String.valueOf turns a missing "type" into "null", which confirmOrder treats as a cart
        // purchase.
        type = String.valueOf(param.get("type"));
        productList = (List<TProduct>) param.get("product");
        shopMerchantVO = (ShopMerchantVO) param.get("merchant");
        confirmOrderVO = (ConfirmOrderVO) param.get("confirmOrder");
        goodsDetailsVO = (GoodsDetailsVO) param.get("goodsDetailsVO");

        // A missing or non-numeric sourceType makes parseInt throw, and sourceType falls back to
        // 1. Example: with no "sourceType" entry the text is "null", a NumberFormatException
        // follows, and sourceType becomes 1. If the procurementId cast throws, parsing is skipped
        // and sourceType is likewise 1.
        try {
            procurementId = (String) param.get("procurementId");
            sourceType = Integer.parseInt(String.valueOf(param.get("sourceType")));
        } catch (Exception e) {
            sourceType = 1;
        }

        activityConfirmorderTvSourceName.setText(shopMerchantVO.getName());
        // The initial total is total money plus delivery fee, with a null fee counted as zero.
        activityConfirmorderTvActualPay.setText(String.format("%s%s", getString(R.string.common_price_icon),
                Utils.double2String(String.valueOf(confirmOrderVO.getTotalMoney().add
                        (confirmOrderVO.getDeliveryFee() == null ? new BigDecimal(0) : confirmOrderVO.getDeliveryFee())))));
        activityConfirmorderTvTotalNeedVoucherPay.setText(Utils.double2String(String.valueOf(confirmOrderVO.getTotalStore())));
        // 回显地址
        AddressVO addressVO = confirmOrderVO.getAddress();
        // With no address, the empty-address prompt shows and mAddressId stays null, so submitting
        // is blocked until one is chosen.
        if (ObjectUtils.isNotEmpty(addressVO)) {
            mAddressId = String.valueOf(addressVO.getId());
            activityConfirmorderTvReceivingName.setText(addressVO.getName());
            activityConfirmorderTvReceivingPhone.setText(addressVO.getPhone());
            activityConfirmorderTvReceivingAddress.setText(String.format("%s%s%s%s", addressVO.getProvince(),
                    addressVO.getCity(), addressVO.getArea(), addressVO.getAddress()));
        } else {
            activityConfirmorderTvNoReceivingInfo.setVisibility(View.VISIBLE);
            activityConfirmorderRlReceivingInfoOne.setVisibility(View.GONE);
        }
        tvFee.setText(String.format("%s%s", getString(R.string.common_price_icon),
                Utils.double2String(confirmOrderVO.getDeliveryFee())));

        //初始化icon
        Utils.setALiIcon(this, activityConfirmorderTvAddress, R.string.icon_address, "#CCCCCC", 15);
        Utils.setALiIcon(this, activityConfirmorderTvVoucherIcon, R.string.icon_voucher_common, "#ffb400", 20);

        //设置RecycleView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activityConfirmorderRcvGoods.setLayoutManager(layoutManager);
        mAdapter = new ConfirmOrderGoodsAdapter(productList);
        activityConfirmorderRcvGoods.setAdapter(mAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Target of the click listeners set in ConfirmOrderActivity_ViewBinding for the merchant row,
     * the address row and the submit button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_confirmorder_rl_merchant_info://跳转商家首页面
                Utils.gotoActivity(this, ShopHomeActivity.class, false, "merchantId",
                        shopMerchantVO.getId());
                break;
            case R.id.activity_confirmorder_rl_receivingInfo://选择地址
                // The result comes back to onActivityResult under SELECT_ADDRESS.
                Utils.gotoActivityForResult(this, SelectAddressActivity.class, "type", "1", SELECT_ADDRESS);
                break;
            case R.id.activity_confirmorder_tv_submit_order://提交订单
                confirmOrder();
                break;
            default:
                break;
        }
    }

    public void confirmOrder() {
        if (StringUtils.isTrimEmpty(mAddressId)) {
            Toast("请选择地址");
            return;
        }
        // An immediate purchase uses only the first product and its cart quantity. sourceType 2
        // goes to SnapBussiness.snapConfirmImm; any other value goes to OrderBussniess.confirmImm
        // together with sourceType and procurementId.
        if (("1").equals(type)) {
            TProduct product = productList.get(0);
            CartInfoVO cartInfoVO = product.getCart();
            if (2 == sourceType) {
                SnapBussiness.snapConfirmImm(this, mHandler, product.getId(),
                        mAddressId, String.valueOf(cartInfoVO.getQuantity()));
            } else {
                OrderBussniess.confirmImm(this, mHandler, product.getId(),
                        mAddressId, String.valueOf(cartInfoVO.getQuantity()), sourceType, procurementId);
            }


        } else {
            // Any type other than "1" submits the cart id of every product in one request.
            List<String> ids = new ArrayList<>();
            for (TProduct product : productList) {
                ids.add(String.valueOf(product.getCart().getId()));
            }
            OrderBussniess.confirmOrder(ConfirmOrderActivity.this, mHandler, ids, mAddressId);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Cancelled results are ignored, so the earlier address and fee stay in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_ADDRESS:
                    //选择完地址之后
                    AddressVO addressVO = (AddressVO) data.getSerializableExtra("address");
                    mAddressId = String.valueOf(addressVO.getId());
                    activityConfirmorderTvReceivingName.setText(addressVO.getName());
                    activityConfirmorderTvReceivingPhone.setText(addressVO.getPhone());
                    activityConfirmorderTvReceivingAddress.setText(String.format("%s%s%s%s", addressVO.getProvince(),
                            addressVO.getCity(), addressVO.getArea(), addressVO.getAddress()));
                    // These toggles undo the empty-address state that initMember may have set.
                    activityConfirmorderTvNoReceivingInfo.setVisibility(View.GONE);
                    activityConfirmorderRlReceivingInfoOne.setVisibility(View.VISIBLE);
                    //选择完地址，结算运费
                    int quantity = 0;

                    // Quantities are summed over all products and sent with the merchant id and
                    // total money. Example: carts of 2 and 3 send "5".
                    for (TProduct product : productList) {
                        CartInfoVO cartInfoVO = product.getCart();
                        quantity += cartInfoVO.getQuantity();
                    }
                    OrderBussniess.getDeliveryFee(this, mHandler, mAddressId,
                            String.valueOf(shopMerchantVO.getId()), String.valueOf(quantity),
                            Utils.double2String(confirmOrderVO.getTotalMoney()));

                    break;
            }
        }
    }
}
