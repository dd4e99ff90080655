/*
 * Presents Topic items as grid cells from R.layout.item_topic_gv, each a circular image plus the
 * topic name. getView recycles cells through the ViewHolder stored in the view tag. For each
 * position it sets topicName and hands topicImg to ImageLoader. The adapter holds the caller's
 * list by reference, so count and contents follow that list.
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
import com.ralmetia.card.find.model.Topic;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TopicGridAdapter extends BaseAdapter {

    private Context context;
    private List<Topic> topics;
    private LayoutInflater inflater;

    public TopicGridAdapter(Context context, List<Topic> topics) {

        this.context = context;
        this.topics = topics;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return topics.size();
    }

    @Override
    public Object getItem(int position) {
        return topics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // Inflation and the ButterKnife lookups happen only for new cells; a recycled cell's tag
        // already holds its bound holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_topic_gv, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else
        {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        Topic topic = topics.get(position);
        viewHolder.tvName.setText(topic.topicName);
        ImageLoader.loadImage(topic.topicImg, viewHolder.ivImage);
        return convertView;
    }


    /**
     * ivImage is declared as a CircleImageView, so castView succeeds only if the layout's ivImage
     * view is one.
     */
    static class ViewHolder {

        @Bind(R.id.ivImage)
        CircleImageView ivImage;
        @Bind(R.id.tvName)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
