/*
 * Shows a code image that KeyTokenPresenter fetches with the user's token. The image is reloaded
 * each time the page becomes visible and whenever the broadcast registered in initPresenter
 * arrives. The presenter answers through onValue, which loads the returned string into ivImage.
 * The receiver is registered in onActivityCreated and removed in onDestroy.
 */
package com.ralmetia.card.mkey.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralmetia.card.R;
import com.ralmetia.card.common.base.BaseFragment;
import com.ralmetia.card.common.util.ImageLoader;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.mkey.callback.StringCallback;
import com.ralmetia.card.mkey.presenter.KeyTokenPresenter;

public class SCodeFragment extends BaseFragment implements StringCallback {

    @Bind(R.id.ivImage)
    ImageView ivImage;

    /**
     * Created in initPresenter, so it is null until onActivityCreated has run.
     */
    private KeyTokenPresenter codePresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scode, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPresenter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // codePresenter exists only after onActivityCreated has called initPresenter; the pager may
        // mark the page visible before that.
        if (getUserVisibleHint() && codePresenter != null) {
            codePresenter.fetchQrCode(getToken());
        }
    }

    private void initPresenter() {
        // The fragment is passed as the presenter's StringCallback, so each fetch result comes
        // back to onValue.
        codePresenter = new KeyTokenPresenter(context, this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ralmetia.card.ACTION_IP_CHAGE");
        // Removed in onDestroy rather than onDestroyView, so broadcasts can still trigger fetches
        // after the view is gone; onValue then skips the load.
        context.registerReceiver(codeReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears ivImage, which onValue checks before loading.
        ButterKnife.unbind(this);
    }

    private BroadcastReceiver codeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Guards against a null or empty action before the comparison.
            if (!StringUtil.isEmpty(action)) {
                if (action.equals("com.ralmetia.card.ACTION_IP_CHAGE")) {
                    refreshCode();
                }
            }
        }
    };

    @Override
    public void onValue(String value) {
        // An answer arriving after onDestroyView finds ivImage null and leaves it alone.
        if (ivImage == null) {
            return;
        }
        // The presenter's string is used directly as the image source for ImageLoader.
        ImageLoader.loadImage(value, ivImage);
    }

    private void refreshCode() {
        // Same fetch as on becoming visible, but without the visibility check, so a broadcast
        // reloads the code even while the page is hidden.
        codePresenter.fetchQrCode(getToken());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        context.unregisterReceiver(codeReceiver);
    }
}
