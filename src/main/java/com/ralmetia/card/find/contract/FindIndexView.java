package com.ralmetia.card.find.contract;

import com.ralmetia.card.find.model.FindIndexModel;

/**
 * Find index screen callbacks: the end of each load, the index model and a like.
 */
public interface FindIndexView {
    void onLoadFinished();

    void showIndex(FindIndexModel findIndexModel);

    void onLikeSuccess();
}
