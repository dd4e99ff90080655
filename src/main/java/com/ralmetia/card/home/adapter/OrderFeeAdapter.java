/*
 * Lists OrderFee entries in item_order_list_fee rows, copying parkName, vehicle_number,
 * enter_time, out_time and charge into TextViews. getView takes the holder from a recycled row's
 * tag, or inflates a new row and tags it. It then rewrites those five texts from the entry at that
 * position.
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
import com.ralmetia.card.home.model.OrderFee;

import java.util.List;

public class OrderFeeAdapter extends BaseAdapter {

    private Context context;

    private List<OrderFee> orderFees;

    private LayoutInflater inflater;

    public OrderFeeAdapter(Context context, List<OrderFee> orderFees) {
        this.context = context;
        this.orderFees = orderFees;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return orderFees.size();
    }

    @Override
    public Object getItem(int position) {
        return orderFees.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated with no parent, and their holder is saved in the tag so that reuse
        // avoids repeating the id lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_list_fee, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All five values are passed straight to setText with no formatting, so times and charge
        // appear exactly as the OrderFee holds them.
        OrderFee fee = orderFees.get(position);
        holder.tvYqName.setText(fee.parkName);
        holder.tvPlate.setText(fee.vehicle_number);
        holder.tvTimeIn.setText(fee.enter_time);
        holder.tvTimeOut.setText(fee.out_time);
        holder.tvSum.setText(fee.charge);

        return convertView;
    }

    /**
     * Row holder with six TextViews, bound by ButterKnife in the constructor.
     */
    static class ViewHolder {

        @Bind(R.id.tvYqName)
        TextView tvYqName;
        @Bind(R.id.tvStatus)
        TextView tvStatus;
        @Bind(R.id.tvPlate)
        TextView tvPlate;
        @Bind(R.id.tvTimeIn)
        TextView tvTimeIn;
        @Bind(R.id.tvTimeOut)
        TextView tvTimeOut;
        @Bind(R.id.tvSum)
        TextView tvSum;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
