/*
 * Shows the screenshot-instruction screen: it sets the title and layout, binds views with
 * ButterKnife in onCreate, and in initMember fills the title text with a styled instruction. The
 * three items the screenshot must contain are coloured red. setHandler and setListener do nothing
 * here.
 */
package com.caltatro.tuanle.orienteering;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;

public class ScreenshotDescriptionActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate. initData dereferences it, so the field must already
     * be bound when initMember runs.
     */
    TextView tvDescriptionTitle;
    ImageView ivSimplePicture;

    @Override
    public void setLayout() {
        setTitle(getString(R.string.screen_shot_decription));
        setContentView(R.layout.activity_screen_shot_description);
    }

    @Override
    public void initMember() {
        initData();
    }

    private void initData() {
        // SpanUtils applies setForegroundColor only to the text appended just before it. So only
        // the three item names turn red, and the connecting text keeps the default colour.
        SpannableStringBuilder builder = new SpanUtils()
                .append("请在淘宝、京东等商城内截取有")
                .append("商品名称").setForegroundColor(Color.parseColor("#ff0000"))
                .append("、")
                .append("店铺名称").setForegroundColor(Color.parseColor("#ff0000"))
                .append("、")
                .append("品牌名称").setForegroundColor(Color.parseColor("#ff0000"))
                .append("的图片。\n粘帖商品名称， 填写商品的特殊要求。 \n粘帖商品链接（选填）")
                .create();
        tvDescriptionTitle.setText(builder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void setListener() {

    }

}
