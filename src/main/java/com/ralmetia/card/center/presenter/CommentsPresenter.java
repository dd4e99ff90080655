/*
 * Fetches one page of the user's comments through ApiClient and relays them to a
 * CommentListCallback. The subscriber forwards a non-null list to onComments. Once the stream
 * ends, whether it completes or fails, it signals onLoadFinished after HttpSubscriber's base
 * handling has run.
 */
package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.callback.CommentListCallback;
import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.find.model.CommentInfo;

import java.util.List;

/**
 * 我的评论
 */

public class CommentsPresenter extends BaseApiHolder {

    private CommentListCallback callback;

    public CommentsPresenter(Context context, CommentListCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * token, pageIndex and pageSize reach getComments unchanged. A null list is dropped silently,
     * so onLoadFinished can arrive with no onComments before it.
     */
    public void loadComments(String token, String pageIndex, String pageSize) {
        ApiClient.getInstance()
                .getComments(token, pageIndex, pageSize)
                .subscribe(new HttpSubscriber<List<CommentInfo>>(context) {
                    @Override
                    public void onNext(List<CommentInfo> comments) {
                        if (callback != null && comments != null)
                            callback.onComments(comments);
                    }

                    // onLoadFinished follows super on both paths. These calls use callback unchecked, so
                    // it must be non-null.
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
}
