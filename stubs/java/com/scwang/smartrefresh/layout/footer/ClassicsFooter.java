// Stand-in for SmartRefreshLayout 1.x (not served): classic footer view
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView implements com.scwang.smartrefresh.layout.api.RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setMinHeight((int) (60 * getResources().getDisplayMetrics().density));
        // Fixed text; the library's footer changes text and icon with the pull state.
        setText("上拉加载更多");
    }

    /** Background colour behind the text. */
    public void setPrimaryColor(int color) {
        setBackgroundColor(color);
    }
}
