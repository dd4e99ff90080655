/*
 * Lists PostInfo entries and forwards like and delete taps to an OnPostActionListener. getView
 * reuses or inflates an item_my_postinfo_list row with its ButterKnife-bound holder. It fills the
 * title, the body and three counts, shows the hot badge and the image only when the post has them,
 * formats the creation time by age and picks the like icon. New click listeners are attached on
 * every call, so a recycled row reports the post it now shows.
 */
package com.ralmetia.card.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralmetia.card.R;
import com.ralmetia.card.common.util.DateUtil;
import com.ralmetia.card.common.util.ImageLoader;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.find.model.PostInfo;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 我的帖子列表
 */
public class MyPostInfoAdapter extends BaseAdapter {
    private Context context;
    private List<PostInfo> posts;
    private LayoutInflater inflater;
    /**
     * Must be non-null: both click handlers call it without a check.
     */
    private OnPostActionListener listener;

    public MyPostInfoAdapter(Context context, List<PostInfo> posts, OnPostActionListener listener) {
        this.context = context;
        this.posts = posts;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return posts.size();
    }

    @Override
    public Object getItem(int position) {
        return posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * position is final because the like handler captures it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyPostInfoAdapter.ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_postinfo_list, null);
            viewHolder = new MyPostInfoAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyPostInfoAdapter.ViewHolder) convertView.getTag();
        }
        final PostInfo postInfo = posts.get(position);
        viewHolder.tvTitle.setText(postInfo.postName);
        viewHolder.tvDes.setText(postInfo.content);
        // Concatenating with an empty string turns the number into text; an int passed to setText
        // would be read as a string resource id.
        viewHolder.tvShareNum.setText(postInfo.shareNum+"");
        viewHolder.tvCommentNum.setText(postInfo.commentNum+"");
        viewHolder.tvDzNum.setText(postInfo.likeNum+"");
        // Only the exact string "1" shows the badge. Null or any other value hides it, which also
        // resets recycled rows.
        if ("1".equals(postInfo.topicHot)) {
            viewHolder.tvTop.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tvTop.setVisibility(View.GONE);
        }
        // An empty path hides the image and skips loading, so a recycled row does not keep showing
        // the previous post's picture.
        if (StringUtil.isEmpty(postInfo.imgPath)) {
            viewHolder.ivImage.setVisibility(View.GONE);
        }else {
            viewHolder.ivImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(postInfo.imgPath, viewHolder.ivImage);
        }


        // The time text depends on age. A post created today at 14:05 shows "14:05", one from
        // yesterday shows 昨天, and anything older shows the yyyy-MM-dd pattern.
        if (DateUtil.isToday(postInfo.createTimestamp)) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            viewHolder.tvTime.setText(sdf.format(postInfo.createTimestamp));
        } else if (DateUtil.isYesterday(postInfo.createTimestamp)) {
            viewHolder.tvTime.setText("昨天");
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            viewHolder.tvTime.setText(sdf.format(postInfo.createTimestamp));
        }

        // 0 means not liked; any other value shows the selected like icon.
        if (postInfo.isLike == 0) {
            viewHolder.ivDz.setImageResource(R.mipmap.icon_fabulous_num);
        }else {
            viewHolder.ivDz.setImageResource(R.mipmap.icon_dz_s);
        }

        // The like tap passes the row position, so the listener must look the post up in this same
        // list. The delete tap passes the PostInfo object itself.
        viewHolder.llDz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLikeClick(position);
            }
        });

        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(postInfo);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvTop)
        TextView tvTop;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvDes)
        TextView tvDes;
        @Bind(R.id.ivImage)
        ImageView ivImage;
        @Bind(R.id.tvDelete)
        TextView tvDelete;
        @Bind(R.id.tvShareNum)
        TextView tvShareNum;
        @Bind(R.id.tvCommentNum)
        TextView tvCommentNum;
        @Bind(R.id.tvDzNum)
        TextView tvDzNum;
        @Bind(R.id.llDz)
        LinearLayout llDz;
        @Bind(R.id.ivDz)
        ImageView ivDz;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * onLikeClick gets an index into this adapter's list. onDeleteClick gets the post that was
     * bound when the row was last drawn.
     */
    public interface OnPostActionListener{
        void onLikeClick(int position);
        void onDeleteClick(PostInfo info);
    }
}
