package com.ralmetia.card.home.callback;

import com.ralmetia.card.home.model.HomeModel;

/**
 * Two outcomes: onHomeLoaded carries a HomeModel, and onError carries no detail.
 */
public interface HomeView {

    void onHomeLoaded(HomeModel homeModel);

    void onError();
}
