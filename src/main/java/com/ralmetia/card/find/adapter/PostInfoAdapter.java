/*
 * Adapts a list of PostInfo to feed rows. Each row shows the topic, title, text, author, counts,
 * an optional image, a relative time and a like state. getView reuses recycled rows through a
 * ViewHolder kept in the view's tag. Every field is written for every row, so values left over
 * from a recycled row are overwritten. A tap on the like area is reported to OnLikeClickListener
 * with the row position. The caller changes the shared list and refreshes the adapter.
 */
package com.ralmetia.card.find.adapter;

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
import com.ralmetia.card.common.util.ImageLoader;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.common.util.DateUtil;
import com.ralmetia.card.find.model.PostInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class PostInfoAdapter extends BaseAdapter {
    private Context context;
    private List<PostInfo> posts;
    private LayoutInflater inflater;
    private OnLikeClickListener listener;

    /**
     * posts is kept by reference, not copied, so the caller's later changes to the list are what
     * getCount and getView see.
     */
    public PostInfoAdapter(Context context, List<PostInfo> posts, OnLikeClickListener listener) {
        this.context = context;
        this.posts = posts;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The position is used as the id, so ids shift when posts are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_post_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PostInfo postInfo = posts.get(position);
        holder.tvTopicName.setText(postInfo.topicName);
        holder.tvTitle.setText(postInfo.postName);
        holder.tvDes.setText(postInfo.content);
        holder.tvName.setText(postInfo.authorName);
        // Joining with "" turns each count into a String, so setText does not get a bare int,
        // which TextView would treat as a resource id.
        holder.tvShareNum.setText(postInfo.shareNum + "");
        holder.tvCommentNum.setText(postInfo.commentNum + "");
        holder.tvDzNum.setText(postInfo.likeNum + "");
        // tvTop is shown only when topicHot is exactly the string "1". Null or any other value
        // hides it.
        if ("1".equals(postInfo.topicHot)) {
            holder.tvTop.setVisibility(View.VISIBLE);
        } else {
            holder.tvTop.setVisibility(View.GONE);
        }
        ImageLoader.loadImage(postInfo.topicImg, holder.ivFlag);
        ImageLoader.loadImage(postInfo.headUrl, holder.ivProfile);
        // Rows without an image path hide the image view. Setting visibility in both branches
        // keeps a recycled row from showing a stale image.
        if (StringUtil.isEmpty(postInfo.imgPath)) {
            holder.ivImage.setVisibility(View.GONE);
        } else {
            holder.ivImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(postInfo.imgPath, holder.ivImage);
        }
        // Post times use the same rule as comments: today shows "HH:mm", yesterday shows "昨天", and
        // older posts show "yyyy-MM-dd".
        if (DateUtil.isToday(postInfo.createTimestamp)) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            holder.tvTime.setText(format.format(postInfo.createTimestamp));
        } else if (DateUtil.isYesterday(postInfo.createTimestamp)) {
            holder.tvTime.setText("昨天");
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            holder.tvTime.setText(format.format(postInfo.createTimestamp));
        }
        // isLike 0 shows the icon for not liked. Any other value shows the liked icon.
        if (postInfo.isLike == 0) {
            holder.ivDz.setImageResource(R.mipmap.icon_fabulous_num);
        } else {
            holder.ivDz.setImageResource(R.mipmap.icon_dz_s);
        }
        // A new listener is set on every call and captures this call's position. A recycled row
        // therefore reports the post it now shows, not the one it was first created for.
        holder.llDz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLikeClick(position);
            }
        });

        return convertView;
    }

    /**
     * Receives the position of the tapped row. The listener finds the PostInfo itself and handles
     * the like.
     */
    public interface OnLikeClickListener {
        public void onLikeClick(int position);
    }

    /**
     * Field names and ids must match those used by the binder class, which assigns and clears
     * them.
     */
    static class ViewHolder {
        @Bind(R.id.ivFlag)
        CircleImageView ivFlag;
        @Bind(R.id.tvTopicName)
        TextView tvTopicName;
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
        @Bind(R.id.ivProfile)
        CircleImageView ivProfile;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvShareNum)
        TextView tvShareNum;
        @Bind(R.id.tvCommentNum)
        TextView tvCommentNum;
        @Bind(R.id.ivDz)
        ImageView ivDz;
        @Bind(R.id.tvDzNum)
        TextView tvDzNum;
        @Bind(R.id.llDz)
        LinearLayout llDz;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
