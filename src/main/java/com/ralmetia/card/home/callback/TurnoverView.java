package com.ralmetia.card.home.callback;

import com.ralmetia.card.home.model.MTurnover;

import java.util.List;

/**
 * Turnover list view: a loading state, then the MTurnover list.
 */
public interface TurnoverView {

    void showLoading();

    void showTurnovers(List<MTurnover> list);
}
