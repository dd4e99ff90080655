/*
 * A login screen that fills the phone and password fields from stored preferences, checks them
 * locally, and sends the phone with the MD5 hash of the password through LoginPresenter. The reply
 * arrives in onUser, which selects the park when there is only one, stores the entered fields and
 * the user in UserSession, then opens MainActivity and closes itself.
 */
package com.ralmetia.card.center.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.MainActivity;
import com.ralmetia.card.R;
import com.ralmetia.card.UserSession;
import com.ralmetia.card.center.callback.UserCallback;
import com.ralmetia.card.center.model.User;
import com.ralmetia.card.center.presenter.LoginPresenter;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.KeyboardUtils;
import com.ralmetia.card.common.util.Md5Util;
import com.ralmetia.card.common.util.PrefsUtil;
import com.ralmetia.card.common.util.RegexUtil;
import com.ralmetia.card.common.util.ScreenUtil;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.home.model.MProperty;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements UserCallback{

    @Bind(R.id.vzw)
    View vzw;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.etAccount)
    EditText etAccount;
    @Bind(R.id.etPassword)
    EditText etPassword;

    private LoginPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Called after bind because the override resizes the bound vzw view.
        applyTransparentStatusBar();
        initView();
    }

    @Override
    protected void applyTransparentStatusBar() {
        super.applyTransparentStatusBar();
        // On Lollipop and later, vzw becomes a spacer as tall as the status bar so the content
        // starts below it; on older versions it is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cast requires vzw's parent to be a LinearLayout; any other parent throws
            // ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vzw.getLayoutParams();
            layoutParams.height = ScreenUtil.getStatusBarHeight(context);
            vzw.setLayoutParams(layoutParams);
            vzw.setVisibility(View.VISIBLE);
        } else {
            vzw.setVisibility(View.GONE);
        }
    }

    private void initView() {
        tvTitle.setText("登录");

        // Same keys that onUser writes, so the last submitted account reappears here.
        String account = PrefsUtil.getString("PHONE");
        String password = PrefsUtil.getString("PASSWORD");
        etAccount.setText(account);
        etPassword.setText(password);

        presenter = new LoginPresenter(context, this);
    }

    @OnClick({R.id.btnLogin, R.id.tvFogetPsw, R.id.tvRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin: //登录
                // The keyboard is hidden whether or not the input then passes the checks.
                KeyboardUtils.hideKeyboard(context, etPassword);

                validateAndLogin();
                break;
            case R.id.tvFogetPsw: //重置密码
                openActivity(ResetPasswordActivity.class);

                break;
            case R.id.tvRegister: //注册
                openActivity(RegisterActivity.class);
                // Register replaces this screen, but reset password opens on top of it, so back
                // from reset returns here.
                finish();
                break;
        }
    }

    private void validateAndLogin() {
        String phone = etAccount.getText().toString();
        String password = etPassword.getText().toString();
        // The checks run in order and stop at the first failure, so only one toast shows; for
        // example "123" fails the phone check before the password is looked at.
        if (StringUtil.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (!RegexUtil.isPhoneNumber(phone)) {
            showToast("请输入正确的手机号");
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


        // Only the hash of the password is passed to the presenter.
        presenter.login(phone, Md5Util.md5(password));
    }

    @Override
    public void onUser(User user) {
        // A park is chosen automatically only when there is exactly one; none or several leave the
        // choice unmade.
        if (user.parkList != null && user.parkList.size() == 1) { //仅一小区，直接保存，并重置Api
            saveParkInfo(user.parkList.get(0));
        }

        // The fields are read when the reply arrives, not when login was tapped.
        String account = etAccount.getText().toString();
        String password = etPassword.getText().toString();
        PrefsUtil.putString("PHONE", account);
        PrefsUtil.putString("PASSWORD", password);

        UserSession.getInstance().saveUser(user);
        MainActivity.start(context);
        finish();
    }

    public void saveParkInfo(MProperty property) {
        // Marks the park as selected, then passes its URL, name and number to the three-argument
        // saveParkInfo.
        property.isSelected = true;
        saveParkInfo(property.park_url, property.park_name, property.park_number);
    }

    public static void start(Context context){
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task, so back cannot return to
        // earlier screens after login is shown.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
