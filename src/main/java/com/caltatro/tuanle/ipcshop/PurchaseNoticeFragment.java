/*
 * Shows an HTML notice from the "notice" argument in a TextView. When the fragment is built with a
 * CustomViewPager, it also registers its llNotice layout with that pager under the given page
 * position. getWebViewHeight reports llNotice's natural height at full screen width.
 */
package com.caltatro.tuanle.ipcshop;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseFragment;
import com.caltatro.tuanle.widget.CustomViewPager;

public class PurchaseNoticeFragment extends BaseFragment {

    @BindView(R.id.tv_notice)
    TextView tvNotice;

    // 注意CustomViewPager可能是空指针
    int position;
    CustomViewPager viewPager;

    @BindView(R.id.ll_notice)
    LinearLayout llNotice;

    /**
     * When this constructor is used, viewPager stays null and position stays 0, so initMember
     * skips the pager registration.
     */
    public PurchaseNoticeFragment(){

    }

    @SuppressLint("ValidFragment")
    public PurchaseNoticeFragment(CustomViewPager viewPager, int position){
        this.viewPager = viewPager;
        this.position = position;
    }

    @Override
    public int setRootView() {
        return R.layout.layout_only_text_view;
    }

    @Override
    public void setLayout() {

    }

    @Override
    public void initMember() {
        if (viewPager != null) {
            viewPager.setObjectForPosition(llNotice, position);
        }
        // Without arguments, the notice text keeps its layout default.
        if (getArguments() == null) {
            return;
        }
        Bundle bundle = getArguments();
        String notice = bundle.getString("notice");
        // Html.fromHtml turns the notice's markup into styled text before it is shown.
        tvNotice.setText(Html.fromHtml(notice));
    }

    /**
     * 获取公告布局的高度
     */
    public int getWebViewHeight() {
        // Measuring at the screen width with UNSPECIFIED height gives llNotice's wrapped height,
        // whatever size its parent has. It needs the view to be bound first.
        int width = View.MeasureSpec.makeMeasureSpec(
                llNotice.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llNotice.measure(width, height);
        return llNotice.getMeasuredHeight();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setHandler() {

    }
}
