package com.ralmetia.card.mkey;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmetia.card.MyApplication;
import com.ralmetia.card.R;
import com.ralmetia.card.TestSupport;
import com.ralmetia.card.UserSession;
import com.ralmetia.card.center.view.KeyManagerActivity;
import com.ralmetia.card.center.view.LoginActivity;
import com.ralmetia.card.common.api.ServerUrls;
import com.ralmetia.card.common.util.PrefsUtil;
import com.ralmetia.card.mkey.view.KeySettingActivity;
import com.ralmetia.card.mkey.view.MKeyFragment;
import com.ralmetia.card.mkey.view.MyKeyActivity;
import com.ralmetia.card.mkey.view.SKeyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import rx.schedulers.TestScheduler;
import stub.server.Server;

import static com.ralmetia.card.TestSupport.grid;
import static com.ralmetia.card.TestSupport.idle;
import static com.ralmetia.card.TestSupport.keyTab;
import static com.ralmetia.card.TestSupport.names;
import static com.ralmetia.card.TestSupport.open;
import static com.ralmetia.card.TestSupport.page;
import static com.ralmetia.card.TestSupport.pager;
import static com.ralmetia.card.TestSupport.pickPark;
import static com.ralmetia.card.TestSupport.showTab;
import static com.ralmetia.card.TestSupport.started;
import static com.ralmetia.card.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Key tab: opening methods and park switch, remote keys, QR code, and My keys. */
@RunWith(RobolectricTestRunner.class)
public class KeyTabTest {
    private Server server;

    @Before
    public void setUp() {
        server = TestSupport.start();
        TestSupport.signIn();
    }

    @Test
    public void answersAfterTheKeyTabIsLeftLeaveItsGoneViewsAlone() {
        List<Throwable> crashes = TestSupport.crashes();
        TestScheduler held = TestSupport.hold();
        Activity main = TestSupport.tab(1).getActivity();
        showTab(main, 2); // left before the methods answer
        TestSupport.answer(held);
        held = TestSupport.hold();
        showTab(main, 1);
        TestSupport.answerOnce(held); // the methods answer: the page is chosen 100 ms later
        showTab(main, 2);
        idle(200);
        TestSupport.answer(held);
        MKeyFragment tab = keyTab();
        held = TestSupport.hold();
        tab.getView().findViewById(R.id.rbCode).performClick();
        showTab(tab.getActivity(), 2); // left before the QR code answers
        TestSupport.answer(held);
        TestSupport.assertNoCrash(crashes);
    }

    @Test
    public void keyTabShowsTheParksMethodsFromTheSavedDefaultAndOpensSettings() {
        PrefsUtil.putInt("OPEN_DOOR_TYPE", 2);
        MKeyFragment tab = keyTab();
        View v = tab.getView();
        assertEquals("示范园区", text(v, R.id.tvYqName));
        assertEquals(2, pager(v).getCurrentItem());
        assertEquals(R.id.rbBluetooth, ((RadioGroup) v.findViewById(R.id.rbKey).getParent()).getCheckedRadioButtonId());
        v.findViewById(R.id.rbCode).performClick();
        assertEquals(1, pager(v).getCurrentItem());
        v.findViewById(R.id.tvSetting).performClick();
        assertTrue(TestSupport.next() instanceof KeySettingActivity);
    }

    @Test
    public void switchingToAParkWithFewerMethodsDropsTheOldOnes() {
        TestSupport.signIn(TestSupport.TWO_PARKS);
        MKeyFragment tab = keyTab();
        View v = tab.getView();
        assertTrue(MyApplication.remoteOpenEnabled && MyApplication.qrCodeOpenEnabled && MyApplication.bluetoothOpenEnabled);

        // the second park's server allows the QR code only
        v.findViewById(R.id.llYq).performClick();
        pickPark(1);
        TestSupport.waitFor(() -> !MyApplication.remoteOpenEnabled);
        assertEquals(server.base + "/p2/yuanqu/", ServerUrls.yuanquBaseUrl);
        assertEquals("第二园区", text(v, R.id.tvYqName));
        assertTrue(MyApplication.qrCodeOpenEnabled);
        assertFalse(MyApplication.bluetoothOpenEnabled);
        assertEquals(View.GONE, v.findViewById(R.id.rbKey).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.rbBluetooth).getVisibility());
        v.findViewById(R.id.rbBluetooth).performClick();
        assertEquals("蓝牙开门被禁用", TestSupport.toast());
        TestSupport.waitFor(() -> { idle(100); return pager(v).getCurrentItem() == 1; });

        // back in the first park, its methods can be chosen again
        v.findViewById(R.id.llYq).performClick();
        pickPark(0);
        TestSupport.waitFor(() -> MyApplication.remoteOpenEnabled);
        assertEquals(View.VISIBLE, v.findViewById(R.id.rbKey).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.rbBluetooth).getVisibility());
    }

    @Test
    public void remoteKeyOpensWithTheServersYesAndPlaysTheChosenSound() {
        List<ShadowMediaPlayer> players = TestSupport.chooseSound();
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
        TestSupport.assertSoundPlayed(players);
        idle(1000);
        assertFalse(dialog.isShowing());

        // the sound chosen earlier is no longer in the phone's list: the door opens without it
        PrefsUtil.putInt("SOUND_TIP_POSITION", 1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.llClick).performClick();
        TestSupport.waitFor(() -> { idle(3000); return second.findViewById(R.id.llOPenned).getVisibility() == View.VISIBLE; });
        idle(1000);
        assertFalse(second.isShowing());
    }

    @Test
    public void aQuickFilterSwitchShowsTheLastFiltersKeysHoweverTheAnswersArrive() {
        SKeyFragment keys = page(keyTab().getChildFragmentManager().getFragments(), SKeyFragment.class);
        grid(keys, 2);
        TestScheduler all = TestSupport.hold();
        keys.getView().findViewById(R.id.rbAll).performClick();
        TestScheduler mine = TestSupport.hold();
        keys.getView().findViewById(R.id.rbNal).performClick();
        TestSupport.answer(mine); // the later filter answers first
        TestSupport.answer(all);
        assertEquals("东门,西门", names(grid(keys, 2)));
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
        assertEquals(LoginActivity.class.getName(), started());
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
        PrefsUtil.putInt("OPEN_DOOR_TYPE", 1);
        KeyManagerActivity menu = open(KeyManagerActivity.class);
        menu.findViewById(R.id.llKeyManager).performClick();
        MyKeyActivity mine = TestSupport.next();
        assertEquals("我的钥匙", text(mine, R.id.tvTitle));
        TestSupport.waitFor(() -> pager(mine.getWindow().getDecorView()).getAdapter() != null);
        idle(200);
        assertEquals(1, pager(mine.getWindow().getDecorView()).getCurrentItem());
        assertEquals(R.id.rbCode, ((RadioGroup) mine.findViewById(R.id.rbCode).getParent()).getCheckedRadioButtonId());
        SKeyFragment keys = page(mine.getSupportFragmentManager().getFragments(), SKeyFragment.class);
        assertEquals("东门,西门", names(grid(keys, 2)));
        mine.findViewById(R.id.rbBluetooth).performClick();
        assertEquals(2, pager(mine.getWindow().getDecorView()).getCurrentItem());
        mine.findViewById(R.id.tvBack).performClick();
        assertTrue(mine.isFinishing());
    }
}
