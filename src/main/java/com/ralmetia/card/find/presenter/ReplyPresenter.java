/*
 * Loads the replies under one comment and posts new replies, reporting to a ReplyView. Both
 * methods start an ApiClient request and handle its answer in an HttpSubscriber. The only shared
 * state is the view set at construction.
 */
package com.ralmetia.card.find.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.find.contract.ReplyView;
import com.ralmetia.card.find.model.ReplyInfo;

import java.util.List;

/**
 * 回复 Presenter
 */
public class ReplyPresenter extends BaseApiHolder {

    private ReplyView view;

    public ReplyPresenter(Context context, ReplyView view) {
        super(context);
        this.view = view;
    }

    // 获取回复列表
    public void loadReplies(String userId, String commentId) {
        // A null list is skipped, but an empty one is still passed to showReplies. onLoadFinished
        // runs from both onFinish and onError, each time after the base handling, so the view
        // learns that the load ended either way.
        ApiClient.getInstance().getReplies(userId, commentId).subscribe(new HttpSubscriber<List<ReplyInfo>>(context) {
            @Override
            public void onNext(List<ReplyInfo> replyInfos) {
                if (view != null && replyInfos != null) {
                    view.showReplies(replyInfos);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.onLoadFinished();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onLoadFinished();
            }
        });
    }

    // 提交回复
    public void submitReply(String userId, String commentId, String content) {
        // onReplySuccess carries no data.
        ApiClient.getInstance().addReply(userId, commentId, content).subscribe(new HttpSubscriber<Object>(context) {
            @Override
            public void onNext(Object obj) {
                if (view != null) {
                    view.onReplySuccess();
                }
            }
        });
    }
}
