/*
 * Asks the server to set one key's status and, once a response arrives, hands the list position
 * back to the IntCallback so the caller can update its own copy. The position never goes to the
 * server; it only rides along in the closure, and the reply body is ignored.
 */
package com.ralmetia.card.mkey.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.mkey.callback.IntCallback;

public class KeyOperatePresenter extends BaseApiHolder {
	private IntCallback view;

	public KeyOperatePresenter(Context context, IntCallback view) {
		super(context);
		this.view = view;
	}

	public void setKeyStatus(String token, String status, String serialNumber, String keyNo, int position) {
		ApiClient.getInstance()
				.setKeyStatus(token, status, serialNumber, keyNo)
				.subscribe(new HttpSubscriber<Object>(context) {

					@Override
					public void onNext(Object obj) {
						if (view != null) {
							view.onKeyStatusSet(position);
						}
					}
				});
	}
}
