/*
 * Adapter for a contact directory list. It binds each ContactInfo in the caller's list to a
 * recycled row, loading the avatar through ImageLoader and setting three text fields.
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
import com.ralmetia.card.mservice.model.ContactInfo;

import java.util.List;

/**
 * Directory rows: avatar, name, department and phone.
 */
public class ContactInfoAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied. Changes the caller makes show up after notifyDataSetChanged.
     */
    private List<ContactInfo> contacts;
    private LayoutInflater inflater;

    public ContactInfoAdapter(Context context, List<ContactInfo> contacts) {
        this.contacts = contacts;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they are not stable once the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A null root means the row layout's own root layout params are not applied. The view
            // is created only once and then reused.
            convertView = inflater.inflate(R.layout.item_contact_info, null);
        }
        ContactInfo info = contacts.get(position);
        // Every field is set on every call, so a recycled row never shows the previous contact's
        // avatar or text.
        ImageLoader.loadImage(info.image, (ImageView) convertView.findViewById(R.id.ivImage));
        ((TextView) convertView.findViewById(R.id.tvName)).setText(info.name);
        ((TextView) convertView.findViewById(R.id.tvDept)).setText(info.dept_name);
        ((TextView) convertView.findViewById(R.id.tvPhone)).setText(info.phone);
        return convertView;
    }
}
