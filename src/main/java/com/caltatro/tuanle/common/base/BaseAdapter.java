/*
 * Holds a context and a list for adapter subclasses and answers count, item and id from that list,
 * leaving getView to them.
 */
package com.caltatro.tuanle.common.base;

import android.content.Context;

import java.util.List;

/**
 * Base of the list/grid adapters that hold a plain list; subclasses write getView.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    protected Context mContext;
    protected List<T> mList;

    public BaseAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    public List<T> getList() {
        return mList;
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so the view shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not tied to the item itself.
        return position;
    }
}
