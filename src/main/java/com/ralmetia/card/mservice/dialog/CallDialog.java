/*
 * Shows a phone number in a dialog with cancel and call buttons, and hands the number to an
 * OnCallListener when call is tapped. The constructor only stores the number and the listener.
 * onCreate inflates the layout, writes the number into its text view and then wires the buttons,
 * so the views exist before either step touches them. Both buttons dismiss the dialog, and a touch
 * outside it cancels it too.
 */
package com.ralmetia.card.mservice.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralmetia.card.R;

public class CallDialog extends AlertDialog {
    private LayoutInflater inflater;
    private TextView phoneView, cancelView, callView;
    private OnCallListener listener;

    private String phoneNumber = "";

    public CallDialog(Context context, String phone, OnCallListener listener) {
        super(context, R.style.dialog);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
        this.phoneNumber = phone;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        fillPhone();

        bindListeners();
    }

    private void fillPhone() {
        phoneView.setText(phoneNumber);
    }

    private void initViews() {
        View content = inflater.inflate(R.layout.dialog_call, null);
        phoneView = (TextView) content.findViewById(R.id.tvPhone);
        cancelView = (TextView) content.findViewById(R.id.tvCancel);
        callView = (TextView) content.findViewById(R.id.tvCall);

        setContentView(content);
        setCanceledOnTouchOutside(true);
    }

    private void bindListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first and only then is the number reported; with a null
                // listener the call button just closes the dialog.
                dismiss();

                if (listener != null) {
                    listener.onCall(phoneNumber);
                }
            }
        });
    }

    public interface OnCallListener {
        void onCall(String phone);
    }
}
