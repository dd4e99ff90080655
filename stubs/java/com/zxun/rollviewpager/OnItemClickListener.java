// Stand-in for RollViewPager (com.zxun.rollviewpager, not served): page click listener
package com.zxun.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
