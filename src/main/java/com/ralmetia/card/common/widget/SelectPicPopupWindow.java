/*
 * Shows a popup that fills the screen width with three choices. Choosing take or album reports a
 * number to the listener. The constructor builds the views, runs initExtra, then attaches click
 * handlers. Each click closes the popup before the listener hears about it.
 */
package com.ralmetia.card.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmetia.card.R;

public class SelectPicPopupWindow extends BasePopupWindow implements View.OnClickListener {
    private TextView takeView;
    private TextView albumView;
    private TextView cancelView;
    private View contentView;

    private Context context;

    private OnPicSelectListener listener;

    public SelectPicPopupWindow(Context context, OnPicSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // initViews must run before bindListeners, because bindListeners reads the three text
        // views that initViews assigns.
        initViews();
        initExtra();
        bindListeners();
    }

    private void bindListeners() {
        takeView.setOnClickListener(this);
        albumView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.select_pic_popwindow, null);
        takeView = (TextView) contentView.findViewById(R.id.tvTake);
        albumView = (TextView) contentView.findViewById(R.id.tvAbuml);
        cancelView = (TextView) contentView.findViewById(R.id.tvCancel);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup receive key and touch events, so it can close on back or
        // on an outside touch.
        setFocusable(true);
        setOutsideTouchable(true);
        // A background must be set for outside touches to close the popup. Color.TRANSPARENT keeps
        // it fully transparent.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.pop_bot_style);
    }

    @Override
    public void onClick(View v) {
        // The popup is closed on every click, so cancel needs no case of its own. Take reports 1
        // and album reports 2. Any other id, including cancel, reaches no case and calls nothing
        // on the listener.
        dismiss();
        switch (v.getId()) {
            case R.id.tvTake:
                listener.onPicSelected(1);
                break;
            case R.id.tvAbuml:
                listener.onPicSelected(2);
                break;
        }
    }

    private void initExtra(){

    }

    public interface OnPicSelectListener {
        void onPicSelected(int num);
    }
}
