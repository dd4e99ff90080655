/*
 * Sends key changes to the server and reports success through one VoidCallback. setKeySequence
 * changes a single key's xh. saveKeys sends a whole list as one string. Both call view.run() with
 * no data, so a caller that uses both cannot tell which request finished.
 */
package com.ralmetia.card.mkey.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.mkey.callback.VoidCallback;

public class KeyUpdatePresenter extends BaseApiHolder {
	private VoidCallback view;

	public KeyUpdatePresenter(Context context, VoidCallback view) {
		super(context);
		this.view = view;
	}

	/**
	 * xh travels as a String here, although MKey stores it as an int.
	 */
	public void setKeySequence(String token, String serialNumber, String keyNo, String xh) {
		ApiClient.getInstance()
				.setKeySequence(token, serialNumber, keyNo, xh)
				.subscribe(new HttpSubscriber<Object>(context, false) {

					@Override
					public void onNext(Object obj) {
						if (view != null) {
							view.run();
						}
					}
				});
	}

	/**
	 * keyList is sent as given. KeySettingActivity passes the whole key list as JSON here to save
	 * the order.
	 */
	public void saveKeys(String token, String keyList) {
		ApiClient.getInstance()
				.setKey(token, keyList)
				.subscribe(new HttpSubscriber<Object>(context, false) {

					@Override
					public void onNext(Object obj) {
						if (view != null) {
							view.run();
						}
					}
				});
	}
}
