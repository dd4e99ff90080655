/*
 * Adapts a list of CommentInfo to list rows. Each row shows the author, text, avatar, a relative
 * time and a reply count. getView reuses recycled rows through a ViewHolder stored in the view's
 * tag. The list is held by reference, so changes to it show up the next time rows are drawn.
 */
package com.ralmetia.card.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralmetia.card.R;
import com.ralmetia.card.common.util.ImageLoader;
import com.ralmetia.card.common.util.DateUtil;
import com.ralmetia.card.find.model.CommentInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class CommentAdapter extends BaseAdapter {
    private Context context;
    private List<CommentInfo> comments;
    private LayoutInflater inflater;

    public CommentAdapter(Context context, List<CommentInfo> comments) {
        this.context = context;
        this.comments = comments;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and given a holder only when none is recycled. A reused row
        // already carries its holder in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_comment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommentInfo commentInfo = comments.get(position);
        holder.tvName.setText(commentInfo.authorName);
        holder.tvComment.setText(commentInfo.content);
        // Picks the time text. A comment from today at 09:05 shows "09:05", one from yesterday
        // shows "昨天", and anything else shows a date such as "2020-03-14".
        if (DateUtil.isToday(commentInfo.createTimestamp)) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            holder.tvTime.setText(format.format(commentInfo.createTimestamp));
        } else if (DateUtil.isYesterday(commentInfo.createTimestamp)) {
            holder.tvTime.setText("昨天");
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            holder.tvTime.setText(format.format(commentInfo.createTimestamp));
        }
        ImageLoader.loadImage(commentInfo.headUrl, holder.ivProfile);
        // A replyNum of 3 gives "查看3条回复".
        holder.tvNum.setText("查看" + commentInfo.replyNum + "条回复");
        return convertView;
    }

    /**
     * Holds the row's views, filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.ivProfile)
        CircleImageView ivProfile;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvComment)
        TextView tvComment;
        @Bind(R.id.tvNum)
        TextView tvNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
