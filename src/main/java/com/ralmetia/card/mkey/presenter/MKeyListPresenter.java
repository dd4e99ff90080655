package com.ralmetia.card.mkey.presenter;

import android.content.Context;

import com.ralmetia.card.MyApplication;
import com.ralmetia.card.UserSession;
import com.ralmetia.card.center.bean.CommonBean;
import com.ralmetia.card.center.view.LoginActivity;
import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.common.widget.ConfirmDialog;
import com.ralmetia.card.mkey.callback.MKeyListListener;
import com.ralmetia.card.mkey.model.MKey;

import java.util.List;

public class MKeyListPresenter extends BaseApiHolder {
	private MKeyListListener view;
	/**
	 * Counts the list loads, so that only the answer of the latest one reaches the view.
	 */
	private int loads;

	public MKeyListPresenter(Context context, MKeyListListener view) {
		super(context);
		this.view = view;
	}

	/**
	 * A null key list is dropped silently, so onMKeysLoaded never receives null. An answer that a
	 * later call has overtaken is dropped too, whatever order the answers arrive in.
	 */
	public void loadKeys(String token, String status) {
		final int load = ++loads;
		ApiClient.getInstance()
				.getMKeys(token, status)
				.subscribe(new HttpSubscriber<List<MKey>>(context) {
					@Override
					public void onNext(List<MKey> keys) {
						if (view != null && keys != null && load == loads) {
							view.onMKeysLoaded(keys);
						}
					}

					// Sets the global isFirstLaunch flag on every finish of the list request.
					@Override
					public void onFinish() {
						super.onFinish();
						MyApplication.isFirstLaunch = true;
					}
				});
	}

	public void openDoor(String token, String doorNo, String serialNumber) {
		ApiClient.getInstance()
				.openDoorOneTouch(token, doorNo, serialNumber)
				.subscribe(new HttpSubscriber<CommonBean>(context, false) {
					// Type "1" calls onDoorOpened. Any other type, or a null bean, calls
					// onDoorOpenFailed, so the view always gets one of the two.
					@Override
					public void onNext(CommonBean commonBean) {
						if (view != null) {
							if(commonBean != null && "1".equals(commonBean.type)) {
								view.onDoorOpened();
							}else{
								view.onDoorOpenFailed();
								// "-100": the account is logged in on another device
								if(commonBean != null && "-100".equals(commonBean.type)) {
									showLoginConflictDialog();
								}
							}
						}

					}

					@Override
					public void onError(Throwable ex) {
						super.onError(ex);
						view.onDoorOpenFailed();
					}
				});
	}

	/**
	 * The session is cleared before the dialog appears, so it stays cleared even if the user never
	 * confirms.
	 */
	private void showLoginConflictDialog() {
		UserSession.getInstance().clearSession();
		new ConfirmDialog(context, "提示", "您的账号已在其他设备上登录", new ConfirmDialog.ConfirmListener() {
			@Override
			public void onConfirm() {
				LoginActivity.start(context);
			}
		}).show();
	}
}
