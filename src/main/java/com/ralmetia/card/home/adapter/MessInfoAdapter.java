/*
 * Renders MessInfo items as item_message rows with a title, a time text, a category label and an
 * unread marker. getView reuses or inflates the row, then picks the time text by the message's age
 * via DateUtil, the label from type and messageType, and the marker from isRead. A ViewHolder in
 * the row's tag carries the looked-up views between calls.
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
import com.ralmetia.card.common.util.DateUtil;
import com.ralmetia.card.home.model.MessInfo;

import java.text.SimpleDateFormat;
import java.util.List;

public class MessInfoAdapter extends BaseAdapter {

    private Context context;

    private List<MessInfo> messages;

    private LayoutInflater inflater;

    public MessInfoAdapter(Context context, List<MessInfo> messages) {
        this.context = context;
        this.messages = messages;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and tagged with its holder only when nothing is offered for reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        MessInfo info = messages.get(position);
        holder.tvTitle.setText(info.title);
        // The time text depends on age: today's messages show hour and minute, yesterday's show a
        // fixed label, and any other day shows year-month-day.
        if (DateUtil.isToday(info.createTimestamp)) {
            // A new SimpleDateFormat is created on each call, using the default locale and time
            // zone. createTimestamp is turned into a Long, which DateFormat.format reads as
            // milliseconds since the epoch, so a message stamped at 14:05 local time today shows
            // 14:05.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            holder.tvTime.setText(format.format(Long.valueOf(info.createTimestamp)));
        } else if (DateUtil.isYesterday(info.createTimestamp)) {
            holder.tvTime.setText("昨天");
        } else {
            // Any day other than today and yesterday is formatted as yyyy-MM-dd from the same
            // millisecond value.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            holder.tvTime.setText(format.format(Long.valueOf(info.createTimestamp)));
        }
        // For type 0, the label comes from messageType values 1 to 4; every other type gets one
        // fixed label.
        if (info.type == 0) {
            switch (info.messageType) {
                case 1:
                    holder.tvDes.setText("报修服务");
                    break;
                case 2:
                    holder.tvDes.setText("园区通知");
                    break;
                case 3:
                    holder.tvDes.setText("月卡管理");
                    break;
                case 4:
                    holder.tvDes.setText("车联缴费");
                    break;
            }
        } else {
            holder.tvDes.setText("系统公告");
        }
        // isRead 0 shows vFlag. Any other value makes it INVISIBLE, which keeps its space so the
        // row's layout does not shift.
        if (info.isRead == 0) {
            holder.vFlag.setVisibility(View.VISIBLE);
        } else {
            holder.vFlag.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Holder for the flag view and three TextViews, bound once by ButterKnife when the row is
     * inflated.
     */
    static class ViewHolder {
        @Bind(R.id.vFlag)
        View vFlag;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvDes)
        TextView tvDes;
        @Bind(R.id.tvTime)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
