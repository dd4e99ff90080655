/*
 * Confirmation dialog that shows a title and tip supplied by the caller and reports the choice as
 * 0 for cancel or 1 for confirm. Construction only stores the text and the listener. onCreate
 * inflates the layout, writes the text, then binds the two buttons. Tapping outside does not close
 * it, but the back key still cancels it, and that path skips the listener.
 */
package com.ralmetia.card.center.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralmetia.card.R;

/**
 * 描述:删除提醒
 */

public class DeleteTipDialog extends AlertDialog {
    private DeleteTipListener listener;
    private LayoutInflater inflater;
    private TextView titleView;
    private TextView tipView;
    private Button cancelButton;
    private Button confirmButton;
    private String title = "";
    private String tip = "";

    public DeleteTipDialog(Context context, String title, String tip, DeleteTipListener listener) {
        super(context, R.style.dialog);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
        this.title = title;
        this.tip = tip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first, because fillText and bindListeners use the view fields it
        // assigns.
        initViews();
        fillText();
        bindListeners();
    }

    /**
     * 描述:绑定内容
     */
    private void fillText() {
        titleView.setText(title);
        tipView.setText(tip);
    }

    /**
     * 描述:初始化布局(显示)
     */
    private void initViews() {
        View dialogView = inflater.inflate(R.layout.dialog_delete_tip, null);
        cancelButton = (Button) dialogView.findViewById(R.id.btnCancel);
        confirmButton = (Button) dialogView.findViewById(R.id.btnConfirm);
        confirmButton = (Button) dialogView.findViewById(R.id.btnConfirm);
        titleView = (TextView) dialogView.findViewById(R.id.tvTitle);
        tipView = (TextView) dialogView.findViewById(R.id.tvDesp);
        setContentView(dialogView);
        // Outside taps are ignored, so the choice normally comes from one of the two buttons.
        setCanceledOnTouchOutside(false);
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses before it notifies. With a null listener, a tap just
                // closes the dialog.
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
     * 描述:删除提醒回调
     */
    public interface DeleteTipListener {
        /**
         * @param which 0-取消 1-确定
         */
        void onSelected(int which);
    }
}
