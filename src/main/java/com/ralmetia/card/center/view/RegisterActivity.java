/*
 * Registers a new account by phone number, SMS code and password. tvGetCode checks the number and
 * asks BindCardPresenter for a code, and onCodeSent then starts a sixty-second timer that keeps
 * the button disabled. btnRegester runs the local checks and, if all pass, sends the number, the
 * code and MD5 hashes of both passwords through RegisterPresenter. Its answer arrives in
 * onRegister, which picks a dialog; the success and failure dialogs both lead back to
 * LoginActivity.
 */
package com.ralmetia.card.center.view;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.center.callback.DismissCallback;
import com.ralmetia.card.center.callback.RegisterCallback;
import com.ralmetia.card.center.presenter.BindCardPresenter;
import com.ralmetia.card.center.presenter.RegisterPresenter;
import com.ralmetia.card.center.bean.RegisterBean;
import com.ralmetia.card.center.dialog.RegisterResetTipDialog;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.Md5Util;
import com.ralmetia.card.common.util.RegexUtil;
import com.ralmetia.card.common.util.ScreenUtil;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.common.widget.ConfirmDialog;

public class RegisterActivity extends BaseActivity implements DismissCallback, RegisterCallback {
    @Bind(R.id.vzw)
    View vzw;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.etAccount)
    EditText etAccount;
    @Bind(R.id.etPassword)
    EditText etPassword;
    @Bind(R.id.etPasswordConfirm)
    EditText etPasswordConfirm;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.tvGetCode)
    TextView tvGetCode;
    @Bind(R.id.btnRegester)
    Button btnRegester;

    private RegisterPresenter registerPresenter;
    private BindCardPresenter smsPresenter;
    /**
     * Counts down 60 seconds in 1 second steps; the field is built with the activity, so one timer
     * serves every code request and each start restarts it.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down: 59,990 ms left shows 59, and 1,500 ms shows 1.
            int seconds = (int) (millisUntilFinished / 1000);
            tvGetCode.setText(seconds + "秒后重发");
            // Disabling on every tick keeps the button off for the whole countdown.
            tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("获取验证码");
            // Re-enabled only when the timer ends, so a new code can be asked for after 60
            // seconds.
            tvGetCode.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because the override below resizes the bound vzw.
        applyTransparentStatusBar();
        initView();
    }

    @Override
    protected void applyTransparentStatusBar() {
        super.applyTransparentStatusBar();
        // On Lollipop and later the spacer vzw takes the status bar height so the content starts
        // below the bar, and earlier versions hide it. The cast needs vzw's parent to be a
        // LinearLayout, or it fails with a ClassCastException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vzw.getLayoutParams();
            layoutParams.height = ScreenUtil.getStatusBarHeight(context);
            vzw.setLayoutParams(layoutParams);
            vzw.setVisibility(View.VISIBLE);
        } else {
            vzw.setVisibility(View.GONE);
        }
    }

    private void initView() {
        tvTitle.setText("注册");
        registerPresenter = new RegisterPresenter(context, this);
        // BindCardPresenter is used here only to send the SMS code.
        smsPresenter = new BindCardPresenter(context, this);
    }

    @OnClick({R.id.tvBack, R.id.tvGetCode, R.id.btnRegester, R.id.tvLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                // Back goes to LoginActivity and closes this screen, the same as tvLogin.
                openActivity(LoginActivity.class);
                finish();
                break;
            case R.id.tvGetCode:
                //发送短信
                requestCode();
                break;
            case R.id.btnRegester:
                register();
                break;
            case R.id.tvLogin:
                openActivity(LoginActivity.class);
                finish();
                break;
        }
    }

    private void register() {
        String account = etAccount.getText().toString();
        String code = etCode.getText().toString();
        String password = etPassword.getText().toString();
        String passwordConfirm = etPasswordConfirm.getText().toString();
        // Checks run in a fixed order and stop at the first failure, so only one toast shows: a
        // valid number with an empty code gives the code toast, and the passwords are never
        // checked.
        if (StringUtil.isEmpty(account)) {
            showToast("请输入手机号");
            return;
        }
        if (!RegexUtil.isPhoneNumber(account)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (StringUtil.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        if (StringUtil.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        if (!RegexUtil.isValidPassword(password)) {
            showToast("请输入6—20位数字、字母或组合");
            return;
        }
        if (StringUtil.isEmpty(passwordConfirm)) {
            showToast("请输入确认密码");
            return;
        }
        if (!RegexUtil.isValidPassword(passwordConfirm)) {
            showToast("请输入6—20位数字、字母或组合");
            return;
        }
        // Compared as entered, before hashing; both format checks above have already passed, so
        // only a mismatch is left to catch.
        if (!password.equals(passwordConfirm)) {
            showToast("两次输入的密码不一致");
            return;
        }
        // Both hashes are sent, and since the passwords match they are the same value.
        registerPresenter.register(account, code, Md5Util.md5(password), Md5Util.md5(passwordConfirm));
    }

    private void requestCode() {
        String account = etAccount.getText().toString();
        if (StringUtil.isEmpty(account)) {
            showToast("请输入手机号");
            return;
        }
        if (!RegexUtil.isPhoneNumber(account)) {
            showToast("请输入正确的手机号");
            return;
        }
        // Only the number is checked here; the countdown does not start until onCodeSent confirms
        // the code went out.
        smsPresenter.requestValidateCode(account, "1");
    }

    @Override
    public void onRegister(RegisterBean bean) {
        // "1" opens the success dialog, "-1" the failure dialog and "-2" the reset offer; any
        // other type shows the server's msg.
        if ("1".equals(bean.type)) {
            showRegisterSuccess();
        } else if ("-1".equals(bean.type)) {
            showRegisterFailed();
        } else if ("-2".equals(bean.type)) {
            showPasswordDialog();
        } else {
            showToast("" + bean.msg);
        }
    }

    private void showPasswordDialog() {
        new RegisterResetTipDialog(context, new RegisterResetTipDialog.RegisterResetListener() {
            @Override
            public void onSelected(int type) {
                // Only choice 1 opens ResetPasswordActivity, and this screen stays open either
                // way.
                if (type == 1) {
                    ResetPasswordActivity.start(context);
                }
            }
        }).show();
    }

    private void showRegisterFailed() {
        // Confirming goes to login and closes this screen, as in showRegisterSuccess.
        new ConfirmDialog(context, "注册失败", "无效的手机号码，请联系企业管理员确认备案信息", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                LoginActivity.start(context);
                finish();
            }
        }).show();
    }

    private void showRegisterSuccess() {
        new ConfirmDialog(context, "注册成功", "立即前往登录", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                LoginActivity.start(context);
                finish();
            }
        }).show();
    }

    @Override
    public void onCodeSent() {
        showToast("验证码获取成功");
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing into tvGetCode after the activity is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }
}
