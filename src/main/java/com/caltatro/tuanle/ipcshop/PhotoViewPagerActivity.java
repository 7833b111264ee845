/*
 * Full-screen image viewer. initMember reads an image list and a start index from the intent and
 * hands the list to a pager adapter, which builds one zoomable PhotoView per page; a
 * "current/total" counter follows the selected page. Paths under /storage are shown directly from
 * a Uri, and anything else is loaded with Glide. Tapping an image finishes the activity.
 */
package com.caltatro.tuanle.ipcshop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.widget.HackyViewPager;

import java.util.List;
import java.util.Map;

public class PhotoViewPagerActivity extends BaseActivity {

    @BindView(R.id.tv_number)
    TextView tvNumber;

    @BindView(R.id.view_pager)
    HackyViewPager hackyViewPager;

    @Override
    public void setLayout() {
        // 设置页面全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideTitleBar();
        setContentView(R.layout.activity_image_view_pager);
    }

    @Override
    public void initMember() {
        // The "params" extra must be a Map holding a List<String> under "images" and an Integer
        // under "position". The casts are unchecked, and a missing position makes the unboxing
        // throw a NullPointerException.
        Map<String, Object> params = (Map<String, Object>) getIntent().getSerializableExtra("params");
        final List<String> images = (List<String>) params.get("images");
        int position = (int) params.get("position");
        hackyViewPager.setAdapter(new ViewPagerAdapter(this, images));
        hackyViewPager.setCurrentItem(position, true);
        // The pager index is zero-based and the counter one-based: position 2 of a five-image list
        // shows "3/5". onPageSelected below writes the same format after each page change.
        tvNumber.setText(String.format("%s/%s", position + 1, images.size()));
        hackyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvNumber.setText(String.format("%s/%s", position + 1, images.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up tvNumber and hackyViewPager in the activity's content view.
        // They stay null until this runs, and they need the layout from setLayout to be set
        // already.
        ButterKnife.bind(this);
    }

    class ViewPagerAdapter extends PagerAdapter {

        private List<String> images;
        private Context context;

        public ViewPagerAdapter(Context context, List<String> images) {
            this.images = images;
            this.context = context;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public View instantiateItem(final ViewGroup container, int position) {
            // A new PhotoView is built each time a page is instantiated, and destroyItem removes
            // it again, so no page view is reused.
            final PhotoView photoView = new PhotoView(container.getContext());
            // 本地图片直接加载，网络图片通过Glide加载
            if (images.get(position).startsWith("/storage")) {
                // Only strings starting with /storage take this path and are parsed as a Uri
                // without a scheme; every other string goes to Glide.
                photoView.setImageURI(Uri.parse(images.get(position)));
            } else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.img_default)
                        .error(R.mipmap.img_default);
                // The loaded drawable is applied in the SimpleTarget's onResourceReady instead of
                // Glide loading into the ImageView directly.
                Glide.with(photoView).load(images.get(position)).apply(options).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        photoView.setImageDrawable(resource);
                    }
                });
            }
            container.addView(photoView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 点击图片关闭页面
            photoView.setOnClickListener(new View.OnClickListener() {
                // The cast assumes the container's context is the hosting activity itself.
                @Override
                public void onClick(View v) {
                    ((AppCompatActivity) container.getContext()).finish();
                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so an identity
            // comparison is enough here.
            return view == object;
        }
    }
}
