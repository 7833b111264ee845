/*
 * Requests flash-sale data and orders from the shop server: the current promotion, all sessions
 * and one session's goods, then an immediate order and its confirmation, each passed to
 * HttpRequest with a reply class and a numeric code pair. The lookups use pairs 5000 to 5005,
 * while the two order calls reuse the pairs and reply classes of OrderBussniess.orderImm and
 * confirmImm.
 */
package com.caltatro.tuanle.http;

import android.content.Context;
import android.os.Handler;

import com.caltatro.tuanle.entity.ConfirmOrderVO;
import com.caltatro.tuanle.entity.OrderVO;
import com.caltatro.tuanle.entity.SnapCurrentVO;
import com.caltatro.tuanle.entity.SnapGoodsVO;
import com.caltatro.tuanle.entity.SnapTitleVO;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SnapBussiness
{
	/**
	 * 获取抢购当前正在进行的活动
	 * @param context
	 * @param handler
	 */
	public static void getSnapCurrent(Context context, Handler handler)
	{
		HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/mall/tsPromotion/getCurrent",
				 null, SnapCurrentVO.class,HttpRequest.REQUEST_TYPE_CLASS,
				5000, 5001);
	}

	//获取所有场次
	public static void getSnapTitleList(Context context, Handler handler)
	{
		HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/mall/tsPromotion/getList",
				null, SnapTitleVO.class,HttpRequest.REQUEST_TYPE_CLASS,
				5002, 5003);
	}

	//获取某场次的商品
	public static void getSnapGoods(Context context, Handler handler,Integer id)
	{
		// The session id is concatenated into the path, so id 12 gives .../getGoods/12 and a null
		// id gives /null.
		HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/mall/tsPromotion/getGoods/" + id,
				null, SnapGoodsVO.class,HttpRequest.REQUEST_TYPE_CLASS,
				5004, 5005);
	}

	//抢购商品下单
	public static void snapOrderImm(Context context, Handler handler,String productId,int quantity,String merchantId)
	{
		// quantity is an int here and is sent as a JSON number, and no account is put, whereas
		// OrderBussniess.orderImm sends quantity as a string along with the account.
		Map<String, Object> requestParam = new HashMap<>();
		requestParam.put("productId", productId);
		requestParam.put("quantity", quantity);
		requestParam.put("merchantId", merchantId);
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/mall/tPromotion/orderImm",
				new JSONObject(requestParam), ConfirmOrderVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				30000, 30001, true);
	}

	public static void snapConfirmImm(Context context, Handler handler, String productId, String addressId, String quantity)
	{
		// Sends only product, address and quantity, without the account, sourceType or
		// procurementId that OrderBussniess.confirmImm adds.
		Map<String, Object> requestParam = new HashMap<>();
		requestParam.put("productId", productId);
		requestParam.put("addressId", addressId);
		requestParam.put("quantity", quantity);
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/mall/tPromotion/confirmImm",
				new JSONObject(requestParam), OrderVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				30020, 30021, true);
	}
}
