package com.caltatro.tuanle.http;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.caltatro.tuanle.classify.third.CategoryBean;
import com.caltatro.tuanle.entity.BaseVO;
import com.caltatro.tuanle.entity.CommonResultStateVO;
import com.caltatro.tuanle.entity.ConfirmOrderVO;
import com.caltatro.tuanle.entity.EvaluateVO;
import com.caltatro.tuanle.entity.IPCConfirmOrderVO;
import com.caltatro.tuanle.entity.IPCOrderRefundVO;
import com.caltatro.tuanle.entity.IPCOrdersDetailsVO;
import com.caltatro.tuanle.entity.IPCOrdersRefundDetailsVO;
import com.caltatro.tuanle.entity.IPCOrdersVO;
import com.caltatro.tuanle.entity.IPCShopSearchVO;
import com.caltatro.tuanle.entity.IpcOrderCountVO;
import com.caltatro.tuanle.entity.MerchantDetailsVO;
import com.caltatro.tuanle.entity.MerchantListVO;
import com.caltatro.tuanle.entity.PayAmountVO;
import com.caltatro.tuanle.entity.PayParamsVO;
import com.caltatro.tuanle.entity.PayResultVO;
import com.caltatro.tuanle.entity.SearchKeyWordsVO;
import com.caltatro.tuanle.entity.SetMealDetailsVO;
import com.caltatro.tuanle.util.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 团乐网络请求封装
 */
public class IpcBussniess {

    /**
     * 获取商品分类列表
     *
     * @param context 上下文
     * @param handler 消息处理
     */
    public static void getClassifyList(Context context, Handler handler) {
        HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/group/tCategory/list", null,
                CategoryBean.class,
                HttpRequest.REQUEST_TYPE_CLASS,
                1000, 1001, false, true);
    }

    /**
     * 根据商品分类获取商家列表
     *
     * @param context    上下文
     * @param handler    消息处理
     * @param categoryId 商品分类id
     * @param pageNo     页号
     * @param pageSize   页面大小
     */
    public static void getMerchantListByCategory(Context context, Handler handler,
                                                 String categoryId, int pageNo, int pageSize) {
        Map map = new HashMap<>();
        map.put("categoryPid", categoryId);
        map.put("page", pageNo);
        map.put("limit", pageSize);
        HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/group/tMerchant/list",
                new JSONObject(map),
                MerchantListVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 10000,
                10001);
    }


    /**
     * 获取商家详情
     *
     * @param context    上下文
     * @param handler    消息处理
     * @param merchantId 商家id
     */
    public static void getMerchantDetails(Context context, Handler handler, String merchantId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", merchantId);
        HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/group/tMerchant/detail", map,
                MerchantDetailsVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 10010,
                10011);
    }

    /**
     * 获取套餐详情
     *
     * @param context 上下文
     * @param handler 消息处理
     * @param id      套餐id
     */
    public static void getSetMealDetails(Context context, Handler handler, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/group/tGoods/detail", map,
                SetMealDetailsVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 10020,
                10021);
    }

    /**
     * 获取用户订单
     *
     * @param context     上下文
     * @param handler     消息处理
     * @param userAccount 用户名
     * @param status      订单状态
     */
    public static void getOrderList(Context context, Handler handler, String userAccount,
                                    String status) {
        Map<String, String> map = new HashMap<>();
        map.put("userAccount", userAccount);
        map.put("status", status);
        HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/member/group/tOrders/list", map,
                IPCOrdersVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 10022,
                10023);
    }

    /**
     * 获取订单详情信息
     *
     * @param context 上下文
     * @param handler 消息处理
     * @param orderId 订单id
     */
    public static void getOrderDetails(Context context, Handler handler, String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("oid", orderId);
        HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/member/group/tOrders/detail", map,
                IPCOrdersDetailsVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 10024,
                10025);
    }

    /**
     * 获取订单量
     *
     * @param context     上下文
     * @param handler     消息
     * @param userAccount 用户名
     */
    public static void getOrderCount(Context context, Handler handler, String userAccount) {
        Map<String, String> map = new HashMap<>();
        map.put("userAccount", userAccount);
        HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/member/group/tOrders/orderCount", map,
                IpcOrderCountVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 10026,
                10027);
    }

    /**
     * 获取列表退单信息
     *
     * @param context     上下文
     * @param handler     消息处理
     * @param userAccount 用户名
     */
    public static void geOrderRefundList(Context context, Handler handler, String userAccount) {
        Map<String, String> map = new HashMap<>();
        map.put("userAccount", userAccount);
        HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/member/group/tRefund/list", map,
                IPCOrderRefundVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 10028,
                10029);
    }

    /**
     * 获取退单详情
     *
     * @param context 上下文
     * @param handler 消息处理
     * @param id      退单id
     */
    public static void getOrderRefundDetails(Context context, Handler handler, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/member/group/tRefund/detail", map,
                IPCOrdersRefundDetailsVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 10030,
                10031);
    }

    /**
     * 取消订单
     *
     * @param context 上下文
     * @param handler 消息处理
     * @param id      订单id
     */
    public static void cancelOrder(Context context, Handler handler, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/member/group/tOrders/giveUp", map,
                CommonResultStateVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 10032,
                10033);
    }

    /**
     * 退单
     *
     * @param context 上下文
     * @param handler 消息处理
     * @param orderId 订单id
     */
    public static void refundOrder(Context context, Handler handler, String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("oid", orderId);
        HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/member/group/tOrders/refund", map,
                IPCOrdersDetailsVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 10034,
                10035);
    }

    /**
     * 确认退单
     *
     * @param context 上下文
     * @param handler 消息处理
     * @param orderId 订单id
     * @param reason  退单原因
     */
    public static void confirmRefundOrder(Context context, Handler handler, String orderId,
                                          String reason) {
        Map<String, String> map = new HashMap<>();
        map.put("oid", orderId);
        map.put("reason", reason);
        HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/member/group/tOrders/confirmRefund", map,
                CommonResultStateVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 10036,
                10037);
    }

    /**
     * 取消退单
     *
     * @param context  上下文
     * @param handler  消息处理
     * @param refundId 退单id
     */
    public static void cancelApplyRefund(Context context, Handler handler, String refundId) {
        Map<String, String> map = new HashMap<>();
        map.put("rid", refundId);
        HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/member/group/tOrders/cancelApply", map,
                CommonResultStateVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 10037,
                10038);
    }

    /**
     * 回点 即刻订单
     *
     * @param context   上下文
     * @param handler   消息处理
     * @param productId 商品id
     * @param quantity  购买数量
     */
    public static void ipcOrderImm(Context context, Handler handler, String productId,
                                   String quantity) {
        Map map = new HashMap<>();
        map.put("account", Utils.getUserAccount());
        map.put("productId", productId);
        map.put("quantity", quantity);
        HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/group/tOrders/orderImm", new JSONObject(map),
                ConfirmOrderVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 10100,
                10101);
    }

    /**
     * 回点 确认即刻订单
     *
     * @param context     上下文
     * @param handler     消息处理
     * @param productId   商品id
     * @param quantity    购买数量
     * @param needInvoice 是否需要发票
     */
    public static void ipcOrderConfirmImm(Context context, Handler handler, String productId,
                                          String quantity, String needInvoice) {
        Map map = new HashMap<>();
        map.put("account", Utils.getUserAccount());
        map.put("productId", productId);
        map.put("quantity", quantity);
        map.put("needInvoice", needInvoice);
        HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/group/tOrders/confirmImm", new JSONObject(map),
                IPCConfirmOrderVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 10110,
                10111, true);
    }

    /**
     * 计算实付金额
     *
     * @param context   上下文
     * @param handler   消息处理
     * @param userCash  用户余额
     * @param userStore 用户积分
     * @param orderId   订单id
     */
    public static void ipcCalculatePaidAmount(Context context, Handler handler, String userCash,
                                              String userStore, String orderId) {
        Map map = new HashMap<>();
        map.put("userCash", userCash);
        map.put("userStore", userStore);
        map.put("orderId", orderId);
        HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/group/tOrders/calculatePaidAmount", new JSONObject(map),
                PayAmountVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 10120,
                10121, true);
    }

    /**
     * 钱包支付
     *
     * @param context   上下文
     * @param handler   消息
     * @param costCash  余额
     * @param costStore 积分
     * @param orderId   订单id
     */
    public static void ipcWalletPay(Context context, Handler handler, String costCash,
                                    String costStore, String orderId) {
        Map map = new HashMap<>();
        map.put("costCash", costCash);
        map.put("costStore", costStore);
        map.put("orderId", orderId);
        HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/group/tOrders/walletPay", new JSONObject(map),
                PayResultVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 10130,
                10131, true);
    }

    /**
     * 取消订单
     *
     * @param context 上下文
     * @param handler 消息处理
     * @param orderId 订单id
     */
    public static void ipcCancelOrder(Context context, Handler handler,
                                      String orderId) {
        HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/member/group/tOrders/cancel/" + orderId, null,
                CommonResultStateVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 10140,
                10141);
    }

    /**
     * 核销
     *
     * @param context 上下文
     * @param handler 消息
     * @param orderId 订单id
     * @param code    核销码
     */
    public static void ipcVerification(Context context, Handler handler,
                                       String orderId, String code) {
        Map map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("code", code);
        HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/group/tOrders/verification", new JSONObject(map),
                CommonResultStateVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 10142,
                10143, true);
    }

    /**
     * 订单评价
     *
     * @param context    上下文
     * @param handler    消息
     * @param orderId    订单id
     * @param content    评价内容
     * @param pics       评价图片
     * @param goodsScore 商品评分
     */
    public static void ipcOrderEvaluate(Context context, Handler handler,
                                        String orderId, String content, String pics, Map<String, Object> goodsScore) {
        Map map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("content", content);
        map.put("pics", pics);
        map.put("goodsScore", goodsScore);
        HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/group/tEvaluate/evaluate", new JSONObject(map),
                BaseVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 10150,
                10151, true);
    }

    /**
     * 商品评价列表
     *
     * @param context    上下文
     * @param handler    消息处理
     * @param merchantId 商家id
     * @param goodsId    商品id，为空时不传
     * @param page       页号
     * @param limit      页面大小
     */
    public static void goodsEvaluateList(Context context, Handler handler, String merchantId,
                                         String goodsId,
                                         Integer page, Integer limit) {
        Map map = new HashMap<>();
        map.put("merchantId", merchantId);
        if (!TextUtils.isEmpty(goodsId)) {
            map.put("goodsId", goodsId);
        }
        map.put("page", page);
        map.put("limit", limit);
        HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/group/tMerchant/evaluateList", new JSONObject(map),
                EvaluateVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 10152,
                10153, true);
    }


    /**
     * 搜索商家
     *
     * @param context     上下文
     * @param handler     消息
     * @param condition   关键字
     * @param coordinate  坐标
     * @param orderBy     排序方式
     * @param page        页号
     * @param limit       页大小
     * @param categoryPid 父分类id
     */
    public static void searchIPCShop(Context context, Handler handler,
                                     String condition, String coordinate, int orderBy, int page,
                                     int limit, String categoryPid) {
        Map map = new HashMap<>();
        map.put("condition", condition);
        map.put("coordinate", coordinate);
        map.put("orderBy", orderBy);
        map.put("page", page);
        map.put("limit", limit);
        map.put("categoryPid", categoryPid);
        HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/group/tMerchant/search", new JSONObject(map),
                IPCShopSearchVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 10154,
                10155);
    }

    /**
     * 获取热门搜索列表
     *
     * @param context 上下文
     * @param handler 消息
     */
    public static void getIpcHot(Context context, Handler handler) {
        HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/group/tMerchant/getHot", null,
                SearchKeyWordsVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 10156,
                10157, false, true);
    }


    /**
     * 获取附近商铺请求
     *
     * @param context    上下文
     * @param handler    消息
     * @param orderBy    类型，作为 type 传递
     * @param categoryId id
     * @param coordinate 坐标
     */
    public static void getNearByIPCShop(Context context, Handler handler, int orderBy,
                                        String categoryId, String coordinate) {
        Map map = new HashMap<>();
        map.put("type", orderBy);
        map.put("id", categoryId);
        map.put("coordinate", coordinate);
        HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/group/tMerchant/nearby", new JSONObject(map),
                IPCShopSearchVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 10154,
                10155);
    }


    /**
     * 第三方支付完成
     *
     * @param context     上下文
     * @param handler     消息处理
     * @param costCash    使用余额
     * @param costStore   使用积分
     * @param thirdPay    第三方支付金额
     * @param paidAmount  支付金额
     * @param paymentType 支付方式
     * @param orderId     订单id
     */
    public static void thirdPayComplete(Context context, Handler handler, String costCash,
                                        String costStore, String thirdPay, String paidAmount, String paymentType,String orderId) {
        Map map = new HashMap<>();
        map.put("costCash", costCash);
        map.put("costStore", costStore);
        map.put("thirdPay", thirdPay);
        map.put("paidAmount", paidAmount);
        map.put("paymentType", paymentType);
        map.put("orderId", orderId);
        HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/group/tOrders/thirdPayComplete", new JSONObject(map),
                PayResultVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 30110,
                30111, true);
    }


    /**
     * 获取第三方支付参数
     * @param context     上下文
     * @param handler     消息处理
     * @param costCash    使用余额
     * @param costStore   使用积分
     * @param thirdPay    第三方支付金额
     * @param paymentType 支付方式
     * @param orderId     订单id
     */
    public static void getThirdPayParams(Context context, Handler handler, String costCash,
                                         String costStore, String thirdPay,String paymentType, String orderId) {
        Map map = new HashMap<>();
        map.put("costCash", costCash);
        map.put("costStore", costStore);
        map.put("thirdPay", thirdPay);
        map.put("paymentType", paymentType);
        map.put("orderId", orderId);
        HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/group/tOrders/thirdPayParam", new JSONObject(map),
                PayParamsVO.class,
                HttpRequest.REQUEST_TYPE_CLASS, 30112,
                30113, true);
    }
}
