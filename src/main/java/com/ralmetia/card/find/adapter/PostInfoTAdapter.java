/*
 * Renders PostInfo entries as rows of R.layout.item_post_info_t: author, title, body, share,
 * comment and like counts, an optional hot label and image, and a posting time. getView reuses
 * recycled rows through the ViewHolder kept in each row's tag and rebinds every view from the
 * PostInfo at that position. It also routes like and delete taps to the PostActionListener passed
 * to the constructor. The list is held by reference, so rows show whatever it contains when
 * getView next runs.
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
import com.ralmetia.card.common.util.DateUtil;
import com.ralmetia.card.common.util.ImageLoader;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.find.model.PostInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class PostInfoTAdapter extends BaseAdapter {

    private Context context;
    private List<PostInfo> postList;
    private LayoutInflater inflater;
    private PostActionListener listener;

    public PostInfoTAdapter(Context context, List<PostInfo> postList, PostActionListener listener) {
        this.context = context;
        this.postList = postList;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return postList.size();
    }

    @Override
    public Object getItem(int position) {
        return postList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // With no recycled row, a new one is inflated and its holder stored in the tag; a recycled
        // row returns that holder without new view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_post_info_t, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final PostInfo postInfo = postList.get(position);

        viewHolder.tvName.setText(postInfo.authorName);

        viewHolder.tvTitle.setText(postInfo.postName);
        viewHolder.tvDes.setText(postInfo.content);

        viewHolder.tvShareNum.setText(postInfo.shareNum+"");
        viewHolder.tvCommentNum.setText(postInfo.commentNum+"");
        viewHolder.tvDzNum.setText(postInfo.likeNum+"");

        // Putting the literal first means a null topicHot just hides the label; only exactly "1"
        // shows it. Both branches set visibility because a recycled row may keep the last post's
        // state.
        if("1".equals(postInfo.topicHot))
        {
            viewHolder.tvTop.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.tvTop.setVisibility(View.GONE);
        }

        ImageLoader.loadImage(postInfo.headUrl, viewHolder.ivProfile);
        // An empty imgPath hides the image and starts no load; the VISIBLE branch undoes a GONE
        // left on this row by an earlier post.
        if (StringUtil.isEmpty(postInfo.imgPath)) {
            viewHolder.ivImage.setVisibility(View.GONE);
        } else {
            viewHolder.ivImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(postInfo.imgPath, viewHolder.ivImage);
        }

        // Times DateUtil treats as today show as hour:minute, for example 09:30; yesterday gets a
        // fixed label; older times show year-month-day.
        if(DateUtil.isToday(postInfo.createTimestamp))
        {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            viewHolder.tvTime.setText(sdf.format(postInfo.createTimestamp));
        }else if(DateUtil.isYesterday(postInfo.createTimestamp))
        {
            viewHolder.tvTime.setText("昨天");
        }else
        {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            viewHolder.tvTime.setText(sdf.format(postInfo.createTimestamp));
        }

        // Only 0 picks icon_fabulous_num; any other isLike value, not just 1, shows icon_dz_s.
        if(postInfo.isLike==0)
        {
            viewHolder.ivDz.setImageResource(R.mipmap.icon_fabulous_num);
        }else
        {
            viewHolder.ivDz.setImageResource(R.mipmap.icon_dz_s);
        }

        // The listener is replaced on every bind, so a recycled row reports its current position
        // and post rather than those it showed before.
        viewHolder.llDz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLikeClick(position);
            }
        });

        viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(postInfo);
            }
        });

        return convertView;
    }

    /**
     * Like taps report the row position, while delete taps pass the PostInfo object itself.
     */
    public interface PostActionListener
    {
        void onLikeClick(int postion);
        void onDeleteClick(PostInfo postInfo);
    }

    static class ViewHolder {

        @Bind(R.id.ivProfile)
        CircleImageView ivProfile;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.ivDelete)
        ImageView ivDelete;
        @Bind(R.id.tvTop)
        TextView tvTop;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvDes)
        TextView tvDes;
        @Bind(R.id.ivImage)
        ImageView ivImage;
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
