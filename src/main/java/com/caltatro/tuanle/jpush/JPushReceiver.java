/*
 * Logs every JPush broadcast with its extras and acts only on custom messages, for which it
 * requests the unread-message count and posts a local notification that opens MessageActivity. The
 * count comes back asynchronously as a 60006 message on mHandler and is stored in SPUtils under
 * unReadMsgCount. Registration, notification, rich-push and connection intents are only logged.
 */
package com.caltatro.tuanle.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.caltatro.tuanle.entity.UnReadMsgCountVO;
import com.caltatro.tuanle.http.UserBussniess;
import com.caltatro.tuanle.message.MessageActivity;
import com.caltatro.tuanle.util.NotificationUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JPushReceiver extends BroadcastReceiver {

	private static final String TAG = "JPush";
	private static final int LOGOFF = 1000;

	/**
	 * Set on each onReceive and used by processCustomMessage to build the notification intent.
	 */
	private Context ctx;

	@Override
	public void onReceive(Context context, Intent intent) {
		ctx = context;
		Bundle bundle = intent.getExtras();
		LogUtils.e("推送消息"+JPushReceiver.class.getSimpleName());
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

		// Actions are matched as plain strings, so any action not listed falls through to the
		// unhandled log.
		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
			processCustomMessage(context, bundle);

		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

		} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
			// Reported as false when the extra is absent.
			boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// NOTIFICATION_ID is read as an int, CONNECTION_CHANGE as a boolean and EXTRA is expanded
		// as JSON, while every other key is read as a string. For example, EXTRA {"a":"1"} appends
		// "key:cn.jpush.android.EXTRA, value: [a - 1]" on its own line.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			}else if (key.equals("cn.jpush.android.EXTRA")) {
				// An empty EXTRA string adds nothing and only logs.
				if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it =  json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// The JSON is parsed before any pair is appended, so malformed extras add
					// nothing for this key.
					Log.e(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	/**
	 * Created with the receiver instance and bound to the looper of that thread. Only what 60006
	 * is handled.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 60006:
					UnReadMsgCountVO unReadMsgCountVO = (UnReadMsgCountVO) msg.obj;
					callbackOfGetUnReadMsg(unReadMsgCountVO);
					break;
			}
		}
	};

	private void callbackOfGetUnReadMsg(UnReadMsgCountVO unReadMsgCountVO) {
		// Only code 0 updates the stored count, and other codes are ignored.
		if(unReadMsgCountVO.getCode() == 0) {
			int msgCount = unReadMsgCountVO.getMessageCount();
			SPUtils.getInstance().put("unReadMsgCount", msgCount);
			LogUtils.e(msgCount);
		}
	}

	private void processCustomMessage(Context context, Bundle bundle) {
		//弹出通知
		UserBussniess.getUnReadMsgCount(context, mHandler);
		// The notification is posted at once, without waiting for the unread-count reply.
		String currentTimeMillis =System.currentTimeMillis()+"";
		Intent intent = new Intent(ctx, MessageActivity.class);
		// When MessageActivity is already in the task, the activities above it are closed.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The millisecond timestamp becomes the notification id by keeping its low 32 bits, so
		// 4294967297 becomes 1, and messages a moment apart get different ids.
		NotificationUtils.addNotificaction(ctx, intent, (int) Long.parseLong(currentTimeMillis),
				"照山红", "照山红", bundle.getString("cn.jpush.android.MESSAGE"));
	}

}
