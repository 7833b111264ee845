/*
 * A BaseViewHolder subclass that only forwards the item view to its superclass.
 */
package com.caltatro.tuanle.search;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class MultipleBaseViewHolder extends BaseViewHolder {
    public MultipleBaseViewHolder(View view) {
        super(view);
    }
}
