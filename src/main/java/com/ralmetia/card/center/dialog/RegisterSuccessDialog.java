/*
 * Single-button success notice. The confirm button closes it and then calls onConfirm when a
 * listener exists. onCreate builds the view before wiring the button, because binding needs the
 * button it finds.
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
 * 描述:注册成功弹窗
 */

public class RegisterSuccessDialog extends AlertDialog {
    private LayoutInflater inflater;
    private Button confirmButton;
    private RegisterSuccessListener listener;

    /**
     * Protected, so outside its package only subclasses can construct it.
     */
    protected RegisterSuccessDialog(Context context, RegisterSuccessListener listener) {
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
        View dialogView = inflater.inflate(R.layout.dialog_register_success, null);
        confirmButton = (Button) dialogView.findViewById(R.id.btnConfirm);
        setContentView(dialogView);
        // Outside taps are ignored, and back cancels without onConfirm, so the callback does not
        // fire on every close.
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
     * 描述:成功弹窗回调接口
     */
    public interface RegisterSuccessListener {
        void onConfirm();
    }
}
