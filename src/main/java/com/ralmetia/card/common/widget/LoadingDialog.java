/*
 * Wraps an AlertDialog as a loading box that cannot be closed by touching outside it. Its content
 * view and message text are created in onCreate, which runs when the dialog is first shown.
 */
package com.ralmetia.card.common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralmetia.card.R;

/**
 * 加载提示框
 */
public class LoadingDialog extends AlertDialog {

    private Context context;
    private LayoutInflater inflater;
    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.progress_dialog, null);
        messageView = (TextView) view.findViewById(R.id.tvDes);
        setContentView(view);
        // Only touches outside the dialog are blocked; cancelling by other means is left
        // unchanged.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        // Calls super.dismiss only while the dialog is showing, so extra calls while hidden do
        // nothing.
        if(isShowing()) {
            super.dismiss();
        }
    }

    /**
     * messageView is assigned only in onCreate, so the dialog must have been shown once before
     * this is called. Appending "" turns a null message into the text "null".
     */
    public void setMessage(String message) {
        messageView.setText(message + "");
    }
}
