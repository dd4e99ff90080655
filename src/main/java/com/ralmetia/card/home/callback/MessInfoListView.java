/*
 * Single callback that hands over the loaded list of MessInfo items.
 */
package com.ralmetia.card.home.callback;

import com.ralmetia.card.home.model.MessInfo;

import java.util.List;

public interface MessInfoListView {

    void onMessagesLoaded(List<MessInfo> messages);
}
