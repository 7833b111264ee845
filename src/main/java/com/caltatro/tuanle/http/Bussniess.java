/*
 * Wraps each mall endpoint in a static method that puts the call's values under fixed key names
 * and hands them to HttpRequest, along with a fixed URL, a result class and a pair of numeric
 * codes. The caller's Context and Handler are passed through unchanged. Some methods send a string
 * map through HttpRequest.getByOkGo, while others build a JSONObject body and call
 * HttpRequest.post. Several methods fill in the user from Utils.getUserAccount instead of taking
 * it as a parameter. The class keeps no state between calls, so its methods may be called in any
 * order. Every endpoint has its own code pair, except the two search methods, which share
 * 2090/2091.
 */
package com.caltatro.tuanle.http;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.caltatro.tuanle.classify.third.CategoryBean;
import com.caltatro.tuanle.entity.BaseVO;
import com.caltatro.tuanle.entity.CategoryGoodsVO;
import com.caltatro.tuanle.entity.CommonResultStateVO;
import com.caltatro.tuanle.entity.EvaluateVO;
import com.caltatro.tuanle.entity.GoodSearchVO;
import com.caltatro.tuanle.entity.GoodsDetailsVO;
import com.caltatro.tuanle.entity.GoodsListVO;
import com.caltatro.tuanle.entity.MerchantInfoVO;
import com.caltatro.tuanle.entity.MerchantPaymentVO;
import com.caltatro.tuanle.entity.OrderDetailsVO;
import com.caltatro.tuanle.entity.OrderListResultVO;
import com.caltatro.tuanle.entity.OrderStatusCountVO;
import com.caltatro.tuanle.entity.PartitionGoods;
import com.caltatro.tuanle.entity.RecommendVO;
import com.caltatro.tuanle.entity.RefundDetailsVO;
import com.caltatro.tuanle.entity.RefundListResultVO;
import com.caltatro.tuanle.entity.SearchKeyWordsVO;
import com.caltatro.tuanle.entity.ShopCartVO;
import com.caltatro.tuanle.entity.ShopSearchVO;
import com.caltatro.tuanle.util.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 接口联系类：对组合接口的统一管理，封装接口
 */

public class Bussniess {

    /**
     * 分类列表
     *
     * @param context
     * @param handler
     */
    public static void getClassifyList(Context context, Handler handler) {
        // The category list takes no parameters, so null is passed for the params map. The two
        // trailing booleans select a longer getByOkGo overload than the one getOrderList uses.
        HttpRequest.getByOkGo(context, handler, "http://m.mall.example/app-api/api/mall/tCategory/list", null, CategoryBean.class, HttpRequest.REQUEST_TYPE_CLASS, 1000, 1001, false, true);
    }


    /**
     * 列表接口,商品列表
     *
     * @param context
     * @param handler
     * @param categoryPid 分类id
     * @param target      目标参数
     * @param page        页码
     * @param limit       数量
     * @param partition   分区
     */
    public static void getGoodsList(Context context, Handler handler, String categoryPid, String target, int page, int limit, String partition) {
        // The map is declared Map<String, Object> so that page and limit stay Integers and
        // JSONObject writes them as JSON numbers. For example, page 2 becomes "page":2, whereas
        // the String-map methods such as getMerchantInfo send "2".
        Map<String, Object> params = new HashMap<>();
        // The category id goes under the key pId here, but getGoodsByMerchantCategory and
        // searchGoods send it as categoryPid.
        params.put("pId", categoryPid);
        params.put("target", target);
        params.put("page", page);
        params.put("limit", limit);
        params.put("partition", partition);
        HttpRequest.post(context, handler, "http://m.mall.example/app-api/api/mall/tGoods/list", new JSONObject(params), GoodsListVO.class, HttpRequest.REQUEST_TYPE_CLASS, 2000, 2001);
    }

    /**
     * 商品详情
     *
     * @param context
     * @param handler
     * @param id
     * @param promotionGoodsId
     */
    public static void getGoodsDetails(Context context, Handler handler, String id, String promotionGoodsId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // promotionGoodsId is optional. When it is null the key is left out entirely, so a plain
        // goods lookup sends only id.
        if (promotionGoodsId != null) {
            params.put("promotionGoodsId", promotionGoodsId);
        }
        HttpRequest.getByOkGo(context, handler, "http://m.mall.example/app-api/api/mall/tGoods/detail", params, GoodsDetailsVO.class, HttpRequest.REQUEST_TYPE_CLASS, 2010, 2011, true);
    }

    /**
     * 商家详情
     *
     * @param context
     * @param handler
     * @param id
     * @param page
     * @param limit
     */
    public static void getMerchantInfo(Context context, Handler handler, String id, String page, String limit) {

        // Every value here is a String, so page and limit reach the JSON body as strings rather
        // than numbers.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("page", page);
        params.put("limit", limit);
        HttpRequest.post(context, handler, "http://m.mall.example/app-api/api/mall/tMerchant/index", new JSONObject(params), MerchantInfoVO.class, HttpRequest.REQUEST_TYPE_CLASS, 2020, 2021, true);
    }

    /**
     * 根据商家分类 获取商品
     *
     * @param context
     * @param handler
     * @param id
     * @param categoryPid
     * @param page
     * @param limit
     */
    public static void getGoodsByMerchantCategory(Context context, Handler handler, String id, String categoryPid, String page, String limit) {

        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("page", page);
        params.put("limit", limit);
        // Inserting categoryPid last does not fix its position in the body, because a HashMap
        // keeps no insertion order.
        params.put("categoryPid", categoryPid);
        HttpRequest.post(context, handler, "http://m.mall.example/app-api/api/mall/tMerchant/categoryGoods", new JSONObject(params), CategoryGoodsVO.class, HttpRequest.REQUEST_TYPE_CLASS, 2030, 2031);
    }


    /**
     * 订单列表
     *
     * @param context
     * @param handler
     * @param userAccount
     * @param status
     * @param limit
     */
    public static void getOrderList(Context context, Handler handler, String userAccount, String status, String limit) {
        // Unlike getOrderCount, this method takes the account as a parameter, so the caller
        // decides whose orders are listed. Only a limit is sent, with no page number.
        Map<String, String> params = new HashMap<>();
        params.put("userAccount", userAccount);
        params.put("status", status);
        params.put("limit", limit);
        HttpRequest.getByOkGo(context, handler, "http://m.mall.example/app-api/api/member/mall/tOrders/orderList", params, OrderListResultVO.class, HttpRequest.REQUEST_TYPE_CLASS, 4000, 4001);
    }

    /**
     * 退款列表
     *
     * @param context
     * @param handler
     * @param userAccount
     */
    public static void getRefundList(Context context, Handler handler, String userAccount) {
        Map<String, String> params = new HashMap<>();
        // The refund list is filtered only by the account the caller supplies; no status or paging
        // keys are sent.
        params.put("userAccount", userAccount);
        HttpRequest.getByOkGo(context, handler, "http://m.mall.example/app-api/api/member/mall/tRefund/list", params, RefundListResultVO.class, HttpRequest.REQUEST_TYPE_CLASS, 4010, 4011);
    }

    /**
     * 退款详情
     *
     * @param context
     * @param handler
     * @param id
     */
    public static void getRefundDetails(Context context, Handler handler, String id) {
        Map<String, String> params = new HashMap<>();
        // The refund is looked up under the key id, while getOrderDetails uses oid for an order.
        params.put("id", id);
        HttpRequest.getByOkGo(context, handler, "http://m.mall.example/app-api/api/member/mall/tRefund/detail", params, RefundDetailsVO.class, HttpRequest.REQUEST_TYPE_CLASS, 4030, 4031);
    }


    /**
     * 订单详情
     *
     * @param context
     * @param handler
     * @param oid
     */
    public static void getOrderDetails(Context context, Handler handler, String oid) {
        Map<String, String> params = new HashMap<>();
        params.put("oid", oid);
        // The trailing true selects the longer getByOkGo overload, which the list calls in this
        // class do not use.
        HttpRequest.getByOkGo(context, handler, "http://m.mall.example/app-api/api/member/mall/tOrders/orderDetail", params, OrderDetailsVO.class, HttpRequest.REQUEST_TYPE_CLASS, 4020, 4021, true);
    }


    /**
     * 订单状态数量
     *
     * @param context
     * @param handler
     */
    public static void getOrderCount(Context context, Handler handler) {
        Map<String, String> params = new HashMap<>();
        // The account is read from Utils.getUserAccount at call time, so the counts always follow
        // whichever user is current when the method runs.
        String UserAccount = Utils.getUserAccount();
        params.put("userAccount", UserAccount);
        HttpRequest.getByOkGo(context, handler, "http://m.mall.example/app-api/api/member/mall/tOrders/ordersCount", params, OrderStatusCountVO.class, HttpRequest.REQUEST_TYPE_CLASS, 4040, 4041);
    }

    /**
     * 购物车列表
     *
     * @param context
     * @param handler
     * @param account
     */
    public static void getShopCart(Context context, Handler handler, String account) {
        Map<String, String> params = new HashMap<>();
        // The cart is requested under the key account, whereas addShopCart and
        // updateShopCartDetails send userAccount.
        params.put("account", account);
        HttpRequest.getByOkGo(context, handler, "http://m.mall.example/app-api/api/member/mall/tCart/index", params, ShopCartVO.class, HttpRequest.REQUEST_TYPE_CLASS, 2040, 2041);
    }

    /**
     * 添加购物车
     *
     * @param context
     * @param handler
     * @param goodsId   商品id
     * @param productId 产品标识
     * @param num       商品数量
     * @param partition 分区id
     * @param merchantId 商家id
     */
    public static void addShopCart(Context context, Handler handler, String goodsId, String productId, String num, String partition, String merchantId) {
        Map<String, String> params = new HashMap<>();
        // The user is taken from Utils instead of a parameter, so the item is added to the cart of
        // the account current at call time.
        params.put("userAccount", Utils.getUserAccount());
        params.put("goodsId", goodsId);
        params.put("productId", productId);
        params.put("num", num);
        params.put("partition", partition);
        params.put("merchantId", merchantId);
        // The result is parsed as CommonResultStateVO, the same class used by the other cart write
        // calls.
        HttpRequest.post(context, handler, "http://m.mall.example/app-api/api/member/mall/tCart/add", new JSONObject(params), CommonResultStateVO.class, HttpRequest.REQUEST_TYPE_CLASS, 2050, 2051, true);
    }


    /**
     * 修改购物车商品数量
     *
     * @param context
     * @param handler
     * @param cartId
     * @param num
     */
    public static void updateShopCartNum(Context context, Handler handler, String cartId, String num) {
        Map<String, String> params = new HashMap<>();
        // The row is identified only by cartId, so no account or goods data is sent when the
        // quantity changes.
        params.put("cartId", cartId);
        params.put("num", num);
        HttpRequest.getByOkGo(context, handler, "http://m.mall.example/app-api/api/member/mall/tCart/updateIndex", params, CommonResultStateVO.class, HttpRequest.REQUEST_TYPE_CLASS, 2060, 2061);
    }

    /**
     * 修改购物车属性
     *
     * @param context
     * @param handler
     * @param goodsId
     * @param productId
     * @param num
     * @param partition
     * @param merchantId
     */
    public static void updateShopCartDetails(Context context, Handler handler, String goodsId, String productId, String num, String partition, String merchantId) {
        // Sends the same six keys as addShopCart but to the updateDetail endpoint with code pair
        // 2070/2071, so the server receives the full item attributes again.
        Map<String, String> params = new HashMap<>();
        params.put("userAccount", Utils.getUserAccount());
        params.put("goodsId", goodsId);
        params.put("productId", productId);
        params.put("partition", partition);
        params.put("merchantId", merchantId);
        params.put("num", num);
        HttpRequest.post(context, handler, "http://m.mall.example/app-api/api/member/mall/tCart/updateDetail", new JSONObject(params), CommonResultStateVO.class, HttpRequest.REQUEST_TYPE_CLASS, 2070, 2071, true);
    }


    /**
     * 删除购物车
     *
     * @param context
     * @param handler
     * @param ids
     */
    public static void deleteCart(Context context, Handler handler, String ids) {
        Map<String, String> params = new HashMap<>();
        // ids travels as one string. Any joining of several cart ids into that string must be done
        // by the caller.
        params.put("ids", ids);
        HttpRequest.getByOkGo(context, handler, "http://m.mall.example/app-api/api/member/mall/tCart/delete", params, CommonResultStateVO.class, HttpRequest.REQUEST_TYPE_CLASS, 2080, 2081, true);
    }


    /**
     * 搜索商品
     *
     * @param context
     * @param handler
     * @param condition   搜索条件
     * @param orderBy     排序条件
     * @param type        搜索模式
     * @param limit       每页显示条数
     * @param page        页数
     * @param partition   分区，为0时不传
     * @param categoryPid 分类id
     */
    public static void searchGoods(Context context, Handler handler, String condition, int orderBy, int type, int page, int limit, String categoryPid, Integer partition) {

        // Integers placed in this Object map become JSON numbers, while condition and categoryPid
        // remain strings.
        Map<String, Object> params = new HashMap<>();
        params.put("condition", condition);
        params.put("orderBy", orderBy);
        params.put("type", type);
        params.put("page", page);
        params.put("limit", limit);
        params.put("categoryPid", categoryPid);
        // partition is unboxed for this comparison, so a null partition throws
        // NullPointerException. Callers pass 0 to leave the key out: partition 0 sends no
        // partition field, and partition 3 sends "partition":3.
        if (partition != 0) {
            params.put("partition", partition);
        }

        HttpRequest.post(context, handler, "http://m.mall.example/app-api/api/mall/tGoods/search", new JSONObject(params), GoodSearchVO.class, HttpRequest.REQUEST_TYPE_CLASS, 2090, 2091, true);
    }

    /**
     * 搜索店铺
     *
     * @param context
     * @param handler
     * @param condition 搜索条件
     * @param orderBy   排序条件
     * @param type      搜索模式
     * @param limit     每页显示条数
     * @param page      页数
     */
    public static void searchGoodsShop(Context context, Handler handler, String condition, int orderBy, int type, int page, int limit) {

        Map<String, Object> params = new HashMap<>();
        params.put("condition", condition);
        params.put("orderBy", orderBy);
        params.put("type", type);
        params.put("page", page);
        params.put("limit", limit);

        // Uses the same URL and code pair 2090/2091 as searchGoods. What differs is the parse
        // class ShopSearchVO and the absence of categoryPid and partition.
        HttpRequest.post(context, handler, "http://m.mall.example/app-api/api/mall/tGoods/search", new JSONObject(params), ShopSearchVO.class, HttpRequest.REQUEST_TYPE_CLASS, 2090, 2091, true);

    }


    /**
     * 根据分区获取商品
     *
     * @param context
     * @param handler
     * @param id
     * @param page
     * @param limit
     * @param partition 分区条件
     */
    public static void partitionGoods(Context context, Handler handler, String id, String page, String limit, String partition) {
        // Unlike getGoodsList, the partition here is a String and is always sent, with no zero
        // check.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("page", page);
        params.put("limit", limit);
        params.put("partition", partition);
        HttpRequest.post(context, handler, "http://m.mall.example/app-api/api/mall/tMerchant/partitionGoods", new JSONObject(params), PartitionGoods.class, HttpRequest.REQUEST_TYPE_CLASS, 2092, 2093, true);
    }


    /**
     * 商品评价
     *
     * @param context
     * @param handler
     * @param orderId      订单id
     * @param content      评论内容
     * @param pics         图片
     * @param serviceScore 服务评分
     * @param flowScore    物流评分
     * @param goodsScore   商品评分
     */
    public static void goodOrderEvaluate(Context context, Handler handler, String orderId, String content, String pics, int serviceScore, int flowScore, Map<String, Integer> goodsScore) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("content", content);
        params.put("pics", pics);
        params.put("serviceScore", serviceScore);
        params.put("flowScore", flowScore);
        // goodsScore is a map, so JSONObject nests it as an inner object whose keys are the map's
        // keys and whose values are the Integer scores.
        params.put("goodsScore", goodsScore);

        // The reply is parsed only as BaseVO, because the evaluation call returns no specific data
        // class.
        HttpRequest.post(context, handler, "http://m.mall.example/app-api/api/member/mall/tEvaluate/evaluate", new JSONObject(params), BaseVO.class, HttpRequest.REQUEST_TYPE_CLASS, 2100, 2101, true);
    }

    /**
     * 查询商品评价
     *
     * @param context
     * @param handler
     * @param goodsId 商品ID
     * @param page
     * @param limit
     */
    public static void goodsEvaluateList(Context context, Handler handler, String goodsId, Integer page, Integer limit) {
        // page and limit are declared Integer rather than int. Non-null values are written as JSON
        // numbers.
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("page", page);
        params.put("limit", limit);

        HttpRequest.post(context, handler, "http://m.mall.example/app-api/api/mall/tGoods/evaluateList", new JSONObject(params), EvaluateVO.class, HttpRequest.REQUEST_TYPE_CLASS, 2102, 2103);
    }


    /**
     * 热搜
     *
     * @param context
     * @param handler
     * @param hotType
     */
    public static void getGoodsHot(Context context, Handler handler, String hotType) {
        // hotType is appended to the path as is, with no encoding. Because of Java string
        // concatenation, a null hotType produces the literal path segment getHot/null.
        HttpRequest.getByOkGo(context, handler, "http://m.mall.example/app-api/api/mall/tGoods/getHot/" + hotType, null, SearchKeyWordsVO.class, HttpRequest.REQUEST_TYPE_CLASS, 2104, 2105, false, true);
    }

    /**
     * 猜你喜欢接口，未登录时用户账号传0
     *
     * @param context
     * @param handler
     */
    public static void getGoodsFavorite(Context context, Handler handler) {
        // TextUtils.isEmpty is true for both null and the empty string, so a user who is not
        // logged in is sent as 0. For example, account "u1" gives favorite/u1, and no account
        // gives favorite/0. The account is read twice, and the second read supplies the path
        // value.
        HttpRequest.getByOkGo(context, handler, "http://m.mall.example/app-api/api/mall/tGoods/favorite/" + (TextUtils.isEmpty(Utils.getUserAccount()) ? "0" : Utils.getUserAccount()), null, RecommendVO.class, HttpRequest.REQUEST_TYPE_CLASS, 2106, 2107, false, true);
    }


    /**
     * 推荐 猜你喜欢
     *
     * @param context
     * @param handler
     * @param goodsId
     */
    public static void getGoodsRecommend(Context context, Handler handler, String goodsId) {
        // The path has the form recommend/{goodsId}/{account}, using the same 0 fallback as
        // getGoodsFavorite. For example, goods 15 with no login gives recommend/15/0.
        HttpRequest.getByOkGo(context, handler, "http://m.mall.example/app-api/api/mall/tGoods/recommend/" + goodsId + "/" + (TextUtils.isEmpty(Utils.getUserAccount()) ? "0" : Utils.getUserAccount()), null, RecommendVO.class, HttpRequest.REQUEST_TYPE_CLASS, 2108, 2109, false, true);
    }


    /**
     * 商家支持的支付方式
     *
     * @param context
     * @param handler
     * @param merchantId
     */
    public static void getMerchantPayment(Context context, Handler handler, String merchantId) {
        Map<String, Object> params = new HashMap<>();
        // merchantId is the only field in the JSON body, and the reply is parsed as
        // MerchantPaymentVO.
        params.put("merchantId", merchantId);
        HttpRequest.post(context, handler, "http://m.mall.example/app-api/api/mall/tMerchant/getMerchantType", new JSONObject(params), MerchantPaymentVO.class, HttpRequest.REQUEST_TYPE_CLASS, 2200, 2201);
    }

}
