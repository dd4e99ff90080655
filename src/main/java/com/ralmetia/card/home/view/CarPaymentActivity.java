/*
 * Shows the parking bill for the user's bound car and lets the user pick a payment channel before
 * handing off to PayParkingFeeActivity. initView asks CarStatusLoader for the car's status with
 * the session token and registers finishReceiver. The loader's answer arrives in onDetail, which
 * picks panels by type code. When a parked car is found, either by onDetail or by a
 * CarSearchActivity result under request 102, its entry time is parsed into elapsedSeconds, and
 * timerHandler re-posts message 101 every second to advance the HH:MM:SS display. pay checks
 * plateNumber, parkName and payType before leaving. onDestroy stops the timer and unregisters the
 * receiver.
 */
package com.ralmetia.card.home.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.center.view.AddCarinfoActiity;
import com.ralmetia.card.center.view.BillingRuleActivity;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.ScreenUtil;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.home.bean.CarInfoBean;
import com.ralmetia.card.home.callback.CarInfoDetailListener;
import com.ralmetia.card.home.model.CarInfo;
import com.ralmetia.card.home.presenter.CarStatusLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CarPaymentActivity extends BaseActivity implements CarInfoDetailListener {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvMenu)
    TextView tvMenu;
    @Bind(R.id.llNone)
    LinearLayout llNone;
    @Bind(R.id.llUnbind)
    LinearLayout llUnbind;
    @Bind(R.id.tvPlate)
    TextView tvPlate;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvTimeIn)
    TextView tvTimeIn;
    @Bind(R.id.tvHour)
    TextView tvHour;
    @Bind(R.id.tvMinute)
    TextView tvMinute;
    @Bind(R.id.tvSecond)
    TextView tvSecond;
    @Bind(R.id.tvSum)
    TextView tvSum;
    @Bind(R.id.tvOrderRec)
    TextView tvOrderRec;
    @Bind(R.id.tvRule)
    TextView tvRule;
    @Bind(R.id.ivWeixin)
    ImageView ivWeixin;
    @Bind(R.id.llWeixin)
    LinearLayout llWeixin;
    @Bind(R.id.ivAlipay)
    ImageView ivAlipay;
    @Bind(R.id.llAlipay)
    LinearLayout llAlipay;
    @Bind(R.id.btnPay)
    Button btnPay;
    @Bind(R.id.llPayInfo)
    LinearLayout llPayInfo;
    @Bind(R.id.llPayType)
    LinearLayout llPayType;
    @Bind(R.id.llContent)
    LinearLayout llContent;
    @Bind(R.id.btnBind)
    Button btnBind;

    private CarStatusLoader presenter;
    /**
     * -1 means no channel has been chosen yet. pay refuses to continue until setPayType stores 1
     * or 2.
     */
    private int payType = -1;   //  1:支付宝；2：微信
    private String plateNumber = "", parkName = "";
    /**
     * Entry times are parsed with this pattern in the device's default time zone. Text that does
     * not match raises ParseException, and the timer is then not started.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Whole seconds since the car entered. updateElapsedTime splits it into hours, minutes and
     * seconds.
     */
    private long elapsedSeconds = 0;
    /**
     * A Handler built without a Looper argument uses the thread creating the activity, so
     * handleMessage runs on the main thread and may update views.
     */
    private Handler timerHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 101) {
                elapsedSeconds++;
                updateElapsedTime();
                // Each tick posts the next one a second later, so the loop runs until message 101
                // is removed.
                timerHandler.sendEmptyMessageDelayed(101, 1000);
            }
        }
    };
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Lets another screen close this one by broadcasting this action.
            if (intent.getAction().equals("com.ralmetia.card.ACTION_CAR_PAYMENT_FINISH")) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_payment);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        tvTitle.setText("车辆缴费");
        tvMenu.setText("为他车缴费");

        // Shows 00:00:00 before any data arrives, since elapsedSeconds starts at 0.
        updateElapsedTime();

        presenter = new CarStatusLoader(context, this);
        presenter.loadCarPayment(getToken());

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ralmetia.card.ACTION_CAR_PAYMENT_FINISH");
        context.registerReceiver(finishReceiver, filter);
    }

    @OnClick({R.id.tvMenu, R.id.btnBind, R.id.tvBack, R.id.llWeixin, R.id.llAlipay,
            R.id.tvOrderRec, R.id.tvRule, R.id.btnPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvMenu:

                Intent intent = new Intent(context, CarSearchActivity.class);
                // Type "1" marks the search as coming from the payment screen. CarLocationActivity
                // sends "0".
                intent.putExtra("type", "1");
                startActivityForResult(intent, 102);
                break;
            case R.id.btnBind:

                AddCarinfoActiity.start(context);
                finish();
                break;


            // 微信缴费
            case R.id.llWeixin:

                // WeChat can only be chosen while its app is installed. Otherwise the return
                // leaves any earlier choice in payType as it was.
                if (ScreenUtil.isWeixinInstalled(context)) {
                    setPayType(2);
                } else {
                    showToast("请安装微信客户端后重试");
                    return;
                }
                break;
            // 支付宝缴费
            case R.id.llAlipay:

                setPayType(1);
                break;
            case R.id.tvOrderRec:

                OrderListFeeActivity.start(context);
                break;
            case R.id.tvRule:

                BillingRuleActivity.start(context, "1");
                break;
            case R.id.btnPay:

                pay();
                break;
        }
    }

    //  缴费
    private void pay() {
        // Checks run in the order plate, park, channel, so the user sees only the first missing
        // item.
        if (StringUtil.isEmpty(plateNumber)) {
            showToast("车牌号为空");
            return;
        }

        if (StringUtil.isEmpty(parkName)) {
            showToast("停车场名称为空");
            return;
        }

        if (payType == -1) {
            showToast("请选择支付方式");
            return;
        }

        // payType + "" passes the channel code as the string "1" or "2".
        PayParkingFeeActivity.start(context, plateNumber, parkName, payType + "");
    }

    /**
     * Stores the choice and swaps the icons, so the chosen channel is shown in colour and the
     * other grey. Any other value changes only payType.
     */
    private void setPayType(int type) {
        payType = type;

        switch (payType) {
            case 1:
                ivWeixin.setImageResource(R.mipmap.icon_wechat_gray);
                ivAlipay.setImageResource(R.mipmap.icon_alipay);
                break;
            case 2:
                ivWeixin.setImageResource(R.mipmap.icon_wechat);
                ivAlipay.setImageResource(R.mipmap.icon_alipay_gray);
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CarPaymentActivity.class));
    }

    @Override
    public void onDetail(CarInfoBean info) {
        if (info != null) {

            if ("0".equals(info.type)) {

                llNone.setVisibility(View.VISIBLE);
                llUnbind.setVisibility(View.GONE);
                llPayInfo.setVisibility(View.GONE);
                llPayType.setVisibility(View.GONE);
                tvRule.setVisibility(View.GONE);
            } else if ("2".equals(info.type)) {

                llNone.setVisibility(View.GONE);
                llUnbind.setVisibility(View.VISIBLE);
                llPayInfo.setVisibility(View.GONE);
                llPayType.setVisibility(View.GONE);
                tvRule.setVisibility(View.GONE);
            } else if ("3".equals(info.type)) {

                llNone.setVisibility(View.GONE);
                llUnbind.setVisibility(View.GONE);
                llPayInfo.setVisibility(View.GONE);
                llPayType.setVisibility(View.GONE);
                tvRule.setVisibility(View.GONE);

                showToast("月卡车无需缴费");
            } else if ("1".equals(info.type)) {
                llNone.setVisibility(View.GONE);
                llUnbind.setVisibility(View.GONE);
                llPayInfo.setVisibility(View.VISIBLE);
                llPayType.setVisibility(View.VISIBLE);
                tvRule.setVisibility(View.VISIBLE);

                CarInfo carInfo = info.returnMap;
                // Kept for pay, which refuses to start while either value is empty.
                plateNumber = carInfo.plateNumber;
                parkName = carInfo.parkName;
                tvPlate.setText(carInfo.plateNumber);
                tvName.setText(carInfo.parkName);
                tvTimeIn.setText(carInfo.timeIn);
                tvSum.setText(carInfo.charge);

                if (!StringUtil.isEmpty(carInfo.timeIn)) {
                    try {
                        Date date = timeFormat.parse(carInfo.timeIn);
                        // Example: entry at 10:00:00 read at 11:02:05 gives 3725000 ms, which the
                        // next line divides down to 3725 seconds.
                        elapsedSeconds = System.currentTimeMillis() - date.getTime();
                        elapsedSeconds = elapsedSeconds / 1000;
                        updateElapsedTime();

                        // Removing any pending tick first means repeated loads or a later search
                        // result never run two loops at once, which would advance the count twice
                        // per second.
                        timerHandler.removeMessages(101);
                        timerHandler.sendEmptyMessageDelayed(101, 1000);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            showToast("服务器异常！！！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 102:

                    llNone.setVisibility(View.GONE);
                    llUnbind.setVisibility(View.GONE);
                    llPayInfo.setVisibility(View.VISIBLE);
                    llPayType.setVisibility(View.VISIBLE);
                    tvRule.setVisibility(View.VISIBLE);

                    // Fills the same fields as onDetail's type "1" branch. The bill panels are
                    // forced visible first, whatever onDetail showed. data must hold a CarInfo
                    // under "carInfo".
                    CarInfo carInfo = (CarInfo) data.getSerializableExtra("carInfo");

                    plateNumber = carInfo.plateNumber;
                    parkName = carInfo.parkName;
                    tvPlate.setText(carInfo.plateNumber);
                    tvName.setText(carInfo.parkName);
                    tvTimeIn.setText(carInfo.timeIn);
                    tvSum.setText(carInfo.charge);

                    tvMenu.setVisibility(View.GONE);

                    if (!StringUtil.isEmpty(carInfo.timeIn)) {
                        try {
                            Date date = timeFormat.parse(carInfo.timeIn);
                            elapsedSeconds = System.currentTimeMillis() - date.getTime();
                            elapsedSeconds = elapsedSeconds / 1000;
                            updateElapsedTime();

                            timerHandler.removeMessages(101);
                            timerHandler.sendEmptyMessageDelayed(101, 1000);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                    break;
            }
        }
    }

    //  更新时间显示
    private void updateElapsedTime() {

        // Example: 3725 seconds gives 3725/3600 = 1 hour, (3725/60)%60 = 62%60 = 2 minutes and
        // 3725%60 = 5 seconds, shown as 01, 02, 05. Hours are not wrapped, so 100 hours or more
        // shows three digits.
        long hour = (elapsedSeconds / 3600);
        long minute = (elapsedSeconds / 60) % 60;
        long second = elapsedSeconds % 60;

        // Values below 10 get a leading zero so each field stays two digits wide.
        if (hour < 10) {
            tvHour.setText("0" + hour);
        } else {
            tvHour.setText("" + hour);
        }

        if (minute < 10) {
            tvMinute.setText("0" + minute);
        } else {
            tvMinute.setText("" + minute);
        }

        if (second < 10) {
            tvSecond.setText("0" + second);

        } else {
            tvSecond.setText("" + second);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removing message 101 ends the self-reposting loop, so no tick touches views after
        // teardown.
        timerHandler.removeMessages(101);
        unregisterReceiver(finishReceiver);
    }
}
