// Stand-in for RollViewPager (com.zxun.rollviewpager, not served): a banner pager paging through its adapter's views, with a dot hint at the bottom.
package com.zxun.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.zxun.rollviewpager.adapter.LoopPagerAdapter;
import com.zxun.rollviewpager.hintview.ColorPointHintView;

public class RollPagerView extends FrameLayout {

    private final ViewPager pager;
    private ColorPointHintView hintView;
    private OnItemClickListener listener;

    public RollPagerView(Context context) {
        this(context, null);
    }

    /**
     * Nothing here pages by itself; the library's view rolls on to the next page on a timer.
     */
    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateHint();
            }
        });
    }

    public void setAdapter(LoopPagerAdapter adapter) {
        pager.setAdapter(adapter);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                updateHint();
            }
        });
        updateHint();
    }

    public void setHintView(ColorPointHintView view) {
        removeView(hintView);
        hintView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (20 * getResources().getDisplayMetrics().density), Gravity.BOTTOM));
        updateHint();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Called by the adapter when a page is tapped. */
    public void onItemClick(int position) {
        if (listener != null) listener.onItemClick(position);
    }

    private void updateHint() {
        if (hintView != null && pager.getAdapter() != null) {
            hintView.setCurrent(pager.getAdapter().getCount(), pager.getCurrentItem());
        }
    }
}
