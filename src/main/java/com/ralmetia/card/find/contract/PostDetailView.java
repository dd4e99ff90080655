package com.ralmetia.card.find.contract;

import com.ralmetia.card.find.model.PostDetail;

/**
 * Post detail screen callbacks: loading indicator on and off, plus the detail.
 */
public interface PostDetailView {
    void showLoading();

    void showPostDetail(PostDetail postDetail);

    void hideLoading();
}
