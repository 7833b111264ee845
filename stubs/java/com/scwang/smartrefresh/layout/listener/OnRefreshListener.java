/* Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh; not served by any registry):
   only the members this app calls, written from its callers. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /**
     * Called on the main thread when a refresh starts (pull released or autoRefresh); the caller
     * ends it with finishRefresh.
     */
    void onRefresh(RefreshLayout refreshlayout);
}
