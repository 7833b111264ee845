/* Stand-in for ShareSDK (cn.sharesdk; not served by any registry, and the sharing platforms are not rebuilt):
   only the members this app calls, written from its callers (the share screens' listeners). */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
