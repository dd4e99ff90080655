package com.ralmetia.card.home.callback;

import com.ralmetia.card.home.model.Runoff;

import java.util.List;

/**
 * Runoff list view: the Runoff list, then the end of each load.
 */
public interface RunoffView {

    void onLoadFinished();

    void showRunoffs(List<Runoff> runoffs);
}
