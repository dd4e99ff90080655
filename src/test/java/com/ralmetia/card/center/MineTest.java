/*
 * Covers the Mine tab and the screens it opens: the profile header and park switch, personal info
 * and avatar upload, nickname, the vehicle bind form, the month card with renewal and payment, key
 * settings, general settings and password change. Every test signs in as the demo user and then
 * checks both the screens and the server's stored account through account(). Requests run against
 * the local Server, and tests either wait on them with waitFor or hold and release them with hold
 * and answer to test late answers.
 */
package com.ralmetia.card.center;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.ralmetia.card.R;
import com.ralmetia.card.TestSupport;
import com.ralmetia.card.UserSession;
import com.ralmetia.card.center.model.User;
import com.ralmetia.card.center.view.AddCarinfoActiity;
import com.ralmetia.card.center.view.BillingRuleActivity;
import com.ralmetia.card.center.view.CardManagerActivity;
import com.ralmetia.card.center.view.KeyManagerActivity;
import com.ralmetia.card.center.view.LoginActivity;
import com.ralmetia.card.center.view.ModifyNickNameActivity;
import com.ralmetia.card.center.view.ModifyPswActivity;
import com.ralmetia.card.center.view.OpenTypeActivity;
import com.ralmetia.card.center.view.PersonalInfoActivity;
import com.ralmetia.card.center.view.RenewActivity;
import com.ralmetia.card.center.view.RenewListActivity;
import com.ralmetia.card.center.view.RenewPayActivity;
import com.ralmetia.card.center.view.SelectSoundActivity;
import com.ralmetia.card.center.view.SettingActivity;
import com.ralmetia.card.common.api.ServerUrls;
import com.ralmetia.card.common.util.Md5Util;
import com.ralmetia.card.common.util.PrefsUtil;
import com.ralmetia.card.home.view.PayFaildActivity;
import com.ralmetia.card.mkey.view.MyKeyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

import rx.schedulers.TestScheduler;

import static com.ralmetia.card.TestSupport.runPayPage;
import static com.ralmetia.card.TestSupport.click;
import static com.ralmetia.card.TestSupport.confirm;
import static com.ralmetia.card.TestSupport.dialog;
import static com.ralmetia.card.TestSupport.idle;
import static com.ralmetia.card.TestSupport.open;
import static com.ralmetia.card.TestSupport.pull;
import static com.ralmetia.card.TestSupport.rows;
import static com.ralmetia.card.TestSupport.server;
import static com.ralmetia.card.TestSupport.showTab;
import static com.ralmetia.card.TestSupport.started;
import static com.ralmetia.card.TestSupport.tab;
import static com.ralmetia.card.TestSupport.text;
import static com.ralmetia.card.TestSupport.toast;
import static com.ralmetia.card.TestSupport.type;
import static com.ralmetia.card.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab: profile, vehicle, month card, keys, settings and password. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void setUp() {
        TestSupport.start();
        TestSupport.signIn();
    }

    /**
     * Reads the server's account record for the demo phone, so assertions see what the app
     * actually sent.
     */
    static Map<String, Object> account() {
        return server.account(TestSupport.PHONE);
    }

    @Test
    public void mineTabShowsProfileAndSwitchesParkForTheServiceTabToo() {
        // Replaces the setUp session and park prefs with the two-park account's first park.
        TestSupport.signIn(TestSupport.TWO_PARKS);
        Fragment service = tab(2);
        assertEquals("示范园区", text(service.getView(), R.id.tvYqName));
        RadioGroup tabs = service.getActivity().findViewById(R.id.rgTabs);
        click(tabs.getChildAt(4));
        View v = service.getFragmentManager().findFragmentByTag("tab4").getView();
        // The Mine tab loads its profile asynchronously, and the company name is the last field
        // awaited.
        waitFor(() -> "第二贸易有限公司".equals(text(v, R.id.tvCompany)));
        assertEquals("双园用户", text(v, R.id.tvName));
        assertEquals("示范园区", text(v, R.id.tvYqName));

        click(v.findViewById(R.id.tvYqName));
        ((AdapterView<?>) dialog(R.id.gvData)).performItemClick(null, 1, 1);
        assertEquals(server.base + "/p2/yuanqu/", ServerUrls.yuanquBaseUrl);
        assertEquals("P0002", PrefsUtil.getString("park_number"));
        assertEquals("第二园区", text(v, R.id.tvYqName));
        // The switch is also broadcast, which is how the Service tab, checked next, learns the new
        // park name.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.ralmetia.card.ACTION_SWITCH_YQ".equals(i.getAction())));
        click(tabs.getChildAt(2));
        assertEquals("第二园区", text(service.getView(), R.id.tvYqName));
        click(tabs.getChildAt(4));

        // Tapping the avatar opens personal info, checked through the queued start request.
        click(service.getFragmentManager().findFragmentByTag("tab4").getView().findViewById(R.id.ivImage));
        assertEquals(PersonalInfoActivity.class.getName(), started());
    }

    @Test
    public void personalInfoShowsProfileParksAndNoVehicle() {
        PersonalInfoActivity a = open(PersonalInfoActivity.class);
        waitFor(() -> "示范科技有限公司".equals(text(a, R.id.tvCompany)));
        assertEquals("演示用户", text(a, R.id.tvName));
        assertEquals(TestSupport.PHONE, text(a, R.id.tvPhone));
        // The demo account has one park, so one row appears and the vehicle area shows only its
        // bind prompt.
        assertEquals(1, rows(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvBindCar).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.llCarinfo).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeAvatarUploadsThePictureThatTheMineHeaderDraws() throws Exception {
        PersonalInfoActivity a = open(PersonalInfoActivity.class);
        waitFor(() -> "演示用户".equals(text(a, R.id.tvName)));
        click(a, R.id.ivImage);
        // The avatar tap opens the picture popup, and pickFromAlbum answers it with the red
        // picture.
        TestSupport.pickFromAlbum(a);
        waitForPicked(a.findViewById(R.id.ivImage));
        // Waits until the server's headUrl is no longer empty, which shows the upload finished.
        waitFor(() -> !"".equals(account().get("headUrl")));
        String url = (String) account().get("headUrl");
        assertTrue(url.startsWith(server.base + "/files/"));
        // The session user must also carry the new URL, since the Mine header reads its avatar
        // from the session.
        waitFor(() -> url.equals(UserSession.getInstance().getUser().headUrl));

        // A freshly opened Mine tab must draw the same picture, so the red check is repeated
        // there.
        waitForPicked(tab(4).getView().findViewById(R.id.ivImage));
    }

    /** Waits until the avatar draws the picked picture's colour. */
    private static void waitForPicked(View avatar) {
        // The avatar must already be laid out with a non-zero size, because createBitmap rejects a
        // zero width or height.
        Bitmap drawn = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
        waitFor(() -> {
            avatar.draw(new Canvas(drawn));
            // Redraws on each round and compares the centre pixel with PICKED_COLOUR.
            return drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2) == TestSupport.PICKED_COLOUR;
        });
    }

    @Test
    public void answersAfterTheMineTabIsLeftLeaveItsGoneViewsAlone() {
        List<Throwable> crashes = TestSupport.crashes();
        // From here, every request waits on held until it is answered.
        TestScheduler held = TestSupport.hold();
        Activity main = tab(4).getActivity();
        showTab(main, 2); // left before the profile answers
        // The profile answer arrives after the tab is hidden. A crash caught by crashes() or the
        // server-error toast would fail assertNoCrash.
        TestSupport.answer(held);
        held = TestSupport.hold();
        showTab(main, 4);
        // One round runs only the profile request. The company request it starts stays held on
        // purpose.
        TestSupport.answerOnce(held); // the profile answers and asks for the company
        showTab(main, 2); // left before the company answers
        // The company answer arrives after the tab is left a second time.
        TestSupport.answer(held);
        TestSupport.assertNoCrash(crashes);
    }

    @Test
    public void changeNicknameWithTheDoneKey() {
        PersonalInfoActivity a = open(PersonalInfoActivity.class);
        waitFor(() -> "演示用户".equals(text(a, R.id.tvName)));
        click(a, R.id.rlName);
        // The nickname screen is started for a result with the current name as an extra.
        Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("演示用户", edit.getStringExtra("nickname"));
        ModifyNickNameActivity nick = TestSupport.open(edit);
        type(nick, R.id.etName, "新昵称");
        ((EditText) nick.findViewById(R.id.etName)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The done key alone must submit and close the screen, with no button tap.
        assertTrue(nick.isFinishing());
        // The nickname screen's result is handed back by hand, the way the platform would return
        // it.
        shadowOf(a).receiveResult(edit, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("新昵称", text(a, R.id.tvName));
        // The name is checked on the server first and then in the session.
        waitFor(() -> "新昵称".equals(account().get("name")));
        waitFor(() -> "新昵称".equals(UserSession.getInstance().getUser().name));
    }

    /** Fills the bind form with the plate and the first colour, submits, and waits for success. */
    private static void bindVehicle(String plate) {
        AddCarinfoActiity a = open(AddCarinfoActiity.class);
        type(a, R.id.etCarNo, plate);
        type(a, R.id.etBrand, "大众");
        click(a, R.id.tvColor);
        click(dialog(R.id.tvDone));
        // tvDone takes the dialog's first colour, so the colour field must be filled before
        // submit.
        assertFalse(text(a, R.id.tvColor).isEmpty());
        click(a, R.id.btnSubmit);
        waitFor(() -> "绑定成功".equals(toast()));
        // RESULT_OK tells the opener the bind succeeded.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void bindAndUnbindAVehicle() {
        bindVehicle("粤B88888");
        PersonalInfoActivity a = open(PersonalInfoActivity.class);
        waitFor(() -> "粤B88888".equals(text(a, R.id.tvCardNo)));
        assertEquals("大众", text(a, R.id.tvModel));
        click(a, R.id.tvDelete);
        // The confirm dialog's title here is "删除成功".
        confirm("删除成功");
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvBindCar).getVisibility());
        assertEquals("", text(a, R.id.tvCardNo));
        // A new screen loads from the server, so the bind prompt shows the vehicle was really
        // removed.
        assertEquals(View.VISIBLE, open(PersonalInfoActivity.class).findViewById(R.id.tvBindCar).getVisibility());
    }

    @Test
    public void vehicleFormRefusesMissingValuesAndCardVehicleStaysBound() {
        AddCarinfoActiity form = open(AddCarinfoActiity.class);
        click(form, R.id.btnSubmit);
        // Checks run in order: an empty plate is refused first, and the colour only once plate and
        // brand are filled.
        assertEquals("请填写车牌号码", toast());
        type(form, R.id.etCarNo, "粤B1");
        type(form, R.id.etBrand, "大众");
        click(form, R.id.btnSubmit);
        assertEquals("请选择车辆颜色", toast());

        // This plate has a month card on the server, so unbinding it is refused.
        bindVehicle("粤B12345");
        PersonalInfoActivity a = open(PersonalInfoActivity.class);
        waitFor(() -> "粤B12345".equals(text(a, R.id.tvCardNo)));
        click(a, R.id.tvDelete);
        View d = dialog(R.id.tvDesp).getRootView();
        // The refusal comes in a dialog whose text is awaited, because it arrives with the answer.
        waitFor(() -> "已绑定月卡，请往物业处删除".equals(text(d, R.id.tvDesp)));
        assertEquals("删除失败", text(d, R.id.tvTitle));
    }

    @Test
    public void cardPanelFollowsTheAnswerType() {
        CardManagerActivity a = open(CardManagerActivity.class);
        // Without a vehicle the answer shows the no-card panel, and the card panel stays hidden.
        waitFor(() -> a.findViewById(R.id.llNoCard).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.rlHaveCard).getVisibility());

        bindVehicle("粤B12345");
        CardManagerActivity b = open(CardManagerActivity.class);
        waitFor(() -> b.findViewById(R.id.rlHaveCard).getVisibility() == View.VISIBLE);
        assertEquals("粤B12345", text(b, R.id.tvPlate));
        assertEquals("有效期至2030-01-31", text(b, R.id.tvTime));
        assertEquals(View.GONE, b.findViewById(R.id.tvNum).getVisibility());

        // Changing the phone on the session makes the server answer with an error.
        User stranger = UserSession.getInstance().getUser();
        stranger.phone = "13900000000";
        UserSession.getInstance().saveUser(stranger);
        CardManagerActivity c = open(CardManagerActivity.class);
        waitFor(() -> "用户不存在".equals(toast()));
        assertEquals(View.GONE, c.findViewById(R.id.rlHaveCard).getVisibility());
        // On that error neither panel is shown, only the toast.
        assertEquals(View.GONE, c.findViewById(R.id.llNoCard).getVisibility());
    }

    @Test
    public void renewQuotePayAndRecords() throws Exception {
        bindVehicle("粤B12345");
        CardManagerActivity card = open(CardManagerActivity.class);
        waitFor(() -> card.findViewById(R.id.rlHaveCard).getVisibility() == View.VISIBLE);
        click(card, R.id.btnRenew);
        RenewActivity renew = TestSupport.next();
        // The quote starts at 150.00 and is read after the answer arrives.
        waitFor(() -> "150.00".equals(text(renew, R.id.tvSum)));
        click(renew, R.id.rb3);
        // 800 ms of fake time runs the delayed work the option change starts before the new sum is
        // awaited.
        idle(800);
        waitFor(() -> "900.00".equals(text(renew, R.id.tvSum)));
        // 900.00 is six times 150.00, matching the six months from 2030-01-31 to 2030-07-31.
        assertEquals("续费后有效期至2030-07-31", text(renew, R.id.tvHTime));

        click(renew, R.id.btnRenew);
        // A renewal without a payment method is refused before any page opens.
        assertEquals("请选择支付方式", toast());
        click(renew, R.id.llAlipay);
        click(renew, R.id.btnRenew);
        RenewPayActivity pay = TestSupport.next();
        android.webkit.WebView web = pay.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The pay page is loaded from the current park's yuanqu URL.
        assertTrue(url.startsWith(ServerUrls.yuanquBaseUrl + "appApi/monthlyCardRenewalFeeInit?"));
        runPayPage(web);
        Intent failed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayFaildActivity.class.getName(), failed.getComponent().getClassName());
        // The result handed to the bridge leads to the failed-pay screen, and the pay screen
        // closes.
        assertEquals("支付未完成", failed.getStringExtra("desp")); // the pay page took the signature
        assertTrue(pay.isFinishing());

        click(renew, R.id.tvRule);
        BillingRuleActivity rule = TestSupport.next();
        // The rule text loads from the server, so the test waits for its opening words.
        waitFor(() -> text(rule, R.id.tvContent).startsWith("月卡每月150元"));

        click(renew, R.id.tvMenu);
        RenewListActivity list = TestSupport.next();
        // The first page holds 10 records, and the pull-up loads the remaining 2.
        waitFor(() -> rows(list) == 10);
        pull(list.findViewById(R.id.refreshlayout), -500);
        waitFor(() -> rows(list) == 12);
    }

    @Test
    public void keyMenuAndDefaultOpeningMethod() {
        KeyManagerActivity keys = open(KeyManagerActivity.class);
        click(keys, R.id.llKeyManager);
        assertEquals(MyKeyActivity.class.getName(), started());
        click(keys, R.id.llType);
        OpenTypeActivity type = TestSupport.next();
        ListView list = type.findViewById(R.id.lvData);
        // Item 1 is selected, and the menu saves it as OPEN_DOOR_TYPE and closes the screen.
        list.performItemClick(null, 1, 1);
        click(type, R.id.tvMenu);
        assertEquals(1, PrefsUtil.getInt("OPEN_DOOR_TYPE", 0));
        assertTrue(type.isFinishing());
    }

    @Test
    public void settingsSwitchesSoundAndLogout() {
        SettingActivity s = open(SettingActivity.class);
        click(s, R.id.ivReceiveMsg);
        click(s, R.id.ivOpen);
        // Both switches are expected to read false after one tap each, while S_TIP_SOUND still
        // reads true.
        assertFalse(PrefsUtil.getBoolean("S_MSG_TIP", true));
        assertFalse(PrefsUtil.getBoolean("S_OPEN_DOOR_TIP", true));
        assertTrue(PrefsUtil.getBoolean("S_TIP_SOUND", true));

        click(s, R.id.rlSelect);
        Intent pick = shadowOf(s).getNextStartedActivityForResult().intent;
        SelectSoundActivity sound = TestSupport.open(pick);
        click(sound, R.id.tvMenu);
        // Saving without a choice stores -1, shown as "跟随系统".
        assertEquals(-1, PrefsUtil.getInt("SOUND_TIP_POSITION", 0));
        shadowOf(s).receiveResult(pick, shadowOf(sound).getResultCode(), shadowOf(sound).getResultIntent());
        assertEquals("跟随系统", text(s, R.id.tvSelect));

        click(s, R.id.btnLogout);
        // Confirming the logout clears the session and queues the login screen.
        click(dialog(R.id.btnConfirm));
        assertNull(UserSession.getInstance().getUser());
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void changePasswordThenLogInAgain() {
        ModifyPswActivity a = open(ModifyPswActivity.class);
        type(a, R.id.etOldPsw, TestSupport.PASSWORD);
        type(a, R.id.etNewPsw, "abc789");
        type(a, R.id.etConfirmPsw, "abc789");
        click(a, R.id.btnSubmit);
        confirm("修改密码成功");
        // The server stores the MD5 of the new password, and the success dialog ends with a
        // sign-out.
        assertEquals(Md5Util.md5("abc789"), account().get("password"));
        assertNull(UserSession.getInstance().getUser());
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void passwordRules() {
        ModifyPswActivity a = open(ModifyPswActivity.class);
        type(a, R.id.etOldPsw, TestSupport.PASSWORD);
        type(a, R.id.etNewPsw, "abc");
        click(a, R.id.btnSubmit);
        // Length is checked first, then the match, and only then the server, which refuses the
        // wrong old password.
        assertEquals("请输入6—20位数字、字母或组合", toast());
        type(a, R.id.etNewPsw, "abc789");
        type(a, R.id.etConfirmPsw, "abc780");
        click(a, R.id.btnSubmit);
        assertEquals("两次输入的密码不一致", toast());
        type(a, R.id.etOldPsw, "wrong1");
        type(a, R.id.etConfirmPsw, "abc789");
        click(a, R.id.btnSubmit);
        waitFor(() -> "原密码错误".equals(toast()));
        // The stored password is still the MD5 of the original, so the refused change stored
        // nothing.
        assertEquals(Md5Util.md5(TestSupport.PASSWORD), account().get("password"));
    }
}
