/*
 * Settings screen that shows three on/off switches and the chosen notification sound, all read
 * from PrefsUtil, and lets the user change the password, pick a sound or log out. onCreate binds
 * the views and then fills them through refreshSwitches, and every click lands in onViewClicked,
 * which dispatches on the view id. Each toggle method reads the stored flag, writes its opposite
 * and swaps the icon to match. The sound picker returns its name through onActivityResult under
 * request code 100.
 */
package com.ralmetia.card.center.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.UserSession;
import com.ralmetia.card.center.dialog.LogoutDialog;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.constant.Constants;
import com.ralmetia.card.common.util.PrefsUtil;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivReceiveMsg)
    ImageView ivReceiveMsg;
    @Bind(R.id.ivTip)
    ImageView ivTip;
    @Bind(R.id.ivOpen)
    ImageView ivOpen;
    @Bind(R.id.tvSelect)
    TextView tvSelect;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding has to come before refreshSwitches, since the bound fields are null until then.
        ButterKnife.bind(this);
        refreshSwitches();
    }

    private void refreshSwitches() {
        tvTitle.setText("设置");

        // A stored position of -1, or no stored position at all, shows the fixed follow-system
        // label; any other position shows the name saved under SOUND_TIP_NAME_KEY.
        if (PrefsUtil.getInt(Constants.SOUND_TIP_POSITION_KEY, -1) == -1) {
            tvSelect.setText("跟随系统");
        } else {
            String soundTipName = PrefsUtil.getString(Constants.SOUND_TIP_NAME_KEY);
            tvSelect.setText(soundTipName);
        }

        // Each flag defaults to true, so a fresh install shows all three switches on; the toggle
        // methods read with the same default, which keeps icon and stored value in step.
        if (PrefsUtil.getBoolean(Constants.OPEN_DOOR_TIP_KEY, true)) {
            ivOpen.setImageResource(R.mipmap.icon_switch_on);
        } else {
            ivOpen.setImageResource(R.mipmap.icon_switch_off);
        }

        if (PrefsUtil.getBoolean(Constants.MSG_TIP_KEY, true)) {
            ivReceiveMsg.setImageResource(R.mipmap.icon_switch_on);
        } else {
            ivReceiveMsg.setImageResource(R.mipmap.icon_switch_off);
        }

        if (PrefsUtil.getBoolean(Constants.TIP_SOUND_KEY, true)) {
            ivTip.setImageResource(R.mipmap.icon_switch_on);
        } else {
            ivTip.setImageResource(R.mipmap.icon_switch_off);
        }
    }

    @OnClick({R.id.rlPsw, R.id.ivReceiveMsg, R.id.ivTip, R.id.ivOpen, R.id.rlSelect, R.id.tvBack, R.id.btnLogout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlPsw:
                ModifyPswActivity.start(context);
                break;
            case R.id.ivReceiveMsg:
                toggleMsgTip();
                break;
            case R.id.ivTip:
                toggleSoundTip();
                break;
            case R.id.ivOpen:
                toggleOpenDoorTip();
                break;
            case R.id.rlSelect:
                // Request code 100 is the one onActivityResult checks before updating the sound
                // label.
                startActivityForResult(new Intent(context, SelectSoundActivity.class), 100);
                break;
            case R.id.tvBack:
                finish();
                break;
            case R.id.btnLogout:
                showLogoutDialog();
                break;
        }
    }

    /**
     * Reads the flag with default true and stores the opposite. With nothing stored yet the read
     * gives true, so the icon turns off and false is written; the next tap reads false and
     * switches it back on.
     */
    private void toggleSoundTip() {
        if (PrefsUtil.getBoolean(Constants.TIP_SOUND_KEY, true)) {
            ivTip.setImageResource(R.mipmap.icon_switch_off);
            PrefsUtil.putBoolean(Constants.TIP_SOUND_KEY, false);
        } else {
            ivTip.setImageResource(R.mipmap.icon_switch_on);
            PrefsUtil.putBoolean(Constants.TIP_SOUND_KEY, true);
        }
    }

    /**
     * Same read-then-flip pattern as toggleSoundTip, applied to MSG_TIP_KEY and ivReceiveMsg.
     */
    private void toggleMsgTip() {
        if (PrefsUtil.getBoolean(Constants.MSG_TIP_KEY, true)) {
            ivReceiveMsg.setImageResource(R.mipmap.icon_switch_off);
            PrefsUtil.putBoolean(Constants.MSG_TIP_KEY, false);
        } else {
            ivReceiveMsg.setImageResource(R.mipmap.icon_switch_on);
            PrefsUtil.putBoolean(Constants.MSG_TIP_KEY, true);
        }
    }

    private void toggleOpenDoorTip() {
        if (PrefsUtil.getBoolean(Constants.OPEN_DOOR_TIP_KEY, true)) {
            ivOpen.setImageResource(R.mipmap.icon_switch_off);
            PrefsUtil.putBoolean(Constants.OPEN_DOOR_TIP_KEY, false);
        } else {
            ivOpen.setImageResource(R.mipmap.icon_switch_on);
            PrefsUtil.putBoolean(Constants.OPEN_DOOR_TIP_KEY, true);
        }
    }

    private void showLogoutDialog() {
        new LogoutDialog(context, new LogoutDialog.LogoutListener() {
            @Override
            public void onSelected(int position) {
                // Only position 1 logs out: the stored password is removed and the session cleared
                // before LoginActivity starts and this screen finishes. Any other position leaves
                // everything unchanged.
                if (position == 1) {
                    PrefsUtil.remove(Constants.PASSWORD_KEY);
                    UserSession.getInstance().clearSession();

                    LoginActivity.start(context);
                    finish();
                }
            }
        }).show();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The label updates only when SelectSoundActivity returned RESULT_OK for request 100, and
        // it takes the text from the "name" extra.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                String name = data.getStringExtra("name");
                tvSelect.setText(name);
            }
        }
    }
}
