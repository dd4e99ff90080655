/*
 * Adapter for a list of suggestion records. It reuses the item_feedback row layout and fills three
 * of its TextViews from each Recommend in the caller's list.
 */
package com.ralmetia.card.mservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmetia.card.R;
import com.ralmetia.card.mservice.model.Recommend;

import java.util.List;

/**
 * Suggestion rows in the feedback list's row layout: contact name, phone and time.
 */
public class RecommendAdapter extends BaseAdapter {

    /**
     * Same list object the caller passed in; no copy is made.
     */
    private List<Recommend> recommends;
    private LayoutInflater inflater;

    public RecommendAdapter(Context context, List<Recommend> recommends) {
        this.recommends = recommends;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return recommends.size();
    }

    @Override
    public Object getItem(int position) {
        return recommends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Depends on item_feedback containing tvName, tvPhone and tvTime, because the lookups
            // below assume those ids exist there.
            convertView = inflater.inflate(R.layout.item_feedback, null);
        }
        // All three texts are reset on every bind, so recycled rows show only the current record.
        Recommend recommend = recommends.get(position);
        ((TextView) convertView.findViewById(R.id.tvName)).setText(recommend.contactName);
        ((TextView) convertView.findViewById(R.id.tvPhone)).setText(recommend.contactPhone);
        ((TextView) convertView.findViewById(R.id.tvTime)).setText(recommend.addTime);
        return convertView;
    }
}
