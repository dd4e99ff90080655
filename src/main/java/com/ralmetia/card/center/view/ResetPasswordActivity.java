/*
 * Runs the reset-password form: the user enters a phone number, requests a verification code, then
 * submits a new password twice. BindCardPresenter sends the code request and calls back
 * onCodeSent, which starts a 60-second countdown on the get-code control. CommonActionPresenter
 * sends the reset and calls back onCommon, which shows a success or failure dialog. Confirming
 * success removes the saved password and the session and opens the login screen.
 */
package com.ralmetia.card.center.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.UserSession;
import com.ralmetia.card.center.bean.CommonBean;
import com.ralmetia.card.center.callback.CommonCallback;
import com.ralmetia.card.center.callback.DismissCallback;
import com.ralmetia.card.center.presenter.BindCardPresenter;
import com.ralmetia.card.center.presenter.CommonActionPresenter;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.Md5Util;
import com.ralmetia.card.common.util.PrefsUtil;
import com.ralmetia.card.common.util.RegexUtil;
import com.ralmetia.card.common.util.ScreenUtil;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.common.widget.ConfirmDialog;

/**
 * 功能描述：重置密码
 */

public class ResetPasswordActivity extends BaseActivity implements DismissCallback, CommonCallback {

    @Bind(R.id.vzw)
    View statusBar;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.etAccount)
    EditText etAccount;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.etPassword)
    EditText etPassword;
    @Bind(R.id.etPasswordConfirm)
    EditText etPasswordConfirm;
    @Bind(R.id.tvGetCode)
    TextView tvGetCode;
    private BindCardPresenter codePresenter;
    private CommonActionPresenter resetPresenter;

    /**
     * Counts down 60 seconds in one-second ticks. It is created with the activity but started only
     * in onCodeSent, and onDestroy cancels it so ticks stop updating views once the screen is
     * gone.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,400 ms remaining shows as 59 seconds.
            int seconds = (int) (millisUntilFinished / 1000);
            tvGetCode.setText(seconds + "秒后重发");
            tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("获取验证码");
            tvGetCode.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        applyTransparentStatusBar();
        initPresenters();
    }

    /**
     * onCreate calls this after ButterKnife.bind because it needs statusBar. On API 21 and above
     * the placeholder view is sized to the status bar height; below that it is hidden.
     */
    @Override
    protected void applyTransparentStatusBar() {
        super.applyTransparentStatusBar();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cast requires the placeholder's parent layout to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            layoutParams.height = ScreenUtil.getStatusBarHeight(context);
            statusBar.setLayoutParams(layoutParams);
            statusBar.setVisibility(View.VISIBLE);
        } else {
            statusBar.setVisibility(View.GONE);
        }
    }

    private void initPresenters() {
        tvTitle.setText("重置密码");
        codePresenter = new BindCardPresenter(context, this);
        resetPresenter = new CommonActionPresenter(context, this);
    }

    @OnClick({R.id.tvBack, R.id.btnSubmit, R.id.tvGetCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.btnSubmit:
                submitReset();
                break;
            case R.id.tvGetCode:
                requestCode();
                break;
        }
    }

    /**
     * Checks run in this order: phone, phone format, code, password, password format,
     * confirmation, confirmation format, and finally that the two passwords match. Each tap stops
     * at the first failure, so at most one toast appears.
     */
    private void submitReset() {
        String phone = etAccount.getText().toString();
        String code = etCode.getText().toString();
        String pwd = etPassword.getText().toString();
        String pwdAgain = etPasswordConfirm.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (!RegexUtil.isValidPhone(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (StringUtil.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        if (StringUtil.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }
        if (!RegexUtil.isValidPassword(pwd)) {
            showToast("请输入6—20位数字、字母或组合");
            return;
        }
        if (StringUtil.isEmpty(pwdAgain)) {
            showToast("请输入确认密码");
            return;
        }
        if (!RegexUtil.isValidPassword(pwdAgain)) {
            showToast("请输入6—20位数字、字母或组合");
            return;
        }
        if (!pwd.equals(pwdAgain)) {
            showToast("两次输入的密码不一致");
            return;
        }
        // Both passwords are sent as MD5 digests rather than as typed text. They are already known
        // to be equal, so the two digests are the same.
        resetPresenter.resetPassword(phone, code, Md5Util.md5(pwd), Md5Util.md5(pwdAgain));
    }

    private void requestCode() {
        String phone = etAccount.getText().toString();
        // Only emptiness is checked here, not the phone format that submitReset checks. The
        // literal "2" is passed to the presenter as is.
        if (StringUtil.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        codePresenter.requestValidateCode(phone, "2");
    }

    @Override
    public void onCodeSent() {
        showToast("验证码获取成功");
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ResetPasswordActivity.class));
    }

    /**
     * Type "1" counts as success. Any other type, including a missing one, is shown as a failure
     * with the server's msg.
     */
    @Override
    public void onCommon(CommonBean bean) {
        if ("1".equals(bean.type)) {
            showSuccessDialog();
        } else {
            showError(bean.msg);
        }
    }

    private void showError(String msg) {
        // msg + "" turns a null message into the text "null" for the dialog. The confirm listener
        // does nothing.
        ConfirmDialog dialog = new ConfirmDialog(context, "密码重置失败", msg + "", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {

            }
        });
        dialog.show();
    }

    private void showSuccessDialog() {
        ConfirmDialog dialog = new ConfirmDialog(context, "密码重置成功", "请前往登录页面重新登录", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Removes the stored PASSWORD and clears the session before opening login, so
                // login starts without them.
                PrefsUtil.remove("PASSWORD");
                UserSession.getInstance().clearSession();
                LoginActivity.start(context);
                finish();
            }
        });
        dialog.show();
    }
}
