/*
 * Grid of image URLs for the detail screens. It adds nothing to PostInfoImageAdapter, and the
 * constructor just forwards the context and list.
 */
package com.ralmetia.card.mservice.adapter;

import android.content.Context;

import com.ralmetia.card.find.adapter.PostInfoImageAdapter;

import java.util.List;

/**
 * Grid of image URLs on the detail screens, the same cells as PostInfoImageAdapter.
 */
public class UploadImageDisplayAdapter extends PostInfoImageAdapter {

    public UploadImageDisplayAdapter(Context context, List<String> imageUrls) {
        super(context, imageUrls);
    }
}
