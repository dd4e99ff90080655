// Stand-in for SmartRefreshLayout 1.x (not served): refresh listener
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

public interface d {
    /** Pulled down at the top. */
    void b(h refreshLayout);
}
