/*
 * Lists open-door records page by page through TurnoverLoader. Three tabs each send their own type
 * code, a search box filters by text, and pull gestures reload the list or fetch more. Every
 * request carries the shared pageNum, pageSize, searchText and tabType. refreshList, search and
 * switchTab reset to page 1 and empty the list, while loadNextPage only advances the page. Replies
 * arrive in showTurnovers, which appends rows and turns load-more on or off, and in
 * onLoadFinished, which ends the refresh animation; a registered broadcast also reloads from page
 * 1.
 */
package com.ralmetia.card.home.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.home.adapter.MTurnoverAdapter;
import com.ralmetia.card.home.callback.TurnoverView;
import com.ralmetia.card.home.dialog.ImagePreviewDialog;
import com.ralmetia.card.home.model.MTurnover;
import com.ralmetia.card.home.presenter.TurnoverLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 开门记录
 */
public class OpenDoorRecActivity extends BaseActivity implements TurnoverView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTab1)
    TextView tvTab1;
    @Bind(R.id.vTab1)
    View vTab1;
    @Bind(R.id.tvTab2)
    TextView tvTab2;
    @Bind(R.id.vTab2)
    View vTab2;
    @Bind(R.id.tvTab3)
    TextView tvTab3;
    @Bind(R.id.vTab3)
    View vTab3;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.lvData)
    ListView lvData;
    @Bind(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    private TurnoverLoader presenter;
    /**
     * The adapter holds this same list instance, so rows change in place and are followed by
     * notifyDataSetChanged; assigning a new list would cut it off from the adapter.
     */
    private List<MTurnover> turnovers;
    private MTurnoverAdapter adapter;
    /**
     * Type code sent with each request: 1, 119 or 3 for the first, second and third tab. It starts
     * at 1 to match the first tab.
     */
    private int tabType = 1;
    /**
     * 1-based; refreshList and search set it back to 1, and only loadNextPage raises it.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Search filter sent with every request; search takes it from the box and refreshList clears
     * it.
     */
    private String searchText = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opendoor_rec);
        ButterKnife.bind(this);

        initData();
        initListeners();
    }

    private void initListeners() {
        refreshlayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter's row id is used as the index into turnovers, which points at the
                // tapped row only while MTurnoverAdapter reports positions as ids.
                MTurnover info = turnovers.get((int) id);
                showPhoto(info.PName1);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank box keeps the filter of the rows shown, so later pages match them.
                    if (StringUtil.isEmpty(etSearch.getText().toString())) {
                        showToast("请输入内容");
                        return false;
                    }
                    searchText = etSearch.getText().toString();

                    search();

                    // Returning false leaves the event unconsumed, so the editor still does its
                    // default handling for the action.
                    return false;
                }
                return false;
            }

        });

    }

    private void initData() {
        tvTitle.setText("开门记录");

        // The header and footer are transparent, and the content moves with them while pulling.
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setPrimaryColor(Color.TRANSPARENT);
        ClassicsHeader header = new ClassicsHeader(context);
        header.setPrimaryColor(Color.TRANSPARENT);
        refreshlayout.setRefreshHeader(header);
        refreshlayout.setRefreshFooter(footer);
        refreshlayout.setEnableHeaderTranslationContent(true);
        refreshlayout.setEnableFooterTranslationContent(true);

        turnovers = new ArrayList<>();
        adapter = new MTurnoverAdapter(context, turnovers);
        lvData.setAdapter(adapter);

        presenter = new TurnoverLoader(context, this);
        // First load: page 1 of tab type 1 with empty search text.
        presenter.loadTurnover(getToken(), pageNum + "", pageSize + "", searchText, tabType + "");

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ralmetia.card.ACTION_IP_CHAGE");
        // Registered on context and removed in onDestroy. Any broadcast of this action clears the
        // search and reloads from page 1.
        context.registerReceiver(ipChangeReceiver, filter);

    }

    private BroadcastReceiver ipChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!StringUtil.isEmpty(action)) {
                if (action.equals("com.ralmetia.card.ACTION_IP_CHAGE")) {
                    refreshList();
                }
            }
        }
    };

    private void showPhoto(String url) {
        ImagePreviewDialog dialog = new ImagePreviewDialog(context, url);
        dialog.show();
    }

    /**
     * Each tab maps to its type code; for example, tapping llTab2 calls switchTab(119).
     */
    @OnClick({R.id.llTab1, R.id.llTab2, R.id.llTab3, R.id.tvBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.llTab1:
                switchTab(1);
                break;
            case R.id.llTab2:
                switchTab(119);
                break;
            case R.id.llTab3:
                switchTab(3);
                break;
        }
    }

    private void switchTab(int mType) {
        // Tapping the tab already shown does nothing, so there is no reload and the search text
        // stays.
        if (tabType == mType) {
            return;
        }
        tabType = mType;
        // Each case colors the chosen label #f35839 and the others #1b1b1b, shows only the chosen
        // underline, then reloads page 1 for the new type.
        switch (mType) {
            case 1:
                tvTab1.setTextColor(Color.parseColor("#f35839"));
                tvTab2.setTextColor(Color.parseColor("#1b1b1b"));
                tvTab3.setTextColor(Color.parseColor("#1b1b1b"));
                vTab1.setVisibility(View.VISIBLE);
                vTab2.setVisibility(View.INVISIBLE);
                vTab3.setVisibility(View.INVISIBLE);
                refreshList();
                break;
            case 119:
                tvTab1.setTextColor(Color.parseColor("#1b1b1b"));
                tvTab2.setTextColor(Color.parseColor("#f35839"));
                tvTab3.setTextColor(Color.parseColor("#1b1b1b"));
                vTab1.setVisibility(View.INVISIBLE);
                vTab2.setVisibility(View.VISIBLE);
                vTab3.setVisibility(View.INVISIBLE);
                refreshList();
                break;
            case 3:
                tvTab1.setTextColor(Color.parseColor("#1b1b1b"));
                tvTab2.setTextColor(Color.parseColor("#1b1b1b"));
                tvTab3.setTextColor(Color.parseColor("#f35839"));
                vTab1.setVisibility(View.INVISIBLE);
                vTab2.setVisibility(View.INVISIBLE);
                vTab3.setVisibility(View.VISIBLE);
                refreshList();
                break;
        }
    }

    private void loadNextPage() {
        // The page advances before the request, so after page 1 the next pull asks for page 2 with
        // the same tab and search text.
        pageNum++;
        presenter.loadTurnover(getToken(), pageNum + "", pageSize + "", searchText, tabType + "");
    }

    private void refreshList() {
        searchText = "";
        etSearch.setText("");

        pageNum = 1;
        turnovers.clear();
        // Notifying right after clearing empties the list on screen before the reply arrives.
        adapter.notifyDataSetChanged();
        presenter.loadTurnover(getToken(), pageNum + "", pageSize + "", searchText, tabType + "");
    }

    /**
     * Same reset as refreshList, but it keeps searchText, which the editor listener has just set.
     */
    private void search() {
        pageNum = 1;
        turnovers.clear();
        adapter.notifyDataSetChanged();
        presenter.loadTurnover(getToken(), pageNum + "", pageSize + "", searchText, tabType + "");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, OpenDoorRecActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showTurnovers(List<MTurnover> infos) {
        // A full page of 10 rows passes true to setEnableLoadMore. A shorter, empty or null result
        // passes false. For example, 7 rows are appended and false is passed.
        if (infos != null && infos.size() > 0) {
            if (infos.size() < pageSize) {
                refreshlayout.setEnableLoadMore(false);
            } else {
                refreshlayout.setEnableLoadMore(true);
            }
            // Rows are appended; after a reset the list is empty, so page 1 replaces the old rows.
            turnovers.addAll(infos);
            adapter.notifyDataSetChanged();
        } else {
            refreshlayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onLoadFinished() {
        stopRefreshing();
    }

    /**
     * Both finish calls run, so whichever animation was active, refresh or load-more, is ended.
     */
    private void stopRefreshing() {
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the receiver does not stay registered after
        // the activity is gone.
        unregisterReceiver(ipChangeReceiver);
    }

}
