/*
 * Shows a scrolling picker of the letters A to Z inside a dialog and reports the confirmed letter
 * through OnCodeSelectedListener. onCreate must build the views, then fill the picker, then wire
 * the clicks, in that order, because each step uses fields the step before it set. The picker
 * updates selectedIndex only when a scroll finishes. Confirm dismisses the dialog and then passes
 * letters.get(selectedIndex) to the listener, while cancel or a tap outside only closes it.
 */
package com.ralmetia.card.home.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralmetia.card.R;
import com.ralmetia.card.common.widget.EasyPickerView;

import java.util.ArrayList;

public class CityCodeDialog extends AlertDialog {
    private LayoutInflater inflater;
    private TextView cancelView;
    private TextView confirmView;
    private EasyPickerView picker;
    private ArrayList<String> letters;
    /**
     * Starting position in letters: index 1 reports "B" if the user confirms without scrolling.
     */
    private int selectedIndex = 1;
    private OnCodeSelectedListener listener;

    public CityCodeDialog(Context context, OnCodeSelectedListener listener) {
        super(context, R.style.dialog);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        bindListeners();
    }

    private void bindListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Reads the index saved by the last finished scroll, so confirming while the
                // picker still moves reports the previous stop.
                listener.onCodeSelected(letters.get(selectedIndex));
            }
        });
        picker.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollFinished(int selectedPos) {
                selectedIndex = selectedPos;
            }

            // Intermediate positions are ignored, so the selection changes only once scrolling
            // settles.
            @Override
            public void onScrollChanged(int selectedPos) {

            }
        });
    }

    private void initData() {
        letters = new ArrayList<String>();
        letters.add("A");
        letters.add("B");
        letters.add("C");
        letters.add("D");
        letters.add("E");
        letters.add("F");
        letters.add("G");
        letters.add("H");
        letters.add("I");
        letters.add("J");
        letters.add("K");
        letters.add("L");
        letters.add("M");
        letters.add("N");
        letters.add("O");
        letters.add("P");
        letters.add("Q");
        letters.add("R");
        letters.add("S");
        letters.add("T");
        letters.add("U");
        letters.add("V");
        letters.add("W");
        letters.add("X");
        letters.add("Y");
        letters.add("Z");
        // Must run after initView has assigned picker, and moveTo shows the starting index so the
        // display matches selectedIndex before any scroll.
        picker.setDataList(letters);
        picker.moveTo(selectedIndex);
    }

    private void initView() {
        View view = inflater.inflate(R.layout.dialog_select_citycode, null);
        cancelView = (TextView) view.findViewById(R.id.tvCancel);
        confirmView = (TextView) view.findViewById(R.id.tvDone);
        picker = (EasyPickerView) view.findViewById(R.id.epvDatas);
        setContentView(view);
        setCanceledOnTouchOutside(true);
    }

    public interface OnCodeSelectedListener {
        void onCodeSelected(String code);
    }
}
