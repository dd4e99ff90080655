package com.ralmetia.card.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ralmetia.card.MainActivity;
import com.ralmetia.card.R;
import com.ralmetia.card.TestSupport;
import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.ServerUrls;
import com.ralmetia.card.common.util.PrefsUtil;
import com.ralmetia.card.home.dialog.PropertySelectDialog;
import com.ralmetia.card.home.view.CarLocationActivity;
import com.ralmetia.card.home.view.CarPaymentActivity;
import com.ralmetia.card.home.view.HomeFragment;
import com.ralmetia.card.home.view.MessActivity;
import com.ralmetia.card.home.view.MessDetailActivity;
import com.ralmetia.card.home.view.OpenDoorRecActivity;
import com.ralmetia.card.home.view.RunoffRecActivity;
import com.ralmetia.card.home.view.VisitHistoryActivity;
import com.ralmetia.card.home.view.VisitorInviteActivity;
import com.ralmetia.card.home.view.VisitorRecActivity;
import com.ralmetia.card.home.view.WebviewActivity;
import com.ralmetia.card.service.SynUrlService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.Server;

import static com.ralmetia.card.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab, the message centre, and the reload when the park's address changes. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = signIn();
    }

    // ---- helpers shared by the home tests

    /** The stand-in at its seed and the demo user signed in. */
    static Server signIn() throws Exception {
        Server s = TestSupport.start();
        TestSupport.signIn();
        return s;
    }

    /** A tap, then the main looper runs, as between two taps of a user. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View homeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab0")).getView();
    }

    static <T extends Activity> T open(Class<T> c) {
        return TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), c));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static int rows(Activity a) {
        return ((ListView) a.findViewById(R.id.lvData)).getAdapter().getCount();
    }

    static View row(Activity a, int i) {
        ListView lv = a.findViewById(R.id.lvData);
        return lv.getAdapter().getView(i, null, lv);
    }

    static void clickRow(Activity a, int i) {
        ((ListView) a.findViewById(R.id.lvData)).performItemClick(row(a, i), i, i);
    }

    static void search(Activity a, String s) {
        EditText et = a.findViewById(R.id.etSearch);
        et.setText(s);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The class of the activity last started, taken off the queue. */
    static String started() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** A finger dragged dy pixels over the refresh layout (down: refresh, up: load more). */
    static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        for (int i = 1; i <= 4; i++)
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, 300 + dy * i / 4, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 300 + dy, 0));
    }

    /** A change made on the server's side, outside the app. */
    static Object call(String endpoint, String... kv) throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("phone", TestSupport.PHONE);
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        return TestSupport.server.handlers.get(endpoint).handle(p);
    }

    /** The last dialog of the class shown and still showing. */
    static <T extends Dialog> T dialog(Class<T> c) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (c.isInstance(shown.get(i)) && shown.get(i).isShowing()) return c.cast(shown.get(i));
        throw new AssertionError("no " + c.getSimpleName() + " showing");
    }

    // ---- tests

    @Test
    public void homeTabShowsParkFiguresTickerUnreadBadgeAndKeepsTheCardNumber() {
        View v = homeTab();
        waitFor(() -> "200".equals(text(v, R.id.tvTotal)));
        assertEquals("198", text(v, R.id.tvSum));
        assertEquals("示范园区", text(v, R.id.tvYqName));
        assertEquals(View.VISIBLE, v.findViewById(R.id.tvMessage).getVisibility());
        ViewFlipper ticker = v.findViewById(R.id.viewFlipper);
        waitFor(() -> ticker.getChildCount() == 2);
        assertEquals("园区停水通知", text(ticker.getChildAt(0), R.id.tvDtdes));
        waitFor(() -> "3A1F0C22".equals(PrefsUtil.getString("cardNo")));
    }

    @Test
    public void bannerTickerAndEntriesOpenTheirScreens() {
        View v = homeTab();
        ViewPager pager = (ViewPager) ((ViewGroup) v.findViewById(R.id.rollpagerview)).getChildAt(0);
        waitFor(() -> { pager.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY)); pager.layout(0, 0, 360, 160);
                return pager.getChildCount() > 0; });
        click(pager.getChildAt(0));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        WebviewActivity page = TestSupport.open(web);
        assertEquals(server.base + "/files/banner1.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        ViewFlipper ticker = v.findViewById(R.id.viewFlipper);
        waitFor(() -> ticker.getChildCount() == 2);
        click(ticker.getChildAt(1));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1, detail.getIntExtra("mIndex", -1));
        assertEquals(22, detail.getIntExtra("infoId", -1));

        int[] ids = {R.id.rlMessage, R.id.llCarPos, R.id.llCarFee, R.id.llVisitorInvite, R.id.llVisitorRec, R.id.llOpen, R.id.llLeave};
        Class<?>[] screens = {MessActivity.class, CarLocationActivity.class, CarPaymentActivity.class, VisitorInviteActivity.class,
                VisitorRecActivity.class, OpenDoorRecActivity.class, RunoffRecActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(v.findViewById(ids[i]));
            assertEquals(screens[i].getName(), started());
        }
    }

    @Test
    public void pullToRefreshReloadsTheTab() throws Exception {
        View v = homeTab();
        waitFor(() -> v.findViewById(R.id.tvMessage).getVisibility() == View.VISIBLE);
        call("appOneKeyReadMessage");
        call("appOneKeyReadNotice");
        pull(v.findViewById(R.id.refreshlayout), 600);
        assertEquals(View.INVISIBLE, v.findViewById(R.id.llTop).getVisibility());
        waitFor(() -> v.findViewById(R.id.tvMessage).getVisibility() == View.GONE && v.findViewById(R.id.llTop).getVisibility() == View.VISIBLE);
    }

    @Test
    public void withNoParkChosenThePickerOpensAndThePickedParkLoads() {
        PrefsUtil.putString("park_number", "");
        PrefsUtil.putString("park_name", "");
        ServerUrls.yuanquBaseUrl = "http://park.invalid/yuanqu/";
        ApiClient.resetInstance();
        View v = homeTab();
        Dialog d = dialog(PropertySelectDialog.class);
        assertFalse(shadowOf(d).isCancelable());
        GridView parks = d.findViewById(R.id.gvData);
        shadowOf(parks).populateItems();
        parks.performItemClick(parks.getChildAt(0), 0, 0);
        assertEquals(server.base + "/yuanqu/", ServerUrls.yuanquBaseUrl);
        assertEquals("P0001", PrefsUtil.getString("park_number"));
        assertEquals("示范园区", text(v, R.id.tvYqName));
        waitFor(() -> "200".equals(text(v, R.id.tvTotal)));
    }

    @Test
    public void messageCentreListsMarksAllReadAndOpensDetails() {
        MessActivity a = open(MessActivity.class);
        waitFor(() -> rows(a) == 2);
        assertEquals("您的报修已受理", text(row(a, 0), R.id.tvTitle));
        assertEquals("报修服务", text(row(a, 0), R.id.tvDes));
        assertEquals(View.VISIBLE, row(a, 1).findViewById(R.id.vFlag).getVisibility());
        click(a.findViewById(R.id.tvMenu));
        waitFor(() -> row(a, 1).findViewById(R.id.vFlag).getVisibility() == View.INVISIBLE);

        click(a.findViewById(R.id.llTab2));
        waitFor(() -> rows(a) == 2 && "园区停水通知".equals(text(row(a, 0), R.id.tvTitle)));
        assertEquals("系统公告", text(row(a, 0), R.id.tvDes));
        clickRow(a, 0);
        MessDetailActivity d = TestSupport.next();
        waitFor(() -> "园区停水通知".equals(text(d, R.id.tvMessTile)));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(1718100000000L), text(d, R.id.tvTime));
        assertTrue(shadowOf((WebView) d.findViewById(R.id.webview)).getLastLoadData().data.contains("停水检修"));
        click(a.findViewById(R.id.tvMenu));
        waitFor(() -> row(a, 1).findViewById(R.id.vFlag).getVisibility() == View.INVISIBLE);

        View home = homeTab();
        waitFor(() -> "200".equals(text(home, R.id.tvTotal)));
        assertEquals(View.GONE, home.findViewById(R.id.tvMessage).getVisibility());
    }

    @Test
    public void aNewParkAddressFromSynUrlServiceReloadsTheListeningScreens() throws Exception {
        View home = homeTab();
        waitFor(() -> home.findViewById(R.id.tvMessage).getVisibility() == View.VISIBLE);
        OpenDoorRecActivity doors = open(OpenDoorRecActivity.class);
        waitFor(() -> rows(doors) == 2);
        search(doors, "A栋");
        waitFor(() -> rows(doors) == 1);
        VisitorRecActivity visitors = open(VisitorRecActivity.class);
        click(visitors.findViewById(R.id.llTab2));
        waitFor(() -> rows(visitors) == 1);
        search(visitors, "王");
        waitFor(() -> rows(visitors) == 0);
        VisitHistoryActivity history = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), VisitHistoryActivity.class).putExtra("name", "李四"));
        waitFor(() -> rows(history) == 1);
        call("appOneKeyReadMessage");
        call("appOneKeyReadNotice");
        call("deleteVisitor", "empNo", "V1", "empName", "李四");

        Robolectric.buildService(SynUrlService.class).create().startCommand(0, 1);
        waitFor(() -> home.findViewById(R.id.tvMessage).getVisibility() == View.GONE
                && rows(doors) == 2 && rows(history) == 0 && "".equals(text(visitors, R.id.etSearch)));
        assertEquals("", text(doors, R.id.etSearch));
    }
}
