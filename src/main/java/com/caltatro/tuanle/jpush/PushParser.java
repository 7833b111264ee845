/*
 * Holds the extras bundle of a JPush intent. parse reads its content type, title, message id, body
 * and the JSON extras, which fastjson turns into a map. IParsePush declares one handler per push
 * category plus doNothing.
 */
package com.caltatro.tuanle.jpush;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class PushParser {
	private Bundle bundle;
	private static final String TYPE_PERSON = "1";
	private static final String TYPE_SHOP = "2";
	private static final String TYPE_SYS = "3";
	private static final String TYPE_EXPLORE = "4";

	public PushParser(Bundle bundle) {
		this.bundle = bundle;
	}

	public void parse(IParsePush parser) {
		String contentType = bundle.getString("cn.jpush.android.CONTENT_TYPE");
		String title = bundle.getString("cn.jpush.android.TITLE");
		String messageId = bundle.getString("cn.jpush.android.MSG_ID");
		String messageBody = bundle.getString("cn.jpush.android.MESSAGE");
		String extras = bundle.getString("cn.jpush.android.EXTRA");
		Map<String, String> extraMap = JSONObject.parseObject(extras, Map.class);
	}

	/**
	 * Each of the four category methods receives a PushEntityVO, and doNothing takes no data.
	 */
	public interface IParsePush {
		void doPersonPush(PushEntityVO pushEntityVO);
		void doShopPush(PushEntityVO pushEntityVO);
		void doSysPush(PushEntityVO pushEntityVO);
		void doExplorePush(PushEntityVO pushEntityVO);
		void doNothing();
	}
}
