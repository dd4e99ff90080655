/*
 * Shows visitor records as item_visitor_rec rows with name, phone, a status line and a visit date.
 * For status 0 the date comes from ValidPeriodStart; any other status takes EntryTime, and in both
 * cases only the first ten characters are kept. Rows are recycled through a ViewHolder held in the
 * row's tag.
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
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.home.model.MVisitRec;

import java.util.List;

public class MVisitRecAdapter extends BaseAdapter {

    private Context context;

    private List<MVisitRec> visitRecs;

    private LayoutInflater inflater;

    public MVisitRecAdapter(Context context, List<MVisitRec> visitRecs) {
        this.context = context;
        this.visitRecs = visitRecs;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return visitRecs.size();
    }

    @Override
    public Object getItem(int position) {
        return visitRecs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not record keys.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a null convertView costs an inflate and a ButterKnife lookup; otherwise the holder
        // stored in the tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_visitor_rec, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Name and phone go straight from the record; the status label and date below depend on
        // rec.status.
        MVisitRec rec = visitRecs.get(position);
        holder.tvName.setText(rec.EmpName);
        holder.tvPhone.setText(rec.Phone);
        // Status 0 selects the first status label and dates the row by ValidPeriodStart. Any other
        // value, negatives included, takes the second label and EntryTime.
        if (rec.status == 0) {
            holder.tvStatus.setText("状态：未到访");
            // Values of at least 10 characters are shown, cut to characters 0 to 9. A shorter or
            // empty one clears tvTime, so a reused row shows no earlier record's date.
            if (!StringUtil.isEmpty(rec.ValidPeriodStart) && rec.ValidPeriodStart.length() >= 10) {
                holder.tvTime.setText("来访日期：" + rec.ValidPeriodStart.substring(0, 10));
            } else {
                holder.tvTime.setText("");
            }
        } else {
            holder.tvStatus.setText("状态：已来访");
            // Same rule as above, applied to EntryTime. A 19-character value shows characters 0 to
            // 9, while a 9-character one clears tvTime.
            if (!StringUtil.isEmpty(rec.EntryTime) && rec.EntryTime.length() >= 10) {
                holder.tvTime.setText("来访日期：" + rec.EntryTime.substring(0, 10));
            } else {
                holder.tvTime.setText("");
            }
        }
        return convertView;
    }

    /**
     * Row holder whose four TextViews ButterKnife.bind fills in the constructor.
     */
    static class ViewHolder {

        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvPhone)
        TextView tvPhone;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvStatus)
        TextView tvStatus;


        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
