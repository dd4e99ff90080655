/*
 * Lists MProperty entries by park name for a single choice. getView draws each row from the
 * entry's isSelected flag, and selectProperty rewrites that flag on every entry by matching
 * park_number, then refreshes the list. The selection is stored in the model objects themselves,
 * so any other holder of the same list sees the same flags.
 */
package com.ralmetia.card.home.adapter;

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
import com.ralmetia.card.home.model.MProperty;

import java.util.List;

public class SelPropertyAdapter extends BaseAdapter {

    private Context context;
    private List<MProperty> properties;
    private LayoutInflater inflater;

    public SelPropertyAdapter(Context context, List<MProperty> properties) {
        this.context = context;
        this.properties = properties;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return properties.size();
    }

    @Override
    public Object getItem(int i) {
        return properties.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sel_property, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        MProperty property = properties.get(i);
        holder.tvName.setText(property.park_name);

        // Both branches set the background and the icon visibility, so a recycled row never keeps
        // the previous entry's look.
        if (property.isSelected) {
            holder.tvName.setBackgroundResource(R.drawable.bg_sel_property_s);
            holder.ivSel.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setBackgroundResource(R.drawable.bg_sel_property_nal);
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // between states.
            holder.ivSel.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    // Marks only the entries with the given property's park number as selected.
    public void selectProperty(MProperty property) {
        for (MProperty pro : properties) {
            // equals is called on each entry's park_number, so a null there throws. Every entry
            // that shares the chosen number is marked: with numbers A, B, A and a choice of A, the
            // first and third entries become selected.
            if (pro.park_number.equals(property.park_number)) {
                pro.isSelected = true;
            }else{
                pro.isSelected = false;
            }
        }
        // Redraws the visible rows from the updated flags.
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.ivSel)
        ImageView ivSel;
        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
