/*
 * Shows a list of MFeedback records as rows with a name, a phone number and a time. getView
 * inflates item_feedback only when no recycled view is offered. A new row gets a ButterKnife-bound
 * ViewHolder, which is stored in the view's tag. A reused row hands that holder back, and each
 * call writes the record at the position into the holder's three text views.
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
import com.ralmetia.card.center.model.MFeedback;

import java.util.List;

/**
 * 反馈列表适配器
 */
public class FeedbackAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is held by reference, not copied, so callers that change it must call
     * notifyDataSetChanged before the rows follow.
     */
    private List<MFeedback> feedbacks;
    private LayoutInflater inflater;

    public FeedbackAdapter(Context context, List<MFeedback> feedbacks) {
        this.context = context;
        this.feedbacks = feedbacks;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return feedbacks.size();
    }

    @Override
    public Object getItem(int position) {
        return feedbacks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts when items are inserted or
        // removed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled view already carries its holder in the tag, so the views are looked up by id
        // only once per inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_feedback, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MFeedback feedback = feedbacks.get(position);
        viewHolder.tvName.setText(feedback.name);
        viewHolder.tvPhone.setText(feedback.phone);
        viewHolder.tvTime.setText(feedback.add_time);

        return convertView;
    }

    static class ViewHolder{
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvPhone)
        TextView tvPhone;
        @Bind(R.id.tvTime)
        TextView tvTime;
        ViewHolder(View convertView){
            ButterKnife.bind(this, convertView);
        }
    }
}
