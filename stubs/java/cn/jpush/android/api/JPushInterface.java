/* Stand-in for JPush (cn.jpush.android; not served by any registry, and the push service is not rebuilt):
   only the members this app calls, written from its callers (util/TuanleUtils). */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Keeps the device's alias in memory. Each alias operation succeeds and is answered, as the real
 * service does, by a broadcast to the app's JPushMessageReceiver subclass (declared in the manifest
 * with the action JPushMessageReceiver.ACTION_RECEIVE_MESSAGE), which then gets onAliasOperatorResult.
 */
public class JPushInterface {

    private static volatile String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        answer(context, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        answer(context, null);
    }

    /**
     * For tests: the alias the app set last, or null when none is set or it was deleted.
     */
    public static String currentAlias() {
        return alias;
    }

    private static void answer(Context context, String alias) {
        Intent intent = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(JPushMessageReceiver.EXTRA_ALIAS, alias);
        context.sendBroadcast(intent);
    }
}
