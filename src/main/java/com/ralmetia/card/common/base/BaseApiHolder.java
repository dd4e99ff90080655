/*
 * Keeps the Context passed at construction for subclasses to use.
 */
package com.ralmetia.card.common.base;

import android.content.Context;

public class BaseApiHolder {
    protected Context context;

    public BaseApiHolder(Context context) {
        this.context = context;
    }
}
