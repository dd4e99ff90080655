/*
 * Asks whether to reset the registration details, reporting 0 for cancel and 1 for reset to an
 * optional listener. onCreate inflates the layout and looks up both buttons, then binds them. Each
 * handler closes the dialog before the listener runs.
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
 * 描述:注册信息重置提醒弹窗
 */

public class RegisterResetTipDialog extends AlertDialog {
    private LayoutInflater inflater;
    private Button cancelButton;
    private Button resetButton;
    private RegisterResetListener listener;

    public RegisterResetTipDialog(Context context, RegisterResetListener listener) {
        super(context, R.style.dialog);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Binding must come after initViews, since the click handlers are set on the buttons found
        // there.
        bindListeners();
    }

    private void initViews() {
        View dialogView = inflater.inflate(R.layout.dialog_register_resettip, null);
        cancelButton = (Button) dialogView.findViewById(R.id.btnCancel);
        resetButton = (Button) dialogView.findViewById(R.id.btnReset);
        setContentView(dialogView);
        // Outside taps are ignored and back cancels without a callback, so only the two buttons
        // report a choice.
        setCanceledOnTouchOutside(false);
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes before the callback, so the reset handler runs with this dialog
                // already closing.
                dismiss();
                if (listener != null) {
                    listener.onSelected(0);
                }
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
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
     * 描述:重置按钮监听回调接口
     */
    public interface RegisterResetListener {
        /**
         * 描述:选择后回调
         *
         * @param which 1-重置 0-取消
         */
        void onSelected(int which);
    }
}
