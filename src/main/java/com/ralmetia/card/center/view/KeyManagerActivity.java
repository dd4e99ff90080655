/*
 * A key-management menu screen that sends each tile tap to its own screen, or closes itself on
 * back.
 */
package com.ralmetia.card.center.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.mkey.view.KeySettingActivity;
import com.ralmetia.card.mkey.view.MyKeyActivity;

/**
 * 钥匙管理
 */
public class KeyManagerActivity extends BaseActivity {


    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_manager);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("钥匙管理");
    }

    /**
     * Each tile opens its target through that activity's static start with this context, and this
     * screen stays on the back stack.
     */
    @OnClick({R.id.tvBack, R.id.llKeyManager, R.id.llKeySetting, R.id.llType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.llKeyManager: //我的钥匙
                MyKeyActivity.start(context);
                break;
            case R.id.llKeySetting://开门设置
                KeySettingActivity.start(context);
                break;
            case R.id.llType://开门方式
                OpenTypeActivity.start(context);
                break;
        }
    }

    /**
     * Starts this screen with the given context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, KeyManagerActivity.class));
    }
}
