/*
 * Uploads one image for the discovery section and hands the server's ImageModel answer to an
 * ImageUploadView. The request runs through ApiClient and reports back asynchronously through an
 * HttpSubscriber.
 */
package com.ralmetia.card.find.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.find.contract.ImageUploadView;
import com.ralmetia.card.find.model.ImageModel;

/**
 * 图片上传 Presenter
 */
public class ImagePresenter extends BaseApiHolder {

    private ImageUploadView view;

    public ImagePresenter(Context context, ImageUploadView view) {
        super(context);
        this.view = view;
    }

    // 上传图片
    public void uploadImage(String userId, String data, String fileType) {
        // data and fileType go to the server as given. imageModel is passed on even if it is null,
        // and no view method is called from an error because onError is not overridden.
        ApiClient.getInstance().uploadDiscoveryImage(userId, data, fileType).subscribe(new HttpSubscriber<ImageModel>(context) {
            @Override
            public void onNext(ImageModel imageModel) {
                if (view != null) {
                    view.onImageUploaded(imageModel);
                }
            }
        });
    }
}
