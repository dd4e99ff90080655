/*
 * Requests the QR code string for a token and passes it to the StringCallback. When the request
 * finishes, it also sets MyApplication.isFirstLaunch to true.
 */
package com.ralmetia.card.mkey.presenter;

import android.content.Context;

import com.ralmetia.card.MyApplication;
import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.mkey.callback.StringCallback;

public class KeyTokenPresenter extends BaseApiHolder {
	private StringCallback view;

	public KeyTokenPresenter(Context context, StringCallback view) {
		super(context);
		this.view = view;
	}

	/**
	 * Fetches the QR code for a token and passes it to the StringCallback.
	 */
	public void fetchQrCode(String token) {
		ApiClient.getInstance()
				.getQrCode(token)
				.subscribe(new HttpSubscriber<String>(context, false) {
					@Override
					public void onNext(String qrCode) {
						if (view != null) {
							view.onValue(qrCode);
						}
					}

					@Override
					public void onFinish() {
						// The base finish handling runs first, then the shared flag is set.
						super.onFinish();
						MyApplication.isFirstLaunch = true;
					}
				});
	}
}
