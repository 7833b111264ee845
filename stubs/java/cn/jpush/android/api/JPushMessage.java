/* Stand-in for JPush (cn.jpush.android; not served by any registry, and the push service is not rebuilt):
   only the members this app calls, written from its callers (jpush/PushMessageReceiver). */
package cn.jpush.android.api;

/**
 * The result of one alias operation, as handed to JPushMessageReceiver.onAliasOperatorResult.
 */
public class JPushMessage {

    private final String alias;
    private final int errorCode;

    public JPushMessage(String alias, int errorCode) {
        this.alias = alias;
        this.errorCode = errorCode;
    }

    public String getAlias() {
        return alias;
    }

    /** 0 when the operation succeeded. */
    public int getErrorCode() {
        return errorCode;
    }
}
