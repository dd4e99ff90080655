/*
 * Adapts a list of ImageModel to a grid of at most 9 cells. Every cell shows an uploaded image
 * except the one at the list's last index, which shows only the add button. The list is held by
 * reference, so the caller changes it and refreshes the adapter.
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
import com.ralmetia.card.find.model.ImageModel;

import java.util.List;

public class ImageUploadAdapter extends BaseAdapter {

    private Context context;
    private List<ImageModel> images;
    private LayoutInflater inflater;

    public ImageUploadAdapter(Context context, List<ImageModel> images) {
        this.context = context;
        this.images = images;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count is capped at 9. With 12 entries only positions 0 to 8 are drawn, so index 11,
        // the add cell, is never reached.
        if(images.size()>9){
            return 9;
        }else{
            return images.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_image_upload, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageModel imageModel = images.get(position);
        // The last entry of the list is treated as the add cell whatever it holds. With 4 entries,
        // positions 0 to 2 show images and position 3 shows the add button.
        if (position == images.size() - 1) {
            holder.ivAdd.setVisibility(View.VISIBLE);
            holder.ivImage.setVisibility(View.GONE);
        } else {
            holder.ivAdd.setVisibility(View.GONE);
            holder.ivImage.setVisibility(View.VISIBLE);
            // The image address is requestUrl and savaUrl joined with nothing between them, so
            // requestUrl must end where savaUrl begins.
            ImageLoader.loadImage(imageModel.requestUrl+imageModel.savaUrl, holder.ivImage);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.ivImage)
        ImageView ivImage;
        @Bind(R.id.ivAdd)
        ImageView ivAdd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
