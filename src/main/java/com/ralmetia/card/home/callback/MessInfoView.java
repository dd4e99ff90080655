package com.ralmetia.card.home.callback;

import com.ralmetia.card.home.model.MessInfo;

import java.util.List;

/**
 * View contract for message lists: all notices read, end of each load, full list, all messages read
 * and appended items.
 */
public interface MessInfoView {

    void onAllNoticesRead();

    void onLoadFinished();

    void showMessages(List<MessInfo> messages);

    void onAllMessagesRead();

    void appendMessages(List<MessInfo> messages);
}
