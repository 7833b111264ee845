/*
 * Receives JPush operation results, and tag, mobile-number and tag-check results are only logged.
 * A failed alias operation starts a retry timer that runs at once and then every two minutes, and
 * a successful one cancels it.
 */
package com.caltatro.tuanle.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caltatro.tuanle.util.TuanleUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class PushMessageReceiver extends JPushMessageReceiver {
	/**
	 * The field is static, so every receiver instance shares one retry schedule, and each failure
	 * cancels the previous timer before starting a new one.
	 */
	static Timer timer;

	@Override
	public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
		super.onTagOperatorResult(context, jPushMessage);
		LogUtils.e("jpush:onTagOperatorResult");
	}

	@Override
	public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
		super.onMobileNumberOperatorResult(context, jPushMessage);
		LogUtils.e("jpush:onMobileNumberOperatorResult");
	}

	@Override
	public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
		super.onCheckTagOperatorResult(context, jPushMessage);
		LogUtils.e("jpush:onCheckTagOperatorResult");
	}

	@Override
	public void onAliasOperatorResult(final Context context, final JPushMessage jPushMessage) {
		super.onAliasOperatorResult(context, jPushMessage);
		if(jPushMessage.getErrorCode() != 0) {
			Date date = Calendar.getInstance().getTime();
			if(timer != null) {
				timer.cancel();
			}
			timer = new Timer();
			//设置2分钟启动一次jpush 请求别名
			final long period = 2 * 60 * 1000;
			// Starts at the current time and repeats with a fixed delay of period, which is 120000
			// ms.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					// The alias from the failed result is captured once. A blank or whitespace
					// alias sets the alias, and anything else deletes it.
					if(StringUtils.isTrimEmpty(jPushMessage.getAlias())) {
						//如果极光推送 别名返回为空 则增加别名
						TuanleUtils.jPushSetAlias(context);
					} else {
						//如果极光推送别名不为空，则删除别名
						TuanleUtils.jPushDeleteAlias(context);
					}

				}
			}, date, period);
		} else {
			if(timer != null) {
				timer.cancel();
				timer = null;
			}
		}
		LogUtils.e("jpush:onAliasOperatorResult");
	}
}
