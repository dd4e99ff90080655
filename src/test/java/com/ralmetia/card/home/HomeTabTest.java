/*
 * Robolectric tests of the Home tab fragment and the screens its entries open, run against the
 * stub server with a signed-in user. The tab's park figures, ticker, banner and unread badge
 * arrive asynchronously, so each test waits on one visible value before reading the others.
 * Several tests change server state with call, for example marking everything read, and then
 * trigger a reload by pull to refresh, by picking a park or by starting SynUrlService, and check
 * that the screens reflect the change. Tests that must deliver answers at a chosen moment hold the
 * RX scheduler with hold and release it with answer.
 */
package com.ralmetia.card.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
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

import java.text.SimpleDateFormat;
import java.util.List;

import rx.schedulers.TestScheduler;

import stub.server.Server;

import static com.ralmetia.card.TestSupport.call;
import static com.ralmetia.card.TestSupport.click;
import static com.ralmetia.card.TestSupport.clickRow;
import static com.ralmetia.card.TestSupport.dialog;
import static com.ralmetia.card.TestSupport.open;
import static com.ralmetia.card.TestSupport.pull;
import static com.ralmetia.card.TestSupport.row;
import static com.ralmetia.card.TestSupport.rows;
import static com.ralmetia.card.TestSupport.search;
import static com.ralmetia.card.TestSupport.started;
import static com.ralmetia.card.TestSupport.tab;
import static com.ralmetia.card.TestSupport.text;
import static com.ralmetia.card.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab, the message centre, and the reload when the park's address changes. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Kept so that expected URLs can be built from the server's base address.
     */
    private Server server;

    /**
     * Runs before every test: the stub server is started first, then the user is signed in.
     */
    @Before
    public void setUp() {
        server = TestSupport.start();
        TestSupport.signIn();
    }

    @Test
    public void homeTabShowsParkFiguresTickerUnreadBadgeAndKeepsTheCardNumber() {
        View v = tab(0).getView();
        // The total is awaited first, and the other figures are read once it has arrived.
        waitFor(() -> "200".equals(text(v, R.id.tvTotal)));
        assertEquals("198", text(v, R.id.tvSum));
        assertEquals("示范园区", text(v, R.id.tvYqName));
        // The unread badge is visible while the stub still holds unread messages or notices; other
        // tests clear them through the server.
        assertEquals(View.VISIBLE, v.findViewById(R.id.tvMessage).getVisibility());
        ViewFlipper ticker = v.findViewById(R.id.viewFlipper);
        waitFor(() -> ticker.getChildCount() == 2);
        assertEquals("园区停水通知", text(ticker.getChildAt(0), R.id.tvDtdes));
        // The card number is stored in preferences as part of the tab's load, so the test waits
        // for it there rather than on a view.
        waitFor(() -> "3A1F0C22".equals(PrefsUtil.getString("cardNo")));
    }

    @Test
    public void bannerTickerAndEntriesOpenTheirScreens() {
        View v = tab(0).getView();
        // The banner widget's first child is its ViewPager.
        ViewPager pager = (ViewPager) ((ViewGroup) v.findViewById(R.id.rollpagerview)).getChildAt(0);
        // A detached ViewPager creates no pages until it is measured and laid out, so every poll
        // forces a 360 by 160 layout until a page exists.
        waitFor(() -> { pager.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY)); pager.layout(0, 0, 360, 160);
                return pager.getChildCount() > 0; });
        click(pager.getChildAt(0));
        // The banner page opens in WebviewActivity, which loads the page file from the server's
        // base address.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        WebviewActivity page = TestSupport.open(web);
        assertEquals(server.base + "/files/banner1.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        ViewFlipper ticker = v.findViewById(R.id.viewFlipper);
        waitFor(() -> ticker.getChildCount() == 2);
        // Tapping the second ticker item passes its position as mIndex and its notice id as
        // infoId.
        click(ticker.getChildAt(1));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1, detail.getIntExtra("mIndex", -1));
        assertEquals(22, detail.getIntExtra("infoId", -1));

        // The two arrays are parallel: tapping ids[i] must start screens[i], so their order and
        // length must stay matched.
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
        View v = tab(0).getView();
        waitFor(() -> v.findViewById(R.id.tvMessage).getVisibility() == View.VISIBLE);
        // Everything is marked read on the server, so after the refresh the badge must be gone.
        call("appOneKeyReadMessage");
        call("appOneKeyReadNotice");
        // A 600-pixel downward pull; while the refresh runs, the top bar is hidden.
        pull(v.findViewById(R.id.refreshlayout), 600);
        assertEquals(View.INVISIBLE, v.findViewById(R.id.llTop).getVisibility());
        // the top bar comes back 50 ms after the answer, however late that is
        waitFor(() -> { TestSupport.idle(50); return v.findViewById(R.id.tvMessage).getVisibility() == View.GONE && v.findViewById(R.id.llTop).getVisibility() == View.VISIBLE; });
    }

    @Test
    public void answersAfterTheHomeTabIsLeftForMineLeaveItsGoneViewsAlone() {
        // Crash collection starts before anything runs, so an exception thrown while answers are
        // delivered is caught.
        List<Throwable> crashes = TestSupport.crashes();
        // Held answers stay undelivered until answer() releases them, which is here only after the
        // user has switched to tab 4.
        TestScheduler held = TestSupport.hold();
        MainActivity main = open(MainActivity.class);
        TestSupport.showTab(main, 4);
        TestSupport.answer(held);
        // Answers delivered after leaving tab 0 must not throw when they touch its views.
        TestSupport.assertNoCrash(crashes);
        // shown again, the tab loads again
        TestSupport.showTab(main, 0);
        // The Home fragment is looked up by its tag "tab0" because tab(0) is not used with this
        // MainActivity instance.
        View v = main.getSupportFragmentManager().findFragmentByTag("tab0").getView();
        waitFor(() -> "200".equals(text(v, R.id.tvTotal)));
    }

    @Test
    public void withNoParkChosenThePickerOpensAndThePickedParkLoads() {
        // A user with two parks, with the chosen park cleared, makes the tab open the park picker.
        TestSupport.signIn(TestSupport.TWO_PARKS);
        PrefsUtil.putString("park_number", "");
        PrefsUtil.putString("park_name", "");
        // The park base URL points at an unreachable host, so only the picked park's address can
        // make the loads succeed; ApiClient is reset after the change so later requests use the
        // new base.
        ServerUrls.yuanquBaseUrl = "http://park.invalid/yuanqu/";
        ApiClient.resetInstance();
        View v = tab(0).getView();
        Dialog d = dialog(PropertySelectDialog.class);
        // The picker cannot be cancelled, so a park must be chosen.
        assertFalse(shadowOf(d).isCancelable());
        GridView parks = d.findViewById(R.id.gvData);
        // The GridView is never laid out, so its item views are populated by hand before clicking
        // one.
        shadowOf(parks).populateItems();
        // Picking position 1, the second park, must switch the base URL to that park's path, store
        // its number and name, and reload the figures.
        parks.performItemClick(parks.getChildAt(1), 1, 1);
        assertEquals(server.base + "/p2/yuanqu/", ServerUrls.yuanquBaseUrl);
        assertEquals("P0002", PrefsUtil.getString("park_number"));
        assertEquals("第二园区", text(v, R.id.tvYqName));
        waitFor(() -> "200".equals(text(v, R.id.tvTotal)));
    }

    @Test
    public void messageCentreListsMarksAllReadAndOpensDetails() {
        MessActivity a = open(MessActivity.class);
        waitFor(() -> rows(a) == 2);
        assertEquals("您的报修已受理", text(row(a, 0), R.id.tvTitle));
        assertEquals("报修服务", text(row(a, 0), R.id.tvDes));
        // The second message is unread, and the menu marks all messages read, which must hide its
        // flag.
        assertEquals(View.VISIBLE, row(a, 1).findViewById(R.id.vFlag).getVisibility());
        click(a, R.id.tvMenu);
        waitFor(() -> row(a, 1).findViewById(R.id.vFlag).getVisibility() == View.INVISIBLE);

        // The second tab lists notices instead of messages.
        click(a, R.id.llTab2);
        waitFor(() -> rows(a) == 2 && "园区停水通知".equals(text(row(a, 0), R.id.tvTitle)));
        assertEquals("系统公告", text(row(a, 0), R.id.tvDes));
        clickRow(a, 0);
        MessDetailActivity d = TestSupport.next();
        waitFor(() -> "园区停水通知".equals(text(d, R.id.tvMessTile)));
        // The time is the notice's epoch milliseconds, formatted in the device's time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(1718100000000L), text(d, R.id.tvTime));
        // '#' and '%' reach the page as text
        assertTrue(shadowOf((WebView) d.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("停水检修，#3栋水压降至50%。"));
        // Marking the notices read as well leaves nothing unread, so the Home tab's badge must be
        // gone after its reload.
        click(a, R.id.tvMenu);
        waitFor(() -> row(a, 1).findViewById(R.id.vFlag).getVisibility() == View.INVISIBLE);

        View home = tab(0).getView();
        waitFor(() -> "200".equals(text(home, R.id.tvTotal)));
        assertEquals(View.GONE, home.findViewById(R.id.tvMessage).getVisibility());
    }

    @Test
    public void aNewParkAddressFromSynUrlServiceReloadsTheListeningScreens() throws Exception {
        View home = tab(0).getView();
        // The badge is awaited first, so the later check that it has gone cannot pass before the
        // tab has loaded.
        waitFor(() -> home.findViewById(R.id.tvMessage).getVisibility() == View.VISIBLE);
        // The door list, the visitor list and a visit history are each brought into a filtered or
        // loaded state that a reload must reset.
        OpenDoorRecActivity doors = open(OpenDoorRecActivity.class);
        waitFor(() -> rows(doors) == 2);
        search(doors, "A栋");
        waitFor(() -> rows(doors) == 1);
        VisitorRecActivity visitors = open(VisitorRecActivity.class);
        click(visitors, R.id.llTab2);
        waitFor(() -> rows(visitors) == 1);
        search(visitors, "王");
        waitFor(() -> rows(visitors) == 0);
        // The history screen is opened with a name extra, and a single visit is expected for that
        // name.
        VisitHistoryActivity history = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), VisitHistoryActivity.class).putExtra("name", "李四"));
        waitFor(() -> rows(history) == 1);
        // Server state is changed behind the screens: everything is marked read and the visitor
        // behind the history row is deleted.
        call("appOneKeyReadMessage");
        call("appOneKeyReadNotice");
        call("deleteVisitor", "empNo", "V1", "empName", "李四");

        // Starting the service once makes every listening screen reload. The badge disappears, the
        // door list returns to both rows, the history empties and both search boxes are cleared.
        Robolectric.buildService(SynUrlService.class).create().startCommand(0, 1);
        waitFor(() -> home.findViewById(R.id.tvMessage).getVisibility() == View.GONE
                && rows(doors) == 2 && rows(history) == 0 && "".equals(text(visitors, R.id.etSearch)));
        assertEquals("", text(doors, R.id.etSearch));
    }
}
