/*
 * Requests one page of notices, with pageNo and pageSize passed through as strings, and hands the
 * resulting list to onMessagesLoaded.
 */
package com.ralmetia.card.home.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.AccountApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.home.model.MessInfo;
import com.ralmetia.card.home.callback.MessInfoListView;

import java.util.List;

/**
 * Fetches notices through AccountApiClient for a MessInfoListView.
 */
public class MessageListLoader extends BaseApiHolder {

    private MessInfoListView callback;

    public MessageListLoader(Context context, MessInfoListView callback) {
        super(context);
        this.callback = callback;
    }

    public void loadNotices(String accountId, String pageNo, String pageSize){
        AccountApiClient.getInstance().getNotices(accountId, pageNo, pageSize).subscribe(new HttpSubscriber<List<MessInfo>>(context) {
            @Override
            public void onNext(List<MessInfo> messInfos) {
                // Only the view is null-checked, so a null list is passed on as it is. There is no
                // onCompleted or onError override, so the view gets no end-of-load signal.
                if(callback != null){
                    callback.onMessagesLoaded(messInfos);
                }
            }
        });
    }
}
