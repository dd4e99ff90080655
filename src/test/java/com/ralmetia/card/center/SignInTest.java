/*
 * Drives the sign-in screens through Robolectric against the server that TestSupport holds.
 * Registration and password reset share one path: fillCodeForm fills the phone, SMS code and
 * password fields, the test submits and dismisses the success dialog, and logIn then signs in with
 * the new credentials. logIn expects LoginActivity to be the next started screen, and it checks
 * that the session ends up holding the same phone. The other tests check that a wrong password
 * shows the server's message and leaves no user, and that a malformed phone is refused before any
 * request is sent.
 */
package com.ralmetia.card.center;

import com.ralmetia.card.MainActivity;
import com.ralmetia.card.R;
import com.ralmetia.card.TestSupport;
import com.ralmetia.card.UserSession;
import com.ralmetia.card.center.view.LoginActivity;
import com.ralmetia.card.center.view.RegisterActivity;
import com.ralmetia.card.center.view.ResetPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.Server;

import static com.ralmetia.card.TestSupport.click;
import static com.ralmetia.card.TestSupport.confirm;
import static com.ralmetia.card.TestSupport.open;
import static com.ralmetia.card.TestSupport.server;
import static com.ralmetia.card.TestSupport.toast;
import static com.ralmetia.card.TestSupport.type;
import static com.ralmetia.card.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        TestSupport.start();
    }

    /** Types the phone and the code the stand-in issued (after tapping tvGetCode) and the password twice. */
    private static void fillCodeForm(android.app.Activity a, String phone, String password) {
        type(a, R.id.etAccount, phone);
        click(a, R.id.tvGetCode);
        // The code is issued asynchronously, so the form waits until the server has recorded one
        // for this phone; reading it earlier would type null into etCode.
        waitFor(() -> server.code(phone) != null);
        // The success toast is only checked after the wait, because it follows the server's answer
        // rather than the tap.
        assertEquals("验证码获取成功", toast());
        // The code is read back from the server, so the form carries exactly the value issued for
        // this phone.
        type(a, R.id.etCode, server.code(phone));
        type(a, R.id.etPassword, password);
        // Both password fields get the same value, so a confirmation mismatch is never exercised
        // here.
        type(a, R.id.etPasswordConfirm, password);
    }

    private static void logIn(String phone, String password) {
        // Precondition: the screen that opens next must be a LoginActivity, which both register
        // and reset produce once their success dialog is confirmed.
        LoginActivity a = TestSupport.next();
        type(a, R.id.etAccount, phone);
        type(a, R.id.etPassword, password);
        click(a, R.id.btnLogin);
        TestSupport.<MainActivity>next();
        // Reaching MainActivity is not enough on its own; the session must also hold the user
        // whose phone was typed.
        assertEquals(phone, UserSession.getInstance().getUser().phone);
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        click(open(LoginActivity.class), R.id.tvRegister);
        RegisterActivity reg = TestSupport.next();
        fillCodeForm(reg, "13800000001", "abc123");
        click(reg, R.id.btnRegester);
        // Dismissing the success dialog is what leads back to the login screen that logIn takes
        // over.
        confirm("注册成功");
        logIn("13800000001", "abc123");
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity a = open(LoginActivity.class);
        type(a, R.id.etAccount, TestSupport.PHONE);
        type(a, R.id.etPassword, "wrong99");
        click(a, R.id.btnLogin);
        // Polled, because the error toast only appears once the server has answered the login
        // request.
        waitFor(() -> "密码错误".equals(toast()));
        // A rejected login must leave the session without a user.
        assertNull(UserSession.getInstance().getUser());
    }

    @Test
    public void malformedPhoneIsRefusedBeforeAnyRequest() {
        // The real handler is wrapped so that calls are counted while replies stay unchanged, and
        // the finally block puts it back even when an assertion fails.
        Server.Handler real = server.handlers.get("appLogin");
        int[] calls = {0};
        server.on("appLogin", p -> { calls[0]++; return real.handle(p); });
        try {
            LoginActivity a = open(LoginActivity.class);
            // Seven digits is too short for a phone number, so the client-side check is expected
            // to reject it.
            type(a, R.id.etAccount, "1380000");
            type(a, R.id.etPassword, TestSupport.PASSWORD);
            click(a, R.id.btnLogin);
            // Checked at once without waiting, which shows that this validation happens before
            // anything asynchronous.
            assertEquals("请输入正确的手机号", toast());
            click(a, R.id.tvRegister);
            RegisterActivity reg = TestSupport.next();
            type(reg, R.id.etAccount, "1380000");
            click(reg, R.id.tvGetCode);
            assertEquals("请输入正确的手机号", toast());
            // A 500 ms pause gives any stray asynchronous request time to reach the server before
            // the call count is read.
            long until = System.currentTimeMillis() + 500;
            waitFor(() -> System.currentTimeMillis() > until);
            assertEquals(0, calls[0]);
            // No code was recorded for the short number, so the get-code tap sent nothing either.
            assertNull(server.code("1380000"));
        } finally {
            server.on("appLogin", real);
        }
    }

    @Test
    public void resetPasswordWithCodeThenLogIn() {
        click(open(LoginActivity.class), R.id.tvFogetPsw);
        ResetPasswordActivity reset = TestSupport.next();
        fillCodeForm(reset, TestSupport.PHONE, "new456");
        click(reset, R.id.btnSubmit);
        confirm("密码重置成功");
        // Logging in with the new password proves that the reset reached the server.
        logIn(TestSupport.PHONE, "new456");
    }
}
