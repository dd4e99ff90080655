/*
 * Shows short messages through one lazily created Toast. Because it is reused, a new message
 * replaces the shared toast's text instead of queuing another toast.
 */
package com.ralmetia.card.common.util;

import android.widget.Toast;

import com.ralmetia.card.MyApplication;

public class ToastUtil {
	private static Toast toast;

	private static void createToast() {
		toast = Toast.makeText(MyApplication.appContext, "", Toast.LENGTH_SHORT);
	}

	public static void showToast(String content) {
		if (toast == null) {
			createToast();
		}
		toast.setText(content);
		toast.show();
	}
}
