package com.ralmetia.card;

import android.app.Application;
import android.content.Context;

import com.ralmetia.card.common.api.ServerUrls;
import com.ralmetia.card.common.util.PrefsUtil;
import com.ralmetia.card.common.util.StringUtil;

public class MyApplication extends Application {
    public static Context appContext;
    public static boolean isFirstLaunch;
    /** Open types enabled for the park: remote key ("1"), QR code ("2"), Bluetooth ("3"). */
    public static boolean remoteOpenEnabled, qrCodeOpenEnabled, bluetoothOpenEnabled;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        isFirstLaunch = true;
        String parkUrl = PrefsUtil.getString("park_url");
        if (!StringUtil.isEmpty(parkUrl)) {
            ServerUrls.yuanquBaseUrl = parkUrl + "/";
        }
    }
}
