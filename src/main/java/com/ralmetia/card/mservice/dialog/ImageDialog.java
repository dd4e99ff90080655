/*
 * Shows one image, loaded from a URL, in a dialog that closes on a touch outside it. The
 * constructor only keeps the URL. onCreate inflates the layout and finds the image view first,
 * because ImageLoader needs that view to put the loaded image into.
 */
package com.ralmetia.card.mservice.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ralmetia.card.R;
import com.ralmetia.card.common.util.ImageLoader;

public class ImageDialog extends AlertDialog {
    private LayoutInflater inflater;
    private ImageView imageView;

    private String imageUrl = "";

    public ImageDialog(Context context, String imageUrl) {
        super(context, R.style.dialog);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        showImage();
    }

    private void showImage() {
        // The stored URL goes to ImageLoader exactly as it was passed to the constructor.
        ImageLoader.loadImage(imageUrl, imageView);
    }

    private void initViews() {
        View content = inflater.inflate(R.layout.dialog_image_show, null);
        imageView = (ImageView) content.findViewById(R.id.ivImage);

        setContentView(content);
        setCanceledOnTouchOutside(true);

    }

}
