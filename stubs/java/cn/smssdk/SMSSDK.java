/* Stand-in for Mob SMSSDK (cn.smssdk; not served by any registry, and the SMS service is not rebuilt):
   only the members this app calls, written from its callers (login/RegisterActivity,
   personal/UpdatePwdActivity). */
package cn.smssdk;

import java.util.ArrayList;
import java.util.List;

public class SMSSDK {

    /** The values UpdatePwdActivity compares with as literals: event 2, event 3, result -1. */
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;

    private static final List<EventHandler> handlers = new ArrayList<>();

    public static synchronized void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static synchronized void unregisterAllEventHandler() {
        handlers.clear();
    }
}
