package com.ralmetia.card.home.callback;

import com.ralmetia.card.home.model.MTurnover;

import java.util.List;

/**
 * Turnover list view: the MTurnover list, then the end of each load.
 */
public interface TurnoverView {

    void onLoadFinished();

    void showTurnovers(List<MTurnover> list);
}
