/*
 * Lets the banner widget load each slide by turning the slide object into a string with
 * String.valueOf and passing that string to Utils.showImg.
 */
package com.caltatro.tuanle.home;

import android.content.Context;
import android.widget.ImageView;

import com.caltatro.tuanle.util.Utils;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载
 */
public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Utils.showImg(context, String.valueOf(path), imageView);
    }
}
