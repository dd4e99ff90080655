package com.ralmetia.card.mservice.presenter;

import android.content.Context;

import com.ralmetia.card.common.api.ApiClient;
import com.ralmetia.card.common.api.HttpSubscriber;
import com.ralmetia.card.common.base.BaseApiHolder;
import com.ralmetia.card.mservice.callback.ContactListener;
import com.ralmetia.card.mservice.model.ContactInfo;
import com.ralmetia.card.mservice.model.ContactType;

import java.util.List;

/**
 * Loads contact categories, then the contacts in one category, and passes the results to a
 * ContactListener.
 */
public class ContactPresenter extends BaseApiHolder {
    private ContactListener callback;
    /** Counts contact loads: only the answer to the latest one reaches the listener. */
    private int contactLoads;

    public ContactPresenter(Context context, ContactListener callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * 加载联系分类
     *
     * @param userToken
     */
    public void loadContactTypes(String userToken) {
        // A null list is dropped, so the listener never receives null; an empty list is still
        // delivered.
        ApiClient.getInstance().getContactTypes(userToken)
                .subscribe(new HttpSubscriber<List<ContactType>>(context) {
                    @Override
                    public void onNext(List<ContactType> list) {
                        if (callback != null && list != null) {
                            callback.onContactTypes(list);
                        }
                    }
                });
    }

    /**
     * 加载联系人
     *
     * @param userToken
     * @param typeId
     */
    public void loadContacts(String userToken, String typeId) {
        // typeId picks the category whose contacts come back. The same null rule applies, an
        // answer to a load that a later one replaced is dropped, and errors reach no listener
        // method.
        final int load = ++contactLoads;
        ApiClient.getInstance().getContactInfos(userToken, typeId)
                .subscribe(new HttpSubscriber<List<ContactInfo>>(context) {
                    @Override
                    public void onNext(List<ContactInfo> list) {
                        if (callback != null && list != null && load == contactLoads) {
                            callback.onContacts(list);
                        }
                    }
                });
    }
}
