/*
 * Supplies the pages of a looping RollPagerView banner: each page is a freshly inflated item
 * layout whose image is loaded from the matching banner's url, and the page count comes from the
 * size of the banner list.
 */
package com.ralmetia.card.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralmetia.card.R;
import com.ralmetia.card.common.util.ImageLoader;
import com.ralmetia.card.home.model.HomeBanner;
import com.zxun.rollviewpager.RollPagerView;
import com.zxun.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

public class BannerAdapter extends LoopPagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<HomeBanner> banners;

    public BannerAdapter(Context context, List<HomeBanner> banners, RollPagerView rollPagerView) {
        super(rollPagerView);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.banners = banners;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // A new view is inflated for every page, with no parent, so nothing is reused between
        // calls.
        View view = inflater.inflate(R.layout.item_shy_ban, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.ivImage);
        // position indexes the list directly, so it must lie between 0 and getRealCount() minus 1.
        ImageLoader.loadImage(banners.get(position).url, imageView);
        return view;
    }

    @Override
    public int getRealCount() {
        return banners.size();
    }
}
