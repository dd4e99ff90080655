// Stand-in for SmartRefreshLayout 1.x (not served): refresh header type
package com.scwang.smartrefresh.layout.api;

/** A refresh header view. */
public interface RefreshHeader {
}
