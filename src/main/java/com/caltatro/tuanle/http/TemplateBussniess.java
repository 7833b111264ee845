/*
 * Fetches page templates and runs the purchase-order flow against the shop server: template and
 * subject pages by id, the purchase activity and order indexes, then per-user purchase orders that
 * are added, listed by state, read, abandoned, read before editing and updated. Each method hands
 * HttpRequest a URL, a parameter map or JSONObject body, the reply class and a numeric code pair,
 * from 20000 for template pages and from 21000 for purchase calls. getByOkGo calls take a
 * Map<String, String>, while posts wrap a Map<String, Object> in a JSONObject.
 */
package com.caltatro.tuanle.http;

import android.content.Context;
import android.os.Handler;

import com.caltatro.tuanle.entity.CommonResultStateVO;
import com.caltatro.tuanle.entity.HomePageVO;
import com.caltatro.tuanle.entity.PurchaseAddOrderVO;
import com.caltatro.tuanle.entity.PurchaseOrderDetailsVO;
import com.caltatro.tuanle.entity.PurchaseOrderResultVO;
import com.caltatro.tuanle.entity.PurchaseSetResultVO;
import com.caltatro.tuanle.entity.SubjectNewVO;
import com.caltatro.tuanle.util.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateBussniess
{
	/**
	 * 获取页面模板
	 * @param context
	 * @param handler
	 * @param pid
	 * @param method
	 */
	public static void getTemplatePage(Context context, Handler handler, String pid, String method)
	{
		// Only pid is sent; this call passes two trailing flags, false and true, where the subject
		// page passes one, so it resolves to another getByOkGo overload.
		Map<String, String> requestParam = new HashMap<>();
		requestParam.put("pid", pid);
		HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/operate/tTemplatePage/index",
				requestParam, HomePageVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				20000, 20001, false,true);
	}
	
	/**
	 * 获取专题模板页面
	 * @param context
	 * @param handler
	 * @param sid
	 */
	public static void getTemplateSubjectPage(Context context, Handler handler,String sid)
	{
		Map<String, String> requestParam = new HashMap<>();
		requestParam.put("sid", sid);
		HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/operate/tSubject/index",
				requestParam, SubjectNewVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				20010, 20011, true);
	}

	/**
	 * 获取采购活动
	 * @param context
	 * @param handler
	 */
	public static void getPurchaseSetIndex(Context context, Handler handler)
	{
		HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/operate/tcPurchaseSet/index", null,
				PurchaseSetResultVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				21000, 21001);
	}

	/**
	 * 获取采购单列表
	 * @param context
	 * @param handler
	 */
	public static void getPurchaseOrderIndex(Context context, Handler handler)
	{
		HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/operate/tcPurchaseOrder/index", null,
				PurchaseOrderResultVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				21010, 21011);
	}

	/**
	 * 发布采购单
	 * @param context
	 * @param handler
	 * @param productPic
	 * @param productDescribe
	 * @param productUrl
	 */
	public static void addPurchaseOrder(Context context, Handler handler, JSONArray productPic, String productDescribe, String productUrl)
	{
		Map<String, Object> requestParam = new HashMap<>();
		// applyAccount is read from Utils.getUserAccount, and productPic is nested as a JSONArray
		// inside the body, so the pictures travel as a JSON list rather than a joined string.
		requestParam.put("applyAccount", Utils.getUserAccount());
		requestParam.put("productPic", productPic);
		requestParam.put("productDescribe", productDescribe);
		requestParam.put("productUrl", productUrl);
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/operate/tcPurchaseOrder/add",
				new JSONObject(requestParam), PurchaseAddOrderVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				21020, 21021, true);
	}

	/**
	 * 采购单状态列表
	 * @param context
	 * @param handler
	 * @param state
	 */
	public static void getPurchaseOrderList(Context context, Handler handler,String state)
	{
		// state filters the list and the account is added from Utils.getUserAccount; both must be
		// strings because this map is Map<String, String>.
		Map<String, String> requestParam = new HashMap<>();
		requestParam.put("state", state);
		requestParam.put("account", Utils.getUserAccount());
		HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/member/operate/tcPurchaseOrder/list", requestParam,
				PurchaseOrderResultVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				21030, 21031);
	}

	/**
	 * 获取采购单详情
	 * @param context
	 * @param handler
	 * @param id
	 */
	public static void getPurchaseOrderDetails(Context context, Handler handler, String id)
	{
		Map<String, String> requestParam = new HashMap<>();
		requestParam.put("id", id);
		// Shares PurchaseOrderDetailsVO with getPurchaseOrderDetailsUpdateBefore but uses a
		// different endpoint, its own code pair and a trailing true flag.
		HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/member/operate/tcPurchaseOrder/detail", requestParam,
				PurchaseOrderDetailsVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				21040, 21041,true);
	}

	/**
	 * 采购单放弃
	 * @param context
	 * @param handler
	 * @param id
	 */
	public static void giveUpPurchaseOrder(Context context, Handler handler, String id)
	{
		Map<String, String> requestParam = new HashMap<>();
		requestParam.put("id", id);
		// Abandoning goes through getByOkGo with the id as a parameter and is answered only with
		// CommonResultStateVO.
		HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/member/operate/tcPurchaseOrder/giveUp", requestParam,
				CommonResultStateVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				21050, 21051);
	}

	/**
	 * 采购单修改前获取采购单详情
	 * @param context
	 * @param handler
	 * @param id
	 */
	public static void getPurchaseOrderDetailsUpdateBefore(Context context, Handler handler, String id)
	{
		Map<String, String> requestParam = new HashMap<>();
		requestParam.put("id", id);
		HttpRequest.getByOkGo(context, handler, "http://m.shop.example/app-api/api/member/operate/tcPurchaseOrder/updateBefore", requestParam,
				PurchaseOrderDetailsVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				21060, 21061);
	}

	public static void updatePurchaseOrder(Context context, Handler handler, String id, JSONArray productPic, String productDescribe, String productUrl)
	{
		// Carries the same picture and text fields as addPurchaseOrder but identifies the order by
		// id, sends no applyAccount and passes no trailing flag.
		Map<String, Object> requestParam = new HashMap<>();
		requestParam.put("id", id);
		requestParam.put("productPic", productPic);
		requestParam.put("productDescribe", productDescribe);
		requestParam.put("productUrl", productUrl);
		HttpRequest.post(context, handler, "http://m.shop.example/app-api/api/member/operate/tcPurchaseOrder/update",
				new JSONObject(requestParam), CommonResultStateVO.class, HttpRequest.REQUEST_TYPE_CLASS,
				21070, 21071);
	}
}
