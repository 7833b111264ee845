/* Stand-in for Banner 1.4 (com.youth.banner; not served by any registry):
   only the members this app calls, written from its callers. */
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager with one ImageView page per image. start() builds the pages through the ImageLoader and,
 * when auto play is on, moves to the next page every DELAY_TIME ms, wrapping from the last page to
 * the first, until stopAutoPlay().
 */
public class Banner extends FrameLayout {

    private static final int DELAY_TIME = 2000;

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ImageLoader mImageLoader;
    private List<?> mImages = new ArrayList<>();
    private boolean mAutoPlay = true;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mViewPager.getAdapter().getCount();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
                mHandler.postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        mImages = imageUrls;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
        return this;
    }

    /**
     * Rebuilds the pages from the current images (a second call replaces the first set) and starts
     * auto play if it is on.
     */
    public Banner start() {
        stopAutoPlay();
        List<ImageView> pages = new ArrayList<>();
        for (Object image : mImages) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageLoader.displayImage(getContext(), image, imageView);
            pages.add(imageView);
        }
        mViewPager.setAdapter(new BannerPagerAdapter(pages));
        if (mAutoPlay) {
            mHandler.postDelayed(mAutoPlayTask, DELAY_TIME);
        }
        return this;
    }

    public void stopAutoPlay() {
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    private static class BannerPagerAdapter extends PagerAdapter {

        private final List<ImageView> mPages;

        BannerPagerAdapter(List<ImageView> pages) {
            mPages = pages;
        }

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = mPages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
