/* Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh; not served by any registry):
   only the members this app calls, written from its callers. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {

    /**
     * Called on the main thread when loading more starts (content scrolled or pulled past its
     * bottom); the caller ends it with finishLoadmore.
     */
    void onLoadmore(RefreshLayout refreshlayout);
}
