/*
 * Full-screen, swipeable viewer for a list of images. A caller builds the extras with getParam and
 * puts the returned map into the Intent as a Serializable under PHOTO_PARAM. onCreate reads the
 * list and start index back, hands the list to SamplePagerAdapter and keeps a "current/total"
 * counter in tvNumber up to date. Tapping any image closes the screen.
 */
package com.caltatro.tuanle.universal;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.HackyViewPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 使用ViewPager进行查看多张图片
 * <p>
 * Use getParam方法来构造传递给此Activiy的参数，参数的key在本类中定义
 * <p>
 * 至少需要传递的参数
 * * List<String> photoPaths(图片链接)
 * * int currentPosition(图片开始展示的位置)
 */
public class ImageDetailsViewPagerActivity extends AppCompatActivity {

    /**
     * Creates one PhotoView per page on demand and uses that view itself as the page key, which is
     * why isViewFromObject compares by identity and destroyItem only removes the view.
     */
    static class SamplePagerAdapter extends PagerAdapter {

        private List<String> mList;
        private Context mContext;

        public SamplePagerAdapter(Context context, List<String> list) {
            this.mContext = context;
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public View instantiateItem(final ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // 初始化的时候进行判断是网络图片还是本地图片
            if (mList.get(position).startsWith("/storage")) {
                photoView.setImageURI(Uri.parse(mList.get(position)));
            } else {
                Utils.showImg(mContext, mList.get(position), photoView);
            }

            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT,
                    ViewPager.LayoutParams.MATCH_PARENT);

            // 添加点击事件，就是点击退出该activity
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This cast relies on the pager's context being the hosting activity, which
                    // holds here because the pager comes from this activity's layout.
                    AppCompatActivity appCompatActivity = (AppCompatActivity) container.getContext();
                    appCompatActivity.finish();
                }
            });

            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Intent extra key for the whole parameter map; PHOTO_PATH and PHOTO_CURRENT_POSITION are keys
     * inside that map.
     */
    public static String PHOTO_PARAM = "photoParam";

    public static String PHOTO_PATH = "photoPath";
    public static String PHOTO_CURRENT_POSITION = "position";

    private List<String> mList;

    private TextView tvNumber;

    /**
     * 获取传过来的参数的方法，接受一个List<String>数组和一个当前要展示的图片位置
     *
     * @param photoPaths      图片的本地位置或者图片链接
     * @param currentPosition 当前要展示图片的位置
     * @return 封装好的Map提供给Intent传值
     */
    public static Map<String, Object> getParam(List<String> photoPaths, int currentPosition) {
        // HashMap is Serializable, but the photo list must be Serializable too (an ArrayList is),
        // or the Intent cannot carry it.
        Map<String, Object> map = new HashMap<>();
        map.put(PHOTO_PATH, photoPaths);
        map.put(PHOTO_CURRENT_POSITION, currentPosition);
        return map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1. 加载activity布局
        setContentView(R.layout.activity_image_view_pager);

        // 2.1 得到传过来的参数
        Map<String, Object> param = (Map<String, Object>) getIntent().getSerializableExtra(PHOTO_PARAM);
        // A missing extra or key gives a NullPointerException: on param.get here, or on unboxing
        // the position on the next line.
        this.mList = (List<String>) param.get(PHOTO_PATH);
        int currentPosition = (int) param.get(PHOTO_CURRENT_POSITION);
        // 2.2 初始化View
        HackyViewPager mViewPager = (HackyViewPager) findViewById(R.id.hacky_view_pager);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        // 3. 设置监听
        mViewPager.setAdapter(new SamplePagerAdapter(this, mList));
        // The counter is set by hand because setCurrentItem runs before the page listener is
        // added, so this first selection is not reported; with position 0 and five photos it shows
        // "1/5".
        mViewPager.setCurrentItem(currentPosition);
        // 设置多少张照片，定位到对应位置
        tvNumber.setText(String.format("%s/%s", currentPosition + 1, mList.size()));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 设置多少张照片，定位到对应位置
                tvNumber.setText(String.format("%s/%s", position + 1, mList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

}
