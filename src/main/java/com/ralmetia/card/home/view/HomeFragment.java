/*
 * Runs the home screen. Once the view is bound it sizes a status bar spacer, sets up
 * pull-to-refresh and the banner pager, creates three loaders and registers a receiver for
 * park-switch broadcasts. The loaders answer through the HomeView, MessInfoListView and
 * TextCallback callbacks, which fill the banners, counts, unread badge and flipping message strip,
 * store the card number and end the refresh. Choosing a park updates the shared base URL and the
 * saved park, then broadcasts a switch that this fragment's own receiver turns into a full reload.
 */
package com.ralmetia.card.home.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.api.ServerUrls;
import com.ralmetia.card.common.base.BaseFragment;
import com.ralmetia.card.common.util.PrefsUtil;
import com.ralmetia.card.common.util.ScreenUtil;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.home.adapter.BannerAdapter;
import com.ralmetia.card.home.callback.HomeView;
import com.ralmetia.card.home.callback.MessInfoListView;
import com.ralmetia.card.home.callback.TextCallback;
import com.ralmetia.card.home.dialog.PropertySelectDialog;
import com.ralmetia.card.home.model.HomeBanner;
import com.ralmetia.card.home.model.HomeModel;
import com.ralmetia.card.home.model.MessInfo;
import com.ralmetia.card.home.presenter.HomeDataLoader;
import com.ralmetia.card.home.presenter.MessageListLoader;
import com.ralmetia.card.home.presenter.NoticeLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zxun.rollviewpager.RollPagerView;
import com.zxun.rollviewpager.hintview.ColorPointHintView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements TextCallback, HomeView, MessInfoListView {
    /**
     * 获取控件
     */
    @Bind(R.id.ivImage)
    ImageView ivImage;
    @Bind(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @Bind(R.id.llTop)
    LinearLayout llTop;
    @Bind(R.id.vzw)
    View vzw;
    @Bind(R.id.tvYqName)
    TextView tvYqName;
    @Bind(R.id.tvMessage)
    TextView tvMessage;
    @Bind(R.id.rollpagerview)
    RollPagerView rollpagerview;
    @Bind(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @Bind(R.id.tvSum)
    TextView tvSum;
    @Bind(R.id.tvTotal)
    TextView tvTotal;

    private BannerAdapter bannerAdapter;
    private MessageListLoader noticeListPresenter;
    private HomeDataLoader homePresenter;
    private NoticeLoader cardNumberPresenter;
    /**
     * Holds only the most recently created picker, so onResume can dismiss it before
     * showParkSwitchDialog replaces the reference.
     */
    private PropertySelectDialog parkDialog;

    /**
     * Created in initViews and handed to BannerAdapter. The banner click position indexes it
     * directly, so it must hold the items the pager shows.
     */
    private List<HomeBanner> banners;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        // Fields marked @Bind stay null until this call, so adjustStatusBar, initViews and every
        // other use must come after onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // adjustStatusBar and initViews need the bound fields. initViews must run before
        // bindListeners, because the banner click reads the banners list that initViews creates.
        adjustStatusBar();
        initViews();
        bindListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        tvYqName.setText(PrefsUtil.getString("park_name"));
        String parkNumber = PrefsUtil.getString("park_number");
        String name = PrefsUtil.getString("park_name");
        // The picker opens on every resume while no park number is saved, whereas initViews gates
        // its loads on the park name. A picker still showing is dismissed first, because
        // showParkSwitchDialog overwrites parkDialog and the old dialog could no longer be
        // reached.
        if (StringUtil.isEmpty(parkNumber)) {
            if (parkDialog != null && parkDialog.isShowing()) {
                parkDialog.dismiss();
            }
            showParkSwitchDialog();
        } else {
            tvYqName.setText(name);
        }
    }

    /**
     * 调整状态栏高度
     */
    private void adjustStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cast assumes vzw's parent is a LinearLayout; moving the spacer into another
            // container type throws ClassCastException. On Lollipop and later the spacer takes the
            // status bar height; below that it is removed from layout.
            LinearLayout.LayoutParams statusBarLayoutParams = (LinearLayout.LayoutParams) vzw.getLayoutParams();
            statusBarLayoutParams.height = ScreenUtil.getStatusBarHeight(context);
            vzw.setLayoutParams(statusBarLayoutParams);
            vzw.setVisibility(View.VISIBLE);
        } else {
            vzw.setVisibility(View.GONE);
        }
    }

    /**
     * 设置界面监听
     */
    private void bindListeners() {
        refreshlayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The top bar is hidden during the pull and shown again by stopRefresh 50 ms after
                // a loader reports it has finished.
                llTop.setVisibility(View.INVISIBLE);
                reloadData();
            }
        });
        rollpagerview.setOnItemClickListener(new com.zxun.rollviewpager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HomeBanner banner = banners.get(position);
                // A banner with an empty event_link does nothing on click; any other opens its
                // link in WebviewActivity.
                if (!StringUtil.isEmpty(banner.event_link)) {
                    WebviewActivity.start(context, banner.event_link);
                }
            }
        });
    }

    private void initViews() {
        // Load more is off, so only the header's pull is reachable even though a footer is
        // installed. Both get transparent backgrounds and move the content with them.
        refreshlayout.setEnableLoadMore(false);
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setPrimaryColor(Color.TRANSPARENT);
        ClassicsHeader header = new ClassicsHeader(context);
        header.setPrimaryColor(Color.TRANSPARENT);
        refreshlayout.setRefreshHeader(header);
        refreshlayout.setRefreshFooter(footer);
        refreshlayout.setEnableHeaderTranslationContent(true);
        refreshlayout.setEnableFooterTranslationContent(true);
        rollpagerview.setHintView(new ColorPointHintView(context, Color.parseColor("#f35839"), Color.parseColor("#88ffffff")));
        banners = new ArrayList<>();
        bannerAdapter = new BannerAdapter(context, banners, rollpagerview);
        rollpagerview.setAdapter(bannerAdapter);

        cardNumberPresenter = new NoticeLoader(context, this);
        homePresenter = new HomeDataLoader(context, this);
        noticeListPresenter = new MessageListLoader(context, this);
        // The message strip loads whatever the park. Home data and the card number need a saved
        // park name; without one they wait for the picker's switch broadcast to trigger reloadData.
        noticeListPresenter.loadNotices(getToken(), "1", "3");
        if (!StringUtil.isEmpty(PrefsUtil.getString("park_name"))) {
            homePresenter.loadHome(getToken());
            cardNumberPresenter.loadCardNumber(getToken());
        }
        // Registered here and removed in onDestroyView, so each view creation pairs one
        // registration with one removal. Registering anywhere else without moving the removal
        // would unbalance the pair.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ralmetia.card.ACTION_SWITCH_YQ");
        intentFilter.addAction("com.ralmetia.card.ACTION_IP_CHAGE");
        context.registerReceiver(switchReceiver, intentFilter);
    }

    /**
     * 界面控件显示数据
     */
    private void showMessages(List<MessInfo> list) {
        if (viewFlipper == null) { // an answer arriving after onDestroyView leaves the gone views alone
            return;
        }
        // Old rows are removed first, so each delivery replaces the strip rather than adding to
        // it. An empty list leaves the strip with no children.
        viewFlipper.removeAllViews();
        for (final MessInfo messInfo : list) {
            View view = View.inflate(context, R.layout.item_shy_dt, null);
            TextView tvDtdes = (TextView) view.findViewById(R.id.tvDtdes);
            tvDtdes.setText(messInfo.title);
            viewFlipper.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every strip item opens the detail screen with type 1 and its own id, which
                    // each row captures through the final loop variable.
                    MessDetailActivity.start(context, 1, messInfo.id);
                }
            });
        }
        viewFlipper.startFlipping();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver is removed before unbind. After unbind the bound fields are null, which is
        // what the checks in showMessages, onHomeLoaded and stopRefresh test for answers that
        // arrive late.
        context.unregisterReceiver(switchReceiver);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.llYq, R.id.rlMessage, R.id.llCarPos, R.id.llCarFee, R.id.llVisitorInvite, R.id.llVisitorRec, R.id.llOpen, R.id.llLeave})
    public void onViewClicked(View view) {
        // Only ids listed in @OnClick are wired by the generated binder. An id added to this
        // switch but not to the annotation never arrives here.
        switch (view.getId()) {
            case R.id.llYq:
                showParkSwitchDialog();
                break;
            case R.id.rlMessage:
                MessActivity.launch(context);
                break;
            case R.id.llCarPos:
                CarLocationActivity.start(context);
                break;
            case R.id.llCarFee:
                CarPaymentActivity.start(context);
                break;
            case R.id.llVisitorInvite:
                VisitorInviteActivity.start(context, null, "0");
                break;
            case R.id.llVisitorRec:
                VisitorRecActivity.start(context);
                break;
            case R.id.llOpen:
                OpenDoorRecActivity.start(context);

                break;
            case R.id.llLeave:
                RunoffRecActivity.start(context);

                break;
        }
    }

    /**
     * 显示园区选择对话框
     */
    private void showParkSwitchDialog() {
        parkDialog = new PropertySelectDialog(context, getParkList(), new PropertySelectDialog.OnPropertySelectedListener() {
            @Override
            public void onPropertySelected(String ipAndPort, String name, String parkNumber) {
                String yuanquBaseUrl = ServerUrls.yuanquBaseUrl;
                String newBaseUrl = ipAndPort + "/";
                // Only a choice with a different base URL takes effect. If the base is already X +
                // "/", picking X again leaves the URL, the name and the saved park alone and sends
                // no broadcast. The static URL changes before the broadcast, so the reload it
                // triggers uses the new server.
                if (!yuanquBaseUrl.equals(newBaseUrl)) {
                    ServerUrls.yuanquBaseUrl = newBaseUrl;
                    tvYqName.setText(name);
                    // Saved before the broadcast, because switchReceiver reads park_name from
                    // preferences when it handles it.
                    saveParkInfo(ipAndPort, name, parkNumber);
                    context.sendBroadcast(new Intent("com.ralmetia.card.ACTION_SWITCH_YQ"));
                }
            }
        });
        parkDialog.show();
    }

    /**
     * 重新加载数据
     */
    private void reloadData() {
        // The strip is emptied and banners cleared before the three requests, so their answers
        // replace the old content; onHomeLoaded only adds to banners.
        viewFlipper.stopFlipping();
        viewFlipper.removeAllViews();
        banners.clear();
        bannerAdapter.notifyDataSetChanged();
        homePresenter.loadHome(getToken());
        noticeListPresenter.loadNotices(getToken(), "1", "3");
        cardNumberPresenter.loadCardNumber(getToken());
    }


    /**
     * 接收到切换园区的广播则重新去加载数据
     */
    private BroadcastReceiver switchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!StringUtil.isEmpty(action)) {
                // Both actions trigger the same reload, and the name shown comes from preferences,
                // not from the intent.
                if (action.equals("com.ralmetia.card.ACTION_SWITCH_YQ") || action.equals("com.ralmetia.card.ACTION_IP_CHAGE")) {
                    tvYqName.setText(PrefsUtil.getString("park_name"));
                    reloadData();
                }
            }
        }
    };

    @Override
    public void onHomeLoaded(HomeModel homeModel) {
        if (tvSum == null) { // an answer arriving after onDestroyView leaves the gone views alone
            return;
        }
        // A null or empty banner list adds nothing, so after reloadData has cleared the list the
        // pager stays empty.
        if (homeModel.banner != null && homeModel.banner.size() > 0) {
            banners.addAll(homeModel.banner);
            bannerAdapter.notifyDataSetChanged();
        }
        tvSum.setText(homeModel.remainingNum);
        tvTotal.setText(homeModel.parkNum);
        // tvMessage acts as the unread badge: it is shown when noticeMessageUnread is true and
        // hidden otherwise.
        if (homeModel.noticeMessageUnread) {
            tvMessage.setVisibility(View.VISIBLE);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadFinished() {
        stopRefresh();
    }

    private void stopRefresh() {
        // Each bound field is checked for null because this can run after onDestroyView has
        // unbound them.
        if (refreshlayout != null) {
            refreshlayout.finishRefresh();
            refreshlayout.finishLoadMore();
        }
        if (llTop == null) {
            return;
        }
        // The null check is repeated inside the Runnable because the view can be destroyed during
        // the 50 ms delay.
        llTop.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (llTop != null) {
                    llTop.setVisibility(View.VISIBLE);
                }
            }
        }, 50);
    }

    @Override
    public void onMessagesLoaded(List<MessInfo> messInfos) {
        List<MessInfo> list = new ArrayList<>();
        // A null answer leaves the strip as it was. A non-null one, even if empty, is copied and
        // shown, replacing the current items.
        if (messInfos != null) {
            for (MessInfo info : messInfos) {
                list.add(info);
            }
            showMessages(list);
        }
    }

    @Override
    public void onResult(String result) {
        // The result is stored under cardNo, and nothing on screen changes.
        PrefsUtil.putString("cardNo", result);

    }
}
