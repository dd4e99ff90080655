package com.ralmetia.card;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.ralmetia.card.center.model.User;
import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.ApiClient2;
import com.ralmetia.card.common.api.ServerUrls;
import com.ralmetia.card.common.util.PrefsUtil;
import com.ralmetia.card.home.model.MProperty;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.server.Server;

import static org.robolectric.Shadows.shadowOf;

/** Shared test helper: the stand-in server, the demo sign-in and waiting for async answers. */
public final class TestSupport {
    public static final String PHONE = "13800000000", PASSWORD = "123456";
    /** The stand-in server (one per JVM/sandbox); tests read e.g. server.code(phone) from it. */
    public static Server server;

    /** Starts the stand-in once, brings its state back to the seed, points ServerUrls at it, signs out. */
    public static Server start() {
        if (server == null) server = Server.start();
        else server.reset();
        ServerUrls.baseUrl = server.base + "/cardapp/";
        ServerUrls.yuanquBaseUrl = server.base + "/yuanqu/";
        ServerUrls.qrCodeUrl = server.base + "/cardapp/appApi/smsqrcod?visitorRecordId=";
        ApiClient.resetInstance();
        ApiClient2.reset();
        UserSession.getInstance().clearSession();
        try { // ButterKnife's click debounce is static: a test ending right after a tap leaves it off
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            // FileProvider keeps its roots (the first test's data dir) statically: each test has a new one
            java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return server;
    }

    /** Signs the demo user in as LoginActivity does: session, park prefs and the park's URL. */
    public static User signIn() {
        if (server == null) start();
        User u = Server.GSON.fromJson(Server.GSON.toJson(server.user(PHONE)), User.class);
        MProperty park = u.parkList.get(0);
        park.isSelected = true;
        ServerUrls.yuanquBaseUrl = park.park_url + "/";
        PrefsUtil.putString("park_number", park.park_number);
        PrefsUtil.putString("park_name", park.park_name);
        PrefsUtil.putString("park_url", park.park_url);
        ApiClient.resetInstance();
        UserSession.getInstance().saveUser(u);
        return u;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Opens the activity last asked for with startActivity, waiting for the request first. */
    public static <T extends Activity> T next() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Picks a small picture from the gallery through the add tile (last cell) of a picture grid. */
    public static void pickImage(Activity a, android.widget.AdapterView<?> grid) throws Exception {
        int last = grid.getAdapter().getCount() - 1;
        grid.performItemClick(null, last, last);
        pickFromAlbum(a);
    }

    /** Chooses the album in the open picture popup and answers the pick with a small picture. */
    public static void pickFromAlbum(Activity a) throws Exception {
        // FileProvider caches its roots statically; they would still point at an earlier test's data dir.
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvAbuml).performClick();
        File f = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }
}
