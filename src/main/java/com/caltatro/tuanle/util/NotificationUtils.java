/*
 * Builds and posts a status-bar notification that opens a caller-supplied intent when tapped and
 * clears itself after the tap, and can also clear every notification the app has posted. The
 * notify id is used both as the notification id and as the PendingIntent request code, so each id
 * gets its own tap target.
 */
package com.caltatro.tuanle.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.Html;

import com.caltatro.tuanle.R;

/**
 * 描述：所有通知管理工具
 */
public class NotificationUtils {

    /**
     * 添加通知
     * @param context
     * @param extraIntent
     * @param notifyId        notifyId
     * @param tickerText      tickerText
     * @param contentTitle    contentTitle
     * @param contentText     contentText
     */
    public static void addNotificaction(Context context, Intent extraIntent,
                                        int notifyId, String tickerText, String contentTitle, String contentText) {
        //获取NotificationManager实例
        NotificationManager notifyManger = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //点击通知时打开的PendingIntent
        PendingIntent intent = PendingIntent.getActivity(context, notifyId,
                extraIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        //通过Builder或者来实例化Notification.Builder
        Notification.Builder builder = new Notification.Builder(context);
        //设置小图标
        builder.setSmallIcon(R.mipmap.ic_launcher);
        //设置通知到达时，状态栏上显示的文字
        builder.setTicker(tickerText);
        //设置通知展开后显示的标题
        builder.setContentTitle(contentTitle);
        //设置通知展开后显示的文字
        builder.setContentText(Html.fromHtml(contentText));
        //设置通知显示的时间
        builder.setWhen(System.currentTimeMillis());
        //设置通知的打开方式-系统默认
        builder.setDefaults(Notification.DEFAULT_ALL);
        //自动关闭通知
        builder.setAutoCancel(true);
        //为通知设置PendingIntent
        builder.setContentIntent(intent);
        // The notification is built only after every setter has run, so settings made on the
        // builder after this point would not reach it.
        Notification notification = builder.build();
        // Posting with an id that is already shown replaces that notification, and
        // FLAG_UPDATE_CURRENT with the same request code gives the earlier PendingIntent the new
        // intent's extras: two calls with id 7 leave one notification, while ids 7 and 8 leave two
        // independent ones.
        notifyManger.notify(notifyId, notification);
    }

    /**
     * 取消所有的通知
     * @param context
     */
    public static void cancleAll(Context context){
        NotificationManager nm= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes every notification this app has posted, whatever id addNotificaction used for
        // it.
        nm.cancelAll();
    }

}
