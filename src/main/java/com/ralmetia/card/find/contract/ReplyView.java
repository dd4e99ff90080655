package com.ralmetia.card.find.contract;

import com.ralmetia.card.find.model.ReplyInfo;

import java.util.List;

/**
 * Reply screen callbacks: a sent reply, the reply list and the end of each load.
 */
public interface ReplyView {
    void onReplySuccess();

    void showReplies(List<ReplyInfo> replyInfos);

    void onLoadFinished();
}
