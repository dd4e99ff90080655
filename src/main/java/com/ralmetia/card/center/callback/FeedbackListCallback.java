/*
 * Delivers a list of MFeedback through onFeedbackList, with a separate argument-free onFinish.
 */
package com.ralmetia.card.center.callback;

import com.ralmetia.card.center.model.MFeedback;

import java.util.List;

/**
 * 反馈记录回调
 */
public interface FeedbackListCallback {
    void onFeedbackList(List<MFeedback> feedbacks);

    void onFinish();
}
