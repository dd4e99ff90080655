/*
 * Adapter over EasyPickerView. It exposes data setting, selection by index or by text, the scroll
 * and loop flags, and a listener that receives the selected string instead of an index.
 */
package com.ralmetia.card.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * Text wheel for DateRangePicker: reports the item it settles on after a drag; setSelected reports nothing.
 */
public class DatePickerView extends EasyPickerView {
    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> list) {
        setDataList(list);
    }

    public void setSelected(int index) {
        // moveTo ignores an out-of-range index. Any onScrollChanged it causes reaches the empty
        // handler below.
        moveTo(index);
    }

    public void setSelected(String text) {
        // Text not in the list gives -1 from indexOf, which moveTo ignores, so the wheel stays
        // where it was.
        moveTo(dataList.indexOf(text));
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setIsLoop(boolean loop) {
        // Takes effect on the next setPos and draw; the current pos is left as it is.
        this.loop = loop;
    }

    /**
     * Replaces any scroll listener set earlier.
     */
    public void setOnSelectListener(final OnItemSelectListener listener) {
        setOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
            }

            @Override
            public void onScrollFinished(int curIndex) {
                // setPos has already wrapped curIndex into the range 0 to n-1, so the get stays in
                // range.
                listener.onItemSelected(dataList.get(curIndex));
            }
        });
    }

    public interface OnItemSelectListener {
        void onItemSelected(String text);
    }
}
