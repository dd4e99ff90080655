/*
 * Uploads an image for the token through AccountApiClient and reports the server's String reply to
 * a MessageCallback. Only onNext is overridden, so a failed upload produces no callback and is
 * left to HttpSubscriber's own handling.
 */
package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.callback.MessageCallback;
import com.ralmetia.card.common.api.AccountApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;

public class NoticePresenter extends BaseApiHolder {

    private MessageCallback callback;

    public NoticePresenter(Context context, MessageCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Calls AccountApiClient.uploadImage with token, data and fileType, and forwards the returned
     * String to onImageUploaded. Nothing is forwarded when callback is null.
     */
    public void uploadImage(String token, String data, String fileType) {
        AccountApiClient.getInstance()
                .uploadImage(token, data, fileType)
                .subscribe(new HttpSubscriber<String>(context) {
                    @Override
                    public void onNext(String content) {
                        // A null reply String is still forwarded to onImageUploaded.
                        if (callback != null)
                            callback.onImageUploaded(content);
                    }
                });
    }
}
