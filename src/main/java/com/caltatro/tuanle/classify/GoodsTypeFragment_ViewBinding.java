/*
 * Sets GoodsTypeFragment's menu list, content list and title fields from the inflated layout, and
 * clears them again on unbind.
 */
package com.caltatro.tuanle.classify;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

/**
 * Binds the two linked lists and the title of GoodsTypeFragment's layout to its fields.
 */
public class GoodsTypeFragment_ViewBinding<T extends GoodsTypeFragment> implements Unbinder {
    protected T target;

    public GoodsTypeFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type, and
        // names the field in its message.
        target.lvMenu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lvMenu'", ListView.class);
        target.lvHome = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'lvHome'", ListView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice is an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvMenu = null;
        target.lvHome = null;
        target.tvTitile = null;

        // Dropping the target releases the fragment and marks this binding as used up.
        this.target = null;
    }
}
