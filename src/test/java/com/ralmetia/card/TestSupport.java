/*
 * Shared setup and UI-driving helpers for the Robolectric tests in this package. start puts the
 * Server back to its seed data and clears the static client, session and library state that would
 * otherwise leak between tests. signIn then writes the session and park prefs the app reads. The
 * remaining helpers idle the main looper, tap views, and read back toasts, dialogs, rows and
 * started activities. hold, answerOnce and answer swap RxJava's io scheduler for a TestScheduler
 * so a test decides when requests run, while crashes and assertNoCrash watch the main thread's
 * uncaught-exception handler. A test calls start, or signIn, which calls it when needed, before
 * anything else, because server stays null until then.
 */
package com.ralmetia.card;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralmetia.card.center.model.User;
import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.AccountApiClient;
import com.ralmetia.card.common.api.ServerUrls;
import com.ralmetia.card.common.util.PrefsUtil;
import com.ralmetia.card.common.widget.MViewPager;
import com.ralmetia.card.home.model.MProperty;
import com.ralmetia.card.mkey.view.MKeyFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.server.Server;

import static org.robolectric.Shadows.shadowOf;

/** Shared test helper: the stand-in server, the demo sign-in, waiting for async answers and the UI steps of the tests. */
public final class TestSupport {
    /** The demo account (one park) and an account with two parks; both sign in with PASSWORD. */
    public static final String PHONE = "13800000000", TWO_PARKS = "13800000002", PASSWORD = "123456";
    /** The stand-in server (one per JVM/sandbox); tests read e.g. server.code(phone) from it. */
    public static Server server;

    /** Starts the stand-in once, brings its state back to the seed, points ServerUrls at it, signs out. */
    public static Server start() {
        // Server.start runs only on the first call in the JVM. Later calls reuse the same instance
        // and reset it, so every test sees the seed data.
        if (server == null) server = Server.start();
        else server.reset();
        // All three URLs are built from server.base, so they are reassigned here after start or
        // reset. For example, baseUrl becomes the base followed by /cardapp/.
        ServerUrls.baseUrl = server.base + "/cardapp/";
        ServerUrls.yuanquBaseUrl = server.base + "/yuanqu/";
        ServerUrls.qrCodeUrl = server.base + "/cardapp/appApi/smsqrcod?visitorRecordId=";
        // Both clients are reset after the URL assignments, so whatever they build next sees the
        // new addresses.
        ApiClient.resetInstance();
        AccountApiClient.reset();
        // Clears any user a previous test saved, so a test stays signed out until it calls signIn.
        UserSession.getInstance().clearSession();
        RxJavaHooks.reset(); // a failed test may have left its requests held
        // Removes a handler that crashes() installed in an earlier test; otherwise throws would
        // still be collected silently into that test's list.
        Thread.currentThread().setUncaughtExceptionHandler(null);
        try { // ButterKnife's click debounce is static: a test ending right after a tap leaves it off
            // The field is private and static and is looked up by name. If the library renames it,
            // getDeclaredField throws and the catch below fails every test's setup.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The target is null because the field is static. Setting it to true turns the
            // debounce back on, so the first tap of the next test is not swallowed.
            enabled.set(null, true);
            // FileProvider keeps its roots (the first test's data dir) statically: each test has a new one
            java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            // Same reflective pattern as above. The cached map is cleared so the next lookup reads
            // the roots of this test's app again.
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A reflective lookup failure is rethrown unchecked, so start keeps a plain signature
            // for every caller.
            throw new RuntimeException(e);
        }
        return server;
    }

    /** Signs the demo user in as LoginActivity does: session, park prefs and the park's URL. */
    public static User signIn() {
        // Uses the one-park demo account, so the first and only park gets selected.
        return signIn(PHONE);
    }

    /** Signs the account in as LoginActivity does, in its first park. */
    public static User signIn(String phone) {
        // Lets a test sign in without calling start first. If the server is already running, its
        // state is not reset here.
        if (server == null) start();
        // The round trip through JSON builds a new User from the server's account record, so later
        // edits to the returned User or the session do not touch the server's record.
        User u = Server.GSON.fromJson(Server.GSON.toJson(server.user(phone)), User.class);
        // Always takes index 0, so the TWO_PARKS account starts in its first park. An account with
        // an empty parkList would throw here.
        MProperty park = u.parkList.get(0);
        park.isSelected = true;
        // Replaces the yuanqu URL that start set with this park's own URL plus a trailing slash.
        ServerUrls.yuanquBaseUrl = park.park_url + "/";
        // The three prefs keys are written the same way on every sign-in, so tests can read back
        // park_number after switching parks.
        PrefsUtil.putString("park_number", park.park_number);
        PrefsUtil.putString("park_name", park.park_name);
        PrefsUtil.putString("park_url", park.park_url);
        // Reset again after the park URL change, for the same reason as in start.
        ApiClient.resetInstance();
        // Saved last, so the session holds the user whose first park is already marked selected.
        UserSession.getInstance().saveUser(u);
        return u;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline uses wall-clock time, not Robolectric's fake clock. idle() does not advance
        // real time, so the real sleeps below give background threads, such as the Server
        // answering, time to work.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs every task already due on the main looper before each check, so callbacks
            // posted by answered requests reach the views.
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked only after idling, so a condition that is already true
            // returns after a single idle.
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
            // Sleeps 20 ms of real time between rounds, giving about 500 rounds before the 10 s
            // deadline.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /**
     * Idles the main looper first, so a toast posted by a just-delivered callback counts. It
     * returns the latest toast of the test, which may be an old one; that is why tests wait for a
     * specific text.
     */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // Requires an intent with an explicit component, because the activity class is loaded
            // by the component's class name.
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() drives create, start, resume and the visible steps. Passing the intent makes
            // its extras available through getIntent.
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Opens the activity last asked for with startActivity, waiting for the request first. */
    public static <T extends Activity> T next() {
        // peek leaves the request queued, and getNextStartedActivity then removes it. Each next()
        // consumes exactly one application-wide start request.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Runs the pay page the WebView last loaded as the WebView would: it hands its pay result to the app's AppCommonJs bridge. */
    public static void runPayPage(WebView web) throws Exception {
        String url = shadowOf(web).getLastLoadedUrl(), page;
        // The page is fetched from the URL the WebView loaded. toASCIIString percent-encodes any
        // non-ASCII characters in it first.
        try (InputStream in = new URL(new URI(url).toASCIIString()).openStream()) {
            // The \A delimiter makes the whole stream one token, so next() returns the full page.
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // Captures the quoted string passed to AppCommonJs.onCallback, including its quotes. The
        // .* is greedy within one line, so it runs to the last quote that is followed by a closing
        // parenthesis.
        Matcher m = Pattern.compile("AppCommonJs\\.onCallback\\((\".*\")\\)").matcher(page);
        if (!m.find()) throw new AssertionError("no pay result in " + page);
        // The client sees the page start before the bridge is called, which is the order a real
        // page load gives.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        Object bridge = shadowOf(web).getJavascriptInterface("AppCommonJs");
        // Decoding the captured literal as a JSON string removes its quotes and escapes. For
        // example, a captured literal with escaped inner quotes reaches the bridge as plain JSON
        // text. The method is looked up reflectively because the bridge object's class belongs to
        // the app.
        bridge.getClass().getMethod("onCallback", String.class).invoke(bridge, Server.GSON.fromJson(m.group(1), String.class));
    }

    /** Picks a small picture from the gallery through the add tile (last cell) of a picture grid. */
    public static void pickImage(Activity a, AdapterView<?> grid) throws Exception {
        // The add tile is taken to be the adapter's last position. An empty grid shows only the
        // tile, so count 1 gives position 0.
        int last = grid.getAdapter().getCount() - 1;
        // The view argument is null and the id equals the position, so the listener must work from
        // the position alone.
        grid.performItemClick(null, last, last);
        pickFromAlbum(a);
    }

    /** The colour of the picture that pickFromAlbum picks. */
    public static final int PICKED_COLOUR = Color.RED;

    /** Chooses the album in the open picture popup and answers the pick with a small picture. */
    public static void pickFromAlbum(Activity a) throws Exception { // start() has cleared FileProvider's cached roots
        // Taps the album entry of the popup the previous step opened. The popup must be the latest
        // one shown in the application.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvAbuml).performClick();
        File f = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Draws a 4×4 bitmap filled with PICKED_COLOUR, so any scaled rendering of it still
            // has that colour at its centre.
            Bitmap picked = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            picked.eraseColor(PICKED_COLOUR);
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Pops the pending startActivityForResult request. receiveResult matches this same intent
        // to its request code.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The existing comment explains why this plain start is also removed.
        shadowOf(a).getNextStartedActivity(); // the pick is queued as a plain start too: drop it, or next() may open it
        // The file Uri comes back as RESULT_OK, and the activity's onActivityResult runs
        // synchronously here.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** A change made on the server's side, outside the app, as the demo user; returns the answer. */
    public static Object call(String endpoint, String... kv) throws Exception {
        // phone is set first, so a "phone" pair in kv overrides the demo user.
        Map<String, String> p = new HashMap<>();
        p.put("phone", PHONE);
        // kv is read as key, value pairs. An odd count throws when the last key has no value.
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        // The handler is called directly, with no HTTP request, so the app sees the change only on
        // its next request. An unknown endpoint name gives a null handler.
        return server.handlers.get(endpoint).handle(p);
    }

    /** Picks the park at position in the park dialog last shown. */
    public static void pickPark(int position) {
        GridView parks = ShadowDialog.getLatestDialog().findViewById(R.id.gvData);
        // Builds the grid's child views, so getChildAt below returns a real view rather than null.
        shadowOf(parks).populateItems();
        // The id passed equals the position, matching the other item-click helpers.
        parks.performItemClick(parks.getChildAt(position), position, position);
    }

    /** The one notification sound of the media store that chooseSound sets up. */
    public static final Uri SOUND = ContentUris.withAppendedId(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, 7);

    /** Puts one notification sound in the media store and chooses it as center's 开门音效 (row 0); returns the players made from now on. */
    public static List<ShadowMediaPlayer> chooseSound() {
        // Registers OneSound under the "media" authority, so media-store queries made through the
        // content resolver reach it.
        Robolectric.setupContentProvider(OneSound.class, "media");
        // Tells the media player shadow about SOUND, with a duration of 60000 ms and no
        // preparation delay, so players built on it can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), SOUND), new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener collects the shadow of every MediaPlayer created from now on, whichever
        // code creates it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Position 0 is the first row of the ringtone list, and that is the single row OneSound
        // returns.
        PrefsUtil.putInt("SOUND_TIP_POSITION", 0);
        // Robolectric starts every stream at volume 0, and Ringtone stays silent then
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_NOTIFICATION, 5, 0);
        return players;
    }

    /** The chosen sound, and only it, is playing. */
    public static void assertSoundPlayed(List<ShadowMediaPlayer> players) {
        // Passes only when exactly one player exists, its source is SOUND and it is STARTED. A
        // second player, or a prepared but unstarted one, fails the check.
        if (players.size() != 1 || !SOUND.equals(players.get(0).getSourceUri()) || players.get(0).getState() != ShadowMediaPlayer.State.STARTED)
            throw new AssertionError("the chosen sound is not the one playing");
    }

    /** The media store with one notification sound, row 0 of RingtoneManager's list. */
    public static class OneSound extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // The columns follow the caller's projection, and the row below supplies four values.
            // A projection of a different length would make addRow throw.
            MatrixCursor c = new MatrixCursor(p);
            // Only the internal audio URI gets the row, with id 7 so it matches SOUND. Every other
            // URI gets an empty cursor.
            if (uri.equals(MediaStore.Audio.Media.INTERNAL_CONTENT_URI)) c.addRow(new Object[] {7, "叮咚", "叮咚", "叮咚"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Writes are accepted and ignored, so the provider's content never changes during a test.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Holds every request made from now on until answer(held): Rx's io work waits on a test scheduler. */
    public static TestScheduler hold() {
        TestScheduler held = new TestScheduler();
        // Every lookup of the io scheduler returns held until RxJavaHooks is reset, either by
        // answer or by the next start.
        RxJavaHooks.setOnIOScheduler(io -> held);
        return held;
    }

    /** Runs the requests held so far and hands their answers to the main looper; requests that the answers start stay held. */
    public static void answerOnce(TestScheduler held) {
        // triggerActions runs only what is due at the scheduler's current virtual time, which has
        // not advanced. Work queued by these actions on held waits for the next call.
        held.triggerActions();
        // Then idles the main looper, so results posted to the main thread reach their
        // subscribers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the held requests, and those their answers start, then holds no more. */
    public static void answer(TestScheduler held) {
        // Five rounds answer chains up to five requests deep. Any request still queued on held
        // after that never runs, and once reset, new requests use the real io scheduler again.
        for (int i = 0; i < 5; i++) answerOnce(held);
        RxJavaHooks.reset();
    }

    /** Records what the main thread leaves uncaught from now on: Rx hands it what a subscriber's callback throws, and a phone ends the app. */
    public static List<Throwable> crashes() {
        List<Throwable> seen = new ArrayList<>();
        // Replaces the current thread's handler. start clears it again, so collection lasts only
        // for the rest of this test.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> seen.add(e));
        return seen;
    }

    /** Nothing was left uncaught, and no answer ended in the toast that a callback's exception turns into. */
    public static void assertNoCrash(List<Throwable> crashes) {
        // The first recorded throwable becomes the cause, so its stack trace shows in the failure.
        if (!crashes.isEmpty()) throw new AssertionError("uncaught on the main thread", crashes.get(0));
        // showedToast checks every toast shown during the test, not only the latest one.
        if (ShadowToast.showedToast("服务器异常！！！")) throw new AssertionError("服务器异常！！！ was shown");
    }

    /** Runs the main looper for ms milliseconds of fake time. */
    public static void idle(long ms) {
        // Advances the fake clock and runs delayed tasks that fall due within the span. waitFor
        // never advances the fake clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Builds the activity with no intent extras and runs it through the same setup lifecycle as
     * open(Intent).
     */
    public static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    /** The class of the activity last started, taken off the queue. */
    public static String started() {
        // Removes one request from the application queue, and returns null when no start is
        // pending.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Opens the main screen on tab index (0 Home, 1 Key, 2 Service, 3 Find, 4 Mine) and returns the tab's fragment. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(int index) {
        // A new MainActivity is built on every call.
        MainActivity main = open(MainActivity.class);
        // Tab 0 is taken to be the one shown at open, so only the other tabs are tapped.
        if (index > 0) showTab(main, index);
        // The fragments are looked up by the tag "tab" followed by the index, for example "tab4"
        // for Mine.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("tab" + index) != null);
        return (T) main.getSupportFragmentManager().findFragmentByTag("tab" + index);
    }

    /** Taps the main screen's tab index. */
    public static void showTab(Activity main, int index) {
        // The tab buttons are the RadioGroup's children in index order. click also idles the
        // looper afterwards.
        click(((RadioGroup) main.findViewById(R.id.rgTabs)).getChildAt(index));
    }

    /** Opens the Key tab and waits for its pages to be built. */
    public static MKeyFragment keyTab() {
        // tab(1) returns once the fragment exists. Its pager adapter is set later, so that is
        // awaited separately.
        MKeyFragment tab = tab(1);
        waitFor(() -> pager(tab.getView()).getAdapter() != null);
        // 200 ms of fake time also runs delayed tasks posted while the pages were built.
        idle(200);
        return tab;
    }

    public static MViewPager pager(View root) {
        // Returns null when the root has no viewPager.
        return root.findViewById(R.id.viewPager);
    }

    public static <T extends Fragment> T page(List<Fragment> pages, Class<T> c) {
        // Returns the first fragment of class c in list order, and fails the test when none
        // matches.
        for (Fragment f : pages) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** Waits until the fragment's key grid shows count keys. */
    public static GridView grid(Fragment keys, int count) {
        GridView grid = keys.getView().findViewById(R.id.gvData);
        // Lays the grid out at a fixed 1080×1920 on every round, so it makes child views for
        // whatever adapter data it has. The child count, not the adapter count, is compared.
        waitFor(() -> { grid.layout(0, 0, 1080, 1920); return grid.getChildCount() == count; });
        return grid;
    }

    /** The key names the grid shows, comma-separated. */
    public static String names(GridView grid) {
        StringBuilder b = new StringBuilder();
        // Joins each child's tvName with commas and no spaces. For example, three keys A, B and C
        // give "A,B,C".
        for (int i = 0; i < grid.getChildCount(); i++) b.append(b.length() == 0 ? "" : ",").append(text(grid.getChildAt(i), R.id.tvName));
        return b.toString();
    }

    /**
     * Sets the text directly, with no key events; text watchers attached to the view still fire.
     */
    public static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Types s into the search box and presses the keyboard's search key. */
    public static void search(Activity a, String s) {
        EditText et = a.findViewById(R.id.etSearch);
        et.setText(s);
        // Calls the action handler as the keyboard's search key would, without any IME.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps the view, then idles so ButterKnife's click debounce lets the next tap through. */
    public static void click(View v) {
        // performClick runs the listener synchronously, and the idle then runs what that tap
        // posted.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * The view is cast to TextView, so the id must name one under root.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        // Searches the whole window through the decor view.
        return text(a.getWindow().getDecorView(), id);
    }

    /** The number of rows of the screen's lvData list. */
    public static int rows(Activity a) {
        // This counts adapter items, not the row views on screen.
        return ((ListView) a.findViewById(R.id.lvData)).getAdapter().getCount();
    }

    /** Waits until the list or grid holds count items and makes their views. */
    public static AdapterView<?> rows(View root, int id, int count) {
        AdapterView<?> l = root.findViewById(id);
        // Waits for an adapter holding exactly count items, then builds their views so getChildAt
        // works.
        waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() == count);
        shadowOf(l).populateItems();
        return l;
    }

    /** A new view of row i of the screen's lvData list. */
    public static View row(Activity a, int i) {
        ListView lv = a.findViewById(R.id.lvData);
        // A null convertView makes the adapter build a new view on every call, so each call
        // reflects the current data.
        return lv.getAdapter().getView(i, null, lv);
    }

    /**
     * Clicks item i of lvData, passing a freshly built row view with id equal to i.
     */
    public static void clickRow(Activity a, int i) {
        ((ListView) a.findViewById(R.id.lvData)).performItemClick(row(a, i), i, i);
    }

    /** Taps the item at position of a list or grid whose item views are made. */
    public static void tap(AdapterView<?> l, int position) {
        // The item views must exist already, for example through rows(root, id, count); otherwise
        // getChildAt returns null.
        l.performItemClick(l.getChildAt(position), position, position);
    }

    /** Drags the refresh layout by dy (down: refresh, up: load more) and lets go; a pull-up starts below the list. */
    public static void pull(View layout, int dy) {
        // Every event shares one down time, which makes them a single gesture.
        long t = SystemClock.uptimeMillis();
        // A pull-down starts near the top, at y 10. A pull-up starts at y 900, so dy -500 moves it
        // from 900 to 650 and then 400.
        int y = dy > 0 ? 10 : 900;
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, y}, {MotionEvent.ACTION_MOVE, y + dy / 2}, {MotionEvent.ACTION_MOVE, y + dy},
                {MotionEvent.ACTION_UP, y + dy}}) {
            // x stays at 100, and the last event repeats the final y with ACTION_UP to let go.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }

    /** Waits until the latest dialog (not the loading one) shows a view with this id and returns it. */
    public static View dialog(int id) {
        // Requires isShowing and the id, so a dismissed or unrelated dialog, such as a loading
        // one, is skipped until the right one is on top.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** The last dialog of the class shown and still showing. */
    public static <T extends Dialog> T dialog(Class<T> c) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first and returns the most recent dialog of class c that is still
        // showing.
        for (int i = shown.size() - 1; i >= 0; i--) if (c.isInstance(shown.get(i)) && shown.get(i).isShowing()) return c.cast(shown.get(i));
        throw new AssertionError("no " + c.getSimpleName() + " showing");
    }

    /** Waits for the ConfirmDialog with this title and taps its button. */
    public static void confirm(String title) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Matches only a showing dialog whose tvTitle text equals title exactly.
            return d != null && d.isShowing() && d.findViewById(R.id.tvTitle) != null && title.equals(text(d.getWindow().getDecorView(), R.id.tvTitle));
        });
        // Taps btnConfirm on that same latest dialog, and idles through click.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
    }
}
