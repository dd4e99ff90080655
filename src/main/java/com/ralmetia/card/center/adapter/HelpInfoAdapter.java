/*
 * Shows a list of HelpInfo entries as question-and-answer rows. Rows come from item_help_info. A
 * new row gets a ViewHolder bound by ButterKnife and stored as the view's tag, and a recycled row
 * hands that tag back. Each call then writes the entry's problem and answer text into the holder.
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
import com.ralmetia.card.center.model.HelpInfo;

import java.util.List;

public class HelpInfoAdapter extends BaseAdapter {
    private Context context;
    /**
     * Not copied: getCount and getView read this same list on every call, so outside changes show
     * after a notify.
     */
    private List<HelpInfo> infos;
    private LayoutInflater inflater;

    public HelpInfoAdapter(Context context, List<HelpInfo> infos) {
        this.context = context;
        this.infos = infos;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_help_info, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Position must be inside the list; an index past the end throws IndexOutOfBoundsException
        // from List.get.
        HelpInfo helpInfo = infos.get(position);
        viewHolder.tvQuestion.setText(helpInfo.problem);
        viewHolder.tvAnswer.setText(helpInfo.answer);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tvQuestion)
        TextView tvQuestion;
        @Bind(R.id.tvAnswer)
        TextView tvAnswer;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
