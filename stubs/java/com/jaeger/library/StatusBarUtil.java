/* Stand-in for StatusBarUtil (com.jaeger.library; not served by any registry):
   only the members this app calls, written from its callers. */
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * Colours the status bar (API 21 and up; older systems keep theirs).
     *
     * @param statusBarAlpha 0..255, how far the colour is darkened towards black; 0 keeps it
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            float keep = 1 - statusBarAlpha / 255f;
            window.setStatusBarColor(Color.rgb(Math.round(Color.red(color) * keep),
                    Math.round(Color.green(color) * keep), Math.round(Color.blue(color) * keep)));
        }
    }
}
