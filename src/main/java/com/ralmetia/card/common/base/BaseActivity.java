/*
 * Base for the app's activities. It provides toasts, the session phone used as the token, activity
 * launching and a transparent status bar. It also handles park selection: reading the user's parks
 * with the saved one marked, and saving a chosen park, which also moves the park API base.
 */
package com.ralmetia.card.common.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ralmetia.card.UserSession;
import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.ServerUrls;
import com.ralmetia.card.common.util.PrefsUtil;
import com.ralmetia.card.common.util.ToastUtil;
import com.ralmetia.card.home.model.MProperty;

import java.util.List;

public class BaseActivity extends FragmentActivity {
    /**
     * The field initializer makes context the activity itself.
     */
    protected Context context = this;

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    public String getToken() {
        // The token is the session user's phone, or an empty string when no one is logged in.
        return UserSession.getInstance().getPhone();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** Lets the layout draw under a transparent status bar; screens size their own spacer. */
    protected void applyTransparentStatusBar() {
        // Below Lollipop nothing changes. The two flags lay content out under the status bar and
        // keep the insets fixed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /** The session user's parks, the one saved in "park_number" marked selected. */
    public List<MProperty> getParkList() {
        // Needs a logged-in user. The returned objects are the cached User's own list, so the
        // flags set below persist on the in-memory session user, though not in prefs.
        List<MProperty> parkList = UserSession.getInstance().getUser().parkList;
        String number = PrefsUtil.getString("park_number");
        for (MProperty property : parkList) {
            // Exactly the parks whose park_number equals the saved number become selected, and
            // every other park is reset to false.
            property.isSelected = number.equals(property.park_number);
        }
        return parkList;
    }

    public void saveParkInfo(String url, String name, String number) {
        // The trailing slash is added only in memory; the URL is saved without it, and
        // MyApplication adds it again on the next start.
        ServerUrls.yuanquBaseUrl = url + "/";
        PrefsUtil.putString("park_number", number);
        PrefsUtil.putString("park_name", name);
        PrefsUtil.putString("park_url", url);
        // Runs last, when yuanquBaseUrl and the prefs already hold the new park.
        ApiClient.resetInstance();
    }
}
