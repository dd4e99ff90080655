/*
 * Shows the door-opening keys as a fragment: three pages (remote key, QR code, Bluetooth) in a
 * view pager, picked by three radio buttons, plus the current park name and a dialog to switch
 * parks. The presenter's result goes to onOpenTypesLoaded, which writes the three static enable
 * flags on MyApplication; setupViewPager then hides disabled buttons, builds the pages and, after
 * a short delay, selects the saved or first enabled type. Button taps go through switchType, which
 * checks the same flags and keeps currentType, the pager page and the checked button in step. A
 * receiver registered in onActivityCreated and unregistered in onDestroyView reloads the types
 * when the park changes or the key list must be refreshed.
 */
package com.ralmetia.card.mkey.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.MyApplication;
import com.ralmetia.card.R;
import com.ralmetia.card.common.api.ServerUrls;
import com.ralmetia.card.common.base.BaseFragment;
import com.ralmetia.card.common.util.PrefsUtil;
import com.ralmetia.card.common.util.ScreenUtil;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.common.widget.MViewPager;
import com.ralmetia.card.home.dialog.PropertySelectDialog;
import com.ralmetia.card.mkey.callback.OpenTypeListCallback;
import com.ralmetia.card.mkey.model.OpenType;
import com.ralmetia.card.mkey.presenter.OpenTypePresenter;

import java.util.ArrayList;
import java.util.List;

public class MKeyFragment extends BaseFragment implements OpenTypeListCallback {
    @Bind(R.id.vzw)
    View vzw;
    @Bind(R.id.tvYqName)
    TextView tvYqName;
    @Bind(R.id.viewPager)
    MViewPager viewPager;
    @Bind(R.id.tvSetting)
    TextView tvSetting;

    @Bind(R.id.rbKey)
    RadioButton rbKey;//开门钥匙
    @Bind(R.id.rbCode)
    RadioButton rbCode;//二维码
    @Bind(R.id.rbBluetooth)
    RadioButton rbBluetooth;//蓝牙开门
    @Bind(R.id.rgType)
    RadioGroup rgType;

    private OpenTypePresenter presenter;
    /**
     * Index 0, 1 or 2 of the page shown; it matches both the pager position and the radio button
     * order, and starts at 0 before any load.
     */
    private int currentType = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mkey, null);
        // Binding fills the @Bind fields, which the status bar, listener and pager steps all
        // dereference, so it must run before them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initStatusBar();
        // initPresenter registers the receiver that onDestroyView unregisters, so the two stay
        // paired across each view lifecycle.
        initPresenter();
        setupTypeListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so that a park name saved while another screen was in front is
        // shown.
        tvYqName.setText(PrefsUtil.getString("park_name"));
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cast needs vzw's parent to be a LinearLayout. On API 21 and above the spacer
            // takes the status bar height; below that it is removed.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vzw.getLayoutParams();
            params.height = ScreenUtil.getStatusBarHeight(context);
            vzw.setLayoutParams(params);
            vzw.setVisibility(View.VISIBLE);
        } else {
            vzw.setVisibility(View.GONE);
        }
    }

    /**
     * 设置开锁方式选择监听
     */
    private void setupTypeListeners() {
        // Click listeners are used instead of a group change listener because a tap has already
        // checked the tapped button when onClick runs, so switchType can refuse the tap and
        // re-check the previous one.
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
        
        // Each case opens its page only when its MyApplication flag is set; otherwise it shows a
        // toast and calls checkType(currentType) to undo the check the tap made. Example: with
        // currentType 0 and QR disabled, tapping rbCode checks it, then checkType(0) checks rbKey
        // again and the pager stays on page 0.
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
     * Pages in index order 0 to 2. It is null until setupViewPager fills it, which happens before
     * the adapter that reads it is set.
     */
    private List<Fragment> fragments;

    /**
     * 初始化presenter
     */
    private void initPresenter() {
        //注册钥匙状态切换广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ralmetia.card.ACTION_SWITCH_YQ");
        intentFilter.addAction("com.ralmetia.card.ACTION_REFRESH_KEY_LIST");

        // Registered on the context held by BaseFragment; each registration here is matched by the
        // unregister in onDestroyView.
        context.registerReceiver(switchReceiver, intentFilter);

        presenter = new OpenTypePresenter(context, this);
        // The answer comes back through onOpenTypesLoaded, which calls setupViewPager to build the
        // pages.
        presenter.loadOpenTypes(getToken());
    }

    /**
     * check rb
     *
     * @param type 0-开门钥匙 1-二维码钥匙 2-蓝牙开锁
     */
    private void checkType(int type) {
        // Only changes the checked radio button; the pager page and currentType stay as they are,
        // and a value outside 0 to 2 changes nothing.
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
        // An answer arriving after onDestroyView finds null views and leaves them alone.
        if (viewPager == null) {
            return;
        }
        // A fresh list is built on each load, because a park switch reloads the types and calls
        // this method again.
        fragments = new ArrayList<>();
        fragments.add(new SKeyFragment());
        fragments.add(new SCodeFragment());
        fragments.add(new SBluetoothFragment());

        // All three buttons are shown first, so a button hidden by an earlier load comes back when
        // its type is enabled again.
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
            // With no type enabled the pager is hidden, and the delayed restore below matches no
            // branch, so currentType keeps its old value.
            viewPager.setVisibility(View.GONE);
            showToast("钥匙已被禁用");
        } else {
            viewPager.setVisibility(View.VISIBLE);
        }

        viewPager.setScroll(false);
        // A limit of 2 with three pages keeps every page attached, so switching between types does
        // not recreate them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new MKeyFragmentPagerAdapter(getChildFragmentManager()));

        // Runs 100 ms after setAdapter. It selects the type saved under OPEN_DOOR_TYPE (default 0)
        // if that type's flag is set, otherwise the first enabled type in the order 0, 1, 2.
        // Example: saved 2, with Bluetooth and remote off and QR on, falls through to the else
        // branch and picks page 1, so currentType is 1.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The tab may have been left within these 100 ms: its views are then unbound.
                if (viewPager == null) {
                    return;
                }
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
                // The first three branches check no radio button themselves; this line checks the
                // button for currentType in every case.
                checkType(currentType);
            }
        }, 100);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before unbind so that no later broadcast reaches onReceive after tvYqName
        // has been set to null.
        context.unregisterReceiver(switchReceiver);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.llYq, R.id.tvSetting})
    public void onViewClicked(View view) {
        // Both ids are wired by the view binder: llYq opens the park dialog and tvSetting starts
        // KeySettingActivity.
        switch (view.getId()) {
            case R.id.llYq://切换园区
                showYqDialog();
                break;
            case R.id.tvSetting:
                KeySettingActivity.start(context);
                break;
        }
    }

    /**
     * 切换园区
     */
    private void showYqDialog() {
        PropertySelectDialog dialog = new PropertySelectDialog(context,
                getParkList(),
                new PropertySelectDialog.OnPropertySelectedListener() {
                    @Override
                    public void onPropertySelected(String url, String name, String number) {
                        // Stored base URLs end with '/', so one is appended to the picked url
                        // before comparing, and picking the park already in use does nothing.
                        // Example: url 'A' against yuanquBaseUrl 'A/' is skipped.
                        if (!ServerUrls.yuanquBaseUrl.equals(url + "/")) {
                            // The new base URL, name and park info are set before the broadcast,
                            // which this fragment's own receiver also gets, so the reload it
                            // triggers goes to the new park.
                            ServerUrls.yuanquBaseUrl = url + "/";
                            //刷新显示园区名称
                            tvYqName.setText(name);
                            saveParkInfo(url, name, number);
                            //发出切换园区通知
                            context.sendBroadcast(new Intent("com.ralmetia.card.ACTION_SWITCH_YQ"));
                        }
                    }
                });
        dialog.show();
    }

    /**
     * 切换园区之后，刷新开门状态信息
     */
    private BroadcastReceiver switchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            // A null or empty action is ignored. Both accepted actions do the same work: show the
            // saved park name and request the types again, which ends in setupViewPager rebuilding
            // the pages.
            if (!StringUtil.isEmpty(action)) {
                //切换园区后，刷新钥匙状态
                if (action.equals("com.ralmetia.card.ACTION_SWITCH_YQ") ||
                        action.equals("com.ralmetia.card.ACTION_REFRESH_KEY_LIST")) {
                    tvYqName.setText(PrefsUtil.getString("park_name"));
                    presenter.loadOpenTypes(getToken());
                }
            }
        }
    };

    @Override
    public void onOpenTypesLoaded(List<OpenType> list) {

        //逐项检查开锁方式
        if (list != null && list.size() > 0) {
            // The flags are reset only for a non-empty list, so a null or empty answer leaves the
            // previous flags and the pager as they were. Each flag is set only by an entry with
            // its id ('1' remote, '2' QR, '3' Bluetooth) and status '1'. Example: [{id '2', status
            // '1'}, {id '3', status '0'}] leaves only isQrCodeEnabled true. These flags are static
            // and are shared with MyKeyActivity.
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

    /**
     * Pager positions map straight to indexes in fragments, and those indexes are the type numbers
     * that switchType and checkType use.
     */
    public class MKeyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MKeyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
