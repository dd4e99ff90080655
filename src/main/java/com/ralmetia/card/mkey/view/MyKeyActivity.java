/*
 * Shows the same three key pages as MKeyFragment in a standalone activity with a fixed title and a
 * back button. onCreate binds the views, sizes the status bar spacer and starts the presenter
 * load. onOpenTypesLoaded then writes the shared MyApplication enable flags, and setupViewPager
 * builds the pages and restores the last type. Radio button taps run through switchType, which
 * keeps currentType, the pager page and the checked button together; this screen has no park
 * dialog or broadcast receiver, so it starts one load each time it is created.
 */
package com.ralmetia.card.mkey.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.MyApplication;
import com.ralmetia.card.R;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.PrefsUtil;
import com.ralmetia.card.common.util.ScreenUtil;
import com.ralmetia.card.common.widget.MViewPager;
import com.ralmetia.card.mkey.callback.OpenTypeListCallback;
import com.ralmetia.card.mkey.model.OpenType;
import com.ralmetia.card.mkey.presenter.OpenTypePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyKeyActivity extends BaseActivity implements OpenTypeListCallback {
    @Bind(R.id.vzw)
    View vzw;
    @Bind(R.id.viewPager)
    MViewPager viewPager;
    
    @Bind(R.id.rbKey)
    RadioButton rbKey;
    @Bind(R.id.rbCode)
    RadioButton rbCode;
    @Bind(R.id.rbBluetooth)
    RadioButton rbBluetooth;
    @Bind(R.id.rgType)
    RadioGroup rgType;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    private OpenTypePresenter presenter;
    /**
     * Index 0, 1 or 2 of the page shown, in the same order as the pager positions and the radio
     * buttons.
     */
    private int currentType = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_key);
        // Binding must come before applyTransparentStatusBar and setupTypeListeners, which use vzw
        // and the radio buttons.
        ButterKnife.bind(this);
        applyTransparentStatusBar();
        initTitle();
        setupTypeListeners();
    }

    @Override
    protected void applyTransparentStatusBar() {
        // super runs first. Then vzw, whose parent must be a LinearLayout for the cast to work,
        // takes the status bar height on API 21 and above and is removed below that.
        super.applyTransparentStatusBar();
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vzw.getLayoutParams();
            params.height = ScreenUtil.getStatusBarHeight(context);
            vzw.setLayoutParams(params);
            vzw.setVisibility(View.VISIBLE);
        } else {
            vzw.setVisibility(View.GONE);
        }
    }

    private void initTitle() {
        tvTitle.setText("我的钥匙");
        presenter = new OpenTypePresenter(context, this);
        // The answer comes back through onOpenTypesLoaded, which builds the pager.
        presenter.loadOpenTypes(getToken());
    }

    /**
     * 设置开锁方式选择监听
     */
    private void setupTypeListeners() {
        // onClick runs after the tap has already checked the button, so switchType can refuse the
        // tap and restore the previous check.
        rbKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchType(0);
            }
        });

        rbCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchType(1);
            }
        });

        rbBluetooth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchType(2);
            }
        });
    }

    /**
     * 切换开锁方式
     * @param targetType 0-远程开门 1-二维码 2-蓝牙
     */
    private void switchType(int targetType) {
        // 如果已经是当前类型，直接返回
        if (targetType == currentType) {
            return;
        }
        
        // A type opens only when its flag is set; otherwise a toast is shown and
        // checkType(currentType) re-checks the old button. Example: with currentType 1 and
        // Bluetooth disabled, tapping rbBluetooth ends with rbCode checked and the pager still on
        // page 1.
        switch (targetType) {
            case 0:
                if (MyApplication.isRemoteKeyEnabled) {
                    viewPager.setCurrentItem(0);
                    rgType.check(R.id.rbKey);
                    currentType = 0;
                } else {
                    showToast("远程开门被禁用");
                    checkType(currentType);
                }
                break;
            case 1:
                if (MyApplication.isQrCodeEnabled) {
                    viewPager.setCurrentItem(1);
                    rgType.check(R.id.rbCode);
                    currentType = 1;
                } else {
                    showToast("二维码开门被禁用");
                    checkType(currentType);
                }
                break;
            case 2:
                if (MyApplication.isBluetoothKeyEnabled) {
                    viewPager.setCurrentItem(2);
                    rgType.check(R.id.rbBluetooth);
                    currentType = 2;
                } else {
                    showToast("蓝牙开门被禁用");
                    checkType(currentType);
                }
                break;
        }
    }

    /**
     * Pages in index order 0 to 2; null until setupViewPager runs, which fills it before creating
     * the adapter that reads it.
     */
    private List<Fragment> fragments;

    /**
     * check rb
     *
     * @param type 0-开门钥匙 1-二维码钥匙 2-蓝牙开锁
     */
    private void checkType(int type) {
        // Sets only the checked button; the page and currentType are unchanged, and any value
        // outside 0 to 2 does nothing.
        switch (type) {
            case 0:
                rgType.check(R.id.rbKey);
                break;
            case 1:
                rgType.check(R.id.rbCode);
                break;
            case 2:
                rgType.check(R.id.rbBluetooth);
                break;
        }
    }

    /**
     * setup viewpager
     */
    private void setupViewPager() {
        fragments = new ArrayList<>();
        
        // 按照 远程开门、二维码、蓝牙开锁 的顺序添加Fragment
        fragments.add(new SKeyFragment());
        fragments.add(new SCodeFragment());
        fragments.add(new SBluetoothFragment());

        // All buttons are shown first so a later load can bring back a type that had been hidden.
        rbKey.setVisibility(View.VISIBLE);
        rbCode.setVisibility(View.VISIBLE);
        rbBluetooth.setVisibility(View.VISIBLE);
        //隐藏不可用的按钮
        if (!MyApplication.isRemoteKeyEnabled) {
            rbKey.setVisibility(View.GONE);
        }
        if (!MyApplication.isQrCodeEnabled) {
            rbCode.setVisibility(View.GONE);
        }
        if (!MyApplication.isBluetoothKeyEnabled) {
            rbBluetooth.setVisibility(View.GONE);
        }

        //全都不可用时给个提示
        if (!MyApplication.isRemoteKeyEnabled && !MyApplication.isQrCodeEnabled && !MyApplication.isBluetoothKeyEnabled) {
            // With no type enabled the pager is hidden, and the delayed restore matches no branch.
            viewPager.setVisibility(View.GONE);
            showToast("钥匙已被禁用");
        } else {
            viewPager.setVisibility(View.VISIBLE);
        }

        viewPager.setScroll(false);
        // A limit of 2 with three pages keeps all pages attached while switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new MyKeyActivityPagerAdapter(getSupportFragmentManager()));

        // After 100 ms this picks the type saved under OPEN_DOOR_TYPE (default 0) if its flag is
        // set, otherwise the first enabled type in the order 0, 1, 2. Example: saved 0, with
        // remote off and QR on, gives page 1 and currentType 1.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取上次选中的开锁方式
                int type = PrefsUtil.getInt("OPEN_DOOR_TYPE", 0);

                if (type == 0 && MyApplication.isRemoteKeyEnabled) {
                    viewPager.setCurrentItem(type);
                    currentType = type;
                } else if (type == 1 && MyApplication.isQrCodeEnabled) {
                    viewPager.setCurrentItem(type);
                    currentType = type;
                } else if (type == 2 && MyApplication.isBluetoothKeyEnabled) {
                    viewPager.setCurrentItem(type);
                    currentType = type;
                } else {
                    if (MyApplication.isRemoteKeyEnabled) {
                        rgType.check(R.id.rbKey);
                        viewPager.setCurrentItem(0);
                        currentType = 0;
                    } else if (MyApplication.isQrCodeEnabled) {
                        rgType.check(R.id.rbCode);
                        viewPager.setCurrentItem(1);
                        currentType = 1;
                    } else if (MyApplication.isBluetoothKeyEnabled) {
                        rgType.check(R.id.rbBluetooth);
                        viewPager.setCurrentItem(2);
                        currentType = 2;
                    }
                }
                // Checks the button for whichever type was chosen, including the first three
                // branches, which set none themselves.
                checkType(currentType);
            }
        }, 100);
    }

    @OnClick({R.id.tvBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }

    @Override
    public void onOpenTypesLoaded(List<OpenType> list) {
        //逐项检查开锁方式
        if (list != null && list.size() > 0) {
            // Only a non-empty list resets the flags; an entry turns on the flag for its id ('1'
            // remote, '2' QR, '3' Bluetooth) only when its status is '1'. Example: [{id '1',
            // status '1'}] enables only the remote key. The flags are static and are shared with
            // MKeyFragment.
            MyApplication.isRemoteKeyEnabled = MyApplication.isQrCodeEnabled = MyApplication.isBluetoothKeyEnabled = false;
            for (OpenType type : list) {
                if ("1".equals(type.id)) {
                    if ("1".equals(type.status)) {
                        MyApplication.isRemoteKeyEnabled = true;
                    }
                }
                if ("2".equals(type.id)) {
                    if ("1".equals(type.status)) {
                        MyApplication.isQrCodeEnabled = true;
                    }
                }
                if ("3".equals(type.id)) {
                    if ("1".equals(type.status)) {
                        MyApplication.isBluetoothKeyEnabled = true;
                    }
                }
            }
            //setup viewpager
            setupViewPager();
        }
    }

    public class MyKeyActivityPagerAdapter extends FragmentPagerAdapter {

        public MyKeyActivityPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions map straight to indexes in fragments, which are the type numbers that
            // switchType uses.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    public static void start(final Context from) {
        // Starts a new instance of this activity with no extras from whatever Context is passed
        // in.
        Intent intent = new Intent(from, MyKeyActivity.class);
        from.startActivity(intent);
    }
}
