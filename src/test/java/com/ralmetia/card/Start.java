/*
 * Robolectric test of the launch-to-main flow through TestSupport helpers. TestSupport.start must
 * run first. open launches the app's launcher intent, next yields the activity started after the
 * current one, type fills a field, and shot renders a window to a PNG.
 */
package com.ralmetia.card;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ralmetia.card.center.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the app against the stand-in server, signs in with the demo account and saves
 * target/start-login.png and target/start-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    /**
     * The screen is fixed at 360 by 640 dp at xhdpi (2x density), which is 720 by 1280 pixels, so
     * screenshot size does not depend on the host machine.
     */
    @Test
    public void start() throws Exception {
        TestSupport.start();
        Context c = RuntimeEnvironment.getApplication();
        Activity first = TestSupport.open(c.getPackageManager().getLaunchIntentForPackage(c.getPackageName()));
        // The launcher may open LoginActivity directly or open another activity that then starts
        // it, and both paths are accepted.
        LoginActivity login = first instanceof LoginActivity ? (LoginActivity) first : TestSupport.<LoginActivity>next();
        TestSupport.type(login, R.id.etAccount, TestSupport.PHONE);
        TestSupport.type(login, R.id.etPassword, TestSupport.PASSWORD);
        shot(login, "start-login");
        login.findViewById(R.id.btnLogin).performClick();
        // The activity started by the login click must be MainActivity.
        MainActivity main = TestSupport.next();
        // until must stay effectively final for the lambda. The wait gives the main screen 3000 ms
        // of wall-clock time before the shot.
        long until = System.currentTimeMillis() + 3000;
        TestSupport.waitFor(() -> System.currentTimeMillis() > until);
        shot(main, "start-main");
    }

    private static void shot(Activity a, String name) throws Exception {
        View v = a.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and createBitmap throws if either
        // dimension is zero.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // test-classes holds seed.json; its parent is the build directory (target/).
        File dir = new File(Start.class.getResource("/seed.json").toURI()).getParentFile().getParentFile();
        // try-with-resources closes the file even if compress throws. PNG is lossless, so the
        // quality value 100 is ignored.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
