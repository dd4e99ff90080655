package com.ralmetia.card.home.callback;

import com.ralmetia.card.home.model.MessInfo;

import java.util.List;

/**
 * View contract for message lists: loading state, full list, empty state and appended items.
 */
public interface MessInfoView {

    void showLoading();

    void hideLoading();

    void showMessages(List<MessInfo> messages);

    void showEmpty();

    void appendMessages(List<MessInfo> messages);
}
