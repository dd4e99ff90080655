/*
 * Lets the user open a door over Bluetooth LE from a pager page, either by tapping the ready row
 * or by shaking the phone while the page is visible. Both paths show the opening dialog and ask
 * BleService to scan. The service then reports progress by broadcast, and bluetoothReceiver drives
 * each next step: it sends the stored card number on connect, and it finishes or closes the dialog
 * on the result. Visibility toggles enableFlag and the shake detector. The receiver and the
 * detector are set up in onActivityCreated and released in onDestroyView.
 */
package com.ralmetia.card.mkey.view;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.base.BaseFragment;
import com.ralmetia.card.common.util.PrefsUtil;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.mkey.shake.ShakeDetector;
import com.ralmetia.card.mkey.widget.OpeningDialog;
import com.ralmetia.card.service.BleService;

public class SBluetoothFragment extends BaseFragment {

    /**
     * Request code sent with ACTION_REQUEST_ENABLE; onActivityResult matches on it to switch the
     * rows once the user grants the request.
     */
    public static final int REQUEST_ENABLE_BLUETOOTH = 1;

    /**
     * Message codes for handler. The shake thread posts MSG_VIBRATE_ON, sleeps 500 ms, then posts
     * MSG_CHECK_CARD, so the vibration starts before the scan.
     */
    private static final int MSG_VIBRATE_ON = 1;
    private static final int MSG_VIBRATE_OFF = 2;
    private static final int MSG_CHECK_CARD = 3;

    private BleService bleService;
    /**
     * Time in ms of the last accepted tap in onOpenClick. It starts at 0, so the first tap always
     * passes the 2000 ms guard.
     */
    private long lastClickTime;
    private ShakeDetector shakeDetector;
    /**
     * True only while the page is visible and the detector is registered; the shake listener
     * ignores shakes while it is false.
     */
    private boolean enableFlag = false;
    private Vibrator vibrator;
    /**
     * Dialog of the latest open attempt, or null before the first one; showOpeningDialog replaces
     * it, and bluetoothReceiver finishes or closes it.
     */
    private OpeningDialog openingDialog;

    @Bind(R.id.llState1)
    LinearLayout llState1;
    @Bind(R.id.llState2)
    LinearLayout llState2;
    @Bind(R.id.tvStatus)
    TextView tvStatus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sbluetooth, null);
        // Fills llState1, llState2 and tvStatus and wires the row clicks; these fields stay set
        // until ButterKnife.unbind in onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initBle must run first because it creates shakeDetector, which setupShakeListener
        // uses.
        initBle();
        setupShakeListener();
    }

    /**
     * 设置摇一摇监听器
     */
    private void setupShakeListener() {
        shakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener() {
            @Override
            public void onShake() {
                // A shake is acted on only when enableFlag is set and this page holds the visible
                // hint; every other shake is dropped.
                if (enableFlag && getUserVisibleHint()) {
                    // With Bluetooth off, a shake asks the system to enable it instead of opening,
                    // and the answer arrives in onActivityResult.
                    if (!bleService.isBluetoothEnabled()) {
                        Intent requestEnable = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(requestEnable, REQUEST_ENABLE_BLUETOOTH);
                    } else {
                        // The 500 ms wait runs on a worker thread so it does not block the caller.
                        // Both steps are posted to handler, which runs them on the thread it was
                        // created on. Unlike a tap, a shake bypasses the 2000 ms guard in
                        // onOpenClick.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    handler.obtainMessage(MSG_VIBRATE_ON).sendToTarget();
                                    Thread.sleep(500);
                                    handler.obtainMessage(MSG_CHECK_CARD).sendToTarget();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }
                }
            }
        });
    }

    /**
     * 初始化蓝牙相关参数
     */
    private void initBle() {
        // BleService is a shared instance; init and start run each time onActivityCreated runs.
        bleService = BleService.getInstance();
        bleService.init(context);
        bleService.start();

        // These four actions are the BLE flow's replies that bluetoothReceiver handles; the
        // receiver is removed again in onDestroyView.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ralmetia.card.ACTION_SCAN_FINISH");
        intentFilter.addAction("com.ralmetia.card.ACTION_CONNECT_SUCCESS");
        intentFilter.addAction("com.ralmetia.card.ACTION_DISCONNECT");
        intentFilter.addAction("com.ralmetia.card.ACTION_OPEN_RESULT");
        context.registerReceiver(bluetoothReceiver, intentFilter);
        shakeDetector = new ShakeDetector(context);

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * 刷新状态
     */
    private void refreshState(){
        // Missing BLE support only raises a toast; the rows below are still set from the enabled
        // state.
        if (!bleService.isBleSupported()) {
            Toast.makeText(context, "该设备不支持BLE功能", Toast.LENGTH_SHORT).show();
        }

        // Exactly one row is visible: llState2 (open) when Bluetooth is on, llState1 (enable) when
        // it is off.
        if (bleService.isBluetoothEnabled()) {
            llState1.setVisibility(View.GONE);
            llState2.setVisibility(View.VISIBLE);
            tvStatus.setText("点击开门");
        } else {
            llState1.setVisibility(View.VISIBLE);
            llState2.setVisibility(View.GONE);
            tvStatus.setText("蓝牙未开启");
        }
    }

    @OnClick({R.id.llState1, R.id.llState2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llState1://蓝牙未开启
                // Checked again because Bluetooth may have been turned on since the rows were last
                // refreshed; if it is already on, the tap does nothing.
                if (!bleService.isBluetoothEnabled()) {
                    Intent requestEnable = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(requestEnable, REQUEST_ENABLE_BLUETOOTH);
                }
                break;
            case R.id.llState2://正常状态，手机摇一摇或点击开门
                onOpenClick();
                break;
        }
    }

    /**
     * 执行开门
     */
    public void onOpenClick() {
        // Accepts at most one tap per 2000 ms. For example, with lastClickTime at 10000, a tap at
        // 11500 gives 1500 < 2000 and is refused, leaving lastClickTime at 10000; a tap at 12000
        // gives 2000 and passes.
        if (System.currentTimeMillis() - lastClickTime < 2000) {
            showToast("请勿重复点击");
        } else {
            // The time is stored before openDoor runs, so an attempt stopped by Bluetooth being
            // off or by an empty card number still blocks taps for the next 2000 ms.
            lastClickTime = System.currentTimeMillis();
            openDoor();
        }
    }

    /**
     * Same checks as MSG_CHECK_CARD in handler: Bluetooth must be on and a card number must be
     * stored before the dialog appears and a scan starts.
     */
    private void openDoor() {
        if (!bleService.isBluetoothEnabled()) {
            Intent requestEnable = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(requestEnable, REQUEST_ENABLE_BLUETOOTH);
        } else {
            String cardno = PrefsUtil.getString("cardNo");
            if (StringUtil.isEmpty(cardno)) {
                showToast("用户卡号为空");
            } else {
                showOpeningDialog();
                // Only starts the scan; connecting and sending the open command follow in
                // bluetoothReceiver as the service broadcasts its progress.
                bleService.startScan();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a granted enable request changes the rows; a refusal leaves llState1 showing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ENABLE_BLUETOOTH:
                    llState1.setVisibility(View.GONE);
                    llState2.setVisibility(View.VISIBLE);
                    tvStatus.setText("点击开门");
                    break;
            }
        }
    }

    //监听蓝牙相关事件
    private BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only a failed scan is handled here; a scan result of 1 waits for the connect
            // broadcast. A missing extra reads as 0 and counts as a failure.
            if (action != null && action.equals("com.ralmetia.card.ACTION_SCAN_FINISH")) {//扫描完成
                int scanResult = intent.getIntExtra("scan_result", 0);
                if (scanResult != 1) {//未搜索到设备
                    showToast("未扫描到设备");
                    dismissOpeningDialog();
                }
            } else if (action != null && action.equals("com.ralmetia.card.ACTION_CONNECT_SUCCESS")) {//连接成功
                // The card number is read again at connect time rather than passed along from
                // openDoor.
                String cardNo = PrefsUtil.getString("cardNo");
                if (StringUtil.isEmpty(cardNo)) {
                    showToast("用户卡号为空");
                } else {
                    bleService.sendOpenCommand(cardNo);
                }
            } else if (action != null && action.equals("com.ralmetia.card.ACTION_OPEN_RESULT")) {//开门结果
                // A missing extra defaults to -1, so only an explicit 1 counts as success.
                int openResult = intent.getIntExtra("open_result", -1);
                if (openResult == 1) {
                    // On success the dialog is finished through scheduleOpen, but only if it is
                    // still showing.
                    if (openingDialog != null && openingDialog.isShowing()) {
                        openingDialog.scheduleOpen();
                    }
                } else {
                    showToast("开门失败");
                    dismissOpeningDialog();
                }
            } else if (action != null && action.equals("com.ralmetia.card.ACTION_DISCONNECT")) {
                // A disconnect at any stage is reported as a failed connection and closes the
                // dialog.
                showToast("连接失败");
                dismissOpeningDialog();
            }
        }
    };

    /**
     * Runs the steps that the shake thread posts, so vibration, toasts and the dialog happen on
     * this handler's thread rather than the worker's.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_VIBRATE_ON:
                    // Vibrates for 500 ms, the same length as the worker's sleep before
                    // MSG_CHECK_CARD.
                    vibrator.vibrate(500);
                    break;
                case MSG_VIBRATE_OFF:
                    vibrator.vibrate(500);
                    break;
                case MSG_CHECK_CARD:
                    // Same card and scan step as openDoor; Bluetooth was already checked when the
                    // shake arrived.
                    String cardno = PrefsUtil.getString("cardNo");
                    if (StringUtil.isEmpty(cardno)) {
                        showToast("用户卡号为空");
                    } else {
                        showOpeningDialog();
                        bleService.startScan();
                    }
                    break;
            }
        }
    };

    /**
     * Each call replaces openingDialog with a new instance and closes the one still showing, so
     * dismissOpeningDialog reaches the only dialog on screen (a shake during a tap's open, say).
     */
    private synchronized void showOpeningDialog() {
        dismissOpeningDialog();
        openingDialog = new OpeningDialog(context);
        openingDialog.show();
    }

    /**
     * Does nothing when no dialog exists or it is already closed; openingDialog keeps its
     * reference either way.
     */
    private void dismissOpeningDialog(){
        if (openingDialog != null && openingDialog.isShowing()) {
            openingDialog.dismiss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility drives the shake detector: registered when shown, unregistered when hidden.
        // shakeDetector is null until initBle has run (the pager may mark the page visible before
        // that), hence the checks on both paths.
        if (getUserVisibleHint() && shakeDetector != null) {
            // Rows are refreshed on every show, so a Bluetooth change made while the page was
            // hidden appears then.
            refreshState();
            enableFlag = true;
            shakeDetector.register();
            Log.d("SBluetoothFragment", "enableFlag=" + enableFlag);
        } else {
            enableFlag = false;
            if (shakeDetector != null) {
                shakeDetector.unregister();
            }
            Log.d("SBluetoothFragment", "enableFlag=" + enableFlag);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registrations in initBle.
        context.unregisterReceiver(bluetoothReceiver);
        shakeDetector.unregister();
        // After this the view fields are null, so refreshState and onActivityResult must not run
        // until a new view is bound.
        ButterKnife.unbind(this);
    }
}
