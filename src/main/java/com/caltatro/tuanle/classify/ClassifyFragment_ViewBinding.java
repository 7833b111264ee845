/*
 * Binds ClassifyFragment's views from a root view. The constructor looks up each required id and
 * stores it in the matching fragment field, and on the four clickable views it installs a
 * debouncing listener that forwards to onViewClicked. unbind reverses this once, nulling the
 * fields and detaching the listeners.
 */
package com.caltatro.tuanle.classify;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.widget.SlidingTabLayout;

public class ClassifyFragment_ViewBinding<T extends ClassifyFragment> implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept in these fields so that unbind can remove their click listeners.
   */
  private View view2131297612;

  private View view2131297611;

  private View view2131297609;

  private View view2131297614;

  public ClassifyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, and the string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.secondphase_fragment_index_iv_scan, "field 'secondphaseFragmentIndexIvScan' and method 'onViewClicked'");
    target.secondphaseFragmentIndexIvScan = Utils.castView(view, R.id.secondphase_fragment_index_iv_scan, "field 'secondphaseFragmentIndexIvScan'", ImageView.class);
    view2131297612 = view;
    // DebouncingOnClickListener ignores repeat clicks on any debounced view until its posted
    // re-enable runs on the main thread, then passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.secondphase_fragment_index_iv_add, "field 'secondphaseFragmentIndexIvAdd' and method 'onViewClicked'");
    target.secondphaseFragmentIndexIvAdd = Utils.castView(view, R.id.secondphase_fragment_index_iv_add, "field 'secondphaseFragmentIndexIvAdd'", ImageView.class);
    view2131297611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.secondphase_fragment_index_et_search, "field 'secondphaseFragmentIndexEtSearch' and method 'onViewClicked'");
    target.secondphaseFragmentIndexEtSearch = Utils.castView(view, R.id.secondphase_fragment_index_et_search, "field 'secondphaseFragmentIndexEtSearch'", EditText.class);
    view2131297609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.secondphase_fragment_index_rl_search, "field 'secondphaseFragmentIndexRlSearch' and method 'onViewClicked'");
    target.secondphaseFragmentIndexRlSearch = Utils.castView(view, R.id.secondphase_fragment_index_rl_search, "field 'secondphaseFragmentIndexRlSearch'", RelativeLayout.class);
    view2131297614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get fields but no listeners, so no extra reference is kept for unbind.
    target.secondphaseFragmentIndexRlTitle = Utils.findRequiredViewAsType(source, R.id.secondphase_fragment_index_rl_title, "field 'secondphaseFragmentIndexRlTitle'", RelativeLayout.class);
    target.fragmentClassifyTablayout = Utils.findRequiredViewAsType(source, R.id.fragment_classify_tablayout, "field 'fragmentClassifyTablayout'", SlidingTabLayout.class);
    target.fragmentClassifyViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_classify_viewpager, "field 'fragmentClassifyViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.secondphaseFragmentIndexIvScan = null;
    target.secondphaseFragmentIndexIvAdd = null;
    target.secondphaseFragmentIndexEtSearch = null;
    target.secondphaseFragmentIndexRlSearch = null;
    target.secondphaseFragmentIndexRlTitle = null;
    target.fragmentClassifyTablayout = null;
    target.fragmentClassifyViewpager = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment through target.
    view2131297612.setOnClickListener(null);
    view2131297612 = null;
    view2131297611.setOnClickListener(null);
    view2131297611 = null;
    view2131297609.setOnClickListener(null);
    view2131297609 = null;
    view2131297614.setOnClickListener(null);
    view2131297614 = null;

    // Cleared last, so the check at the top rejects any later call.
    this.target = null;
  }
}
