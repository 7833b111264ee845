/* Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh; not served by any registry):
   only the members this app calls, written from its callers. */
package com.scwang.smartrefresh.layout.constant;

/**
 * States of a SmartRefreshLayout, as told to its footer.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullToUpLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}
