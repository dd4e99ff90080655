/*
 * Asks AccountApiClient whether an update exists for the given version and passes the resulting
 * MVersion, possibly null, to a VersionCallback's onVersion.
 */
package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.callback.VersionCallback;
import com.ralmetia.card.center.model.MVersion;
import com.ralmetia.card.common.api.AccountApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;

/**
 * 获取版本信息
 */

public class VersionPresenter extends BaseApiHolder {

    private VersionCallback callback;

    public VersionPresenter(Context context, VersionCallback callback) {
        super(context);
        this.callback = callback;
    }

    public void loadVersion(String version) {
        AccountApiClient.getInstance()
                .checkForUpdates(version, "1")
                .subscribe(new HttpSubscriber<MVersion>(context) {
                    @Override
                    public void onNext(MVersion mVersion) {
                        if (callback != null)
                            callback.onVersion(mVersion);
                    }
                });
    }
}
