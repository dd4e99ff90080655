// Stand-in for SmartRefreshLayout 1.x (not served): load-more footer type
package com.scwang.smartrefresh.layout.api;

/** A load-more footer view. */
public interface RefreshFooter {
}
