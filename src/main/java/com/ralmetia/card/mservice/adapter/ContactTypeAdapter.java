/*
 * Horizontal category selector. It keeps a single selected index, restyles rows on bind according
 * to that index, and on a tap moves the selection, redraws every row and reports the tapped type's
 * id to the listener.
 */
package com.ralmetia.card.mservice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmetia.card.R;
import com.ralmetia.card.mservice.model.ContactType;

import java.util.List;

/**
 * Horizontal strip of categories. The tapped one is highlighted and its id passed on; the first
 * is selected at the start.
 */
public class ContactTypeAdapter extends RecyclerView.Adapter<ContactTypeAdapter.ViewHolder> {

    private Context context;
    private List<ContactType> types;
    private OnContactTypeSelectedListener listener;
    /**
     * Index into types, not an id. It starts at 0, so the first row is highlighted before any tap,
     * and the listener is not called for that initial selection.
     */
    private int selectedPosition = 0;

    public interface OnContactTypeSelectedListener {
        void onTypeSelected(String typeId);
    }

    public ContactTypeAdapter(Context context, List<ContactType> types, OnContactTypeSelectedListener listener) {
        this.context = context;
        this.types = types;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false keeps the item's layout params without attaching the
        // view twice.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_contact_type, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ContactType type = types.get(position);
        holder.tvName.setText(type.name);
        boolean selected = position == selectedPosition;
        // Both branches set the background and text colour, so a recycled holder loses any earlier
        // highlight.
        holder.tvName.setBackgroundResource(selected ? R.drawable.bg_start_register : R.drawable.bg_com_ll);
        holder.tvName.setTextColor(Color.parseColor(selected ? "#FFFFFF" : "#1b1b1b"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. Example: tapping row 2 sets
                // selectedPosition to 2, and the full refresh rebinds row 0 with bg_com_ll and
                // #1b1b1b and row 2 with bg_start_register and white. The listener then receives
                // types.get(2).id. Tapping the already selected row still calls the listener.
                selectedPosition = position;
                notifyDataSetChanged();
                listener.onTypeSelected(type.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvName);
        }
    }
}
