/*
 * Shows MKey items as plain list rows, each giving the key's name with full-width characters
 * turned into their half-width forms. getView reuses a recycled row when one is passed and keeps
 * its ViewHolder in the view's tag, so the view lookups run once per row. It also hides the
 * divider image on every third row.
 */
package com.ralmetia.card.mkey.adapter;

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
import com.ralmetia.card.mkey.model.MKey;

import java.util.List;

public class MKeyAdapter extends BaseAdapter {

    private Context context;
    private List<MKey> keys;
    private LayoutInflater inflater;

    public MKeyAdapter(Context context, List<MKey> keys) {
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
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder vh;
        if (convertView == null) {
            // Inflated with no parent, so layout parameters on the root of item_mkey are not
            // applied.
            convertView = inflater.inflate(R.layout.item_mkey, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        MKey key = keys.get(position);
        vh.tvName.setText(toHalfWidth(key.name));

        // For positions 2, 5 and 8, (position + 1) is 3, 6 and 9, so the third, sixth and ninth
        // rows lose the divider.
        if((position + 1) % 3 == 0){// 每第三个设为不可见
            vh.ivShuxian.setVisibility(View.INVISIBLE);
        }else{
            // Set again on every call because a recycled row may still be INVISIBLE from an
            // earlier position.
            vh.ivShuxian.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.ivType)
        ImageView ivType;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.ivShuxian)
        ImageView ivShuxian;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Maps the ideographic space 12288 to a plain space and lowers each code from 65281 to 65374
     * by 65248, so full-width 'A' (65313) becomes 'A' (65). Other characters stay as they are, and
     * a null name throws.
     */
    public static String toHalfWidth(String keyName){
        char[] chars_data = keyName.toCharArray();
        for(int i = 0; i < chars_data.length; i++){
            if(chars_data[i] == 12288){
                chars_data[i] = (char)32;
            }else if((chars_data[i] > 65280) && chars_data[i] < 65375){
                chars_data[i] = (char)(chars_data[i] - 65248);
            }
        }
        return new String(chars_data);
    }
}
