/*
 * Loads the about-us text through AccountApiClient.getAboutUs and passes the String to a
 * TextCallback's onText. Only onNext is overridden, so failures go only through HttpSubscriber's
 * default handling and the callback hears nothing.
 */
package com.ralmetia.card.center.presenter;

import android.content.Context;

import com.ralmetia.card.center.callback.TextCallback;
import com.ralmetia.card.common.api.AccountApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;

public class ContentPresenter extends BaseApiHolder {

    private TextCallback callback;

    public ContentPresenter(Context context, TextCallback callback) {
        super(context);
        this.callback = callback;
    }

    public void loadContent() {
        AccountApiClient.getInstance()
                .getAboutUs()
                .subscribe(new HttpSubscriber<String>(context) {
                    @Override
                    public void onNext(String content) {
                        // A null callback drops the text, while a null content string is still
                        // forwarded.
                        if (callback != null)
                            callback.onText(content);
                    }
                });
    }
}
