/*
 * RecyclerView version of the editable key list: each row shows the key's name in an EditText and
 * its status icon. Typing writes the new name straight into the MKey held by the list, with no
 * server call. Holders are created unrecyclable and filled by bindItem, which adds one TextWatcher
 * per bind. Icon taps report the row's current adapter position to the ItemClickListener.
 */
package com.ralmetia.card.mkey.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralmetia.card.R;
import com.ralmetia.card.mkey.model.MKey;

import java.util.List;

public class MKeyListRAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MKey> keys;
    private LayoutInflater inflater;

    private ItemClickListener listener;

    private boolean editable;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    public MKeyListRAdapter(Context context, List<MKey> keys) {
        this.context = context;
        this.keys = keys;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_mkey_list, null);
        ViewHolder vh = new ViewHolder(view);
        // Keeps the holder out of the recycled pool, so a row scrolled away is not handed to
        // another key while still carrying this key's TextWatcher.
        vh.setIsRecyclable(false);
        return vh;
    }

    public void bindItem(final ViewHolder vh, final int position) {
        final MKey key = keys.get(position);

        if(key.status == 1){
            vh.ivNal.setImageResource(R.mipmap.icon_caixing);
        }else {
            vh.ivNal.setImageResource(R.mipmap.icon_huixing);
        }

        // The name can be edited only in edit mode, and the icon can be tapped only outside it.
        vh.etName.setEnabled(editable);
        vh.ivNal.setEnabled(!editable);

        vh.ivNal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's current place, which a drag may have changed since binding.
                if (listener != null) listener.onItemClick(vh.getAdapterPosition());
            }
        });

        // The text is set before the watcher is added, so showing the current name does not
        // rewrite it.
        vh.etName.setText(key.name);
        vh.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = vh.etName.getText().toString();
                if(name == null) name = "";
                // Writes on every change, including an empty name, into the MKey shared with the
                // caller's list; nothing is sent anywhere.
                if(!name.equals(key.name)) key.name = name;
            }
        });
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivImage)
        ImageView ivImage;
        @Bind(R.id.etName)
        EditText etName;

        @Bind(R.id.ivNal)
        ImageView ivNal;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike MKeyListAdapter, this does not refresh, so the caller must notify the adapter before
     * bound rows show the new enabled states.
     */
    public void setEditable(boolean edit) {
        editable = edit;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
