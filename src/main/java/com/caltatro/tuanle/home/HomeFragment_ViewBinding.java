/*
 * Binds the views of a HomeFragment layout into the fragment's fields, and makes three of them
 * (scan, add, and the search text box) forward clicks to the fragment's onViewClicked. The
 * constructor runs once against the inflated root view and does all lookups and listener wiring.
 * unbind later reverses it, clearing every field and detaching the three listeners. The binding
 * holds the fragment in target until unbind, and a second unbind throws.
 */
package com.caltatro.tuanle.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.widget.IconFontTextView;
import com.caltatro.tuanle.widget.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

/**
 * The type parameter lets the same binding fill the fields of HomeFragment or any subclass of it.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {

    /**
     * Stays non-null from construction until unbind, and unbind treats null as meaning the
     * bindings were already cleared.
     */
    protected T target;

    /**
     * Keeps the scan view so unbind can remove the click listener it received in the constructor.
     */
    private View view2131297612;

    /**
     * Keeps the add view for listener removal in unbind.
     */
    private View view2131297611;

    /**
     * Keeps the search EditText for listener removal in unbind.
     */
    private View view2131297609;

    /**
     * Every lookup below is required: a missing id or a view of the wrong class fails with an
     * exception that quotes the description string, so the layout passed as source must contain
     * all of these ids.
     */
    public HomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused temporary for the three clickable views, each of which needs its View both as a
        // field and as a listener host.
        View view;
        target.fragmentIndexBanner = Utils.findRequiredViewAsType(source, R.id.fragment_index_banner, "field 'fragmentIndexBanner'", Banner.class);
        target.fragmentIndexMyGv = Utils.findRequiredViewAsType(source, R.id.fragment_index_myGv, "field 'fragmentIndexMyGv'", MyGridView.class);
        target.fragmentIndexIvXianshiNext = Utils.findRequiredViewAsType(source, R.id.fragment_index_iv_xianshi_next, "field 'fragmentIndexIvXianshiNext'", ImageView.class);
        target.fragmentIndexRcvXianshi = Utils.findRequiredViewAsType(source, R.id.fragment_index_rcv_xianshi, "field 'fragmentIndexRcvXianshi'", RecyclerView.class);
        target.fragmentIndexRlDingxiang = Utils.findRequiredViewAsType(source, R.id.fragment_index_dingxiang_rl, "field 'fragmentIndexRlDingxiang'", RelativeLayout.class);
        target.fragmentIndexDingxiangTvNum = Utils.findRequiredViewAsType(source, R.id.fragment_index_dingxiang_tv_num, "field 'fragmentIndexDingxiangTvNum'", TextView.class);
        target.fragmentIndexRcvDingxiang = Utils.findRequiredViewAsType(source, R.id.fragment_index_rcv_dingxiang, "field 'fragmentIndexRcvDingxiang'", RecyclerView.class);
        target.fragmentIndexRcvOther = Utils.findRequiredViewAsType(source, R.id.fragment_index_rcv_other, "field 'fragmentIndexRcvOther'", RecyclerView.class);
        target.fragmentIvYouLike = Utils.findRequiredViewAsType(source, R.id.fragment_index_iv_you_like, "field 'fragmentIvYouLike'", ImageView.class);
        target.fragmentIndexRcvGoods = Utils.findRequiredViewAsType(source, R.id.fragment_index_rcv_goods, "field 'fragmentIndexRcvGoods'", RecyclerView.class);
        target.fragmentIndexTvHour = Utils.findRequiredViewAsType(source, R.id.fragment_index_tv_hour, "field 'fragmentIndexTvHour'", TextView.class);
        target.fragmentIndexTvMinute = Utils.findRequiredViewAsType(source, R.id.fragment_index_tv_minute, "field 'fragmentIndexTvMinute'", TextView.class);
        target.fragmentIndexTvSecond = Utils.findRequiredViewAsType(source, R.id.fragment_index_tv_second, "field 'fragmentIndexTvSecond'", TextView.class);
        // Lookup and cast are split here so the same View can be cast into the field, kept for
        // unbind, and given a listener; the description names the method too, so a failure points
        // at both.
        view = Utils.findRequiredView(source, R.id.secondphase_fragment_index_iv_scan, "field 'secondphaseFragmentIndexIvScan' and method 'onViewClicked'");
        target.secondphaseFragmentIndexIvScan = Utils.castView(view, R.id.secondphase_fragment_index_iv_scan, "field 'secondphaseFragmentIndexIvScan'", ImageView.class);
        view2131297612 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a rapid double
        // tap reaches the fragment once. All three listeners call the same onViewClicked, which
        // has to tell the views apart through v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.secondphase_fragment_index_iv_add, "field 'secondphaseFragmentIndexIvAdd' and method 'onViewClicked'");
        target.secondphaseFragmentIndexIvAdd = Utils.castView(view, R.id.secondphase_fragment_index_iv_add, "field 'secondphaseFragmentIndexIvAdd'", ImageView.class);
        view2131297611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        // The search icon is only bound as a field; it gets no listener, so tapping it reaches
        // onViewClicked only if the fragment wires it elsewhere.
        target.secondphaseFragmentIndexIvSearch = Utils.findRequiredViewAsType(source, R.id.secondphase_fragment_index_iv_search, "field 'secondphaseFragmentIndexIvSearch'", ImageView.class);
        // The search EditText is clickable here, so a tap on the text box goes to onViewClicked
        // like the scan and add buttons.
        view = Utils.findRequiredView(source, R.id.secondphase_fragment_index_et_search, "field 'secondphaseFragmentIndexEtSearch' and method 'onViewClicked'");
        target.secondphaseFragmentIndexEtSearch = Utils.castView(view, R.id.secondphase_fragment_index_et_search, "field 'secondphaseFragmentIndexEtSearch'", EditText.class);
        view2131297609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        target.secondphaseFragmentIndexRlSearch = Utils.findRequiredViewAsType(source, R.id.secondphase_fragment_index_rl_search, "field 'secondphaseFragmentIndexRlSearch'", RelativeLayout.class);
        target.secondphaseFragmentIndexRlTitle = Utils.findRequiredViewAsType(source, R.id.secondphase_fragment_index_rl_title, "field 'secondphaseFragmentIndexRlTitle'", RelativeLayout.class);
        target.fragmentIndexRlXianshi = Utils.findRequiredViewAsType(source, R.id.fragment_index_rl_xianshi, "field 'fragmentIndexRlXianshi'", RelativeLayout.class);
        target.fragmentIndexIctvXianshi = Utils.findRequiredViewAsType(source, R.id.fragment_index_ictv_xianshi, "field 'fragmentIndexIctvXianshi'", IconFontTextView.class);
        target.fragmentIndexSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.fragment_index_smartrefreshlayout, "field 'fragmentIndexSmartrefreshlayout'", SmartRefreshLayout.class);
        target.llGonggao = Utils.findRequiredViewAsType(source, R.id.fragment_index_ll_gonggao, "field 'llGonggao'", LinearLayout.class);
        target.fragmentIndexMarqueeView = Utils.findRequiredViewAsType(source, R.id.fragment_index_marqueeView, "field 'fragmentIndexMarqueeView'", MarqueeView.class);
        target.llXianshiLayoutView = Utils.findRequiredViewAsType(source, R.id.ll_xianshi_layout_view, "field 'llXianshiLayoutView'", LinearLayout.class);
        target.tvDianChang = Utils.findRequiredViewAsType(source, R.id.tv_dian_chang, "field 'tvDianChang'", TextView.class);
    }

    /**
     * Meant to be called once, after the fragment's views are gone; calling it again hits the
     * check below and throws.
     */
    @Override
    public void unbind() {
        // Read into a local so the fields can be cleared through it before this.target is set to
        // null at the end.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing every field means the fragment keeps no reference to views from a destroyed
        // layout, so they can be collected.
        target.fragmentIndexBanner = null;
        target.fragmentIndexMyGv = null;
        target.fragmentIndexIvXianshiNext = null;
        target.fragmentIndexRcvXianshi = null;
        target.fragmentIndexRlDingxiang = null;
        target.fragmentIndexDingxiangTvNum = null;
        target.fragmentIndexRcvDingxiang = null;
        target.fragmentIndexRcvOther = null;
        target.fragmentIvYouLike = null;
        target.fragmentIndexRcvGoods = null;
        target.fragmentIndexTvHour = null;
        target.fragmentIndexTvMinute = null;
        target.fragmentIndexTvSecond = null;
        target.secondphaseFragmentIndexIvScan = null;
        target.secondphaseFragmentIndexIvAdd = null;
        target.secondphaseFragmentIndexIvSearch = null;
        target.secondphaseFragmentIndexEtSearch = null;
        target.secondphaseFragmentIndexRlSearch = null;
        target.secondphaseFragmentIndexRlTitle = null;
        target.fragmentIndexRlXianshi = null;
        target.fragmentIndexIctvXianshi = null;
        target.fragmentIndexSmartrefreshlayout = null;
        target.llGonggao = null;
        target.fragmentIndexMarqueeView = null;
        target.llXianshiLayoutView = null;
        target.tvDianChang = null;

        // Each anonymous listener captures target, so the listener is removed before the reference
        // is dropped; otherwise a still-living view would keep the fragment reachable and could
        // call onViewClicked after unbinding.
        view2131297612.setOnClickListener(null);
        view2131297612 = null;
        view2131297611.setOnClickListener(null);
        view2131297611 = null;
        view2131297609.setOnClickListener(null);
        view2131297609 = null;

        // Setting this last marks the binding as cleared, which the null check at the top of
        // unbind relies on.
        this.target = null;
    }
}
