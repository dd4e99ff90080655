// Stand-in for SmartRefreshLayout 1.x (not served): refresh and load-more listener
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

public interface e extends d {
    /** Pulled up at the bottom. */
    void a(h refreshLayout);
}
