/*
 * Base activity for obtaining a picture. showImageSourcePicker opens a popup that chooses camera
 * or gallery, and onActivityResult brings the image into a cache file. onPhoto then optionally
 * runs a system crop, and the final local path reaches onImagePicked, which subclasses override.
 * photoFile carries the camera's target file across the external activity.
 */
package com.ralmetia.card.common.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;

import com.ralmetia.card.common.widget.SelectPicPopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo or picks one from the gallery, crops it when a crop size is set, and hands the
 * local file to onImagePicked.
 */
public class BaseCameraActivity extends BaseActivity {
    /**
     * The three request codes tell the results apart in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 201;
    private static final int REQUEST_GALLERY = 202;
    private static final int REQUEST_CROP = 203;
    /**
     * Both values serve as the crop aspect ratio and as the output size in pixels.
     */
    private int cropWidth, cropHeight;
    private boolean crop;
    private File photoFile;

    /**
     * A width of zero or less disables cropping whatever the crop flag says. For example,
     * setCropSize(300, 300) gives a square 300 × 300 result.
     */
    public void setCropSize(int w, int h) {
        cropWidth = w;
        cropHeight = h;
    }

    public void showImageSourcePicker(View parent, boolean crop) {
        this.crop = crop;
        new SelectPicPopupWindow(this, new SelectPicPopupWindow.OnPicSelectListener() {
            @Override
            public void onPicSelected(int num) {
                // 1 means camera; any other number opens the gallery.
                if (num == 1) {
                    photoFile = newImageFile();
                    // The camera writes into this file through a FileProvider content URI.
                    // getUriForFile requires a provider declared with the authority package name +
                    // ".fileprovider" that covers the cache directory.
                    Uri uri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", photoFile);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    // The grants let the camera app write to and read the URI.
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, REQUEST_CAMERA);
                } else {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
                }
            }
        }).showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or a failed result is ignored, and onImagePicked is not called.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            if (requestCode == REQUEST_CAMERA) {
                // The camera has already written into photoFile, so it goes straight on to the
                // crop step.
                onPhoto(photoFile);
            } else if (requestCode == REQUEST_GALLERY) {
                // The gallery content is copied into a cache file of its own, so the crop step can
                // offer it through the FileProvider like a camera photo.
                File file = newImageFile();
                InputStream in = getContentResolver().openInputStream(data.getData());
                OutputStream out = new FileOutputStream(file);
                byte[] buf = new byte[8192];
                // Copies in 8 KB chunks and stops when read returns 0 or -1.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                in.close();
                out.close();
                onPhoto(file);
            } else if (requestCode == REQUEST_CROP) {
                File file = newImageFile();
                OutputStream out = new FileOutputStream(file);
                ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                onImagePicked(file.getPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("图片读取失败");
        }
    }

    private void onPhoto(File file) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file), "image/*");
        // Falls back to the uncropped file when cropping was not requested, no crop width is set,
        // or no activity handles the crop action.
        if (!crop || cropWidth <= 0 || intent.resolveActivity(getPackageManager()) == null) {
            onImagePicked(file.getPath());
            return;
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Aspect and output use the same values, so the crop frame and the result share one size.
        intent.putExtra("crop", "true").putExtra("aspectX", cropWidth).putExtra("aspectY", cropHeight)
                .putExtra("outputX", cropWidth).putExtra("outputY", cropHeight).putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP);
    }

    private File newImageFile() {
        // Each file gets a timestamped name in the cache directory, and nothing here deletes it.
        return new File(getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Does nothing by default; subclasses override it to receive the final file path.
     */
    public void onImagePicked(String path) {
    }
}
