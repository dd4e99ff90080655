package com.ralmetia.card.mkey;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmetia.card.MainActivity;
import com.ralmetia.card.MyApplication;
import com.ralmetia.card.R;
import com.ralmetia.card.TestSupport;
import com.ralmetia.card.UserSession;
import com.ralmetia.card.center.model.User;
import com.ralmetia.card.center.view.KeyManagerActivity;
import com.ralmetia.card.center.view.LoginActivity;
import com.ralmetia.card.common.api.ServerUrls;
import com.ralmetia.card.common.util.PrefsUtil;
import com.ralmetia.card.common.widget.MViewPager;
import com.ralmetia.card.home.model.MProperty;
import com.ralmetia.card.mkey.view.KeySettingActivity;
import com.ralmetia.card.mkey.view.MKeyFragment;
import com.ralmetia.card.mkey.view.MyKeyActivity;
import com.ralmetia.card.mkey.view.SKeyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import stub.server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Key tab: opening methods and park switch, remote keys, QR code, and My keys. */
@RunWith(RobolectricTestRunner.class)
public class KeyTabTest {
    private Server server;

    @Before
    public void setUp() {
        server = start();
    }

    /** The stand-in and the demo sign-in; also re-arms ButterKnife's click debounce a failed test may leave off. */
    static Server start() {
        Server s = TestSupport.start();
        TestSupport.signIn();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return s;
    }

    /** Opens the main screen and its Key tab, and waits for the pages to be built. */
    static MKeyFragment keyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rbTab1).performClick();
        idle(0);
        MKeyFragment tab = (MKeyFragment) main.getSupportFragmentManager().findFragmentByTag("tab1");
        TestSupport.waitFor(() -> pager(tab.getView()).getAdapter() != null);
        idle(200);
        return tab;
    }

    static MViewPager pager(View root) {
        return root.findViewById(R.id.viewPager);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static <T extends Fragment> T page(List<Fragment> pages, Class<T> c) {
        for (Fragment f : pages) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError("no " + c.getSimpleName());
    }

    static String names(GridView grid) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            b.append(b.length() == 0 ? "" : ",").append(((TextView) grid.getChildAt(i).findViewById(R.id.tvName)).getText());
        }
        return b.toString();
    }

    static GridView grid(Fragment keys, int count) {
        GridView grid = keys.getView().findViewById(R.id.gvData);
        TestSupport.waitFor(() -> { grid.layout(0, 0, 1080, 1920); return grid.getChildCount() == count; });
        return grid;
    }

    @Test
    public void keyTabShowsTheParksMethodsFromTheSavedDefaultAndOpensSettings() {
        PrefsUtil.putInt("OPEN_DOOR_TYPE", 2);
        MKeyFragment tab = keyTab();
        View v = tab.getView();
        assertEquals("示范园区", ((TextView) v.findViewById(R.id.tvYqName)).getText().toString());
        assertEquals(2, pager(v).getCurrentItem());
        assertEquals(R.id.rbBluetooth, ((RadioGroup) v.findViewById(R.id.rbKey).getParent()).getCheckedRadioButtonId());
        v.findViewById(R.id.rbCode).performClick();
        assertEquals(1, pager(v).getCurrentItem());
        v.findViewById(R.id.tvSetting).performClick();
        assertTrue(TestSupport.next() instanceof KeySettingActivity);
    }

    @Test
    public void switchingToAParkWithFewerMethodsDropsTheOldOnes() {
        User u = UserSession.getInstance().getUser();
        MProperty other = new MProperty();
        other.park_name = "第二园区";
        other.park_number = "P0002";
        other.park_url = server.base.replace("127.0.0.1", "localhost") + "/yuanqu";
        u.parkList.add(other);
        UserSession.getInstance().saveUser(u);
        MKeyFragment tab = keyTab();
        View v = tab.getView();
        assertTrue(MyApplication.isSynced && MyApplication.isOffline);
        // the second park's server allows remote opening only
        List<Map<String, Object>> types = server.state(null, "openTypes", () -> null);
        types.get(1).put("status", "0");
        types.get(2).put("status", "0");

        v.findViewById(R.id.llYq).performClick();
        GridView parks = ShadowDialog.getLatestDialog().findViewById(R.id.gvData);
        shadowOf(parks).populateItems();
        parks.performItemClick(parks.getChildAt(1), 1, 1);
        TestSupport.waitFor(() -> !MyApplication.isSynced);
        assertEquals(other.park_url + "/", ServerUrls.yuanquBaseUrl);
        assertEquals("第二园区", ((TextView) v.findViewById(R.id.tvYqName)).getText().toString());
        assertTrue(MyApplication.isInitialized);
        assertFalse(MyApplication.isOffline);
        assertEquals(View.GONE, v.findViewById(R.id.rbCode).getVisibility());
        v.findViewById(R.id.rbBluetooth).performClick();
        assertEquals("蓝牙开门被禁用", TestSupport.toast());
        assertEquals(0, pager(v).getCurrentItem());
    }

    @Test
    public void remoteKeyOpensWithTheServersYes() {
        // sound off: Robolectric has no ringtone to play
        PrefsUtil.putBoolean("S_OPEN_DOOR_TIP", false);
        MKeyFragment tab = keyTab();
        SKeyFragment keys = page(tab.getChildFragmentManager().getFragments(), SKeyFragment.class);
        GridView grid = grid(keys, 2);
        assertEquals("东门,西门", names(grid));
        keys.getView().findViewById(R.id.rbAll).performClick();
        assertEquals("东门,西门,车库,1号楼", names(grid(keys, 4)));

        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("车库", ((TextView) dialog.findViewById(R.id.tvName)).getText().toString());
        dialog.findViewById(R.id.llClick).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llOPenning).getVisibility());
        TestSupport.waitFor(() -> { idle(3000); return dialog.findViewById(R.id.llOPenned).getVisibility() == View.VISIBLE; });
        idle(1000);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void openDialogEndsByTheReplyType() {
        MKeyFragment tab = keyTab();
        SKeyFragment keys = page(tab.getChildFragmentManager().getFragments(), SKeyFragment.class);
        GridView grid = grid(keys, 2);
        // "0": the key was taken away after the list was shown
        server.<List<Object>>state(TestSupport.PHONE, "keys", () -> null).remove(0);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.llClick).performClick();
        TestSupport.waitFor(() -> !dialog.isShowing());
        assertEquals("开门失败", TestSupport.toast());

        // "-100": the account signed in on another device
        Server.Handler open = server.handlers.get("oneTouchDoor");
        server.on("oneTouchDoor", p -> Server.map("type", "-100", "msg", "账号已在其他设备登录"));
        try {
            grid.performItemClick(grid.getChildAt(1), 1, 1);
            Dialog second = ShadowDialog.getLatestDialog();
            second.findViewById(R.id.llClick).performClick();
            TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != second);
        } finally {
            server.on("oneTouchDoor", open);
        }
        assertNull(UserSession.getInstance().getUser());
        Dialog conflict = ShadowDialog.getLatestDialog();
        assertEquals("您的账号已在其他设备上登录", ((TextView) conflict.findViewById(R.id.tvDesp)).getText().toString());
        conflict.findViewById(R.id.btnConfirm).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qrCodePageShowsTheServersCodeAndRenewsItOnAddressChange() {
        MKeyFragment tab = keyTab();
        tab.getView().findViewById(R.id.rbCode).performClick();
        List<String> codes = server.state(TestSupport.PHONE, "qrCodes", java.util.ArrayList::new);
        TestSupport.waitFor(() -> codes.size() == 1);
        ImageView image = tab.getView().findViewById(R.id.viewPager).findViewById(R.id.ivImage);
        // the picture Glide fetched from the stand-in (faded in from the placeholder unless cached)
        TestSupport.waitFor(() -> {
            Drawable d = image.getDrawable();
            return (d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d) instanceof GlideDrawable;
        });
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.ralmetia.card.ACTION_IP_CHAGE"));
        TestSupport.waitFor(() -> codes.size() == 2);
    }

    @Test
    public void myKeysShowsTheSamePagesAsAScreen() {
        KeyManagerActivity menu = Robolectric.buildActivity(KeyManagerActivity.class).setup().get();
        menu.findViewById(R.id.llKeyManager).performClick();
        MyKeyActivity mine = TestSupport.next();
        assertEquals("我的钥匙", ((TextView) mine.findViewById(R.id.tvTitle)).getText().toString());
        TestSupport.waitFor(() -> pager(mine.getWindow().getDecorView()).getAdapter() != null);
        idle(200);
        SKeyFragment keys = page(mine.getSupportFragmentManager().getFragments(), SKeyFragment.class);
        assertEquals("东门,西门", names(grid(keys, 2)));
        mine.findViewById(R.id.rbBluetooth).performClick();
        assertEquals(2, pager(mine.getWindow().getDecorView()).getCurrentItem());
        mine.findViewById(R.id.tvBack).performClick();
        assertTrue(mine.isFinishing());
    }
}
