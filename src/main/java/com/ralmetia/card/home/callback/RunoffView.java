package com.ralmetia.card.home.callback;

import com.ralmetia.card.home.model.Runoff;

import java.util.List;

/**
 * Runoff list view: a loading state, then the Runoff list.
 */
public interface RunoffView {

    void showLoading();

    void showRunoffs(List<Runoff> runoffs);
}
