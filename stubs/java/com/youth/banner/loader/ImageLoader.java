/* Stand-in for Banner 1.4 (com.youth.banner; not served by any registry):
   only the members this app calls, written from its callers. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one banner item into the page's ImageView. The app's loaders (home/BannerImageLoader,
 * home/HomeBannerImageLoader, classify/CategoryBannerImageLoader) subclass it.
 */
public abstract class ImageLoader {

    /**
     * @param context   the Banner's own context (the hosting Activity when inflated there)
     * @param path      one element of the list given to Banner.setImages
     * @param imageView the page view, created by the Banner
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
