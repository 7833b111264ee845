/*
 * Collects app-wide helpers: binding and unbinding the push alias for the current account, routing
 * a numeric banner type to its screen, turning blank count strings into "0", opening the logistics
 * and customer-chat web pages, styling a title bar, opening the dialer, and showing an
 * unread-message badge. Navigation goes through Utils.gotoActivity with one named extra, and the
 * chat page first checks login and falls back to the login screen. None of the methods keep state
 * between calls.
 */
package com.caltatro.tuanle.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.goods.GoodsDetailsActivity;
import com.caltatro.tuanle.home.SubjectActivity;
import com.caltatro.tuanle.ipcshop.IPCShopDetailsActivity;
import com.caltatro.tuanle.ipcshop.IPCShopHomeActivity;
import com.caltatro.tuanle.shop.ShopHomeActivity;
import com.caltatro.tuanle.universal.LogisticsWebViewActivity;
import com.caltatro.tuanle.universal.ProgressWebViewActivity;
import com.caltatro.tuanle.universal.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

/**
 * 描述	     TuanleUtils
 */
public class TuanleUtils {

    /**
     * JPush别名设置
     * @param context
     */
    public static void jPushSetAlias(Context context) {
        // The alias is the current account from Utils.getUserAccount. Sequence 1 is returned in
        // JPush's result callback, and jPushDeleteAlias uses the same value, so the callback
        // cannot tell the two operations apart by sequence alone.
        JPushInterface.setAlias(context, 1, Utils.getUserAccount());
    }

    /**
     * JPush别名解绑
     * @param context
     */
    public static void jPushDeleteAlias(Context context){
        // Clears whatever alias is bound, with the same sequence 1 as jPushSetAlias.
        JPushInterface.deleteAlias(context, 1);
    }

    /**
     * 按类型跳转页面
     * 1. 专题、
     * 2. 商家、
     * 3. IPC商家、
     * 4. 商品、
     * 5. 套餐、
     * 6. 链接
     */
    public static void goActivityByType(Activity activity, int banner_type, String bind_id){
        // Each type opens one screen with bind_id under a screen-specific key, for example type 6
        // passes bind_id as a URL under "detailUrl". Types outside 1 to 6 fall through the switch
        // and do nothing.
        switch (banner_type){
            case 1:
                Utils.gotoActivity(activity, SubjectActivity.class, false, "sid", bind_id);
                break;
            case 2:
                Utils.gotoActivity(activity, ShopHomeActivity.class, false, "merchantId", bind_id);
                break;
            case 3:
                Utils.gotoActivity(activity, IPCShopHomeActivity.class, false, "merchantId", bind_id);
                break;
            case 4:
                // The goods screen expects a map under "goodInfo" rather than a plain string, so
                // the id is wrapped under "goodId".
                Map<String, Object> extraV = new HashMap<>();
                extraV.put("goodId", bind_id);
                Utils.gotoActivity(activity, GoodsDetailsActivity.class, false, "goodInfo", extraV);
                break;
            case 5:
                Utils.gotoActivity(activity, IPCShopDetailsActivity.class, false, "setMealId", bind_id);
                break;
            case 6:
                Utils.gotoActivity(activity, WebViewActivity.class, false, "detailUrl", bind_id);
                break;
        }
    }

    /**
     * 获取数字
     * @param num
     * @return
     */
    public static String getNum(String num) {
        // Null, empty, whitespace-only and the literal text "null" all become "0". For example "
        // " gives "0" and "12" gives "12".
        if (StringUtils.isTrimEmpty(num) || "null".equals(num)) {
            return "0";
        }
        return num;
    }

    /**
     * 查看物流
     * @param context
     * @param express
     * @param num
     */
    public static void goLogistics(Activity context, String express, String num){
        // Opens the tracking page in the logistics web view, with num placed in the nu query
        // parameter.
        Utils.gotoActivity(context, LogisticsWebViewActivity.class, false, "detailUrl",
                "https://www.kuaidi100.com/chaxun?com="+""+"&nu="+num);
    }

    /**
     * 打开聊天webview界面
     * @param context
     * @param eid
     * @param agentid
     */
    public static void conversationWithWeb(Activity context, String eid, String agentid){
        String url = "https://static.meiqia.com/dist/standalone.html?_=t&eid="+eid+"&agentid="+agentid;
        // The chat URL is built from eid and agentid as given. Without a login it is dropped and
        // the login screen opens instead.
        if (Utils.isLogin(context)) {
            Utils.gotoActivity(context, ProgressWebViewActivity.class, false, "conversation", url);
        }else{
            Utils.goLogin(context);
        }
    }

    /**
     * 设置titleBar样式
     * @param title_layout
     * @param header_title
     * @param title
     * @param navRightTv
     * @param text
     */
    public static void setTitleBarAppColor(ViewGroup title_layout, TextView header_title, String title, TextView navRightTv, String text, ImageButton back) {
        // The background color and the white text are fixed and ignore the theme. The right-hand
        // text view is made visible even when text is empty.
        title_layout.setBackgroundColor(Color.parseColor("#da2c30"));
        header_title.setText(title);
        header_title.setTextColor(Color.WHITE);
        navRightTv.setText(text);
        navRightTv.setTextColor(Color.WHITE);
        navRightTv.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_back_white);
    }

    /**
     * 跳转到拨号界面
     *
     * @param phoneNumber
     */
    public static void phoneCall(String phoneNumber) {
        // Null or empty numbers return without opening anything, and PhoneUtils.dial only opens
        // the dialer with the number filled in.
        if (TextUtils.isEmpty(phoneNumber)) return;
        PhoneUtils.dial(phoneNumber);
    }

    /**
     * 设置消息数量角标
     */
    public static void setMsgCount(final Activity ctx, QBadgeView badge, View target, int msgCount) {
        // A count of 0 or -1 hides the badge with animation. Any other value, including other
        // negatives, is bound to target and shown, with a text size of 28 given in pixels and a
        // horizontal offset of 5 given in dp.
        if (msgCount==0||msgCount==-1){
            badge.hide(true);

        }else{
            badge
                    .bindTarget(target)
                    .setBadgeNumber(msgCount)
                    .setBadgeTextSize(28, false)
                    .setBadgeBackgroundColor(ContextCompat.getColor(ctx,R.color.color_red))
                    .setGravityOffset(5, 0, true)
                    .setShowShadow(false);
        }

    }

}
