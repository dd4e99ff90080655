/*
 * Loads a URI into an ImageView through Glide with the application context, with no fade, showing
 * a shared placeholder until the image arrives.
 */
package com.ralmetia.card.common.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralmetia.card.MyApplication;
import com.ralmetia.card.R;

public class ImageLoader {
	
	public static int placeholder = R.mipmap.image_default;
	
	public static void loadImage(String uri, ImageView img) {
		Glide.with(MyApplication.appContext)
				.load(uri)
				.dontAnimate()
				.placeholder(placeholder)
				.into(img);
	}
}
