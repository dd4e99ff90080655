/*
 * Shows one Runoff record handed over by start under the intent key "info". bindData copies the
 * record's fields into the views and loads the photoIn and photoOut images. Tapping either image
 * opens it in an ImagePreviewDialog, and tapping back closes the screen. The record stays in the
 * runoff field so that click handling can still reach the photo URLs after onCreate.
 */
package com.ralmetia.card.home.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.ImageLoader;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.home.dialog.ImagePreviewDialog;
import com.ralmetia.card.home.model.Runoff;

public class RunoffRecDetailActivity extends BaseActivity {
	@Bind(R.id.tvTitle)
	TextView tvTitle;
	@Bind(R.id.tvPlate)
	TextView tvPlate;
	@Bind(R.id.tvTimeIn)
	TextView tvTimeIn;
	@Bind(R.id.tvTimeOut)
	TextView tvTimeOut;
	@Bind(R.id.tvTimeLen)
	TextView tvTimeLen;
	@Bind(R.id.tvFee)
	TextView tvFee;
	@Bind(R.id.tvNameIn)
	TextView tvNameIn;
	@Bind(R.id.ivImageIn)
	ImageView ivImageIn;
	@Bind(R.id.tvNameOut)
	TextView tvNameOut;
	@Bind(R.id.ivImageOut)
	ImageView ivImageOut;
	private Runoff runoff;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_runoff_detail);
		ButterKnife.bind(this);

		bindData();
	}

	private void bindData() {
		tvTitle.setText("记录详情");
		runoff = (Runoff) getIntent().getSerializableExtra("info");
		tvPlate.setText(runoff.carNo);
		tvTimeIn.setText(runoff.timeIn);
		tvTimeOut.setText(runoff.timeOut);
		tvTimeLen.setText(runoff.differ);
		// Unlike the other text fields, charge goes through StringUtil.formatPrice instead of
		// going straight into the view.
		tvFee.setText(StringUtil.formatPrice(runoff.charge));
		// A gate name that StringUtil.isEmpty rejects is replaced by a fixed placeholder drawn in
		// #e60012. The entry and exit sides are checked separately, so one side can show the
		// placeholder while the other shows a name.
		if (StringUtil.isEmpty(runoff.gateNameIn)) {
			tvNameIn.setText("无记录");
			tvNameIn.setTextColor(Color.parseColor("#e60012"));
		} else {
			tvNameIn.setText(runoff.gateNameIn);
		}
		if (StringUtil.isEmpty(runoff.gateNameOut)) {
			tvNameOut.setText("无记录");
			tvNameOut.setTextColor(Color.parseColor("#e60012"));
		} else {
			tvNameOut.setText(runoff.gateNameOut);
		}
		ImageLoader.loadImage(runoff.photoIn, ivImageIn);
		ImageLoader.loadImage(runoff.photoOut, ivImageOut);
	}

	/**
	 * One handler serves three ids. The photo cases read runoff, which bindData set during
	 * onCreate.
	 */
	@OnClick({ R.id.tvBack, R.id.ivImageIn, R.id.ivImageOut })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.tvBack:
			finish();
			break;
		case R.id.ivImageIn:
			showPhoto(runoff.photoIn);
			break;
		case R.id.ivImageOut:
			showPhoto(runoff.photoOut);
			break;
		}
	}

	private void showPhoto(String url) {
		ImagePreviewDialog dialog = new ImagePreviewDialog(context, url);
		dialog.show();
	}

	public static void start(Context context, Runoff runoff) {
		Intent starter = new Intent(context, RunoffRecDetailActivity.class);
		starter.putExtra("info", runoff);
		context.startActivity(starter);
	}
}
