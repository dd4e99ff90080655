/*
 * Lets the user renew a card tied to a plate and a park, showing the plate, park, card type and
 * current expiry passed in through start. The user picks a duration in months, RenewInfoPresenter
 * is asked for the resulting end time and amount, and the answer arrives through onRenewInfo.
 * Every duration change, whether from the radio group, plus, minus, reset or typing, goes through
 * etNum. Its text watcher updates months and schedules a query through handler 800 ms later.
 * Choosing a payment row sets payType, and btnRenew validates the inputs before handing months,
 * park name and payType to RenewPayActivity. A renew-finish broadcast closes the screen.
 */
package com.ralmetia.card.center.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.center.callback.RenewInfoCallback;
import com.ralmetia.card.center.model.RenewInfo;
import com.ralmetia.card.center.presenter.RenewInfoPresenter;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.ScreenUtil;
import com.ralmetia.card.common.util.StringUtil;

public class RenewActivity extends BaseActivity implements RenewInfoCallback {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvMenu)
    TextView tvMenu;
    @Bind(R.id.llContent)
    LinearLayout llContent;
    @Bind(R.id.tvPlate)
    TextView tvPlate;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvClear)
    TextView tvClear;
    @Bind(R.id.tvPlus)
    TextView tvPlus;
    @Bind(R.id.etNum)
    EditText etNum;
    @Bind(R.id.tvMinus)
    TextView tvMinus;
    @Bind(R.id.tvRule)
    TextView tvRule;
    @Bind(R.id.tvHTime)
    TextView tvHTime;
    @Bind(R.id.rgType)
    RadioGroup rgType;
    @Bind(R.id.llWeixin)
    LinearLayout llWeixin;
    @Bind(R.id.llAlipay)
    LinearLayout llAlipay;
    @Bind(R.id.tvSum)
    TextView tvSum;
    @Bind(R.id.btnRenew)
    Button btnRenew;
    @Bind(R.id.ivWeixin)
    ImageView ivWeixin;
    @Bind(R.id.ivAlipay)
    ImageView ivAlipay;
    @Bind(R.id.tvCardType)
    TextView tvCardType;


    /**
     * Renewal length in months. It starts at 1, which is also the value sent with the first info
     * request, and the text watcher keeps it in step with etNum.
     */
    private int months = 1;
    private RenewInfoPresenter presenter;
    private String plateNo = "";
    private String parkName = "";
    private String cardType = "";
    private String validTime = "";
    /**
     * -1 means no payment method is chosen and blocks submitPayment; 1 is set by the Alipay row
     * and 2 by the WeChat row.
     */
    private int payType = -1;

    /**
     * Handler created on the thread that builds the activity and used to delay info queries; 101
     * is the only message it acts on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101)
                queryRenewInfo();
        }
    };

    /**
     * Order matters here: the layout must be set before binding, and binding must happen before
     * initData and setListeners touch the views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renew);
        ButterKnife.bind(this);
        initData();
        setListeners();
    }

    private void setListeners() {
        // Each preset writes months and then etNum. Writing the text fires the watcher, which
        // re-reads months from the text and schedules a query, so choosing a preset costs one
        // request after 800 ms. Ids other than rb1 to rb4 leave months unchanged.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        months = 1;
                        etNum.setText("" + months);
                        break;
                    case R.id.rb2:
                        months = 3;
                        etNum.setText("" + months);
                        break;
                    case R.id.rb3:
                        months = 6;
                        etNum.setText("" + months);
                        break;
                    case R.id.rb4:
                        months = 12;
                        etNum.setText("" + months);
                        break;
                }
            }
        });

        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the pending 101 before re-posting it debounces typing. For example,
                // typing 1 and then 2 within 800 ms cancels the query for 1, so only one request,
                // for 12, goes out 800 ms after the last change.
                handler.removeMessages(101);
                String num = s.toString();
                // Cleared text becomes 0 instead of keeping the old value, so both the delayed
                // queryRenewInfo and submitPayment reject it.
                if (StringUtil.isEmpty(num)) {
                    months = 0;
                } else {
                    months = Integer.valueOf(num);
                }
                handler.sendEmptyMessageDelayed(101, 800);
            }
        });
    }

    /**
     * Copies the four extras written by start into the fields and views, sends the first info
     * request with months at 1, and registers finishReceiver on context; onDestroy unregisters it.
     */
    private void initData() {
        tvTitle.setText("在线续卡");
        tvMenu.setText("明细");
        Intent intent = getIntent();
        plateNo = intent.getStringExtra("plateNo");
        parkName = intent.getStringExtra("parkName");
        cardType = intent.getStringExtra("cardType");
        validTime = intent.getStringExtra("validTime");
        tvPlate.setText(plateNo);
        tvTime.setText("有效期至" + validTime);
        tvName.setText(parkName);
        tvCardType.setText(cardType);
        presenter = new RenewInfoPresenter(context, this);
        presenter.loadRenewInfo(getToken(), "" + months);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ralmetia.card.ACTION_RENEW_FINISH");
        context.registerReceiver(finishReceiver, intentFilter);
    }

    /**
     * One handler for every clickable view; it branches on the view id and does nothing for
     * unlisted ids.
     */
    @OnClick({R.id.tvMenu, R.id.tvClear, R.id.tvMinus, R.id.tvPlus, R.id.tvRule, R.id.llWeixin, R.id.llAlipay, R.id.btnRenew, R.id.tvBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMenu:
                RenewListActivity.start(context);
                break;
            case R.id.tvClear:
                // Resets the duration to 1 month. Like plus and minus, it writes etNum so that the
                // watcher refreshes the quote.
                months = 1;
                etNum.setText("" + months);
                break;
            case R.id.tvPlus:
                months++;
                etNum.setText("" + months);
                break;
            case R.id.tvMinus:
                // Minus stops at 1. With months at 1 or below, the click returns without touching
                // etNum, so no query is scheduled.
                if (months <= 1)
                    return;
                months--;
                etNum.setText("" + months);
                break;
            case R.id.tvRule:
                BillingRuleActivity.start(context, "0");
                break;
            case R.id.llWeixin:
                // WeChat can be chosen only when ScreenUtil.isWeixinInstalled returns true;
                // otherwise payType keeps its previous value and a toast is shown.
                if (!ScreenUtil.isWeixinInstalled(context)) {
                    showToast("请安装微信客户端后重试");
                } else {
                    setPayType(2);
                }
                break;
            case R.id.llAlipay:
                setPayType(1);
                break;
            case R.id.btnRenew:
                submitPayment();
                break;
            case R.id.tvBack:
                finish();
                break;
        }
    }

    /**
     * Runs when the delayed 101 message arrives. A value of months below 1 shows a toast instead
     * of sending a request, so the previous quote stays on screen.
     */
    private void queryRenewInfo() {
        if (months < 1) {
            showToast("续费时长不能为小于1");
            return;
        }
        presenter.loadRenewInfo(getToken(), "" + months);
    }

    /**
     * Checks run in this order: plate, park name, payment method, duration. The first failure
     * shows its toast and stops. Only months, parkName and payType go on to RenewPayActivity, each
     * as a string.
     */
    private void submitPayment() {
        if (StringUtil.isEmpty(plateNo)) {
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
        if (months < 1) {
            showToast("续费时长不能小于1");
            return;
        }
        RenewPayActivity.start(context, "" + months, parkName, "" + payType);
    }

    /**
     * Stores the choice and swaps the two icons so the chosen method shows its non-gray icon and
     * the other shows gray. A type other than 1 or 2 is stored without changing either icon.
     */
    private void setPayType(int type) {
        payType = type;
        switch (payType) {
            case 1://支付宝支付
                ivWeixin.setImageResource(R.mipmap.icon_wechat_gray);
                ivAlipay.setImageResource(R.mipmap.icon_alipay);
                break;
            case 2://微信支付
                ivWeixin.setImageResource(R.mipmap.icon_wechat);
                ivAlipay.setImageResource(R.mipmap.icon_alipay_gray);
                break;
        }
    }

    /**
     * These extra keys must match the ones read in initData.
     */
    public static void start(Context context, String plateNo, String parkName, String cardType, String validTime) {
        Intent intent = new Intent(context, RenewActivity.class);
        intent.putExtra("plateNo", plateNo);
        intent.putExtra("parkName", parkName);
        intent.putExtra("cardType", cardType);
        intent.putExtra("validTime", validTime);
        context.startActivity(intent);
    }

    /**
     * The presenter calls this with the quote for the months last requested; it makes llContent
     * visible and fills in the new end time and the amount.
     */
    @Override
    public void onRenewInfo(RenewInfo renewInfo) {
        llContent.setVisibility(View.VISIBLE);
        tvHTime.setText("续费后有效期至" + renewInfo.endTime);
        tvSum.setText("" + renewInfo.amount);
    }

    /**
     * Closes this screen when the renew-finish broadcast arrives, so another screen can end the
     * flow; the action check repeats the filter set up in initData.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.ralmetia.card.ACTION_RENEW_FINISH")) {
                finish();
            }
        }
    };

    /**
     * Pairs with the receiver registration made in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishReceiver);
    }
}
