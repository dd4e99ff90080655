/*
 * Base for fragments, offering the same helpers as BaseActivity. Session reads go to UserSession,
 * and the park methods are passed on to the host activity.
 */
package com.ralmetia.card.common.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.ralmetia.card.UserSession;
import com.ralmetia.card.center.model.User;
import com.ralmetia.card.common.util.ToastUtil;
import com.ralmetia.card.home.model.MProperty;

import java.util.List;

/**
 * context is the host activity, a BaseActivity, which also keeps the park list and park info.
 */
public class BaseFragment extends Fragment {
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores getActivity(), not the context argument. It stays null until attach, so the park
        // helpers need an attached fragment.
        this.context = getActivity();
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    public String getToken() {
        return UserSession.getInstance().getPhone();
    }

    public User getUser() {
        return UserSession.getInstance().getUser();
    }

    public List<MProperty> getParkList() {
        // The cast requires the host activity to extend BaseActivity.
        return ((BaseActivity) context).getParkList();
    }

    public void saveParkInfo(String url, String name, String number) {
        ((BaseActivity) context).saveParkInfo(url, name, number);
    }
}
