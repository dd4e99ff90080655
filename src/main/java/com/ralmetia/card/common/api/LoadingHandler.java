/*
 * Shows and hides one LoadingDialog in response to SHOW_DIALOG and DISMISS_DIALOG messages, so the
 * dialog is touched only on this handler's thread. Callers post messages; the dialog is created
 * lazily and dropped after dismissal.
 */
package com.ralmetia.card.common.api;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.ralmetia.card.common.widget.LoadingDialog;

public class LoadingHandler extends Handler {
    private Context context;
    private boolean cancelable = false;
    private CancelCallback cancelCallback;
    private Dialog dialog;

    public static final int SHOW_DIALOG = 1;
    public static final int DISMISS_DIALOG = 2;

    public LoadingHandler(boolean cancelable, CancelCallback cancelCallback, Context context) {
        this.cancelable = cancelable;
        this.cancelCallback = cancelCallback;
        this.context = context;
    }

    private void showDialog() {
        // A SHOW_DIALOG while a dialog already exists does nothing, so repeated shows never stack
        // dialogs.
        if (dialog == null) {
            dialog = new LoadingDialog(context);
            dialog.setCancelable(cancelable);
            // The cancel listener exists only for a cancelable dialog; it forwards the cancel to
            // the CancelCallback.
            if (cancelable) {
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancelCallback.onCancel();
                    }
                });
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference lets a later SHOW_DIALOG build a fresh dialog, and a
            // DISMISS_DIALOG with no dialog is a no-op.
            dialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_DIALOG:
                showDialog();
                break;
            case DISMISS_DIALOG:
                dismissDialog();
                break;
        }
    }
}
