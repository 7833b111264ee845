/*
 * Demo screen for shared helpers. initMember looks up its views by id and prints
 * Utils.double2String and Utils.keep2DecimalDigits applied to one number passed as String,
 * BigDecimal, double and float. It also loads two remote images with Glide into views it first
 * sets to GONE. setListener attaches snackbar demos to those image views and reads ivNet and
 * ivNet1, so initMember must have run first.
 */
package com.caltatro.tuanle.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SnackbarUtils;
import com.bumptech.glide.Glide;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.util.Utils;

import java.math.BigDecimal;

public class TestActivity extends BaseActivity {

    /**
     * These plain fields are filled with findViewById in initMember, not through ButterKnife.
     */
    ImageView ivNet;
    ImageView ivNet1;
    TextView tvText;
    TextView tvText1;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_test);
    }

    /**
     * No messages are posted on this screen, so no Handler is created.
     */
    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {
        ivNet = (ImageView) findViewById(R.id.iv_net);
        ivNet1 = (ImageView) findViewById(R.id.iv_net1);
        // 设置图片网络资源不可见
        ivNet.setVisibility(View.GONE);
        // GONE removes both views from the layout; Glide still loads into them, but while they
        // stay GONE they receive no touches, so the listeners in setListener cannot fire.
        ivNet1.setVisibility(View.GONE);

        tvText = (TextView) findViewById(R.id.tv_text);
        tvText1 = (TextView) findViewById(R.id.tv_text1);

        // new BigDecimal(0.09) takes the exact binary value of the double, which is slightly off
        // from 0.09, and 0.09f carries its own float rounding, so each overload gets a different
        // input; only the String form is exact.
        tvText.setText(String.format("String%s BigDecimal%s Double%s Float%s",
                Utils.double2String("0.09"),
                Utils.double2String(new BigDecimal(0.09)),
                Utils.double2String(0.09),
                Utils.double2String(0.09f)
        ));
        // The same four input types with 0.099, which has a digit beyond the second decimal place,
        // so this line shows what each overload does with that digit.
        tvText1.setText(String.format("String%s BigDecimal%s Double%s Float%s",
                Utils.keep2DecimalDigits("0.099"),
                Utils.keep2DecimalDigits(new BigDecimal(0.099)),
                Utils.keep2DecimalDigits(0.099),
                Utils.keep2DecimalDigits(0.099f)
        ));

        loadImage("http://h.hiphotos.baidu.com/image/h%3D300/sign=a76b226e943df8dcb93d8991fd1072bf/aec379310a55b3193c60aeec48a98226cefc1789.jpg",
                ivNet);
        loadImage("http://h.hiphotos.baidu.com/image/h%3D300/sign=836eeeae16950a7b6a3548c43ad0625c/c8ea15ce36d3d5397966ba5b3187e950342ab0cb.jpg",
                ivNet1);
    }

    /**
     * 通过URL加载图片
     *
     * @param value     接受一个多媒资源的URL值
     * @param viewLabel 接受一个imageView视图
     */
    private void loadImage(String value, ImageView viewLabel) {
        // Glide.with(this) ties the request to this activity's lifecycle, so the load stops when
        // the activity is destroyed.
        Glide.with(this)
                .load(value)
                .into(viewLabel);
    }

    @Override
    public void setListener() {
        ivNet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows a three-second snackbar (setDuration takes milliseconds) in the success
                // style; its action button repeats the label in a toast.
                SnackbarUtils.with(view)
                        .setMessage("Successful")
                        .setAction("Successful", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast("Successful");
                            }
                        })
                        .setBgColor(TestActivity.this.getResources().getColor(R.color.color_font_app))
                        .setMessageColor(TestActivity.this.getResources().getColor(R.color.white))
                        .setDuration(3000)
                        .showSuccess();
            }
        });

        ivNet.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                SnackbarUtils.with(view)
                        .setMessage("Warning")
                        .setAction("Warning", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast("Warning");
                            }
                        })
                        .setBgColor(TestActivity.this.getResources().getColor(R.color.color_font_app))
                        .setMessageColor(TestActivity.this.getResources().getColor(R.color.white))
                        .setDuration(3000)
                        .showWarning();

                // Returning false leaves the long press unconsumed, so when the finger lifts
                // Android also performs the normal click, and the success snackbar follows the
                // warning one.
                return false;
            }
        });

        ivNet1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SnackbarUtils.with(view)
                        .setMessage("Error")
                        .setAction("Error", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast("Error");
                            }
                        })
                        .setBgColor(TestActivity.this.getResources().getColor(R.color.color_font_app))
                        .setMessageColor(TestActivity.this.getResources().getColor(R.color.white))
                        .setDuration(3000)
                        .showError();
            }
        });
    }


}
