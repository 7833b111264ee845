/* Stand-in for JPush (cn.jpush.android; not served by any registry, and the push service is not rebuilt):
   only the members this app calls, written from its callers (jpush/PushMessageReceiver). */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the answers of JPushInterface's alias operations and hands them to onAliasOperatorResult.
 * The subclass must be declared in the manifest with an intent filter for ACTION_RECEIVE_MESSAGE.
 * The other callbacks exist for the subclass to override; nothing this stand-in does triggers them.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_ALIAS = "alias";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Alias operations are the only ones answered, and they always succeed (error code 0).
        onAliasOperatorResult(context, new JPushMessage(intent.getStringExtra(EXTRA_ALIAS), 0));
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
