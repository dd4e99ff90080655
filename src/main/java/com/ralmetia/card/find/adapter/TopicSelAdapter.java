/*
 * Shows Topic names as selectable rows from R.layout.item_topic_sel and highlights at most one
 * chosen topic. setSelectedTopic stores the choice and triggers a redraw. getView compares each
 * row's topic with that choice by reference to pick the background and text colour.
 * getSelectedTopic hands the current choice back to the caller.
 */
package com.ralmetia.card.find.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralmetia.card.R;
import com.ralmetia.card.find.model.Topic;

import java.util.List;

public class TopicSelAdapter extends BaseAdapter {

    private Context context;
    private List<Topic> topics;
    private LayoutInflater inflater;
    /**
     * This field is compared with ==, so only the very same Topic object from the list counts as
     * selected, not an equal copy; null means nothing is selected.
     */
    private Topic selectedTopic;

    public TopicSelAdapter(Context context, List<Topic> topics){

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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_topic_sel, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else
        {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        Topic topic = topics.get(position);
        viewHolder.tvName.setText(topic.topicName);

        // Both branches set the background and colour, because a recycled row may still show the
        // previous row's highlight.
        if(topic == selectedTopic)
        {
            viewHolder.tvName.setBackgroundResource(R.drawable.bg_start_register);
            viewHolder.tvName.setTextColor(Color.parseColor("#FFFFFF"));
        }else
        {
            viewHolder.tvName.setBackgroundResource(R.drawable.bg_com_ll);
            viewHolder.tvName.setTextColor(Color.parseColor("#1b1b1b"));
        }
        return convertView;
    }

    public void setSelectedTopic(Topic topic)
    {
        // Re-selecting the current topic returns early and skips notifyDataSetChanged; any other
        // value, null included, replaces the choice and redraws the rows.
        if(selectedTopic == topic)
        {
            return;
        }
        selectedTopic = topic;
        this.notifyDataSetChanged();
    }

    public Topic getSelectedTopic()
    {
        return selectedTopic;
    }

    static class ViewHolder {

        @Bind(R.id.tvName)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
