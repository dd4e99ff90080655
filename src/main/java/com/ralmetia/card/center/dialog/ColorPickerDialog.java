/*
 * Shows a wheel picker of ten color names and reports the chosen name with its paired hex string.
 * The constructor only stores the inflater and listener. The views are built in onCreate, which
 * fills the picker and then wires the listeners. The picker writes the index where it settles into
 * selectedIndex, and the done button reads both parallel lists at that index.
 */
package com.ralmetia.card.center.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralmetia.card.R;
import com.ralmetia.card.common.widget.EasyPickerView;

import java.util.ArrayList;

/**
 * 描述:选择颜色
 */
public class ColorPickerDialog extends AlertDialog {
    private LayoutInflater inflater;
    private ColorSelectListener listener;
    private TextView cancelView;
    private TextView doneView;
    private EasyPickerView picker;
    private ArrayList<String> colorValues;
    private ArrayList<String> colorNames;
    /**
     * Index into both colorNames and colorValues. It starts at 0, so tapping done without
     * scrolling returns the first pair.
     */
    private int selectedIndex = 0;
    public ColorPickerDialog(Context context, ColorSelectListener listener) {
        super(context, R.style.dialog);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be looked up first, because fillData and bindListeners dereference picker and
        // the two buttons.
        initViews();
        fillData();
        bindListeners();
    }

    /**
     * 描述:绑定各个点击/滚动事件
     */
    private void bindListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Both lists are read at the same index, so they must stay equal in length and in
                // order.
                listener.onColorSelected(colorNames.get(selectedIndex), colorValues.get(selectedIndex));
            }
        });

//        添加滚动监听回调
        picker.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
            }

            @Override
            public void onScrollFinished(int toIndex) {
                // Only the settled index is kept and mid-scroll positions are ignored, so done
                // reports where the wheel last stopped.
                selectedIndex = toIndex;
            }
        });
    }

    /**
     * 描述:填充数据
     */
    private void fillData() {
        colorNames = new ArrayList<>();
        colorValues = new ArrayList<>();

        colorNames.add("白");
        colorNames.add("灰");
        colorNames.add("黄");
        colorNames.add("粉");
        colorNames.add("红");
        colorNames.add("紫");
        colorNames.add("绿");
        colorNames.add("蓝");
        colorNames.add("棕");
        colorNames.add("黑");

        // Values line up by position with the names above; for example, index 0 of each list forms
        // one pair. Adding a color means adding to both lists at the same position.
        colorValues.add("FFFFFF");
        colorValues.add("808080");
        colorValues.add("FFFF00");
        colorValues.add("FFC0CB");
        colorValues.add("FF0000");
        colorValues.add("800080");
        colorValues.add("008000");
        colorValues.add("0000FF");
        colorValues.add("A52A2A");
        colorValues.add("000000");

        // The picker shows only the names; the values stay in colorValues for lookup by index.
        picker.setDataList(colorNames);
    }

    /**
     * 描述:初始化布局(显示)
     */
    private void initViews() {
        View dialogView = inflater.inflate(R.layout.dialog_select_color, null);
        cancelView = (TextView) dialogView.findViewById(R.id.tvCancel);
        doneView = (TextView) dialogView.findViewById(R.id.tvDone);
        picker = (EasyPickerView) dialogView.findViewById(R.id.epvDatas);

        setContentView(dialogView);
        // Tapping outside closes the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    /**
     * 描述:获取颜色回调
     */
    public interface ColorSelectListener {
        void onColorSelected(String colorName, String colorValue);
    }
}
