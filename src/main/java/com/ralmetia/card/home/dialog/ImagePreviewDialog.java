/*
 * Displays one image in a dialog. The URL given to the constructor is kept until onCreate, which
 * inflates the layout and then hands the URL and the ImageView to ImageLoader. A touch outside
 * closes it.
 */
package com.ralmetia.card.home.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ralmetia.card.R;
import com.ralmetia.card.common.util.ImageLoader;

public class ImagePreviewDialog extends AlertDialog {
    private LayoutInflater inflater;
    private String imageUrl;
    private ImageView imageView;

    public ImagePreviewDialog(Context context, String imageUrl) {
        super(context, R.style.dialog);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because loadImage needs imageView to be assigned.
        initView();
        loadImage();
    }

    private void loadImage() {
        ImageLoader.loadImage(imageUrl, imageView);
    }

    private void initView() {
        View view = inflater.inflate(R.layout.dialog_image_preview, null);
        imageView = (ImageView) view.findViewById(R.id.ivImage);
        setContentView(view);
        setCanceledOnTouchOutside(true);
    }
}
