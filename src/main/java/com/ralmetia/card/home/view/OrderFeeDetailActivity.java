/*
 * Shows one parking fee order that start passes whole through the intent. initData reads the
 * OrderFee extra, closes the screen if it is missing, and copies its fields into the text views
 * unchanged. The back button closes the screen.
 */
package com.ralmetia.card.home.view;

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
import com.ralmetia.card.home.model.OrderFee;

public class OrderFeeDetailActivity extends BaseActivity {

    /**
     * Bound fields stay package-visible because the binder in the same package assigns them
     * directly.
     */
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvOrderNo)
    TextView tvOrderNo;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvYqName)
    TextView tvYqName;
    @Bind(R.id.tvPlate)
    TextView tvPlate;
    @Bind(R.id.tvTimeIn)
    TextView tvTimeIn;
    @Bind(R.id.tvTimeOut)
    TextView tvTimeOut;
    @Bind(R.id.tvTimeLen)
    TextView tvTimeLen;
    @Bind(R.id.tvSum)
    TextView tvSum;
    @Bind(R.id.tvPayType)
    TextView tvPayType;
    @Bind(R.id.tvTip)
    TextView tvTip;

    private OrderFee order;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        tvTitle.setText("订单详情");

        // start writes this extra under the same key, and it is cast back to OrderFee here.
        order = (OrderFee) getIntent().getSerializableExtra("info");
        if (order == null) {
            showToast("ID为空");
            finish();
            // finish does not end this method, so the return stops the field reads on a null
            // order.
            return;
        }

        // Values are shown as they arrive, with no formatting or defaults.
        tvOrderNo.setText(order.order_number);
        tvTime.setText(order.add_time);
        tvYqName.setText(order.parkName);
        tvPlate.setText(order.vehicle_number);
        tvTimeIn.setText(order.enter_time);
        tvTimeOut.setText(order.out_time);
        tvTimeLen.setText(order.parking_time);
        tvSum.setText(order.charge);
        tvPayType.setText(order.pay_type);

    }

    @OnClick(R.id.tvBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }
    /**
     * Puts the order under the key initData reads, where it is taken back as a Serializable extra.
     */
    public static void start(Context context, OrderFee fee) {
        Intent intent = new Intent(context, OrderFeeDetailActivity.class);
        intent.putExtra("info", fee);
        context.startActivity(intent);
    }

}
