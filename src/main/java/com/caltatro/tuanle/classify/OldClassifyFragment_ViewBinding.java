/*
 * Binds the views of an OldClassifyFragment layout into the fragment's fields and routes clicks on
 * four of them to the fragment's onViewClicked. The constructor looks up every view in the given
 * source view, and each lookup fails at once if a required view is absent or has the wrong type.
 * The four clickable views are also kept in this object's own fields so that unbind can detach
 * their listeners. unbind then clears the fragment's fields and the listeners, and it may be
 * called only once.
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

public class OldClassifyFragment_ViewBinding<T extends OldClassifyFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the scan image view so unbind can remove its click listener.
   */
  private View view2131297612;

  private View view2131297611;

  private View view2131297609;

  private View view2131297614;

  /**
   * Source is the inflated root that contains every id looked up below; target receives the fields
   * and click callbacks.
   */
  public OldClassifyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws with this description in its message when the id is
    // not in the source, so a missing view fails here rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.secondphase_fragment_index_iv_scan, "field 'secondphaseFragmentIndexIvScan' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws, naming the field, if the layout
    // declares a different type.
    target.secondphaseFragmentIndexIvScan = Utils.castView(view, R.id.secondphase_fragment_index_iv_scan, "field 'secondphaseFragmentIndexIvScan'", ImageView.class);
    view2131297612 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled, so quick repeated taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The add, search text and search layout views below follow the same find, cast, store and
    // listen steps as the scan view, and all four share the fragment's single onViewClicked.
    view = Utils.findRequiredView(source, R.id.secondphase_fragment_index_iv_add, "field 'secondphaseFragmentIndexIvAdd' and method 'onViewClicked'");
    target.secondphaseFragmentIndexIvAdd = Utils.castView(view, R.id.secondphase_fragment_index_iv_add, "field 'secondphaseFragmentIndexIvAdd'", ImageView.class);
    view2131297611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.secondphase_fragment_index_et_search, "field 'secondphaseFragmentIndexEtSearch' and method 'onViewClicked'");
    target.secondphaseFragmentIndexEtSearch = Utils.castView(view, R.id.secondphase_fragment_index_et_search, "field 'secondphaseFragmentIndexEtSearch'", EditText.class);
    view2131297609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.secondphase_fragment_index_rl_search, "field 'secondphaseFragmentIndexRlSearch' and method 'onViewClicked'");
    target.secondphaseFragmentIndexRlSearch = Utils.castView(view, R.id.secondphase_fragment_index_rl_search, "field 'secondphaseFragmentIndexRlSearch'", RelativeLayout.class);
    view2131297614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title bar, tab layout and view pager are bound without click handlers, so no reference
    // to them is kept here.
    target.secondphaseFragmentIndexRlTitle = Utils.findRequiredViewAsType(source, R.id.secondphase_fragment_index_rl_title, "field 'secondphaseFragmentIndexRlTitle'", RelativeLayout.class);
    target.fragmentClassifyTablayout = Utils.findRequiredViewAsType(source, R.id.fragment_classify_tablayout, "field 'fragmentClassifyTablayout'", SlidingTabLayout.class);
    target.fragmentClassifyViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_classify_viewpager, "field 'fragmentClassifyViewpager'", ViewPager.class);
  }

  /**
   * Called once, when the fragment's views go away, so the fragment does not hold onto views that
   * are no longer shown.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws instead of touching the cleared
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.secondphaseFragmentIndexIvScan = null;
    target.secondphaseFragmentIndexIvAdd = null;
    target.secondphaseFragmentIndexEtSearch = null;
    target.secondphaseFragmentIndexRlSearch = null;
    target.secondphaseFragmentIndexRlTitle = null;
    target.fragmentClassifyTablayout = null;
    target.fragmentClassifyViewpager = null;

    // Each listener is removed before its reference is dropped, because the listener captures the
    // fragment.
    view2131297612.setOnClickListener(null);
    view2131297612 = null;
    view2131297611.setOnClickListener(null);
    view2131297611 = null;
    view2131297609.setOnClickListener(null);
    view2131297609 = null;
    view2131297614.setOnClickListener(null);
    view2131297614 = null;

    // Clearing target is what marks these bindings as released for the check above.
    this.target = null;
  }
}
