// Stand-in for SmartRefreshLayout 1.x (not served): refresh layout type
package com.scwang.smartrefresh.layout.a;

/** The refresh layout handed to listeners. */
public interface h {
}
