/*
 * Makes a single request for a user's card number through ApiClient and forwards the returned
 * String to onResult when a callback is set.
 */
package com.ralmetia.card.home.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.home.callback.TextCallback;

/**
 * Requests the user's card number and passes it to the TextCallback.
 */
public class NoticeLoader extends BaseApiHolder{
    private TextCallback callback;
    public NoticeLoader(Context context, TextCallback callback) {
        super(context);
        this.callback = callback;
    }

    public void loadCardNumber(String userId){
        ApiClient.getInstance().getUserCardNumber(userId).subscribe(new HttpSubscriber<String>(context) {
            @Override
            public void onNext(String cardNumber) {
                // The string itself is not checked, so a null or empty value reaches onResult
                // unchanged.
                if(callback != null){
                    callback.onResult(cardNumber);
                }
            }
        });
    }
}
