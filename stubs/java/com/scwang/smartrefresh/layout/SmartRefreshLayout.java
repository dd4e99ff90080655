// Stand-in for SmartRefreshLayout 1.x (not served): a container that refreshes on a pull down at
// the top and loads more on a pull up at the bottom of its content.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private View header, footer, content;
    private OnRefreshListener listener;
    /**
     * Both translation flags start false, so the content stays put unless set; the library moves
     * content with header and footer by default.
     */
    private boolean loadMoreEnabled = true, headerMovesContent, footerMovesContent;
    private int state = IDLE;
    private float downY, spinner;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) header = child;
            else if (child instanceof RefreshFooter) footer = child;
            else if (content == null) content = child;
        }
    }

    /** Sets the refresh header. */
    public void setRefreshHeader(RefreshHeader refreshHeader) {
        header = replace(header, (View) refreshHeader);
    }

    /** Sets the load-more footer. */
    public void setRefreshFooter(RefreshFooter refreshFooter) {
        footer = replace(footer, (View) refreshFooter);
    }

    private View replace(View old, View view) {
        removeView(old);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** Sets the listener; a {@link OnRefreshLoadMoreListener} also hears load-more. */
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Enables pulling up to load more. */
    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** Whether load-more starts by itself at the bottom; here it starts only on a pull, so this changes nothing. */
    public void setEnableAutoLoadMore(boolean enabled) {
    }

    /** Whether the content moves down with the header. */
    public void setEnableHeaderTranslationContent(boolean enabled) {
        headerMovesContent = enabled;
    }

    /** Whether the content moves up with the footer. */
    public void setEnableFooterTranslationContent(boolean enabled) {
        footerMovesContent = enabled;
    }

    /** Finishes a refresh. */
    public void finishRefresh() {
        if (state == REFRESHING) finish();
    }

    /** Finishes a load-more. */
    public void finishLoadMore() {
        if (state == LOADING) finish();
    }

    private void finish() {
        state = IDLE;
        moveTo(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int height = bottom - top;
        if (header != null) header.layout(0, -header.getMeasuredHeight(), right - left, 0);
        if (footer != null) footer.layout(0, height, right - left, height + footer.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == IDLE) {
            float dy = ev.getY() - downY;
            return dy > touchSlop && !canScroll(-1)
                    || dy < -touchSlop && loadMoreEnabled && !canScroll(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != IDLE) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger travel with no upper limit; the library damps the drag and caps
                // it at a multiple of the header height.
                float dy = (ev.getY() - downY) / 2;
                moveTo(dy > 0 || dy < 0 && loadMoreEnabled ? dy : 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                break;
        }
        return true;
    }

    private boolean canScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }

    private void release() {
        int byDefault = (int) (60 * getResources().getDisplayMetrics().density);
        int headerHeight = header != null ? header.getHeight() : byDefault;
        int footerHeight = footer != null ? footer.getHeight() : byDefault;
        if (spinner > 0 && spinner >= headerHeight) {
            state = REFRESHING;
            moveTo(headerHeight);
            if (listener != null) listener.onRefresh(this);
        } else if (spinner < 0 && -spinner >= footerHeight) {
            state = LOADING;
            moveTo(-footerHeight);
            if (listener instanceof OnRefreshLoadMoreListener) {
                ((OnRefreshLoadMoreListener) listener).onLoadMore(this);
            }
        } else {
            moveTo(0);
        }
    }

    /**
     * Offsets jump at once with no animation, where the library scrolls header and content back
     * smoothly on release and on finish.
     */
    private void moveTo(float offset) {
        spinner = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean moves = child == header || child == footer
                    || (offset > 0 ? headerMovesContent : footerMovesContent);
            child.setTranslationY(moves ? offset : 0);
        }
    }
}
