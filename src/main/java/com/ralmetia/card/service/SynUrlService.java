/*
 * Background service that runs one request per start. It reads the saved park number, asks
 * ParkUrlPresenter for that park's address, applies the result on success, and stops itself
 * whether the request succeeds or fails.
 */
package com.ralmetia.card.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.ralmetia.card.center.bean.GetParkUrlBean;
import com.ralmetia.card.center.callback.ParkUrlCallback;
import com.ralmetia.card.center.presenter.ParkUrlPresenter;
import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.ServerUrls;
import com.ralmetia.card.common.constant.Constants;
import com.ralmetia.card.common.util.PrefsUtil;

/**
 * Fetches the saved park's server address again, switches ApiClient to it and announces the change.
 */
public class SynUrlService extends Service implements ParkUrlCallback {

    public static void start(Context context) {
        // Each call issues a new request, even if one is already running.
        context.startService(new Intent(context, SynUrlService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service acts as both context and callback for the presenter, and exactly one of the
        // two callbacks ends it.
        new ParkUrlPresenter(this, this).loadParkUrl(PrefsUtil.getString("park_number"));
        // If the process is killed, the service is not restarted.
        return START_NOT_STICKY;
    }

    @Override
    public void onLoadFailed() {
        stopSelf();
    }

    @Override
    public void onParkUrl(GetParkUrlBean bean) {
        // Results whose type is not "1" are ignored, and the service still stops.
        if ("1".equals(bean.type)) {
            // The address is kept with a trailing slash in ServerUrls and without one in prefs, so
            // "x" becomes "x/" here and stays "x" when saved. These run before the reset and the
            // broadcast, so both already hold the new address when they happen.
            ServerUrls.yuanquBaseUrl = bean.returnMap + "/";
            PrefsUtil.putString("park_url", bean.returnMap);
            ApiClient.resetInstance();
            sendBroadcast(new Intent(Constants.ACTION_IP_CHANGE));
        }
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
