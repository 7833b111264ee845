/*
 * Links SelectPaymentTypeActivity's view fields to its layout and sends clicks on its four share
 * and save text views to onViewClicked. The constructor finds each required view by id in source,
 * casts it and stores it in the activity field. For the clickable views it also keeps its own
 * reference so that unbind can detach their listeners later. unbind undoes all of this once; a
 * second call throws IllegalStateException because target is already null.
 */
package com.caltatro.tuanle.shopping;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

/**
 * 支付方式页面
 */

public class SelectPaymentTypeActivity_ViewBinding<T extends SelectPaymentTypeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the WeChat share view; the three
   * fields below do the same for the WeChat save, Alipay share and Alipay save views.
   */
  private View view2131297968;

  private View view2131297967;

  private View view2131297758;

  private View view2131297757;

  @UiThread
  public SelectPaymentTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in ButterKnife's error if the id is missing from source or
    // the view has the wrong type.
    target.ivWechatQRCode = Utils.findRequiredViewAsType(source, R.id.iv_wechat_QR_code, "field 'ivWechatQRCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat_share, "field 'tvWechatShare' and method 'onViewClicked'");
    target.tvWechatShare = Utils.castView(view, R.id.tv_wechat_share, "field 'tvWechatShare'", TextView.class);
    view2131297968 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks; every one of the four listeners
    // passes the clicked view to onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_save, "field 'tvWechatSave' and method 'onViewClicked'");
    target.tvWechatSave = Utils.castView(view, R.id.tv_wechat_save, "field 'tvWechatSave'", TextView.class);
    view2131297967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAlipayQRCode = Utils.findRequiredViewAsType(source, R.id.iv_alipay_QR_code, "field 'ivAlipayQRCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_alipay_share, "field 'tvAlipayShare' and method 'onViewClicked'");
    target.tvAlipayShare = Utils.castView(view, R.id.tv_alipay_share, "field 'tvAlipayShare'", TextView.class);
    view2131297758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alipay_save, "field 'tvAlipaySave' and method 'onViewClicked'");
    target.tvAlipaySave = Utils.castView(view, R.id.tv_alipay_save, "field 'tvAlipaySave'", TextView.class);
    view2131297757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the listener references
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivWechatQRCode = null;
    target.tvWechatShare = null;
    target.tvWechatSave = null;
    target.ivAlipayQRCode = null;
    target.tvAlipayShare = null;
    target.tvAlipaySave = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // anonymous listener classes.
    view2131297968.setOnClickListener(null);
    view2131297968 = null;
    view2131297967.setOnClickListener(null);
    view2131297967 = null;
    view2131297758.setOnClickListener(null);
    view2131297758 = null;
    view2131297757.setOnClickListener(null);
    view2131297757 = null;

    this.target = null;
  }
}
