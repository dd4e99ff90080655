/*
 * Shows a payment failure with a description supplied by the caller and lets the user go back or
 * leave the payment flow. start puts the description and a purpose type into the intent, and
 * initViews reads them back. onViewClicked uses the purpose type to choose which finish broadcast
 * to send when the user leaves through the return button.
 */
package com.ralmetia.card.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.base.BaseActivity;

public class PayFaildActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvDes)
    TextView tvDes;
    @Bind(R.id.btnRepay)
    Button btnRepay;
    @Bind(R.id.btnReturn)
    Button btnReturn;

    private int type = 0; //0=车辆缴费 其他=续费

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_faild);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        tvTitle.setText("支付失败");

        // Defaults to 0 when the extra is absent, so a caller that omits it is handled like a
        // vehicle payment.
        type = getIntent().getIntExtra("type", 0);
        String failDesp = getIntent().getStringExtra("desp");
        tvDes.setText(failDesp + "");
    }

    @OnClick({R.id.tvBack, R.id.btnReturn, R.id.btnRepay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
            // Repay only closes this screen, the same as the back view, which returns to the
            // activity below it in the back stack.
            case R.id.btnRepay:
                finish();
                break;
            // Unlike repay, return first sends a broadcast whose action depends on type, so
            // receivers registered for that action can react before this screen closes.
            case R.id.btnReturn:
                if (type == 0) {
                    context.sendBroadcast(new Intent("com.ralmetia.card.ACTION_CAR_PAYMENT_FINISH"));
                } else {
                    context.sendBroadcast(new Intent("com.ralmetia.card.ACTION_RENEW_FINISH"));
                }
                finish();
                break;
        }
    }


    public static void start(Context context, String failDesp, int purposeType) {
        Intent intent = new Intent(context, PayFaildActivity.class);
        intent.putExtra("desp", failDesp);
        intent.putExtra("type", purposeType);
        context.startActivity(intent);
    }
}
