package com.caltatro.tuanle.http;

import android.content.Context;
import android.os.Handler;

import com.caltatro.tuanle.entity.BaseVO;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 短信验证码相关网络请求
 *
 */
public class SmsBussniess {
	/**
	 * 发送短信验证码. Result codes 80000/80001, body BaseVO.
	 * 
	 * @param mContext
	 *            上下文环境
	 * @param mHandler
	 *            结果返回地址
	 * @param mobile
	 *            手机号
	 */
	public static void sendSms(Context mContext, Handler mHandler, String mobile) {
		String url = URLConstants.BASE_USER_URL + URLConstants.SMS_SEND_SMS;
		Map<String, String> params = new HashMap<>();
		params.put("phone", mobile);
		HttpRequest.post(mContext, mHandler, url, new JSONObject(params),
				BaseVO.class, HttpRequest.REQUEST_TYPE_CLASS, 80000, 80001, true);
	}

	/**
	 * 校验短信验证码. Result codes 80010/80011, body BaseVO (code 0 = the code is right).
	 * 
	 * @param mContext
	 *            上下文环境
	 * @param mHandler
	 *            结果返回地址
	 * @param mobile
	 *            手机号
	 * @param code
	 *            验证码
	 */
	public static void checkSms(Context mContext, Handler mHandler, String mobile, String code) {
		String url = URLConstants.BASE_USER_URL + URLConstants.SMS_CHECK_SMS;
		Map<String, String> params = new HashMap<>();
		params.put("phone", mobile);
		params.put("vCode", code);
		HttpRequest.post(mContext, mHandler, url, new JSONObject(params),
				BaseVO.class, HttpRequest.REQUEST_TYPE_CLASS, 80010, 80011, true);
	}
}
