/*
 * Adapter for a repair-request history list. It fills a recycled row from each RepairRec and shows
 * a cancel control only on open requests. A tap on that control hands the record to the caller's
 * listener, and the adapter itself changes nothing.
 */
package com.ralmetia.card.mservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmetia.card.R;
import com.ralmetia.card.mservice.model.RepairRec;

import java.util.List;

/**
 * Repair history rows: time, description, contact. An open request (status 0) has a cancel
 * button that reports the row to the listener.
 */
public class RepairRecAdapter extends BaseAdapter {

    private List<RepairRec> records;
    private LayoutInflater inflater;
    /**
     * Receives cancel taps and is called directly without a null check.
     */
    private OnRepairRecDeleteListener listener;

    public interface OnRepairRecDeleteListener {
        void onCancelClick(RepairRec rec);
    }

    public RepairRecAdapter(Context context, List<RepairRec> records, OnRepairRecDeleteListener listener) {
        this.records = records;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position is used as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_repair_rec, null);
        }
        final RepairRec rec = records.get(position);
        ((TextView) convertView.findViewById(R.id.tvTime)).setText(rec.createTime);
        ((TextView) convertView.findViewById(R.id.tvContent)).setText(rec.describe);
        ((TextView) convertView.findViewById(R.id.tvName)).setText(rec.contactName + " " + rec.contactPhone);
        View tvCancel = convertView.findViewById(R.id.tvCancel);
        // Visibility is set in both directions so a recycled row from an open request does not
        // keep its button. Example: status 1 gives GONE.
        tvCancel.setVisibility(rec.status == 0 ? View.VISIBLE : View.GONE);
        // A fresh listener on each bind captures the current rec, so a reused row reports the
        // record it now shows rather than an earlier one.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancelClick(rec);
            }
        });
        return convertView;
    }
}
