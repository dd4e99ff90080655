/*
 * PopupWindow subclass that passes the context to PopupWindow and adds nothing else.
 */
package com.ralmetia.card.common.widget;

import android.content.Context;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {
    public BasePopupWindow(Context context) {
        super(context);
    }
}
