// Stand-in for SmartRefreshLayout 1.x (not served): refresh listener
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** Pulled down at the top. */
    void onRefresh(RefreshLayout refreshLayout);
}
