/*
 * Sends a visitor invitation made of eleven string fields to createVisitorInvitation. On a
 * non-null reply, the returned VisitorInvitation goes to onInvitation. Failures and completion are
 * left to HttpSubscriber, so the view hears nothing from this code when the request fails.
 */
package com.ralmetia.card.home.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.home.model.VisitorInvitation;
import com.ralmetia.card.home.callback.VisitorInvitationView;

public class VisitorInvitationSubmitter extends BaseApiHolder {

    private VisitorInvitationView callback;

    public VisitorInvitationSubmitter(Context context, VisitorInvitationView callback) {
        super(context);
        this.callback = callback;
    }

    public void submitInvitation(String accountId, String empNo, String name,
                                 String phone, String carNo, String company,
                                 String reason, String startTime, String endTime,
                                 String validTimes, String operatType){
        // The arguments are forwarded in declaration order with no validation, so empty or
        // malformed times reach createVisitorInvitation as given.
        ApiClient.getInstance().createVisitorInvitation(accountId, empNo, name,
                phone, carNo, company, reason, startTime, endTime, validTimes, operatType)
                 .subscribe(new HttpSubscriber<VisitorInvitation>(context) {
            @Override
            public void onNext(VisitorInvitation visitorInvitation) {
                if(callback != null && visitorInvitation != null){
                    callback.onInvitation(visitorInvitation);
                }
            }
        });
    }
}
