/* Stand-in for PhotoView (com.github.chrisbanes.photoview; not served by any registry):
   only the members this app calls, written from its callers. */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.widget.ImageView;

/**
 * An ImageView that fits the whole picture into its bounds (no zoom gestures here).
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
