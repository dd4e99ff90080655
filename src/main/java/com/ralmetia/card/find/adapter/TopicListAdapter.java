/*
 * Lists Topic items as R.layout.item_topic_list rows showing an image, a name and a post count.
 * getView reuses a recycled row's tagged ViewHolder, or inflates and binds a new one. It then
 * writes the topic at that position into all three views. The list is kept by reference, so later
 * changes to it show up on the next getView.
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

public class TopicListAdapter extends BaseAdapter {

    private Context context;
    private List<Topic> topics;
    private LayoutInflater inflater;

    public TopicListAdapter(Context context, List<Topic> topics){

        this.context = context;
        this.topics = topics;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // Positions double as ids, so an id doesn't stay with a topic whose place in the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if(convertView==null)
        {
            convertView = inflater.inflate(R.layout.item_topic_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else
        {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        Topic topic = topics.get(position);
        viewHolder.tvName.setText(topic.topicName);
        // String concatenation turns postNum into text, for example 12 becomes "12", so setText
        // shows the number itself.
        viewHolder.tvNum.setText(topic.postNum+"");
        ImageLoader.loadImage(topic.topicImg, viewHolder.ivImage);
        return convertView;
    }

    static class ViewHolder
    {
        @Bind(R.id.ivImage)
        CircleImageView ivImage;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvNum)
        TextView tvNum;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
