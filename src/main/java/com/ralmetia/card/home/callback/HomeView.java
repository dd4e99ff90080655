package com.ralmetia.card.home.callback;

import com.ralmetia.card.home.model.HomeModel;

/**
 * onHomeLoaded carries a HomeModel, and onLoadFinished ends every load, after success or failure.
 */
public interface HomeView {

    void onHomeLoaded(HomeModel homeModel);

    void onLoadFinished();
}
