/*
 * Banner image loader. For each banner item it loads the pic value into the ImageView and sets a
 * click listener that passes the banner's urlType and url to TuanleUtils.goActivityByType.
 */
package com.caltatro.tuanle.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.caltatro.tuanle.entity.BannerVO;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;
import com.youth.banner.loader.ImageLoader;

public class HomeBannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(final Context context, Object o, ImageView imageView) {
        // Items handed to this loader must be BannerVO, or this cast throws.
        final BannerVO bannerVO = (BannerVO)o;
        Utils.showImg(context,String.valueOf(bannerVO.getPic()),imageView);
        // Setting the listener replaces any earlier one, so a reused ImageView acts on the banner
        // most recently shown in it.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = bannerVO.getUrlType();
                String url = bannerVO.getUrl();
                // The context must be an Activity, or this cast throws when the banner is clicked.
                TuanleUtils.goActivityByType((Activity) context,type,url);
            }
        });
    }



}
