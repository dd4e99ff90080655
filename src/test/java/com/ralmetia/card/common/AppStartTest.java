/*
 * Checks the app-wide behaviour that other features depend on. MainActivity sends a user with no
 * session to login, and with a session it shows HomeFragment under the tag "tab0". UserSession
 * reloads after its singleton is cleared. SynUrlService puts the park URL back after a refused
 * connection. ResultFunc and HttpSubscriber handle each result type. request and answer build an
 * HttpResult by hand and push it through ResultFunc into an HttpSubscriber without any network
 * call, so each server result type can be fed in directly.
 */
package com.ralmetia.card.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.ralmetia.card.MainActivity;
import com.ralmetia.card.MyApplication;
import com.ralmetia.card.R;
import com.ralmetia.card.TestSupport;
import com.ralmetia.card.UserSession;
import com.ralmetia.card.center.view.LoginActivity;
import com.ralmetia.card.common.api.HttpResult;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.api.ResultFunc;
import com.ralmetia.card.common.api.ServerException;
import com.ralmetia.card.common.api.ServerUrls;
import com.ralmetia.card.common.constant.Constants;
import com.ralmetia.card.home.view.HomeFragment;
import com.ralmetia.card.service.SynUrlService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import rx.Observable;

import static com.ralmetia.card.TestSupport.open;
import static com.ralmetia.card.TestSupport.started;
import static com.ralmetia.card.TestSupport.toast;
import static com.ralmetia.card.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher, the session, the server-URL resync and the request error paths every job rests on. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        TestSupport.start();
    }

    @Test
    public void launcherOpensLoginWithoutSessionAndTabsWithOne() {
        Activity main = open(MainActivity.class);
        // With no session, MainActivity finishes straight away, and the last started activity is
        // LoginActivity.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), started());

        // Once signIn has set a session, the second launch stays open and builds its tabs.
        TestSupport.signIn();
        MainActivity signedIn = open(MainActivity.class);
        assertTrue(signedIn.getSupportFragmentManager().findFragmentByTag("tab0") instanceof HomeFragment);
    }

    @Test
    public void userSessionSurvivesRestart() throws Exception {
        TestSupport.signIn();
        // The private static instance field is cleared by reflection so that getInstance must
        // build a new UserSession. The phone still matching shows that it is restored from
        // somewhere other than the discarded object.
        Field instance = UserSession.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        assertEquals(TestSupport.PHONE, UserSession.getInstance().getPhone());
    }

    @Test
    public void refusedConnectionStartsSynUrlServiceWhichMovesTheParkUrl() {
        TestSupport.signIn();
        // Saved before it is overwritten: the test expects the service to set the field back to
        // exactly this value.
        String parkUrl = ServerUrls.yuanquBaseUrl;
        // The flag is set before MainActivity is built; the test relies on that launch path to
        // make the request that then fails.
        MyApplication.isFirstLaunch = true;
        // Port 1 on the loopback address has no listener, so the request fails with a refused
        // connection instead of timing out.
        ServerUrls.yuanquBaseUrl = "http://127.0.0.1:1/yuanqu/";
        // Called after the URL is changed, so the client used by the next request is built with
        // the unreachable address.
        com.ralmetia.card.common.api.ApiClient.resetInstance();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The service is started after the request has failed asynchronously, so the test polls
        // for it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SynUrlService.class.getName(), service.getComponent().getClassName());

        // Robolectric records started services without running them, so the test builds
        // SynUrlService with the captured intent and drives onCreate and onStartCommand itself
        // (flags 0, startId 1).
        Robolectric.buildService(SynUrlService.class, service).create().startCommand(0, 1);
        // The service works asynchronously; the test waits until the field holds the saved park
        // URL again and then expects an ACTION_IP_CHANGE broadcast among those sent.
        waitFor(() -> parkUrl.equals(ServerUrls.yuanquBaseUrl));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Constants.ACTION_IP_CHANGE.equals(i.getAction())));
    }

    /**
     * Observable.just with no scheduler runs the chain on the calling thread during subscribe, so
     * the result is known as soon as this returns. got[0] is only written in onNext, so every
     * error path leaves its earlier value in place.
     */
    private static <T> void request(Context context, HttpResult<T> answer, Object[] got) {
        Observable.just(answer).map(new ResultFunc<T>()).subscribe(new HttpSubscriber<Object>(context) {
            @Override
            public void onNext(Object o) {
                got[0] = o;
            }
        });
    }

    /**
     * Fills the three HttpResult fields directly, giving one object in the shape the server sends.
     */
    private static <T> HttpResult<T> answer(String type, String msg, T returnMap) {
        HttpResult<T> r = new HttpResult<>();
        r.type = type;
        r.msg = msg;
        r.returnMap = returnMap;
        return r;
    }

    @Test
    public void resultFuncPassesOnlyTypeOne() {
        // Type "1" is the only one that passes, and it yields returnMap unchanged.
        assertEquals("x", new ResultFunc<String>().extractResult(answer("1", "", "x")));
        // Both "0" and a missing type must throw, and the ServerException must carry the type as
        // code and msg as its message.
        for (String type : new String[]{"0", null}) {
            try {
                new ResultFunc<String>().extractResult(answer(type, "失败", "x"));
                // Reached only if extractResult returned normally, which the test counts as a
                // failure.
                throw new AssertionError("no ServerException for type " + type);
            } catch (ServerException e) {
                assertEquals(type, e.code);
                assertEquals("失败", e.getMessage());
            }
        }
    }

    @Test
    public void httpSubscriberErrorPaths() {
        TestSupport.signIn();
        Activity a = open(LoginActivity.class);
        Object[] got = new Object[1];

        request(a, answer("1", "", "ok"), got);
        assertEquals("ok", got[0]);

        // Type "3" shows the server's msg as a toast and leaves the signed-in user in place.
        request(a, answer("3", "余额不足", null), got);
        assertEquals("余额不足", toast());
        assertTrue(UserSession.getInstance().getUser() != null);

        // Type "-100" clears the session and opens a dialog; confirming the dialog starts
        // LoginActivity.
        request(a, answer("-100", "", null), got);
        assertNull(UserSession.getInstance().getUser());
        android.app.Dialog kicked = ShadowDialog.getLatestDialog();
        assertEquals("您的账号已在其他设备上登录", ((TextView) kicked.findViewById(R.id.tvDesp)).getText().toString());
        kicked.findViewById(R.id.btnConfirm).performClick();
        assertEquals(LoginActivity.class.getName(), started());

        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the subscriber shows the no-network toast, and even a type "1"
        // answer never reaches onNext. got[0] is reset first so that the earlier "ok" cannot
        // satisfy the check.
        shadowOf(cm).setActiveNetworkInfo(null);
        got[0] = null;
        request(a, answer("1", "", "ok"), got);
        assertEquals("网络中断，请检查您的网络状态", toast());
        assertNull(got[0]);
    }
}
