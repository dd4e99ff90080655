/*
 * Shows the entry and exit events of one visit record in a two-tab list and opens a photo preview
 * when a row is tapped. start packs the record into the intent under "data". onCreate inflates the
 * layout and binds the views, then initData reads the record back, copies its event details into
 * turnoverList and gives that list to the adapter. Tab clicks go through selectTab, which recolors
 * the labels, swaps the underline views and calls refreshList. refreshList clears and refills the
 * same list object rather than replacing it, then notifies the adapter built on it.
 */
package com.ralmetia.card.home.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.home.adapter.MTurnoverAdapter;
import com.ralmetia.card.home.dialog.ImagePreviewDialog;
import com.ralmetia.card.home.model.MTurnover;
import com.ralmetia.card.home.model.MVisitRec;

import java.util.ArrayList;
import java.util.List;

public class TurnoverDetailActivity extends BaseActivity {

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
    @Bind(R.id.lvData)
    ListView lvData;

    /**
     * Given to the adapter in initData and never reassigned afterwards; refreshList only changes
     * its contents.
     */
    private List<MTurnover> turnoverList;
    private MTurnoverAdapter adapter;
    /**
     * Starts at 1, so a tap on tab 1 before any other tab is chosen returns early in selectTab.
     */
    private int selectedTab = 1;
    private MVisitRec visitRec;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turnover_detail);
        ButterKnife.bind(this);
        initData();
        setupListeners();
    }

    private void setupListeners() {
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The row id, not the position, indexes turnoverList, and the item's PName1 is
                // passed on as the preview's photo address.
                MTurnover item = turnoverList.get((int) id);
                showDetailDialog(item.PName1);
            }
        });
    }

    private void initData() {
        tvTitle.setText("进出详情");
        visitRec = (MVisitRec) getIntent().getSerializableExtra("data");
        // With no record the screen closes at once. onCreate still goes on to setupListeners, but
        // the list has no adapter in that case.
        if (visitRec == null) {
            showToast("数据为空");
            finish();
            return;
        }

        turnoverList = new ArrayList<>();
        if (visitRec.eventdetails != null && visitRec.eventdetails.size() > 0) {
            turnoverList.addAll(visitRec.eventdetails);
        }
        adapter = new MTurnoverAdapter(context, turnoverList);
        lvData.setAdapter(adapter);
    }

    private void showDetailDialog(String photoUrl) {
        ImagePreviewDialog dialog = new ImagePreviewDialog(context, photoUrl);
        dialog.show();
    }

    @OnClick({R.id.tvBack, R.id.llTab1, R.id.llTab2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.llTab1:
                selectTab(1);
                break;
            case R.id.llTab2:
                selectTab(2);
                break;
        }
    }


    private void selectTab(int selectedTab) {
        // Re-tapping the current tab does nothing, which avoids a needless clear and refill.
        if (this.selectedTab == selectedTab) return;
        this.selectedTab = selectedTab;
        switch (selectedTab) {
            case 1:
                tvTab1.setTextColor(Color.parseColor("#f35839"));
                tvTab2.setTextColor(Color.parseColor("#1b1b1b"));
                vTab1.setVisibility(View.VISIBLE);
                vTab2.setVisibility(View.INVISIBLE);
                refreshList();
                break;
            case 2:
                tvTab1.setTextColor(Color.parseColor("#1b1b1b"));
                tvTab2.setTextColor(Color.parseColor("#f35839"));
                vTab1.setVisibility(View.INVISIBLE);
                vTab2.setVisibility(View.VISIBLE);
                refreshList();
                break;
        }
    }

    private void refreshList() {
        turnoverList.clear();
        // Only tab 1 is refilled. For tab 2 the list stays empty after the clear, so the adapter
        // shows no rows.
        if (selectedTab == 1 && visitRec.eventdetails != null && visitRec.eventdetails.size() > 0) {
            turnoverList.addAll(visitRec.eventdetails);
        }

        adapter.notifyDataSetChanged();
    }

    public static void start(Context context, MVisitRec data) {
        Intent intent = new Intent(context, TurnoverDetailActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
}
