/*
 * Adapts a list of image URL strings to image cells, with one cell per URL and no limit on the
 * count. getView reuses recycled cells through a ViewHolder stored in the tag and loads the URL
 * for the current position into the cell's ImageView. The list is held by reference, so changes to
 * it show up after the adapter is refreshed.
 */
package com.ralmetia.card.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralmetia.card.R;
import com.ralmetia.card.common.util.ImageLoader;

import java.util.List;

public class PostInfoImageAdapter extends BaseAdapter {
    private Context context;
    private List<String> imageUrls;
    private LayoutInflater inflater;

    public PostInfoImageAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh cell is inflated only when no recycled view is passed in. Otherwise the holder
        // is taken back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_postinfo_image, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The load runs for every call, so a recycled cell is pointed at the new position's URL.
        ImageLoader.loadImage(imageUrls.get(position), holder.ivImage);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.ivImage)
        ImageView ivImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
