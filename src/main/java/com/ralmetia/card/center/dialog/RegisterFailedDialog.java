/*
 * Single-button notice for a failed registration. Confirming closes it and then fires onConfirm if
 * a listener is set. onCreate inflates the layout and then wires the button, in that order, since
 * binding uses the button found during inflation.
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
 * 描述:注册失败提醒弹窗
 */
public class RegisterFailedDialog extends AlertDialog {
    private LayoutInflater inflater;
    private Button confirmButton;
    private RegisterFailedListener listener;

    /**
     * Protected, so only subclasses or code in the same package can construct it.
     */
    protected RegisterFailedDialog(Context context, RegisterFailedListener listener) {
        super(context, R.style.dialog);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
    }

    private void initViews() {
        View dialogView = inflater.inflate(R.layout.dialog_register_failed, null);
        confirmButton = (Button) dialogView.findViewById(R.id.btnConfirm);
        setContentView(dialogView);
        // Outside taps do not close it, while back cancels it without calling onConfirm.
        setCanceledOnTouchOutside(false);
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    /**
     * 描述:回调接口
     */
    public interface RegisterFailedListener {
        void onConfirm();
    }
}
