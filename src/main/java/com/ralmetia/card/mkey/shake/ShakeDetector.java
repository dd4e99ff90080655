/*
 * Detects shakes from the accelerometer and calls OnShakeListener.onShake at most once per
 * shakeIntervalMs. The constructor registers for sensor events at SENSOR_DELAY_GAME rate. Events
 * that arrive less than 50 ms after the last handled one are dropped. Otherwise the change from
 * the previous reading is turned into a speed and compared with SHAKE_THRESHOLD.
 * setOnShakeListener has to be called before a qualifying shake arrives, and unregister stops the
 * events.
 */
package com.ralmetia.card.mkey.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 摇一摇监听器
 */
public class ShakeDetector implements SensorEventListener {
    /** 默认两次摇一摇之间的间隙为2秒 **/
    private long shakeIntervalMs = 2000;

    /** 最近一次摇一摇的时间戳 **/
    private long lastShakeTime = 0;

    private Context context;

    private SensorManager sensorManager;

    /** 传感器类型：加速度传感器 **/
    private Sensor sensor;

    private OnShakeListener listener;

    /** 手机上一个位置时重力感应坐标 **/
    private float lastX;

    private float lastY;

    private float lastZ;

    /** 上次检测时间 **/
    private long lastUpdateTime;

    /** 传感器感应变化的最小间隔时间 **/
    private static final int MIN_INTERVAL_MS = 50;

    /** 判定为摇一摇的最小变化速度 **/
    private static final int SHAKE_THRESHOLD = 4500;

    public ShakeDetector(Context context) {
        this.context = context;
        register();
    }

    public void register() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        // sensor stays null when there is no SensorManager or no accelerometer, and then nothing
        // is registered.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * 取消监听
     */
    public void unregister() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastUpdateTime;
        // On the first event lastUpdateTime is 0, so the interval is the full epoch time in ms.
        // The speed then comes out near zero, and the first reading only seeds lastX, lastY and
        // lastZ.
        if (timeInterval < MIN_INTERVAL_MS) {
            return;
        }
        // 现在的时间变成last时间备用
        lastUpdateTime = currentTime;

        // 加速度
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        float acceleration = (x - lastX) * (x - lastX) + (y - lastY) * (y - lastY) + (z - lastZ) * (z - lastZ);
        lastX = x;
        lastY = y;
        lastZ = z;
        // The change is divided by the elapsed ms and scaled by 10000. At a 50 ms interval, speed
        // reaches 4500 once the change vector's length is 22.5. At 100 ms it must be 45.
        double speed = Math.sqrt(acceleration) / timeInterval * 10000;
        // 判断摇一摇的两个条件：1.突然摇的够快,2.上次摇一摇与本次间隔时间大于设置的时间间隔shakeIntervalMs
        // 两者都满足时，才会通知监听器并把最近一次摇一摇时间更新为当前时间
        boolean motionDetected = speed >= SHAKE_THRESHOLD;
        // lastShakeTime starts at 0, so the first fast enough motion always passes this check.
        boolean intervalParamsOK = (System.currentTimeMillis() - lastShakeTime) > shakeIntervalMs;
        if (motionDetected && intervalParamsOK) {
            // 通知监听器
            listener.onShake();
            // Only a reported shake resets the 2000 ms gap. Fast motion inside the gap is ignored
            // and does not extend it.
            lastShakeTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 摇一摇监听
     */
    public interface OnShakeListener {
        /**
         * 当手机摇动的时候回执行的方法
         */
        void onShake();
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }
}
