/*
 * Shows the details of a completed payment. start packs a PayResult into the intent under the key
 * "result". onCreate then binds the views and copies that object's fields into them, or shows a
 * message through showToast and finishes when the extra is missing.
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
import com.ralmetia.card.home.model.PayResult;

public class PaySuccessActivity extends BaseActivity {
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

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_success);
		ButterKnife.bind(this);

		showResult();
	}

	private void showResult() {
		tvTitle.setText("支付成功");
		// The extra is read back with the same "result" key that start writes, so an intent built
		// without start gives null here.
		PayResult result = (PayResult) getIntent().getSerializableExtra("result");
		if (result == null) {
			showToast("系统异常");
			finish();
			return;
		}
		tvOrderNo.setText(result.order_number);
		tvTime.setText(result.add_time);
		tvYqName.setText(result.parkName);
		tvPlate.setText(result.vehicle_number);
		tvTimeIn.setText(result.enter_time);
		tvTimeOut.setText(result.out_time);
		tvTimeLen.setText(result.parking_time);
		tvSum.setText(result.charge);
		// pay_type is compared as a string. "1" and "2" each pick a fixed label, and any other
		// value, null included, leaves tvPayType with whatever text the layout gave it.
		if ("1".equals(result.pay_type)) {
			tvPayType.setText("支付宝");
		} else if ("2".equals(result.pay_type)) {
			tvPayType.setText("微信");
		}
		// freetime is joined into the tip by string concatenation. A freetime of 15 shows 15
		// inside the sentence, and a null freetime shows the word null.
		tvTip.setText("温馨提示：请于缴费后" + result.freetime + "分钟内离开园区，超时重新计费！");
	}

	@OnClick(R.id.tvBack)
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.tvBack:
			finish();
			break;
		}
	}

	public static void start(Context context, PayResult result) {
		Intent starter = new Intent(context, PaySuccessActivity.class);
		starter.putExtra("result", result);
		context.startActivity(starter);
	}
}
