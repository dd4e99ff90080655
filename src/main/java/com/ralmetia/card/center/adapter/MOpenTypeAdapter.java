/*
 * Lists MOpenType items by name and marks the chosen item with a check image. The chosen item is
 * kept in selected. setSelected stores it and calls notifyDataSetChanged, so the list redraws.
 * getView then shows ivSel only on rows whose item is that same object and hides it on every other
 * row.
 */
package com.ralmetia.card.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralmetia.card.R;
import com.ralmetia.card.center.model.MOpenType;

import java.util.List;

/**
 * 类型列表适配器，标记当前选中项
 */
public class MOpenTypeAdapter extends BaseAdapter {
    public Context context;
    public List<MOpenType> items;
    public LayoutInflater inflater;
    /**
     * Compared by reference, not equals: an item equal in content but taken from a reloaded list
     * is not marked. Null marks no row.
     */
    private MOpenType selected;

    public MOpenTypeAdapter(Context context, List<MOpenType> items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_open_type, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MOpenType item = items.get(position);
        viewHolder.tvName.setText(item.name);
        // For example, after setSelected(items.get(2)) row 2 shows ivSel and rows holding other
        // objects hide it. The GONE branch is what clears a check left on a recycled view.
        if (selected == item) {
            viewHolder.ivSel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivSel.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setSelected(MOpenType selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public MOpenType getSelected() {
        return selected;
    }

    static class ViewHolder {
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.ivSel)
        ImageView ivSel;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
