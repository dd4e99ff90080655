/*
 * Changes the signed-in user's password. The three inputs are checked locally, then the presenter
 * sends their MD5 hashes along with the token, and on success a dialog makes the user log in
 * again. SubmitActionPresenter reports back through onSubmitted. Confirming the dialog clears the
 * stored password and the session before the login screen opens.
 */
package com.ralmetia.card.center.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.UserSession;
import com.ralmetia.card.center.callback.LogoutCallback;
import com.ralmetia.card.center.presenter.SubmitActionPresenter;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.Md5Util;
import com.ralmetia.card.common.util.PrefsUtil;
import com.ralmetia.card.common.util.RegexUtil;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.common.widget.ConfirmDialog;

/**
 * @Description 会员模块——修改用户密码页面
 */
public class ModifyPswActivity extends BaseActivity  implements LogoutCallback {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.etOldPsw)
    EditText etOldPsw;
    @Bind(R.id.etNewPsw)
    EditText etNewPsw;
    @Bind(R.id.etConfirmPsw)
    EditText etConfirmPsw;

    private SubmitActionPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_psw);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews(){
        tvTitle.setText("设置密码");
        // Built here, after binding, so it exists before any submit click can happen; this
        // activity is its callback.
        presenter = new SubmitActionPresenter(context, this);
    }

    @OnClick({R.id.tvBack, R.id.tvFogetPsw, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvFogetPsw:
                openActivity(ResetPasswordActivity.class);
                break;
            case R.id.btnSubmit:
                submitPassword();
                break;
            default:
                break;
        }
    }

    /**
     * The checks stop at the first failure and show a single toast. For example, an empty old
     * password reports only that, even if the other fields are also wrong. Each field is tested
     * for emptiness before format, and the match test runs last.
     */
    private void submitPassword() {
        String oldPassword = etOldPsw.getText().toString();
        String newPassword = etNewPsw.getText().toString();
        String confirmPassword = etConfirmPsw.getText().toString();
        if (StringUtil.isEmpty(oldPassword)) {
            showToast("请输入原密码");
        } else if (!RegexUtil.isValidPassword(oldPassword)) {
            showToast("请输入6—20位数字、字母或组合");
        } else if (StringUtil.isEmpty(newPassword)) {
            showToast("请输入密码");
        } else if (!RegexUtil.isValidPassword(newPassword)) {
            showToast("请输入6—20位数字、字母或组合");
        } else if (StringUtil.isEmpty(confirmPassword)) {
            showToast("请输入确认密码");
        } else if (!RegexUtil.isValidPassword(confirmPassword)) {
            showToast("请输入6—20位数字、字母或组合");
        } else if (!newPassword.equals(confirmPassword)) {
            // Compared as plain text before hashing; equal strings give equal hashes, so the
            // server receives matching new and confirm values.
            showToast("两次输入的密码不一致");
        } else {
            // Plain passwords are not sent from here; the confirm value goes out hashed as well,
            // even though it already equals the new one.
            presenter.updatePassword(getToken(), Md5Util.md5(oldPassword), Md5Util.md5(newPassword), Md5Util.md5(confirmPassword));
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyPswActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onSubmitted() {
        showSuccessDialog();
    }

    private void showSuccessDialog(){
        // The session is cleared only through the confirm path of this dialog.
        new ConfirmDialog(context, "修改密码成功", "请前往登录页面重新登录", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The saved password and the whole session are removed before the login screen
                // opens, so no old credentials are left to sign in with; finish then drops this
                // screen.
                PrefsUtil.remove("PASSWORD");
                UserSession.getInstance().clearSession();
                LoginActivity.start(context);
                finish();
            }
        }).show();
    }
}
