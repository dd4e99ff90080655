package com.ralmetia.card.home.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.AccountApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.home.model.MessInfo;
import com.ralmetia.card.home.callback.MessInfoView;

import java.util.List;

/**
 * Loads messages and notices, and marks them all read, for one MessInfoView.
 */
public class MessageLoader extends BaseApiHolder {

    private MessInfoView callback;

    public MessageLoader(Context context, MessInfoView callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Results go to showMessages, while loadMessages hands its results to appendMessages.
     */
    public void loadNotices(String accountId, String pageNo, String pageSize){
        AccountApiClient.getInstance().getNotices(accountId, pageNo, pageSize)
                .subscribe(new HttpSubscriber<List<MessInfo>>(context) {
            @Override
            public void onNext(List<MessInfo> messInfos) {
                // Only the callback is null-checked. The list is passed on as received.
                if(callback != null){
                    callback.showMessages(messInfos);
                }
            }

            @Override
            public void onCompleted() {
                // onLoadFinished runs after the superclass in both overrides. callback is not
                // null-checked there, so it must be non-null.
                super.onCompleted();
                callback.onLoadFinished();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callback.onLoadFinished();
            }
        });
    }

    /**
     * The response object is ignored, and any response leads to onAllNoticesRead.
     */
    public void markAllNoticesRead(String accountId){
        AccountApiClient.getInstance().markAllNoticesRead(accountId).subscribe(new HttpSubscriber<Object>(context) {
            @Override
            public void onNext(Object o) {
                if(callback != null)
                    callback.onAllNoticesRead();
            }
        });
    }

    public void loadMessages(String accountId, String pageNo, String pageSize){
        ApiClient.getInstance().getMessages(accountId, pageNo, pageSize).subscribe(new HttpSubscriber<List<MessInfo>>(context) {
            @Override
            public void onNext(List<MessInfo> messInfos) {
                if(callback != null){
                    callback.appendMessages(messInfos);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                callback.onLoadFinished();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callback.onLoadFinished();
            }
        });
    }

    /**
     * Goes through markAllMessagesRead, and success calls onAllMessagesRead with the response ignored.
     */
    public void markAllMessagesRead(String accountId){
        ApiClient.getInstance().markAllMessagesRead(accountId).subscribe(new HttpSubscriber<Object>(context) {
            @Override
            public void onNext(Object o) {
                if(callback != null)
                    callback.onAllMessagesRead();
            }
        });
    }
}
