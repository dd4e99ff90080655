/*
 * Feeds a list widget with renewal records, reading the list passed to the constructor directly
 * for the count, the items and the row text. getView reuses recycled rows through a ViewHolder
 * kept in the view's tag, so a row's four TextViews are looked up only when it is first inflated.
 * Each row shows a record's payStatus, charge, add_time and pay_type.
 */
package com.ralmetia.card.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralmetia.card.R;
import com.ralmetia.card.center.model.RenewRec;

import java.util.List;

/**
 * 续费记录适配器
 */

public class RenewRecAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference and must be non-null, since size() and get() are called on it directly.
     */
    private List<RenewRec> recs;
    private LayoutInflater inflater;

    public RenewRecAdapter(Context context, List<RenewRec> recs) {
        this.context = context;
        this.recs = recs;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return recs.size();
    }

    @Override
    public Object getItem(int position) {
        return recs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list is reordered or trimmed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_renew_rec, null);
            holder = new ViewHolder(convertView);
            // The holder is stored as the tag so a recycled convertView hands back its bound views
            // without another lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RenewRec rec = recs.get(position);
        holder.tvDesp.setText(rec.payStatus);
        holder.tvSum.setText(rec.charge);
        holder.tvTime.setText(rec.add_time);
        holder.tvPayType.setText(rec.pay_type);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tvDesp)
        TextView tvDesp;
        @Bind(R.id.tvSum)
        TextView tvSum;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvPayType)
        TextView tvPayType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
