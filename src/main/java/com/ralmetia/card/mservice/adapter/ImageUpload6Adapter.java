/*
 * ImageUploadAdapter with its cell count capped at six. Everything else is inherited.
 */
package com.ralmetia.card.mservice.adapter;

import android.content.Context;

import com.ralmetia.card.find.adapter.ImageUploadAdapter;
import com.ralmetia.card.find.model.ImageModel;

import java.util.List;

/**
 * ImageUploadAdapter capped at 6 cells: with 6 images the add tile is no longer shown.
 */
public class ImageUpload6Adapter extends ImageUploadAdapter {

    public ImageUpload6Adapter(Context context, List<ImageModel> images) {
        super(context, images);
    }

    @Override
    public int getCount() {
        // Example: super reporting 4 gives 4, while super reporting 7 gives 6, so cells past the
        // sixth are never requested.
        return Math.min(super.getCount(), 6);
    }
}
