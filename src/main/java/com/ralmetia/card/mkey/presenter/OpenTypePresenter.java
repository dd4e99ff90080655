/*
 * Loads the OpenType list for a token and passes it to OpenTypeListCallback as received. Unlike
 * MKeyListPresenter, it does not drop a null list before the callback.
 */
package com.ralmetia.card.mkey.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.mkey.callback.OpenTypeListCallback;
import com.ralmetia.card.mkey.model.OpenType;

import java.util.List;

public class OpenTypePresenter extends BaseApiHolder {
	private OpenTypeListCallback view;

	public OpenTypePresenter(Context context, OpenTypeListCallback view) {
		super(context);
		this.view = view;
	}

	public void loadOpenTypes(String token) {
		ApiClient.getInstance()
				.getOpenTypes(token)
				.subscribe(new HttpSubscriber<List<OpenType>>(context, false) {
					@Override
					public void onNext(List<OpenType> openTypes) {
						if (view != null) {
							view.onOpenTypesLoaded(openTypes);
						}
					}

					@Override
					public void onFinish() {
						super.onFinish();
					}
				});
	}
}
