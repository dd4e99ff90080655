/*
 * Single-button notice dialog. The title and message given at construction go into the
 * dialog_confirm layout in onCreate, and the button dismisses the dialog, then calls the listener.
 */
package com.ralmetia.card.common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralmetia.card.R;

/**
 * 描述:单按钮提示框
 */
public class ConfirmDialog extends AlertDialog {
    private ConfirmListener listener;
    private String title;
    private String message;

    public ConfirmDialog(Context context, String title, String message, ConfirmListener listener) {
        // Uses the app's R.style.dialog theme.
        super(context, R.style.dialog);
        this.title = title;
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and then set as the dialog's whole content.
        View dialogView = View.inflate(getContext(), R.layout.dialog_confirm, null);
        ((TextView) dialogView.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) dialogView.findViewById(R.id.tvDesp)).setText(message);
        dialogView.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the dialog is already closing when onConfirm runs.
                dismiss();
                // A null listener is allowed; the button then only closes the dialog.
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        setContentView(dialogView);
        // Back and outside touches do not close the dialog, so the button is the only way out.
        setCancelable(false);
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
