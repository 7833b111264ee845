/*
 * A Butter Knife binding: the constructor finds recycler_view in the source view and stores it in
 * the target's field, failing at once if the id is missing or is not a RecyclerView; unbind clears
 * that field and the target.
 */
package com.caltatro.tuanle.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

/**
 * Binds the single list of SubjectActivity's layout (item_only_recycler_view) to its field.
 */
public class SubjectActivity_ViewBinding<T extends SubjectActivity> implements Unbinder {
    protected T target;

    public SubjectActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        this.target = null;
    }
}
