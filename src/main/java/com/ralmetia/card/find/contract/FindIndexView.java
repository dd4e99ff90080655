package com.ralmetia.card.find.contract;

import com.ralmetia.card.find.model.FindIndexModel;

/**
 * Find index screen callbacks: loading indicator on and off, plus index model.
 */
public interface FindIndexView {
    void onLoadFinished();

    void showIndex(FindIndexModel findIndexModel);

    void onLikeSuccess();
}
