/*
 * Shows MKey items as rows with an editable name and a status icon, and sends renames to the
 * server. In edit mode the name field is enabled and each change schedules a delayed message on
 * the handler. handleMessage passes that message to updateName, whose API call updates the key's
 * name and refreshes the list on success. Outside edit mode the icon is enabled, and a tap reports
 * the row position to the ItemClickListener. setEditable switches the mode and rebuilds every row.
 */
package com.ralmetia.card.mkey.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralmetia.card.R;
import com.ralmetia.card.UserSession;
import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.mkey.model.MKey;

import java.util.List;

public class MKeyListAdapter extends BaseAdapter {

    /**
     * Message 100 carries a key and its edited name. It is sent 500 ms after the key's last edit,
     * so a burst of typing submits once.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                Bundle bundle = msg.getData();
                // The key and name come back from the Bundle that afterTextChanged filled under
                // "data" and "name".
                MKey key = (MKey) bundle.getSerializable("data");
                String name = bundle.getString("name");
                updateName(key, name);
            }
        }
    };

    private Context context;
    private List<MKey> keys;
    private LayoutInflater inflater;

    private ItemClickListener listener;
    private boolean editable;

    public MKeyListAdapter(Context context, List<MKey> keys) {
        this.context = context;
        this.keys = keys;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return keys.size();
    }

    @Override
    public Object getItem(int position) {
        return keys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        // A fresh row is built on every call and convertView is ignored, so each EditText only
        // ever gets the one TextWatcher added below. A reused row would keep its earlier watchers.
        View view = inflater.inflate(R.layout.item_mkey_list, null);
        ViewHolder vh = new ViewHolder(view);

        final MKey key = keys.get(position);

        // Status 1 shows icon_caixing; any other value, including 0, shows icon_huixing.
        if(key.status == 1){
            vh.ivNal.setImageResource(R.mipmap.icon_caixing);
        }else {
            vh.ivNal.setImageResource(R.mipmap.icon_huixing);
        }

        // The two are opposites: the name can be typed in only while editable, and the icon can be
        // tapped only while not.
        vh.etName.setEnabled(editable);
        vh.ivNal.setEnabled(!editable);

        vh.ivNal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one this row was built for, which holds because every getView
                // call builds a new row.
                if (listener != null) listener.onItemClick(position);
            }
        });


        // The text is set before the watcher is added, so filling in the current name queues no
        // rename.
        vh.etName.setText(key.name);
        vh.etName.clearFocus();
        vh.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Pending renames carry their key, so this cancels only this key's queued one and
                // restarts its 500 ms wait.
                handler.removeMessages(100, key);
                String name = s.toString();
                // Empty text or the unchanged name queues nothing, but removeMessages above has
                // already dropped any pending rename; for example, clearing the field cancels a
                // queued change.
                if(!StringUtil.isEmpty(name) && !name.equals(key.name)) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.obj = key;
                    Bundle data = new Bundle();
                    data.putSerializable("data", key);
                    data.putString("name", name);
                    msg.setData(data);
                    // Leaving edit mode does not remove a message that is already queued, so it
                    // still reaches updateName.
                    if (editable) handler.sendMessageDelayed(msg, 500);
                }
            }
        });

        return view;
    }

    /**
     * Submits the name together with the phone, serialNumber and no. key.name changes and the list
     * refreshes only in onNext, so a failed call keeps the old name.
     */
    private void updateName(final MKey key, final String name) {
        ApiClient.getInstance().updateKeyName(UserSession.getInstance().getPhone(), name, key.serialNumber, key.no+"").subscribe(new HttpSubscriber<Object>(context, false) {
            @Override
            public void onNext(Object o) {
                key.name = name;
                MKeyListAdapter.this.notifyDataSetChanged();
            }
        });
    }


    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged makes getView rebuild every row with the new enabled states.
     */
    public void setEditable(boolean edit) {
        editable = edit;
        notifyDataSetChanged();
    }

    /**
     * Receives the position of the row whose status icon was tapped.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder {
        @Bind(R.id.ivImage)
        ImageView ivImage;
        @Bind(R.id.etName)
        EditText etName;
        @Bind(R.id.ivNal)
        ImageView ivNal;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
