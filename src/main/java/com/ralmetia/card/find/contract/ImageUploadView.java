/*
 * Receives the ImageModel for an image once its upload finishes.
 */
package com.ralmetia.card.find.contract;

import com.ralmetia.card.find.model.ImageModel;

public interface ImageUploadView {
    void onImageUploaded(ImageModel imageModel);
}
