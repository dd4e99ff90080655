/*
 * Turns a list of CommentInfo into rows showing the post name, the comment body and its time, plus
 * a round image. Rows are inflated from item_my_comment_list only when no recycled view is given.
 * The ViewHolder bound by ButterKnife travels in the view's tag. Every row loads the same image
 * through ImageLoader: the head URL of the user held by UserSession.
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
import com.ralmetia.card.UserSession;
import com.ralmetia.card.common.util.ImageLoader;
import com.ralmetia.card.find.model.CommentInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 我的评论适配器
 */
public class MyCommentAdapter extends BaseAdapter {
    private Context context;
    private List<CommentInfo> comments;
    private LayoutInflater inflater;

    public MyCommentAdapter(Context context, List<CommentInfo> comments) {
        this.context = context;
        this.comments = comments;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_comment_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The comment supplies only the three texts; nothing from it feeds the image.
        CommentInfo commentInfo = comments.get(position);
        viewHolder.tvTitle.setText(commentInfo.post_name);
        viewHolder.tvComment.setText(commentInfo.content);
        viewHolder.tvTime.setText(commentInfo.createTime);
        // getUser's result is dereferenced directly, so it must be non-null whenever rows are
        // drawn. The image is requested again each time a row is drawn or recycled.
        ImageLoader.loadImage(UserSession.getInstance().getUser().headUrl, viewHolder.ivImage);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.ivImage)
        CircleImageView ivImage;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvComment)
        TextView tvComment;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
