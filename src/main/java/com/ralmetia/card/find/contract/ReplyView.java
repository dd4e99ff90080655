package com.ralmetia.card.find.contract;

import com.ralmetia.card.find.model.ReplyInfo;

import java.util.List;

/**
 * Reply screen callbacks: loading indicator on and off, plus the reply list.
 */
public interface ReplyView {
    void onReplySuccess();

    void showReplies(List<ReplyInfo> replyInfos);

    void onLoadFinished();
}
