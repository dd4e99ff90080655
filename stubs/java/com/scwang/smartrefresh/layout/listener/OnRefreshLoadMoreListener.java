// Stand-in for SmartRefreshLayout 1.x (not served): refresh and load-more listener
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    /** Pulled up at the bottom. */
    void onLoadMore(RefreshLayout refreshLayout);
}
