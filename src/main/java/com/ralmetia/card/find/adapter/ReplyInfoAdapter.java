/*
 * Shows ReplyInfo items as R.layout.item_comment_reply rows holding an avatar, an author name and
 * the reply text. getView inflates a row only when no recycled one is given and keeps its
 * ViewHolder in the view tag. It then copies the reply at that position into the three views and
 * starts loading headUrl through ImageLoader. The list is kept by reference, so getCount and
 * getView see the caller's later changes.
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
import com.ralmetia.card.find.model.ReplyInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ReplyInfoAdapter extends BaseAdapter {

    private Context context;
    private List<ReplyInfo> replies;
    private LayoutInflater inflater;

    public ReplyInfoAdapter(Context context, List<ReplyInfo> replies){

        this.context = context;
        this.replies = replies;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it doesn't follow a reply if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if(convertView==null)
        {
            convertView = inflater.inflate(R.layout.item_comment_reply, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else
        {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        // Every field is set on each call, so nothing from the reply a recycled row showed before
        // carries over.
        ReplyInfo replyInfo = replies.get(position);
        viewHolder.tvName.setText(replyInfo.authorName);
        viewHolder.tvContent.setText(replyInfo.content);

        ImageLoader.loadImage(replyInfo.headUrl, viewHolder.ivProfile);
        return convertView;
    }

    static class ViewHolder
    {

        @Bind(R.id.ivProfile)
        CircleImageView ivProfile;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvContent)
        TextView tvContent;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
