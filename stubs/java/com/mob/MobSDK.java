/* Stand-in for MobSDK (com.mob; not served by any registry, and the Mob services are not rebuilt):
   only the members this app calls, written from its callers (util/ShareUtils). */
package com.mob;

public class MobSDK {

    /**
     * Hands the user's privacy-policy answer to the SDK. The stand-in shares nothing with a service,
     * so there is nothing to record; the app passes no callback (null).
     */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
