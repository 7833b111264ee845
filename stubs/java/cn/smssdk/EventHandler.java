/* Stand-in for Mob SMSSDK (cn.smssdk; not served by any registry, and the SMS service is not rebuilt):
   only the members this app calls, written from its callers (login/RegisterActivity,
   personal/UpdatePwdActivity). */
package cn.smssdk;

/**
 * Told the result of an SMS operation: event is SMSSDK.EVENT_*, result SMSSDK.RESULT_COMPLETE or
 * another value on failure.
 */
public abstract class EventHandler {

    public abstract void afterEvent(int event, int result, Object data);
}
