/*
 * Update prompt whose forceUpdate flag decides whether the user may decline. onCreate inflates the
 * layout, sets the tip text and cancel visibility from the flag, then binds the buttons. The
 * buttons report 0 for cancel or 1 for update. Unlike the other dialogs, it is also
 * non-cancelable, so neither outside taps nor the back key close it.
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
 * 描述:更新提醒
 */

public class UpdateTipDialog extends AlertDialog {
    private LayoutInflater inflater;
    private UpdateTipListener listener;
    private TextView titleView;
    private TextView tipView;
    private Button cancelButton;
    private Button updateButton;
    /**
     * Fixed at construction, and refreshState reads it only once, in onCreate.
     */
    private boolean forceUpdate;

    /**
     * @param context     上下文
     * @param forceUpdate 是否强制更新(true-隐藏取消按钮)
     * @param listener    事件回调
     */
    public UpdateTipDialog(Context context, boolean forceUpdate, UpdateTipListener listener) {
        super(context, R.style.dialog);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
        this.forceUpdate = forceUpdate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Must follow initViews, which assigns the cancelButton and tipView used here.
        refreshState();
        bindListeners();
    }

    /**
     * 描述:刷新不同状态下的内容
     */
    private void refreshState() {
        if (forceUpdate) {
            // GONE removes the cancel button from the layout, leaving update as the only button
            // that closes the dialog.
            cancelButton.setVisibility(View.GONE);
            tipView.setText("请更新到最新版本~");
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            tipView.setText("发现新版本，是否更新？");
        }
    }

    private void initViews() {
        View dialogView = inflater.inflate(R.layout.dialog_update_tip, null);
        titleView = (TextView) dialogView.findViewById(R.id.tvTitle);
        tipView = (TextView) dialogView.findViewById(R.id.tvTip);
        cancelButton = (Button) dialogView.findViewById(R.id.btnCancel);
        updateButton = (Button) dialogView.findViewById(R.id.btnUpdate);

        setContentView(dialogView);
        setCanceledOnTouchOutside(false);
        // Disables back as well, so in forced mode the dialog stays until update is tapped or code
        // dismisses it.
        setCancelable(false);
    }

    /**
     * 描述:绑定按钮监听
     */
    private void bindListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onSelected(0);
                }
            }
        });
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes on update even when forced; whatever follows is left to the
                // listener.
                dismiss();
                if (listener != null) {
                    listener.onSelected(1);
                }
            }
        });
    }

    /**
     * 描述:更新按钮的回调
     */
    public interface UpdateTipListener {
        /**
         * @param which 0-取消 1-更新
         */
        void onSelected(int which);
    }
}
