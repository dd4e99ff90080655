/*
 * Lists Runoff records in pages of pageSize rows. initViews builds the adapter and RunoffLoader
 * and requests page 1; after that, pull-down reloads page 1 and pull-up requests the next page.
 * The loader answers through the RunoffView methods: showRunoffs appends rows and decides whether
 * pull-up stays enabled, and onLoadFinished stops the gesture animations. A tap on a row opens
 * RunoffRecDetailActivity with that row's record.
 */
package com.ralmetia.card.home.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.widget.MyListView;
import com.ralmetia.card.home.callback.RunoffView;
import com.ralmetia.card.home.adapter.RunoffAdapter;
import com.ralmetia.card.home.presenter.RunoffLoader;
import com.ralmetia.card.home.model.Runoff;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class RunoffRecActivity extends BaseActivity implements RunoffView {
	@Bind(R.id.tvTitle)
	TextView tvTitle;
	@Bind(R.id.lvData)
	MyListView lvData;
	@Bind(R.id.refreshlayout)
	SmartRefreshLayout refreshlayout;
	private List<Runoff> runoffs;
	private RunoffAdapter adapter;
	private RunoffLoader presenter;
	/**
	 * pageNo counts from 1. It only moves forward in loadNextPage and only goes back to 1 in
	 * reloadFirstPage. showRunoffs also uses pageSize as the threshold for deciding that a page
	 * was the last one.
	 */
	private int pageNo = 1, pageSize = 10;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_runoff_rec);
		ButterKnife.bind(this);

		initViews();
		setupListeners();
	}

	private void setupListeners() {
		refreshlayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				loadNextPage();
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				reloadFirstPage();
			}
		});
		lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Runoff runoff = runoffs.get((int) id);
				RunoffRecDetailActivity.start(context, runoff);
			}
		});
	}

	private void initViews() {
		tvTitle.setText("驶离记录");

		ClassicsFooter footer = new ClassicsFooter(context);
		footer.setPrimaryColor(Color.TRANSPARENT);
		ClassicsHeader header = new ClassicsHeader(context);
		header.setPrimaryColor(Color.TRANSPARENT);
		refreshlayout.setRefreshHeader(header);
		refreshlayout.setRefreshFooter(footer);

		// Pull-up starts disabled and is switched on only by showRunoffs once a full page arrives,
		// so it cannot fire before the first result.
		refreshlayout.setEnableLoadMore(false);
		refreshlayout.setEnableHeaderTranslationContent(true);
		refreshlayout.setEnableFooterTranslationContent(true);

		runoffs = new ArrayList<>();
		adapter = new RunoffAdapter(context, runoffs);
		lvData.setAdapter(adapter);
		presenter = new RunoffLoader(context, this);
		// Page 1 is requested here, after the list and adapter exist, because showRunoffs appends
		// to runoffs when the result arrives.
		presenter.loadRunoffs(getToken(), pageNo + "", pageSize + "");
	}

	@OnClick(R.id.tvBack)
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.tvBack:
			finish();
			break;
		}
	}

	private void loadNextPage() {
		// The page number advances before the request. With pageSize 10, the second pull-up after
		// two full pages asks for page 3.
		pageNo++;
		presenter.loadRunoffs(getToken(), pageNo + "", pageSize + "");
	}

	private void reloadFirstPage() {
		pageNo = 1;
		// Clearing the rows and notifying the adapter before the request keeps old rows from
		// staying on screen or having page 1 appended after them.
		runoffs.clear();
		adapter.notifyDataSetChanged();
		presenter.loadRunoffs(getToken(), pageNo + "", pageSize + "");
	}

	private void finishRefreshing() {
		// Both the header and the footer are finished because this one callback serves pull-down
		// and pull-up loads alike.
		refreshlayout.finishRefresh();
		refreshlayout.finishLoadMore();
	}

	public static void start(Context context) {
		Intent starter = new Intent(context, RunoffRecActivity.class);
		context.startActivity(starter);
	}

	@Override
	public void showRunoffs(List<Runoff> data) {
		// A null or empty response adds no rows and takes the same setEnableLoadMore(false) call as a short last
		// page.
		if (data != null && data.size() > 0) {
			// a page shorter than pageSize is the last one
			if (data.size() < pageSize) {
				refreshlayout.setEnableLoadMore(false);
			} else {
				refreshlayout.setEnableLoadMore(true);
			}
			runoffs.addAll(data);
			adapter.notifyDataSetChanged();
		} else {
			refreshlayout.setEnableLoadMore(false);
		}
	}

	@Override
	public void onLoadFinished() {
		finishRefreshing();
	}
}
