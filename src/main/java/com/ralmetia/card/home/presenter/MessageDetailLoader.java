/*
 * Fetches one message detail through ApiClient or one notice detail through AccountApiClient. Both
 * paths send a non-null MessInfoDetail to the same onDetailLoaded. Each call subscribes on its
 * own, and nothing here orders the answers of two calls that are in flight together.
 */
package com.ralmetia.card.home.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.AccountApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.home.model.MessInfoDetail;
import com.ralmetia.card.home.callback.MessInfoDetailView;

public class MessageDetailLoader extends BaseApiHolder {
    private MessInfoDetailView callback;

    public MessageDetailLoader(Context context, MessInfoDetailView callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Takes an account id and a message id. A null response or a missing view is dropped, and
     * failures are left to HttpSubscriber's own handling.
     */
    public void loadMessageDetail(String accountId, String messageId){
        ApiClient.getInstance().getMessageDetail(accountId, messageId).subscribe(new HttpSubscriber<MessInfoDetail>(context) {
            @Override
            public void onNext(MessInfoDetail messInfoDetail) {
                if(callback != null && messInfoDetail != null){
                    callback.onDetailLoaded(messInfoDetail);
                }
            }
        });
    }

    /**
     * Uses AccountApiClient with notice and account id but the same callback, so the view cannot tell
     * which source answered.
     */
    public void loadNoticeDetail(String accountId, String noticeId){
        AccountApiClient.getInstance().getNoticeById(accountId, noticeId).subscribe(new HttpSubscriber<MessInfoDetail>(context) {
            @Override
            public void onNext(MessInfoDetail messInfoDetail) {
                // Same guard as the message path: a null detail never reaches the view.
                if(callback != null && messInfoDetail != null){
                    callback.onDetailLoaded(messInfoDetail);
                }
            }
        });
    }
}
