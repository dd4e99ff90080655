// Stand-in for SmartRefreshLayout 1.x (not served): refresh layout type
package com.scwang.smartrefresh.layout.api;

/** The refresh layout handed to listeners. */
public interface RefreshLayout {
}
