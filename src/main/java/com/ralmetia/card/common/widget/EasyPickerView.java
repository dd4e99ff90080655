/*
 * Vertical wheel view over a list of strings. The scroll offset pos, in pixels, picks the centred
 * item by rounding pos / itemHeight. A drag moves pos by the finger's travel, and release animates
 * pos to the nearest item before the listener's onScrollFinished. onDraw draws the items within
 * half the view height of pos, fading and shrinking them away from the centre. With loop set the
 * index wraps modulo the list size; without it pos is clamped to the list.
 */
package com.ralmetia.card.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: drag to scroll, on release it settles on the nearest item.
 */
public class EasyPickerView extends View {
    /**
     * The wheel asks for a height of 5 rows.
     */
    private static final int VISIBLE_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Package-private so that DatePickerView can read items by index.
     */
    final ArrayList<String> dataList = new ArrayList<>();
    private final int itemHeight;
    private final float textSize;
    private ValueAnimator animator;
    // scroll position in px: item i sits in the centre when pos == i * itemHeight
    private float pos;
    private float lastY;
    private int curIndex;
    boolean loop;
    boolean canScroll = true;
    private OnScrollChangedListener listener;

    public EasyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 40 dp in pixels; at density 2 this is 80 px.
        itemHeight = (int) (40 * density);
        textSize = 18 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(List<String> list) {
        // Cancels any running settle, so it cannot move pos on the new list.
        stop();
        dataList.clear();
        dataList.addAll(list);
        // Resets to the first item directly, bypassing setPos, so no listener is told.
        pos = 0;
        curIndex = 0;
        invalidate();
    }

    public void moveTo(int index) {
        // An empty list rejects every index, which also keeps setPos from taking a modulo by zero.
        if (index < 0 || index >= dataList.size()) {
            return;
        }
        stop();
        setPos(index * itemHeight);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    private void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void setPos(float p) {
        int n = dataList.size();
        // Without loop, pos is clamped to 0 through (n-1) × itemHeight; with n = 3 and itemHeight
        // = 80 that is 0 to 160. With loop, pos is unbounded.
        pos = loop ? p : Math.max(0, Math.min(p, (n - 1) * itemHeight));
        // The double modulo wraps negative positions. For example, pos = -80, itemHeight = 80, n =
        // 3 gives round = -1, then -1 % 3 = -1, plus 3 gives 2, and 2 % 3 = 2.
        int index = ((Math.round(pos / itemHeight) % n) + n) % n;
        // The listener hears only when the centred item changes, not on every pixel.
        if (index != curIndex) {
            curIndex = index;
            if (listener != null) {
                listener.onScrollChanged(index);
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the default width. The height is 5 rows unless the parent's spec limits it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_COUNT, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = dataList.size();
        if (n == 0) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, cy - itemHeight / 2f, getWidth(), cy - itemHeight / 2f, paint);
        canvas.drawLine(0, cy + itemHeight / 2f, getWidth(), cy + itemHeight / 2f, paint);
        // Item indices whose centres fall within half the height of pos. For example, cy = 200,
        // pos = 160, itemHeight = 80 gives first = floor(-40 / 80) = -1 and last = ceil(360 / 80)
        // = 5.
        int first = (int) Math.floor((pos - cy) / itemHeight), last = (int) Math.ceil((pos + cy) / itemHeight);
        for (int k = first; k <= last; k++) {
            // Without loop, out-of-range slots are skipped rather than wrapped.
            if (!loop && (k < 0 || k >= n)) {
                continue;
            }
            float dy = k * itemHeight - pos;
            // near is 1 at the centre line and falls to 0 at a distance of cy or more.
            float near = Math.max(0, 1 - Math.abs(dy) / cy);
            paint.setColor(0xFF333333);
            // Alpha runs from 60 at the edge to 255 at the centre. It is set after setColor
            // because setColor also sets the alpha.
            paint.setAlpha((int) (60 + 195 * near * near));
            // Text scales from 75% of textSize at the edge to 100% at the centre.
            paint.setTextSize(textSize * (0.75f + 0.25f * near));
            // Shifting the baseline by -(ascent + descent) / 2 centres the glyphs vertically on cy
            // + dy.
            canvas.drawText(dataList.get((k % n + n) % n), cx, cy + dy - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the parent handle touches when scrolling is off or the list is
        // empty.
        if (!canScroll || dataList.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stop();
                lastY = event.getY();
                // Stops the parent from intercepting later events, so a vertical drag stays with
                // the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up lowers y and raises pos, which brings later items to the
                // centre.
                setPos(pos + lastY - event.getY());
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
        }
        return true;
    }

    private void settle() {
        // Targets the nearest whole item. For example, pos = 130 and itemHeight = 80 give
        // round(1.625) = 2, so the target is 160.
        animator = ValueAnimator.ofFloat(pos, Math.round(pos / itemHeight) * itemHeight);
        animator.setDuration(150);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPos((Float) animation.getAnimatedValue());
                // On the last frame pos is snapped to curIndex × itemHeight. In loop mode this
                // folds a wrapped pos such as -80 with n = 3 back to 160, which shows the same
                // item.
                if (animation.getAnimatedFraction() == 1f) {
                    animator = null;
                    pos = curIndex * itemHeight;
                    if (listener != null) {
                        // onScrollFinished fires only here, at the end of a settle after touch
                        // release; moveTo never triggers it.
                        listener.onScrollFinished(curIndex);
                    }
                }
            }
        });
        animator.start();
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int curIndex);

        void onScrollFinished(int curIndex);
    }
}
