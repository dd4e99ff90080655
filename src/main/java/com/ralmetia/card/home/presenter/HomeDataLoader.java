package com.ralmetia.card.home.presenter;

import android.content.Context;

import com.ralmetia.card.MyApplication;
import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.home.model.HomeModel;
import com.ralmetia.card.home.callback.HomeView;

/**
 * Loads home data for an account and reports the model and the end of the load to the HomeView.
 */
public class HomeDataLoader extends BaseApiHolder {

    private HomeView callback;

    public HomeDataLoader(Context context, HomeView callback) {
        super(context);
        this.callback = callback;
    }

    public void loadHome(String accountId){
        ApiClient.getInstance().getHomeData(accountId).subscribe(new HttpSubscriber<HomeModel>(context) {
            @Override
            public void onNext(HomeModel homeModel) {
                // A null model is dropped silently; it does not reach onHomeLoaded.
                if(callback != null && homeModel != null)
                    callback.onHomeLoaded(homeModel);
            }

            @Override
            public void onCompleted() {
                // The superclass runs first, and the flag is set before onLoadFinished. Neither this
                // override nor the next null-checks callback, so it must be non-null here.
                super.onCompleted();
                MyApplication.isFirstLaunch = true;
                callback.onLoadFinished();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callback.onLoadFinished();
            }
        });
    }
}
