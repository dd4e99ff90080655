/*
 * Runs one door-open session over Bluetooth LE as a process-wide singleton. init and start must
 * come first. After that, startScan leads to finishScan, which connects. The GATT callbacks then
 * discover services and enable answers, after which ACTION_CONNECT_SUCCESS tells the caller to
 * send the card number with sendOpenCommand. Any failure, and any answer from the reader, closes
 * the connection through end, which also clears the shared gatt field and broadcasts the outcome.
 */
package com.ralmetia.card.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.ralmetia.card.common.util.ByteUtil;

import java.util.Collections;
import java.util.UUID;

/**
 * Opens the door through its Bluetooth reader: scans for a device advertising SERVICE_UUID,
 * connects, turns on the reader's answers (NOTIFY_UUID), writes the card number (hex) as bytes to
 * WRITE_UUID and reports each step by broadcast. An answer whose first byte is 1 means opened.
 */
public class BleService {
    public static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    /**
     * Descriptor on the NOTIFY_UUID characteristic. onServicesDiscovered writes
     * ENABLE_NOTIFICATION_VALUE to it so the reader pushes its answers.
     */
    public static final UUID CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * ACTION_SCAN_FINISH carries the int extra scan_result (1 found, 0 not found).
     * ACTION_OPEN_RESULT carries open_result (1 opened, 0 not opened). The other two broadcasts
     * have no extras.
     */
    public static final String ACTION_SCAN_FINISH = "com.ralmetia.card.ACTION_SCAN_FINISH";
    public static final String ACTION_CONNECT_SUCCESS = "com.ralmetia.card.ACTION_CONNECT_SUCCESS";
    public static final String ACTION_DISCONNECT = "com.ralmetia.card.ACTION_DISCONNECT";
    public static final String ACTION_OPEN_RESULT = "com.ralmetia.card.ACTION_OPEN_RESULT";
    /**
     * A scan with no match is stopped after 10000 ms, which is 10 seconds, and reported with
     * scan_result 0.
     */
    private static final long SCAN_TIMEOUT_MS = 10000;

    /**
     * context and adapter stay null until init and start have run.
     */
    private static BleService instance;
    /**
     * Main-looper handler that runs scanTimeout.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private BluetoothAdapter adapter;
    /**
     * Current connection or null. It is written by startScan, finishScan and end. It is volatile
     * because GATT callbacks arrive on other threads.
     */
    private volatile BluetoothGatt gatt;
    /**
     * True from startScan until finishScan. It makes a second startScan a no-op and lets
     * finishScan act only once.
     */
    private boolean scanning;

    public static synchronized BleService getInstance() {
        if (instance == null) {
            instance = new BleService();
        }
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context so the long-lived singleton never holds an Activity.
        this.context = context.getApplicationContext();
    }

    public void start() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // adapter stays null when there is no Bluetooth manager, and the two checks below then
        // return false.
        adapter = manager == null ? null : manager.getAdapter();
    }

    public boolean isBleSupported() {
        return adapter != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBluetoothEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    /**
     * A scan already running reports for this call too. It ends on the first reader found or
     * after SCAN_TIMEOUT_MS.
     */
    public void startScan() {
        if (scanning) {
            return;
        }
        // An earlier connection is closed without any broadcast before a new scan begins.
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        scanning = true;
        // Posted before the scan starts, so a timeout is always pending while scanning is true.
        handler.postDelayed(scanTimeout, SCAN_TIMEOUT_MS);
        // Only devices advertising SERVICE_UUID are reported, so the first result is treated as
        // the reader.
        ScanFilter filter = new ScanFilter.Builder().setServiceUuid(new ParcelUuid(SERVICE_UUID)).build();
        adapter.getBluetoothLeScanner().startScan(Collections.singletonList(filter), new ScanSettings.Builder().build(), scanCallback);
    }

    public void sendOpenCommand(String cardNo) {
        // Read once into a local so an end on another thread cannot null the field between the
        // check and the write.
        BluetoothGatt g = gatt;
        if (g == null) {
            return;
        }
        // Valid only after ACTION_CONNECT_SUCCESS; before that, answers are not enabled. If the
        // write request is refused, the session ends with ACTION_DISCONNECT. Otherwise the outcome
        // arrives via onCharacteristicWrite and onCharacteristicChanged.
        BluetoothGattCharacteristic command = g.getService(SERVICE_UUID).getCharacteristic(WRITE_UUID);
        command.setValue(ByteUtil.hexToBytes(cardNo));
        if (!g.writeCharacteristic(command)) {
            end(g, new Intent(ACTION_DISCONNECT));
        }
    }

    private void finishScan(BluetoothDevice device) {
        // The first of scan result, scan failure or timeout wins, and later calls stop here.
        if (!scanning) {
            return;
        }
        scanning = false;
        handler.removeCallbacks(scanTimeout);
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        // getBluetoothLeScanner returns null when Bluetooth has been turned off, so the stop is
        // skipped then.
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
        // The found or not-found broadcast goes out before connecting, so it always precedes any
        // connection broadcast.
        context.sendBroadcast(new Intent(ACTION_SCAN_FINISH).putExtra("scan_result", device == null ? 0 : 1));
        if (device != null) {
            // With autoConnect false this makes a direct connection attempt, and the outcome
            // arrives in onConnectionStateChange.
            gatt = device.connectGatt(context, false, gattCallback);
        }
    }

    /**
     * Closing does not report a disconnect, so a finished open keeps its success view.
     */
    private void end(BluetoothGatt g, Intent result) {
        g.close();
        // The field is cleared only if it still holds this connection, so a late callback from an
        // older connection cannot drop a newer one.
        if (g == gatt) {
            gatt = null;
        }
        context.sendBroadcast(result);
    }

    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            finishScan(null);
        }
    };

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Called for each matching advertisement, but only the first gets past finishScan's
            // guard.
            finishScan(result.getDevice());
        }

        @Override
        public void onScanFailed(int errorCode) {
            finishScan(null);
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Anything but a successful connect ends the session with ACTION_DISCONNECT, including
            // a later ordinary disconnect.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            } else {
                end(g, new Intent(ACTION_DISCONNECT));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattService service = g.getService(SERVICE_UUID);
            BluetoothGattCharacteristic answer = service == null ? null : service.getCharacteristic(NOTIFY_UUID);
            BluetoothGattDescriptor config = answer == null ? null : answer.getDescriptor(CONFIG_UUID);
            // config being non-null implies service is non-null, so the WRITE_UUID lookup cannot
            // hit a null service. A failed discovery or any missing piece ends the session.
            if (status != BluetoothGatt.GATT_SUCCESS || config == null || service.getCharacteristic(WRITE_UUID) == null) {
                end(g, new Intent(ACTION_DISCONNECT));
                return;
            }
            // Both steps are needed: setCharacteristicNotification enables delivery on this side,
            // and the descriptor write asks the reader to send.
            g.setCharacteristicNotification(answer, true);
            config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            g.writeDescriptor(config);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Only now can sendOpenCommand expect an answer.
                context.sendBroadcast(new Intent(ACTION_CONNECT_SUCCESS));
            } else {
                end(g, new Intent(ACTION_DISCONNECT));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // A successful write sends nothing, and the session stays open waiting for
            // onCharacteristicChanged.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                end(g, new Intent(ACTION_DISCONNECT));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            // Any answer closes the session. Example: a value starting with byte 1 gives
            // open_result 1, while a first byte of 0, or a null or empty value, gives 0.
            end(g, new Intent(ACTION_OPEN_RESULT).putExtra("open_result", value != null && value.length > 0 && value[0] == 1 ? 1 : 0));
        }
    };
}
