/*
 * Shows the service home page: a spacer sized to the status bar, the current park name, and entry
 * rows that each open another screen. The name is read from preferences on every resume, so a
 * change stored elsewhere appears when the fragment comes back. Tapping llYq opens a selection
 * dialog. Choosing a different entry updates ServerUrls.yuanquBaseUrl, the label and the saved
 * park info, then broadcasts ACTION_SWITCH_YQ. Views are bound in onCreateView and unbound in
 * onDestroyView, so they may be used only in between.
 */
package com.ralmetia.card.mservice.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.api.ServerUrls;
import com.ralmetia.card.common.base.BaseFragment;
import com.ralmetia.card.common.util.PrefsUtil;
import com.ralmetia.card.common.util.ScreenUtil;
import com.ralmetia.card.home.dialog.PropertySelectDialog;
import com.ralmetia.card.home.view.CarPaymentActivity;

public class MServiceFragment extends BaseFragment {
    @Bind(R.id.vzw)
    View vzw;
    @Bind(R.id.tvYqName)
    TextView tvYqName;
    @Bind(R.id.llCljf)
    LinearLayout llCljf;
    @Bind(R.id.llBxfw)
    LinearLayout llBxfw;
    @Bind(R.id.llYqjy)
    LinearLayout llYqjy;
    @Bind(R.id.llYqtxl)
    LinearLayout llYqtxl;
    @Bind(R.id.llBmfw)
    LinearLayout llBmfw;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, then bound at once so the fields are ready by
        // onActivityCreated.
        View root = inflater.inflate(R.layout.fragment_mservice, null);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after binding, because adjustVzwHeight reads vzw's layout params.
        adjustVzwHeight();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads "park_name" each time the fragment resumes, so the label follows whatever value
        // was last stored there.
        tvYqName.setText(PrefsUtil.getString("park_name"));
    }

    //状态栏占位高度
    private void adjustVzwHeight() {
        // From Lollipop on, the spacer is sized to the status bar height and shown. On older
        // versions GONE removes it so it takes no space.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cast requires vzw's parent to be a LinearLayout; any other parent type would
            // throw ClassCastException here.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vzw.getLayoutParams();
            lp.height = ScreenUtil.getStatusBarHeight(context);
            vzw.setLayoutParams(lp);
            vzw.setVisibility(View.VISIBLE);
        } else {
            vzw.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so any callback that touches them after this point meets null.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.llYq, R.id.llCljf, R.id.llBxfw, R.id.llYqjy, R.id.llYqtxl, R.id.llBmfw})
    public void onViewClicked(View view) {
        // Most ids open their own screen; only llYq stays on this page and shows a dialog.
        switch (view.getId()) {
            case R.id.llYq:
                showYqSwitchDialog();
                break;
            case R.id.llCljf:
               CarPaymentActivity.start(context);
                break;
            case R.id.llBxfw:
                AddRepairActivity.start(context);
                break;
            case R.id.llYqjy:
                AddRecommendActivity.start(context);
                break;
            case R.id.llYqtxl:
                AddressBookActivity.start(context);
                break;
            case R.id.llBmfw:
                ServiceActivity.start(context);
                break;
        }

    }



    private void showYqSwitchDialog() {
        PropertySelectDialog dialog = new PropertySelectDialog(context, getParkList(), new PropertySelectDialog.OnPropertySelectedListener() {
            @Override
            public void onPropertySelected(String url, String name, String number) {
               // The base URL is stored as url plus "/", so it is compared in the same form.
               // Picking the current park does nothing.
               if(!ServerUrls.yuanquBaseUrl.equals(url +"/")){
                    // The shared base URL is set before the label, the saved info and the
                    // broadcast, so receivers of ACTION_SWITCH_YQ already see the new value.
                    ServerUrls.yuanquBaseUrl = url +"/";
                    tvYqName.setText(name);

                    saveParkInfo(url,name,number);
                    context.sendBroadcast(new Intent("com.ralmetia.card.ACTION_SWITCH_YQ"));
                }

            }
        });

        dialog.show();
    }

    private void initData() {

    }
}
