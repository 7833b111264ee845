/*
 * Builds client requests for the shop server's order, delivery-fee, address, refund and payment
 * endpoints, one static method per endpoint. Each method hands HttpRequest the Context, the
 * caller's Handler, a URL, the parameters, the class the reply is parsed into and a pair of
 * numeric codes. Methods that send a body gather fields in a HashMap and wrap it in a JSONObject
 * for HttpRequest.post, while lookups by id append the id to the URL and call
 * HttpRequest.getByOkGo. Nothing is stored between calls and every method returns void, so a reply
 * can reach the caller only through what HttpRequest does with the Handler and codes.
 */
package com.caltatro.tuanle.http;

import android.content.Context;
import android.os.Handler;

import com.blankj.utilcode.util.StringUtils;
import com.caltatro.tuanle.entity.AddressDetailsVO;
import com.caltatro.tuanle.entity.AddressListVO;
import com.caltatro.tuanle.entity.AreaListVO;
import com.caltatro.tuanle.entity.BaseVO;
import com.caltatro.tuanle.entity.CommonResultStateVO;
import com.caltatro.tuanle.entity.ConfirmOrderVO;
import com.caltatro.tuanle.entity.FreeVO;
import com.caltatro.tuanle.entity.OrderListResultVO;
import com.caltatro.tuanle.entity.OrderVO;
import com.caltatro.tuanle.entity.PayAmountVO;
import com.caltatro.tuanle.entity.PayParamsVO;
import com.caltatro.tuanle.entity.PayResultVO;
import com.caltatro.tuanle.entity.RefundReasonVO;
import com.caltatro.tuanle.entity.RefundStateVO;
import com.caltatro.tuanle.entity.WeChatPayParamVO;
import com.caltatro.tuanle.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Order and refund methods use code pairs from 30000 upward and address methods from 40000 upward;
 * within this class no two methods share a pair, and the second number is always the first plus
 * one.
 */
public class OrderBussniess
{
	/**
	 * 立即下单 传商品ID和数量
	 * @param context
	 * @param handler
	 * @param productId
	 * @param quantity
	 */
	public static void orderImm(Context context, Handler handler, String productId, String quantity)
	{
		// The account is read from Utils.getUserAccount at call time rather than passed in;
		// productId and quantity travel as the strings given, so no range check on quantity
		// happens here.
		Map<String, Object> requestParam = new HashMap<>();
		requestParam.put("account", Utils.getUserAccount());
		requestParam.put("productId", productId);
		requestParam.put("quantity", quantity);
		// Passes the trailing true flag, as do all the JSONObject-body methods here except
		// getArea; getArea, deleteAddress, setDefault, getAddressInfoById and every getByOkGo call
		// omit it and so resolve to another HttpRequest overload.
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/mall/tOrders/orderImm",
				new JSONObject(requestParam), ConfirmOrderVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				30000, 30001, true);
	}


	/**
	 * 获取运费
	 * @param context
	 * @param handler
	 * @param addressId
	 * @param merchantId
	 * @param totalNumber
	 * @param totalCost
	 */
	public static void getDeliveryFee(Context context, Handler handler,String addressId,String merchantId,String totalNumber,String totalCost)
	{
		// No account is sent; the fee request is keyed only by address, merchant, item count and
		// total cost as caller-supplied strings, and the fee itself comes back parsed into FreeVO.
		Map<String, Object> requestParam = new HashMap<>();
		requestParam.put("addressId", addressId);
		requestParam.put("merchantId", merchantId);
		requestParam.put("totalNumber", totalNumber);
		requestParam.put("totalCost", totalCost);
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/mall/tOrders/getDeliveryFee",
				new JSONObject(requestParam), FreeVO.class, HttpRequest.REQUEST_TYPE_CLASS,
						30010, 30011, true);
	}

	/**
	 * 确认订单
	 * @param context
	 * @param handler
	 * @param productId
	 * @param addressId  地址id
	 * @param quantity
	 */
	public static void confirmImm(Context context, Handler handler, String productId, String addressId, String quantity,int sourceType ,String procurementId)
	{
		// Sends the same account, productId and quantity as orderImm plus addressId and
		// sourceType; the int sourceType is autoboxed, so it reaches the JSON body as a number,
		// not a string.
		Map<String, Object> requestParam = new HashMap<>();
		requestParam.put("account", Utils.getUserAccount());
		requestParam.put("productId", productId);
		requestParam.put("addressId", addressId);//地址id
		requestParam.put("quantity", quantity);
		requestParam.put("sourceType", sourceType);
		// procurementId is optional: StringUtils.isTrimEmpty is true for null and whitespace-only
		// text, so null, empty or three spaces leave the key out entirely, while an id such as P7
		// is sent.
		if(!StringUtils.isTrimEmpty(procurementId))
		{
			requestParam.put("procurementId", procurementId);
		}
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/mall/tOrders/confirmImm",
				new JSONObject(requestParam), OrderVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				30020, 30021, true);
	}

	/**
	 * 计算需要支付人民币
	 * @param context
	 * @param handler
	 * @param userCash
	 * @param userStore
	 * @param orderId
	 */
	public static void calculatePaidAmount(Context context, Handler handler, String userCash, String userStore, String orderId)
	{
		// Only the two wallet figures and the order id are sent, as strings; no arithmetic happens
		// on the device, and the resulting amount comes back in PayAmountVO.
		Map<String, Object> requestParam = new HashMap<>();
		requestParam.put("userCash", userCash);
		requestParam.put("userStore", userStore);
		requestParam.put("orderId", orderId);
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/mall/tOrders/calculatePaidAmount",
				new JSONObject(requestParam), PayAmountVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				30030, 30031, true);
	}

	/**
	 * 购物车下单
	 * @param context
	 * @param handler
	 * @param cartIds
	 */
	public static void settlement(Context context, Handler handler, List<String> cartIds)
	{
		// cartIds is put as a List; the JSONObject map constructor turns it into a JSON array, so
		// an empty list is sent as an empty array rather than dropped.
		Map<String, Object> requestParam = new HashMap<>();
		requestParam.put("cartIds", cartIds);
		requestParam.put("account", Utils.getUserAccount());
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/mall/tOrders/settlement",
				new JSONObject(requestParam), ConfirmOrderVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				30040, 30041, true);
	}

	/**
	 * 选择购物车商品转确认订单
	 * @param context
	 * @param handler
	 * @param cartIds
	 * @param addressId
	 */
	public static void confirmOrder(Context context, Handler handler, List<String> cartIds,String addressId)
	{
		// Takes the same cartIds as settlement plus an addressId and is answered with OrderVO like
		// confirmImm, whereas settlement returns ConfirmOrderVO like orderImm.
		Map<String, Object> requestParam = new HashMap<>();
		requestParam.put("account", Utils.getUserAccount());
		requestParam.put("cartIds", cartIds);
		requestParam.put("addressId", addressId);
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/mall/tOrders/confirm",
				new JSONObject(requestParam), OrderVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				30050, 30051, true);
	}

	/**
	 * 地址相关
	 */

	public static void getArea(Context context, Handler handler, Integer grade, Integer pId)
	{
		// grade and pId are Integer objects placed as-is, so they serialise as JSON numbers; no
		// account is sent.
		Map<String, Object> requestParam = new HashMap<>();
		requestParam.put("grade", grade);
		requestParam.put("pId", pId);
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/mall/address/getArea",
				new JSONObject(requestParam), AreaListVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				40000, 40001);
	}

	public static void saveOrUpdate(Context context, Handler handler, Integer id, String userAccount, String name,
									String phone, String province,Integer provinceId, String city, Integer cityId, String area,Integer areaId, String address,
									Integer isDefault)
	{
		// userAccount comes from the caller here rather than from Utils.getUserAccount, and every
		// field, including id and isDefault, is put on each call whatever its value.
		Map<String, Object> requestParam = new HashMap<>();
		requestParam.put("id", id);
		requestParam.put("userAccount", userAccount);
		requestParam.put("name", name);
		requestParam.put("phone", phone);
		requestParam.put("province", province);
		requestParam.put("provinceId", provinceId);
		requestParam.put("city", city);
		requestParam.put("cityId", cityId);
		requestParam.put("area", area);
		requestParam.put("areaId", areaId);
		requestParam.put("address", address);
		requestParam.put("isDefault", isDefault);
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/mall/address/saveOrUpdate",
				new JSONObject(requestParam), AddressDetailsVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				40002, 40003, true);
	}

	public static void deleteAddress(Context context, Handler handler,String addressId)
	{
		// Sends the bare addressId string as the body argument instead of a JSONObject, through a
		// different HttpRequest.post overload, and parses the reply only into BaseVO.
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/mall/address/delete", addressId,
				BaseVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				40004, 40005);
	}

	public static void setDefault(Context context, Handler handler, String addressId)
	{
		// Same shape as deleteAddress: the addressId string alone is posted and the reply parsed
		// as BaseVO, with its own code pair.
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/mall/address/setDefault", addressId,BaseVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				40006, 40007);
	}

	public static void getAddressByAccount(Context context, Handler handler,String account)
	{
		// Posts the account string given by the caller and parses the reply into AddressListVO;
		// unlike the other string-body calls it passes the trailing true flag.
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/mall/address/addressByAccount", account,
				AddressListVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				40008, 40009, true);
	}

	public static void getAddressInfoById(Context context, Handler handler, String addressId)
	{
		// The reply is parsed into AddressListVO, the same class as getAddressByAccount.
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/mall/address/infoById", addressId,
				AddressListVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				40010, 40011);
	}

	/**
	 * 提交订单钱包支付
	 * @param context
	 * @param handler
	 * @param costCash
	 * @param orderId
	 */
	public static void walletPay(Context context, Handler handler, String costCash,String costStore, String orderId)
	{
		// costCash and costStore are sent as strings with orderId; calculatePaidAmount takes its
		// two wallet figures under the names userCash and userStore instead.
		Map<String, Object> requestParam = new HashMap<>();
		requestParam.put("costCash", costCash);
		requestParam.put("costStore", costStore);
		requestParam.put("orderId", orderId);
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/mall/tOrders/walletPay",
				new JSONObject(requestParam), PayResultVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				30060, 30061, true);
	}

	/**
	 * 确认收货
	 * @param context
	 * @param handler
	 * @param orderId
	 */
	public static void confirmReceive(Context context, Handler handler, String orderId)
	{
		// The order id is concatenated into the path without encoding, so orderId 123 gives
		// .../receiveConfirm/123 and a null id gives a path ending in /null.
		HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/member/mall/tOrders/receiveConfirm/"+orderId, null,
				CommonResultStateVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				30070, 30071);
	}

	/**
	 * 获取退款原因
	 * @param context
	 * @param handler
	 */
	public static void getRefundReason(Context context, Handler handler)
	{
		// Takes no input: the fixed URL is fetched with a null parameter map and the reply parsed
		// into RefundReasonVO.
		HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/member/mall/tRefund/refundReasons", null,
				RefundReasonVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				30080, 30081);
	}

	/**
	 * 商品退款申请
	 * @param context
	 * @param handler
	 * @param orderInfoId
	 * @param refundReason
	 */
	public static void refundGoodRefund(Context context, Handler handler, String orderInfoId,String refundReason)
	{
		// Targets a single order line by orderInfoId, whereas refundOrderRefund sends orderId to a
		// different endpoint; both take the reason as free text and return RefundStateVO.
		Map<String, Object> requestParam = new HashMap<>();
		requestParam.put("orderInfoId", orderInfoId);
		requestParam.put("refundReason", refundReason);
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/mall/tRefund/detailRefund",
				new JSONObject(requestParam), RefundStateVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				30090, 30091, true);
	}

	/**
	 * 订单退款申请
	 * @param context
	 * @param handler
	 * @param orderId
	 * @param refundReason
	 */
	public static void refundOrderRefund(Context context, Handler handler, String orderId,String refundReason)
	{
		Map<String, Object> requestParam = new HashMap<>();
		requestParam.put("orderId", orderId);
		requestParam.put("refundReason", refundReason);
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/mall/tRefund/orderRefund",
				new JSONObject(requestParam), RefundStateVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				30100, 30101, true);
	}

	/**
	 * 订单取消
	 * @param context
	 * @param handler
	 * @param orderId
	 */
	public static void orderCancel(Context context, Handler handler, String orderId)
	{
		// As in confirmReceive, the id is appended to the path, here after /cancel/, and the reply
		// parsed as CommonResultStateVO.
		HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/member/mall/tOrders/cancel/"+orderId, null,
				CommonResultStateVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				30102, 30103);
	}

	public static void getEvaluateOrder(Context context, Handler handler)
	{
		// getByOkGo takes a Map<String, String>, not a JSONObject, so every value put here must
		// already be a string.
		Map<String, String> requestParam = new HashMap<>();
		requestParam.put("userAccount", Utils.getUserAccount());
		HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/member/mall/tOrders/evaluateList", requestParam,
				OrderListResultVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				30104, 30105);
	}
	/**
	 * 退款取消
	 * @param context
	 * @param handler
	 * @param refundId
	 */
	public static void orderRefundCancel(Context context, Handler handler, String refundId)
	{
		// refundId, not an order id, is appended to the path, so the caller must hold the id of
		// the refund record.
		HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/member/mall/tRefund/cancelRefund/"+refundId, null,
				CommonResultStateVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				30106, 30107);
	}

	/**
	 * 退款提交物流信息
	 * @param context
	 * @param handler
	 * @param deliverName
	 * @param deliverNumber
	 * @param refundId
	 */
	public static void orderRefundDeliver(Context context, Handler handler, String deliverName, String deliverNumber, String refundId)
	{
		// deliverName and deliverNumber pass through untouched and are tied to the refund only by
		// refundId.
		Map<String, Object> requestParam = new HashMap<>();
		requestParam.put("deliverName", deliverName);
		requestParam.put("deliverNumber", deliverNumber);
		requestParam.put("refundId", refundId);
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/mall/tRefund/deliver",
				new JSONObject(requestParam), RefundStateVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				30108, 30109, true);
	}

	/**
	 * 第三方支付完成
	 * @param context
	 * @param handler
	 * @param costCash
	 * @param thirdPay
	 * @param paidAmount
	 * @param paymentType
	 * @param orderId
	 */
	public static void thirdPayComplete(Context context, Handler handler,  String costCash, String costStore,String thirdPay, String paidAmount, String paymentType, String orderId)
	{
		// Sends the same five fields as getThirdPayParams plus paidAmount, all as strings.
		Map<String, Object> requestParam = new HashMap<>();
		requestParam.put("costCash", costCash);
		requestParam.put("costStore", costStore);
		requestParam.put("thirdPay", thirdPay);
		requestParam.put("paidAmount", paidAmount);
		requestParam.put("paymentType", paymentType);
		requestParam.put("orderId", orderId);
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/mall/tOrders/thirdPayComplete",
				new JSONObject(requestParam), PayResultVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				30110, 30111, true);
	}

	/**
	 * 获取第三方支付参数
	 * @param context
	 * @param handler
	 * @param costCash
	 * @param thirdPay
	 * @param paymentType
	 * @param orderId
	 */
	public static void getThirdPayParams(Context context, Handler handler,  String costCash,String costStore, String thirdPay,  String paymentType, String orderId)
	{
		// costCash, costStore, thirdPay, paymentType and orderId form the field set also sent by
		// getAliPayParams, getWeChatPayParams and thirdPayComplete; each method builds its map
		// separately, so a renamed key has to change in all four.
		Map<String, Object> requestParam = new HashMap<>();
		requestParam.put("costCash", costCash);
		requestParam.put("costStore", costStore);
		requestParam.put("thirdPay", thirdPay);
		requestParam.put("paymentType", paymentType);
		requestParam.put("orderId", orderId);
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/mall/tOrders/thirdPayParam",
				new JSONObject(requestParam), PayParamsVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				30112, 30113, true);
	}

	/**
	 * 获取支付宝移动支付参数
	 * @param context
	 * @param handler
	 * @param costCash
	 * @param costStore
	 * @param thirdPay
	 * @param paymentType
	 * @param orderId
	 * @param isWeb
	 */
	public static void getAliPayParams(Context context, Handler handler,  String costCash,String costStore, String thirdPay,  String paymentType, String orderId,String isWeb)
	{
		// Adds isWeb to the shared field set; this and getWeChatPayParams build identical bodies
		// and differ only in endpoint, reply class and code pair.
		Map<String, Object> requestParam = new HashMap<>();
		requestParam.put("costCash", costCash);
		requestParam.put("costStore", costStore);
		requestParam.put("thirdPay", thirdPay);
		requestParam.put("paymentType", paymentType);
		requestParam.put("orderId", orderId);
		requestParam.put("isWeb", isWeb);
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/mall/tOrders/cnmobiCode",
				new JSONObject(requestParam), PayParamsVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				30120, 30121, true);
	}

	/**
	 * 获取微信移动支付参数
	 * @param context
	 * @param handler
	 * @param costCash
	 * @param costStore
	 * @param thirdPay
	 * @param paymentType
	 * @param orderId
	 * @param isWeb
	 */
	public static void getWeChatPayParams(Context context, Handler handler,  String costCash,String costStore, String thirdPay,  String paymentType, String orderId,String isWeb)
	{
		// The body matches getAliPayParams; the reply is parsed into WeChatPayParamVO rather than
		// PayParamsVO.
		Map<String, Object> requestParam = new HashMap<>();
		requestParam.put("costCash", costCash);
		requestParam.put("costStore", costStore);
		requestParam.put("thirdPay", thirdPay);
		requestParam.put("paymentType", paymentType);
		requestParam.put("orderId", orderId);
		requestParam.put("isWeb", isWeb);
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/mall/tOrders/weixinSubCode",
				new JSONObject(requestParam), WeChatPayParamVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				30130, 30131, true);
	}
}
