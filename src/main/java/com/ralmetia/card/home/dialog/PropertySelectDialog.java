/*
 * Shows a grid of MProperty entries and reports the tapped one through OnPropertySelectedListener.
 * The list is the caller's own reference, so a click marks that entry isSelected and the caller's
 * object changes too. Before the adapter exists, initView scans the list to decide whether the
 * dialog may be cancelled. When no entry is selected yet, the only way out is to tap an entry.
 */
package com.ralmetia.card.home.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ralmetia.card.R;
import com.ralmetia.card.home.adapter.SelPropertyAdapter;
import com.ralmetia.card.home.model.MProperty;

import java.util.ArrayList;
import java.util.List;

public class PropertySelectDialog extends AlertDialog {
    private GridView gridView;
    private LayoutInflater inflater;
    private OnPropertySelectedListener listener;
    private SelPropertyAdapter adapter;
    private Context context;
    private List<MProperty> properties;

    public PropertySelectDialog(Context context, List<MProperty> data, OnPropertySelectedListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
        properties = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initAdapter();
        bindListeners();
    }

    private void initAdapter() {
        // A null list becomes empty so the adapter and the click handler never see null; this runs
        // after initView has already read the original value.
        if (properties == null) {
            properties = new ArrayList<>();
        }
        adapter = new SelPropertyAdapter(context, properties);
        gridView.setAdapter(adapter);
    }

    private void initView() {
        View view = inflater.inflate(R.layout.dialog_select_property, null);
        gridView = (GridView) view.findViewById(R.id.gvData);
        setContentView(view);
        // The dialog can only be dismissed once some property is already selected
        boolean cancelAble = false;
        // One selected entry is enough. A null or empty list leaves the dialog non-cancelable.
        if (properties != null) {
            for (MProperty p : properties) {
                if (p.isSelected) {
                    cancelAble = true;
                    break;
                }
            }
        }
        setCanceledOnTouchOutside(cancelAble);
        setCancelable(cancelAble);
    }

    private void bindListeners() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public synchronized void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MProperty property = properties.get(position);
                // With no listener the click does nothing: no selection change and no dismiss.
                if (listener != null) {
                    adapter.selectProperty(property);
                    property.isSelected = true;
                    // Passes park_url, park_name and park_number in that order, matching the
                    // listener's url, name and number parameters.
                    listener.onPropertySelected(property.park_url, property.park_name, property.park_number);
                    dismiss();
                }
            }
        });
    }

    public interface OnPropertySelectedListener {
        void onPropertySelected(String url, String name, String number);
    }
}
