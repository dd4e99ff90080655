// Stand-in for SmartRefreshLayout 1.x (not served): classic header view
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView implements com.scwang.smartrefresh.layout.api.RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setMinHeight((int) (60 * getResources().getDisplayMetrics().density));
        // Fixed text; the library's header changes text and icon with the pull state.
        setText("下拉刷新");
    }

    /** Background colour behind the text. */
    public void setPrimaryColor(int color) {
        setBackgroundColor(color);
    }
}
