/*
 * Feeds a ListView with one row per Runoff, showing its plate, entry time and exit time. getView
 * reuses recycled rows through a ButterKnife-bound ViewHolder kept in the row's tag.
 */
package com.ralmetia.card.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralmetia.card.R;
import com.ralmetia.card.home.model.Runoff;

import java.util.List;

public class RunoffAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is held by reference, so changes made by its owner show only after the adapter is
     * told to refresh.
     */
    private List<Runoff> runoffs;
    private LayoutInflater inflater;

    public RunoffAdapter(Context context, List<Runoff> runoffs) {
        this.context = context;
        this.runoffs = runoffs;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.runoffs.size();
    }

    @Override
    public Object getItem(int i) {
        return runoffs.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so an item's id changes when items before it are added or
        // removed.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means there is no recycled row to reuse. One is inflated, its views
        // are bound once, and the holder goes into the tag so later reuse needs no lookup.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_runoff_rec, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        Runoff runoff = runoffs.get(i);

        holder.tvPlate.setText(runoff.carNo);
        holder.tvTimeIn.setText(runoff.timeIn);
        holder.tvTimeOut.setText(runoff.timeOut);
        return convertView;
    }

    /**
     * Holds the three TextViews that ButterKnife binds from the row layout.
     */
    static class ViewHolder{
        @Bind(R.id.tvPlate)
        TextView tvPlate;
        @Bind(R.id.tvTimeIn)
        TextView tvTimeIn;
        @Bind(R.id.tvTimeOut)
        TextView tvTimeOut;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
