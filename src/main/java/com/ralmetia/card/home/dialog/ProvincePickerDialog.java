/*
 * Shows a scrolling picker of 33 one-character entries in a dialog and reports the confirmed entry
 * through OnProvinceSelectedListener. It works like the letter picker: onCreate builds the views,
 * fills the picker, then wires the clicks, in that order because each step uses fields the one
 * before set. selectedIndex changes only when a scroll finishes. Confirm dismisses the dialog and
 * then hands provinces.get(selectedIndex) to the listener, while cancel or a tap outside only
 * closes it.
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

public class ProvincePickerDialog extends AlertDialog {
    private LayoutInflater inflater;
    private TextView cancelView;
    private TextView confirmView;
    private EasyPickerView picker;
    private ArrayList<String> provinces;
    /**
     * Start position: index 26, the 27th entry added in initData, is reported if the user confirms
     * without scrolling, so it must stay below the list size of 33.
     */
    private int selectedIndex = 26;
    private OnProvinceSelectedListener listener;

    public ProvincePickerDialog(Context context, OnProvinceSelectedListener listener) {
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
                // Uses the last finished scroll position, since onScrollChanged is ignored and a
                // scroll still moving does not count.
                listener.onProvinceSelected(provinces.get(selectedIndex));
            }
        });
        picker.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollFinished(int selectedPos) {
                selectedIndex = selectedPos;
            }

            @Override
            public void onScrollChanged(int selectedPos) {

            }
        });
    }

    private void initData() {
        // The order of adds here defines the indexes used by selectedIndex and the picker, so
        // inserting or removing entries shifts the default selection.
        provinces = new ArrayList<String>();
        provinces.add("京");
        provinces.add("津");
        provinces.add("沪");
        provinces.add("渝");
        provinces.add("蒙");
        provinces.add("新");
        provinces.add("藏");
        provinces.add("宁");
        provinces.add("桂");
        provinces.add("港");
        provinces.add("澳");
        provinces.add("黑");
        provinces.add("吉");
        provinces.add("辽");
        provinces.add("晋");
        provinces.add("冀");
        provinces.add("青");
        provinces.add("鲁");
        provinces.add("豫");
        provinces.add("苏");
        provinces.add("皖");
        provinces.add("浙");
        provinces.add("闽");
        provinces.add("赣");
        provinces.add("湘");
        provinces.add("鄂");
        provinces.add("粤");
        provinces.add("琼");
        provinces.add("甘");
        provinces.add("陕");
        provinces.add("贵");
        provinces.add("云");
        provinces.add("川");
        picker.setDataList(provinces);
        // Scrolls the picker to the start index so what is shown matches selectedIndex before any
        // scroll.
        picker.moveTo(selectedIndex);
    }

    private void initView() {
        View view = inflater.inflate(R.layout.dialog_select_province, null);
        cancelView = (TextView) view.findViewById(R.id.tvCancel);
        confirmView = (TextView) view.findViewById(R.id.tvDone);
        picker = (EasyPickerView) view.findViewById(R.id.epvDatas);
        setContentView(view);
        setCanceledOnTouchOutside(true);
    }

    public interface OnProvinceSelectedListener {
        void onProvinceSelected(String code);
    }
}
