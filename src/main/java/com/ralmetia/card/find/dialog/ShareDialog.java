/*
 * Shows a two-row popup from the dialog_share layout and reports which row was tapped as an int.
 * Views are inflated and click handlers set in onCreate rather than in the constructor, so the row
 * fields stay null until the dialog is first shown. Both rows follow the same order: dismiss
 * first, then call onOptionSelected if a listener was given, with 0 for llPyq and 1 for llCopylj.
 */
package com.ralmetia.card.find.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralmetia.card.R;

/**
 * 分享弹窗
 */
public class ShareDialog extends AlertDialog {

    private LayoutInflater inflater;
    private LinearLayout shareCircleLayout;
    private LinearLayout copyLinkLayout;

    private ShareListener listener;

    public interface ShareListener {
        void onOptionSelected(int option);
    }

    /**
     * A null listener is allowed; taps then only close the dialog.
     */
    public ShareDialog(Context context, ShareListener listener) {
        super(context, R.style.dialog);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
    }

    private void initViews() {
        View view = inflater.inflate(R.layout.dialog_share, null);
        shareCircleLayout = (LinearLayout) view.findViewById(R.id.llPyq);
        copyLinkLayout = (LinearLayout) view.findViewById(R.id.llCopylj);
        setContentView(view);
        // Touching outside dismisses without any callback, so the caller hears nothing in that
        // case.
        setCanceledOnTouchOutside(true);
    }

    private void bindListeners() {
        shareCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onOptionSelected(0);
                }
            }
        });

        copyLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onOptionSelected(1);
                }
            }
        });
    }
}
