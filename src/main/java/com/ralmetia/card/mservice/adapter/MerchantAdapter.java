/*
 * Adapter for a merchant list. It binds each Merchant in the caller's list to a recycled row,
 * loading the picture via ImageLoader and filling five text fields.
 */
package com.ralmetia.card.mservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmetia.card.R;
import com.ralmetia.card.common.util.ImageLoader;
import com.ralmetia.card.mservice.model.Merchant;

import java.util.List;

/**
 * Merchant rows: picture, name, category, address, spend per head and phone.
 */
public class MerchantAdapter extends BaseAdapter {

    /**
     * The caller's list is kept as is, and getCount and getView read it live.
     */
    private List<Merchant> merchants;
    private LayoutInflater inflater;

    public MerchantAdapter(Context context, List<Merchant> merchants) {
        this.merchants = merchants;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return merchants.size();
    }

    @Override
    public Object getItem(int position) {
        return merchants.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated once per recycled row with no parent, so the layout root's layout params
            // are dropped.
            convertView = inflater.inflate(R.layout.item_merchant, null);
        }
        Merchant merchant = merchants.get(position);
        // All six views are rewritten on each call, so a reused row cannot keep the previous
        // merchant's data.
        ImageLoader.loadImage(merchant.image, (ImageView) convertView.findViewById(R.id.ivImage));
        ((TextView) convertView.findViewById(R.id.tvName)).setText(merchant.name);
        ((TextView) convertView.findViewById(R.id.tvType)).setText(merchant.type_name);
        ((TextView) convertView.findViewById(R.id.tvPosition)).setText(merchant.position);
        ((TextView) convertView.findViewById(R.id.tvPrice)).setText("人均 " + merchant.per_capita_consumption);
        ((TextView) convertView.findViewById(R.id.tvPhone)).setText(merchant.phone);
        return convertView;
    }
}
