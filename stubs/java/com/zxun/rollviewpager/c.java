// Stand-in for RollViewPager (com.zxun.rollviewpager, not served): page click listener
package com.zxun.rollviewpager;

public interface c {
    void a(int position);
}
