/*
 * Fills list rows from CarInfo items, showing plate, cardType, carPort, a labelled entry time, and
 * a picture link that appears only when the car has an image. getView inflates item_car_loc only
 * when no row is offered for reuse, and keeps a ViewHolder in the row's tag. Every call then
 * rewrites the row from the item at that position. Tapping the link passes that item's image
 * string to the ImageClickListener given to the constructor.
 */
package com.ralmetia.card.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralmetia.card.R;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.home.model.CarInfo;

import java.util.List;

public class CarInfoAdapter extends BaseAdapter {

    private Context context;

    private List<CarInfo> carInfos;

    private LayoutInflater inflater;

    /**
     * Called with the image value of the row whose tvPic was tapped.
     */
    private ImageClickListener listener;

    public CarInfoAdapter(Context context, List<CarInfo> carInfos, ImageClickListener listener) {
        this.context = context;
        // The caller's list is kept by reference, so getCount, getItem and getView always read its
        // current contents.
        this.carInfos = carInfos;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return carInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return carInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the car.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means there is no row to reuse. The row is inflated and its holder is
        // stored in the tag, so later reuses skip the id lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_car_loc, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on each call, because a reused row still shows the previous car's
        // values until it is overwritten.
        final CarInfo carInfo = carInfos.get(position);
        holder.tvPlate.setText(carInfo.plateNumber);
        holder.tvType.setText(carInfo.cardType);
        holder.tvLocNo.setText(carInfo.carPort);
        holder.tvTime.setText("入场时间：" + carInfo.timeIn);
        // tvPic is hidden when StringUtil.isEmpty reports the image empty and shown otherwise.
        // Both branches are needed because a recycled row may carry the other state.
        if (StringUtil.isEmpty(carInfo.image)) {
            holder.tvPic.setVisibility(View.GONE);
        } else {
            holder.tvPic.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on each bind and replaces the one from the row's earlier use.
        // It captures this call's carInfo, so a tap reports the image of the car now shown.
        holder.tvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onImageClick(carInfo.image);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tvPlate)
        TextView tvPlate;
        @Bind(R.id.tvType)
        TextView tvType;
        @Bind(R.id.tvLocNo)
        TextView tvLocNo;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvPic)
        TextView tvPic;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives CarInfo.image, exactly as stored, for the tapped row.
     */
    public interface ImageClickListener {

        void onImageClick(String url);
    }
}
