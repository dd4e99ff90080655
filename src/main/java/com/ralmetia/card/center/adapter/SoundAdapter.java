/*
 * Lists ringtones by title with an on/off switch image per row and tracks one selected Ringtone.
 * Tapping a row's switch stores that ringtone as selected and calls notifyDataSetChanged, so every
 * visible row redraws its switch state. The tapped position is then reported to the optional
 * listener. getSelectedIndex maps the selection back to a position in the list.
 */
package com.ralmetia.card.center.adapter;

import android.content.Context;
import android.media.Ringtone;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralmetia.card.R;

import java.util.List;

/**
 * 铃声适配器
 */

public class SoundAdapter extends BaseAdapter {

    public Context context;
    public List<Ringtone> ringtones;
    public LayoutInflater inflater;
    /**
     * Compared by reference in getView, so only the same Ringtone instance held in ringtones shows
     * as on; null means nothing is selected.
     */
    private Ringtone selected;
    private OnSelectListener listener;

    public SoundAdapter(Context context, List<Ringtone> ringtones) {
        this.context = context;
        this.ringtones = ringtones;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return ringtones.size();
    }

    @Override
    public Object getItem(int position) {
        return ringtones.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sound_sel, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Ringtone ringtone = ringtones.get(position);
        holder.tvName.setText(ringtone.getTitle(context));
        // Both branches set the image on every bind, because a recycled row still carries the
        // image from the position it showed before.
        if (selected == ringtone)
            holder.ivSel.setImageResource(R.mipmap.icon_switch_on);
        else
            holder.ivSel.setImageResource(R.mipmap.icon_switch_off);
        // A new listener is attached on each bind, so the click captures this row's ringtone and
        // position rather than those from the row's earlier use.
        holder.ivSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored and the list refreshed before the listener runs, so
                // getSelected and getSelectedIndex already return the new choice inside onSelect.
                setSelected(ringtone);
                if (listener != null)
                    listener.onSelect(position);
            }
        });
        return convertView;
    }

    public void setSelected(Ringtone selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public Ringtone getSelected() {
        return selected;
    }

    /**
     * Example: with ringtones [a, b, c] and b selected this returns 1. With no selection, or with
     * a selected ringtone that indexOf cannot find, it returns -1.
     */
    public int getSelectedIndex() {
        if (this.selected != null)
            return ringtones.indexOf(selected);
        return -1;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelect(int index);
    }

    static class ViewHolder {
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.ivSel)
        ImageView ivSel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
