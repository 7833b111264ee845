package com.caltatro.tuanle.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.MemberVO;
import com.caltatro.tuanle.login.LoginActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.permission.AndPermission;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The app's shared helpers: the signed-in member and the other small tools the screens and the
 * http layer use.
 */
public class Utils {

    /** Request code of the "go to settings" dialog shown after a permission is refused. */
    private static final int REQUEST_CODE_SETTING = 300;

    /**
     * The member saved at login (LoginActivity saves it with DBFlow; log out deletes the table).
     *
     * @return the saved member, or null when nobody is signed in
     */
    public static MemberVO getMember() {
        return SQLite.select().from(MemberVO.class).querySingle();
    }

    /**
     * @return true when a member is saved
     */
    public static boolean isLogin(Context context) {
        return getMember() != null;
    }

    /**
     * @return the signed-in member's account, or "" when nobody is signed in
     */
    public static String getUserAccount() {
        MemberVO member = getMember();
        if (member == null) return "";
        return member.getAccount();
    }

    /**
     * 打开登录页
     */
    public static void goLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Started from an adapter's or application's context there is no task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 页面跳转
     *
     * @param activity   当前页面
     * @param cls        目标页面
     * @param finishSelf true 跳转后关闭当前页面
     * @param key        extra 的 key，null 时不带参数
     * @param value      extra 的值：String、int 或 Serializable（Map、List、VO）
     */
    public static void gotoActivity(Activity activity, Class<?> cls, boolean finishSelf, String key, Object value) {
        activity.startActivity(makeIntent(activity, cls, key, value));
        if (finishSelf) {
            activity.finish();
        }
    }

    /**
     * 跳转页面并等待返回结果（结果回到 activity 的 onActivityResult）
     */
    public static void gotoActivityForResult(Activity activity, Class<?> cls, String key, Object value, int requestCode) {
        activity.startActivityForResult(makeIntent(activity, cls, key, value), requestCode);
    }

    /**
     * The value goes in under its own type, so the target reads a String with getStringExtra, an
     * int with getIntExtra and anything else with getSerializableExtra.
     */
    private static Intent makeIntent(Activity activity, Class<?> cls, String key, Object value) {
        Intent intent = new Intent(activity, cls);
        if (key != null) {
            if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, ((Integer) value).intValue());
            } else {
                intent.putExtra(key, (Serializable) value);
            }
        }
        return intent;
    }

    /**
     * 是否已获得权限
     */
    public static boolean isHavePermission(Context context, String permission) {
        return AndPermission.hasPermission(context, permission);
    }

    /**
     * 权限被拒绝后，提示用户去设置页开启
     */
    public static void AskForPermission(Activity activity) {
        AndPermission.defaultSettingDialog(activity, REQUEST_CODE_SETTING).show();
    }

    /**
     * 加载网络图片
     */
    public static void showImg(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.img_default).error(R.mipmap.img_default))
                .into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void showCircleImg(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.img_default).error(R.mipmap.img_default))
                .into(imageView);
    }

    /**
     * 加载图片，宽度不变，高度按图片比例
     */
    public static void showImgHeight(Context context, String url, ImageView imageView) {
        // With a wrap_content height, adjustViewBounds makes the view take the height that keeps
        // the picture's ratio at the view's width.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(params);
        }
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.img_default).error(R.mipmap.img_default))
                .into(imageView);
    }

    /**
     * 加载用户头像，没有头像时显示默认头像
     */
    public static void showUserHead(Context context, ImageView imageView, String url) {
        // No cross-fade: CircleImageView cannot draw Glide's transition drawable.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().dontAnimate().placeholder(R.mipmap.icon_default_head).error(R.mipmap.icon_default_head))
                .into(imageView);
    }

    /**
     * 设置阿里图标：图标文字、颜色(#RRGGBB)和大小(sp)
     */
    public static void setALiIcon(Context context, TextView textView, int stringRes, String color, int size) {
        textView.setText(context.getString(stringRes));
        textView.setTextColor(Color.parseColor(color));
        textView.setTextSize(size);
    }

    /**
     * 数字转字符串：最多两位小数（四舍五入），不补零，如 2.5、999、1.23
     */
    public static String double2String(BigDecimal value) {
        if (value == null) return "0";
        return value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * A blank text or one that is not a number (e.g. "null") counts as 0.
     */
    public static String double2String(String value) {
        return double2String(toBigDecimal(value));
    }

    public static String double2String(double value) {
        return double2String(BigDecimal.valueOf(value));
    }

    public static String double2String(float value) {
        return double2String((double) value);
    }

    /**
     * 保留两位小数（四舍五入），如 12.345 -> 12.35，3 -> 3.00
     */
    public static String keep2DecimalDigits(BigDecimal value) {
        if (value == null) return "0.00";
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String keep2DecimalDigits(String value) {
        return keep2DecimalDigits(toBigDecimal(value));
    }

    public static String keep2DecimalDigits(double value) {
        return keep2DecimalDigits(BigDecimal.valueOf(value));
    }

    public static String keep2DecimalDigits(float value) {
        return keep2DecimalDigits((double) value);
    }

    /**
     * 两个金额相加，null 按 0 计，结果同 double2String
     */
    public static String bigDecAdd(BigDecimal one, BigDecimal two) {
        BigDecimal sum = (one == null ? BigDecimal.ZERO : one).add(two == null ? BigDecimal.ZERO : two);
        return double2String(sum);
    }

    /**
     * 经纬度保留六位小数
     */
    public static String double6String(double value) {
        return BigDecimal.valueOf(value).setScale(6, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 经纬度字符串转 double，保留六位小数
     */
    public static double string6Double(String value) {
        return new BigDecimal(value.trim()).setScale(6, RoundingMode.HALF_UP).doubleValue();
    }

    private static BigDecimal toBigDecimal(String value) {
        if (value == null) return BigDecimal.ZERO;
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * 隐藏手机号中间四位，如 13812345678 -> 138****5678
     */
    public static String hidePhoneMiddleNumber(String phone) {
        if (phone == null) return "";
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 剩余时间的总小时数（超过一天时不折算成天）
     */
    public static int millis2Hour(long millis) {
        return (int) (millis / (60 * 60 * 1000));
    }

    /**
     * 剩余时间去掉整小时后的分钟数（0-59）
     */
    public static int millis2Minute(long millis) {
        return (int) (millis % (60 * 60 * 1000) / (60 * 1000));
    }

    /**
     * 剩余时间去掉整分钟后的秒数（0-59）
     */
    public static int millis2Second(long millis) {
        return (int) (millis % (60 * 1000) / 1000);
    }

    /**
     * 取消倒计时（未开始时为 null）
     */
    public static void cancelTimer(CountDownTimer timer) {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 结束下拉刷新和上拉加载的动画
     */
    public static void finishRefreshAndLoadMore(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    /**
     * 嵌套在滚动页面中的列表不自己滚动，由外层页面滚动
     */
    public static void setRecyclerViewScrollingFalse(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(false);
        // A focusable list would make the outer page jump to it when its rows arrive.
        recyclerView.setFocusable(false);
    }

    /**
     * 列表无数据时显示的页面。只设置空页面，已有数据不会被清除：数据为空时才显示。
     */
    public static void showNoData(BaseQuickAdapter adapter, RecyclerView recyclerView) {
        adapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) recyclerView.getParent());
    }

    /**
     * 搜索无结果时显示的页面，同 showNoData 只设置空页面
     */
    public static void showEmptySearch(Activity activity, BaseQuickAdapter adapter, RecyclerView recyclerView) {
        adapter.setEmptyView(activity.getLayoutInflater().inflate(R.layout.layout_empty_search,
                (ViewGroup) recyclerView.getParent(), false));
    }

    /**
     * 时间 "yyyy-MM-dd HH:mm:ss" 转成日期 "yyyy-MM-dd"；无法解析时原样返回
     */
    public static String getFormateDate(String time) {
        if (time == null) return "";
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * 输入框字数限制，并在 numView 显示 "已输入/最多" 如 12/100
     */
    public static void setTextWatcher(Activity activity, EditText editText, final TextView numView, final int maxNum) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNum)});
        numView.setText(activity.getString(R.string.common_text_num, editText.length(), maxNum));
        final Context context = activity;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                numView.setText(context.getString(R.string.common_text_num, s.length(), maxNum));
            }
        });
    }
}
