/*
 * Lists the user's door keys in a grid and opens a door when one is tapped. MKeyListPresenter
 * loads keys for the token and the chosen type and answers through onMKeysLoaded. The list reloads
 * on a type change, on becoming visible and on two broadcasts. A tap shows OpenDoorDialog, whose
 * start callback asks the presenter to open that key's door. onDoorOpened or onDoorOpenFailed then
 * finishes or closes the dialog, and isOpening blocks further taps until it is dismissed.
 */
package com.ralmetia.card.mkey.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralmetia.card.R;
import com.ralmetia.card.common.base.BaseFragment;
import com.ralmetia.card.common.util.Logger;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.mkey.adapter.MKeyAdapter;
import com.ralmetia.card.mkey.callback.MKeyListListener;
import com.ralmetia.card.mkey.model.MKey;
import com.ralmetia.card.mkey.presenter.MKeyListPresenter;
import com.ralmetia.card.mkey.widget.OpenDoorDialog;

import java.util.ArrayList;
import java.util.List;

public class SKeyFragment extends BaseFragment implements MKeyListListener {

    @Bind(R.id.gvData)
    GridView gvData;
    @Bind(R.id.rgType)
    RadioGroup rgType;

    /**
     * Backing list shared with keyAdapter; it is cleared and refilled in place and never replaced,
     * so the adapter keeps seeing the current keys.
     */
    private List<MKey> keyList;
    private MKeyAdapter keyAdapter;
    private MKeyListPresenter keyPresenter;
    /**
     * Sent to the presenter as text, "1" or "0"; it starts at 1, so the first load in initView
     * uses type 1.
     */
    private int keyType = 1;//1:钥匙，0：全部
    private OpenDoorDialog openDoorDialog;
    /**
     * Set on a tap and cleared only by the dialog's dismiss listener.
     */
    private int isOpening = 0;//是否正在开门，0：否，1：是

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_skey, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before bindListeners, because the listeners use keyList and
        // keyPresenter, which initView creates.
        initView();
        bindListeners();
    }

    private void bindListeners() {
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each change sets keyType and reloads, so the grid empties before the new type's
                // keys arrive.
                switch (checkedId) {
                    case R.id.rbAll://全部
                        keyType = 0;
                        reloadKeys();
                        break;
                    case R.id.rbNal://钥匙
                        keyType = 1;
                        reloadKeys();
                        break;
                }
            }
        });

        gvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Drops taps while a dialog is open, so only one open request runs at a time.
                if (isOpening == 1) {//正在开门
                    return;
                }
                isOpening = 1;
                final MKey key = keyList.get((int) id);
                showOpenDoorDialog(key);
            }
        });
    }

    private void dismissDoorDialog() {
        if (openDoorDialog != null && openDoorDialog.isShowing()) {
            openDoorDialog.dismiss();
        }
    }

    private synchronized void showOpenDoorDialog(final MKey key) {
        // A new dialog is built on each call. The key is captured so that onOpenStart sends that
        // key's number as text along with its serial number.
        openDoorDialog = new OpenDoorDialog(context, key.name, new OpenDoorDialog.OnOpenListener() {
            @Override
            public void onOpenStart() {
                keyPresenter.openDoor(getToken(), "" + key.no, key.serialNumber);
            }
        });
        openDoorDialog.show();
        // Attached after show; whatever closes the dialog, success or failure, clears isOpening.
        openDoorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isOpening = 0;
            }
        });
    }

    /**
     * 重新加载数据
     */
    private void reloadKeys() {
        // Nothing happens until initView has created the list.
        if (keyList != null) {
            // Cleared and redrawn before the request so the previous type's keys do not stay on
            // screen while loading.
            keyList.clear();
            keyAdapter.notifyDataSetChanged();
            keyPresenter.loadKeys(getToken(), "" + keyType);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every show reloads from the presenter, so the grid is fetched again each time the page
        // is selected.
        if (getUserVisibleHint()) {
            Logger.debug("onResume", getClass().getName());
            reloadKeys();
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        keyList = new ArrayList<>();
        keyAdapter = new MKeyAdapter(context, keyList);
        gvData.setAdapter(keyAdapter);

        keyPresenter = new MKeyListPresenter(context, this);
        // First load, made here regardless of the visible hint.
        keyPresenter.loadKeys(getToken(), "" + keyType);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ralmetia.card.ACTION_SWITCH_YQ");
        intentFilter.addAction("com.ralmetia.card.ACTION_REFRESH_KEY_LIST");
        // Both actions only trigger reloadKeys; the receiver is removed in onDestroyView.
        context.registerReceiver(keyReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        context.unregisterReceiver(keyReceiver);
        ButterKnife.unbind(this);
    }

    private BroadcastReceiver keyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!StringUtil.isEmpty(action)) {
                if (action.equals("com.ralmetia.card.ACTION_SWITCH_YQ")
                        || action.equals("com.ralmetia.card.ACTION_REFRESH_KEY_LIST")) {
                    reloadKeys();
                }
            }
        }
    };

    @Override
    public void onMKeysLoaded(List<MKey> keys) {
        // A null or empty result leaves the list unchanged, which after reloadKeys means an empty
        // grid.
        if (keys != null && keys.size() > 0) {
            keyList.clear();
            keyList.addAll(keys);
            keyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDoorOpened() {
        // Success finishes the dialog through scheduleOpen, but only if it is still showing.
        if (openDoorDialog != null && openDoorDialog.isShowing()) {
            openDoorDialog.scheduleOpen();
        }
    }

    @Override
    public void onDoorOpenFailed() {
        // On failure, a toast appears and the dialog is dismissed, and its dismiss listener then
        // resets isOpening.
        showToast("开门失败");
        if (openDoorDialog != null && openDoorDialog.isShowing()) {
            openDoorDialog.dismiss();
        }
    }
}
