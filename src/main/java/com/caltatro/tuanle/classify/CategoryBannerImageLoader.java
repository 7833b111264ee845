/*
 * Shows one banner item: the item object is cast to CategoryBannerVO and its image string is
 * loaded into the view, and the default picture is used when the item is null.
 */
package com.caltatro.tuanle.classify;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.CategoryBannerVO;
import com.caltatro.tuanle.util.Utils;
import com.youth.banner.loader.ImageLoader;

public class CategoryBannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A null item casts without error and takes the default branch, while any object that is
        // not a CategoryBannerVO throws ClassCastException here.
        CategoryBannerVO bannerVO = (CategoryBannerVO) path;

        if(null == bannerVO){
            imageView.setImageResource(R.mipmap.img_default);
        }else{
            Utils.showImg(context, String.valueOf(bannerVO.getImage()), imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
