/* Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh; not served by any registry):
   only the members this app calls, written from its callers. */
package com.scwang.smartrefresh.layout.api;

/**
 * What listeners and footers get to end a refresh or a load-more.
 */
public interface RefreshLayout {

    /**
     * Ends a running refresh at once; does nothing when none runs.
     */
    RefreshLayout finishRefresh();

    /**
     * Ends a running load-more at once; does nothing when none runs.
     */
    RefreshLayout finishLoadmore();

    /**
     * Ends a running load-more after the given milliseconds.
     */
    RefreshLayout finishLoadmore(int delayed);
}
