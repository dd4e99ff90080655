/*
 * Loads the main discovery page and sends likes, passing the results to a FindIndexView. Each
 * public method starts one ApiClient request and subscribes an HttpSubscriber built with the base
 * class's context. Results arrive asynchronously in the callbacks. The view is held from
 * construction on and is the only state the two requests share.
 */
package com.ralmetia.card.find.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.find.contract.FindIndexView;
import com.ralmetia.card.find.model.FindIndexModel;

/**
 * 发现页面主页 Presenter
 */
public class FindPresenter extends BaseApiHolder {

    private FindIndexView view;

    public FindPresenter(Context context, FindIndexView view) {
        super(context);
        this.view = view;
    }

    // 获取发现页面数据
    public void loadIndex(String userId, String pageNum, String pageSize) {
        // pageNum and pageSize are passed through as strings with no checks. onLoadFinished is
        // called from both onFinish and onError, each time after the base handling, so the view
        // hears that a load has ended whether it succeeded or failed.
        ApiClient.getInstance().getFindIndex(userId, pageNum, pageSize).subscribe(new HttpSubscriber<FindIndexModel>(context) {
            @Override
            public void onNext(FindIndexModel findIndexModel) {
                if (view != null && findIndexModel != null) {
                    view.showIndex(findIndexModel);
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

    // 点赞帖子
    public void likePost(String userId, String postId) {
        ApiClient.getInstance().likePost(userId, postId).subscribe(new HttpSubscriber<Object>(context) {
            @Override
            public void onNext(Object obj) {
                if (view != null) {
                    view.onLikeSuccess();
                }
            }
        });
    }
}
