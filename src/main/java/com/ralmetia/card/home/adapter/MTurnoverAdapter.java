/*
 * Adapts a list of MTurnover records to item_turnover_d rows, each showing the door name, a
 * labelled record time and an image. getView takes the ViewHolder from a recycled row's tag, or
 * inflates and tags a new row. It then writes the record at that position into the holder. The
 * image is loaded by passing PName1 and the row's ImageView to ImageLoader.
 */
package com.ralmetia.card.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralmetia.card.R;
import com.ralmetia.card.common.util.ImageLoader;
import com.ralmetia.card.home.model.MTurnover;

import java.util.List;

public class MTurnoverAdapter extends BaseAdapter {

    private Context context;

    private List<MTurnover> turnovers;

    private LayoutInflater inflater;

    public MTurnoverAdapter(Context context, List<MTurnover> turnovers) {
        this.context = context;
        this.turnovers = turnovers;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return turnovers.size();
    }

    @Override
    public Object getItem(int position) {
        return turnovers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, not record keys.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A holder is inflated and tagged only when no row is offered for reuse; a reused row
        // carries its holder in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_turnover_d, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        MTurnover turnover = turnovers.get(position);
        holder.tvName.setText(turnover.DoorName);
        // RecordTime is appended after a fixed label with no formatting.
        holder.tvTime.setText("开门时间：" + turnover.RecordTime);
        // This runs on every bind, so a reused row's ImageView is pointed at this record's PName1
        // rather than left showing the earlier record's image.
        ImageLoader.loadImage(turnover.PName1, holder.ivImage);
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.ivImage)
        ImageView ivImage;


        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
