/* Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh; not served by any registry):
   only the members this app calls, written from its callers. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * A footer view that SmartRefreshLayout shows below its content while loading more.
 */
public interface RefreshFooter {

    /**
     * The view added below the content; its height is how far the content moves up while
     * loading.
     */
    View getView();

    /**
     * Every state change of the layout (PullToUpLoad, ReleaseToLoad, Loading, LoadFinish, None,
     * and the refresh states).
     */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /**
     * Called when loading more ends; returns how many milliseconds the footer stays shown before
     * the content moves back.
     */
    int onFinish(RefreshLayout layout, boolean success);
}
