/*
 * Two-button logout confirmation that closes itself and reports 0 for cancel or 1 for confirm to
 * an optional listener. onCreate inflates the fixed layout, then binds the buttons.
 */
package com.ralmetia.card.center.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.ralmetia.card.R;

/**
 * 描述:退出账号
 */
public class LogoutDialog extends AlertDialog {
    private LogoutListener listener;
    private LayoutInflater inflater;
    private Button cancelButton;
    private Button confirmButton;

    public LogoutDialog(Context context, LogoutListener listener) {
        super(context, R.style.dialog);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here, because bindListeners reads the buttons that initViews looks up.
        initViews();
        bindListeners();
    }

    private void initViews() {
        View dialogView = inflater.inflate(R.layout.dialog_logout, null);
        cancelButton = (Button) dialogView.findViewById(R.id.btnCancel);
        confirmButton = (Button) dialogView.findViewById(R.id.btnConfirm);
        setContentView(dialogView);
        // Outside taps are ignored, but back still cancels, and that path never reaches the
        // listener.
        setCanceledOnTouchOutside(false);
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes even when no listener was given; the null check only guards
                // the callback.
                dismiss();
                if (listener != null) {
                    listener.onSelected(0);
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onSelected(1);
                }
            }
        });
    }

    /**
     * 描述:退出提醒回调
     */
    public interface LogoutListener {
        /**
         * @param which 0-取消 1-确定
         */
        void onSelected(int which);
    }
}
