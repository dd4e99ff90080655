/*
 * Screen for managing the user's keys, filled by an MKeyListPresenter load when it is created.
 * Tapping a row asks the server to flip that key's status. Dragging reorders the list and saves
 * the order once moves pause for 500 ms. The menu toggles a rename mode; leaving it checks the
 * names and saves the whole list. The adapter holds the same keys list that the activity edits in
 * place, so each change only needs a notify call. Leaving the screen broadcasts a refresh action.
 */
package com.ralmetia.card.mkey.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralmetia.card.R;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.KeyboardUtils;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.mkey.adapter.MKeyListRAdapter;
import com.ralmetia.card.mkey.callback.IntCallback;
import com.ralmetia.card.mkey.callback.MKeyListListener;
import com.ralmetia.card.mkey.callback.VoidCallback;
import com.ralmetia.card.mkey.model.MKey;
import com.ralmetia.card.mkey.presenter.KeyOperatePresenter;
import com.ralmetia.card.mkey.presenter.KeyUpdatePresenter;
import com.ralmetia.card.mkey.presenter.MKeyListPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KeySettingActivity extends BaseActivity implements IntCallback, VoidCallback, MKeyListListener {
	@Bind(R.id.tvTitle)
	TextView tvTitle;
	@Bind(R.id.tvMenu)
	TextView tvMenu;
	@Bind(R.id.recyclerView)
	RecyclerView recyclerView;
	@Bind(R.id.llBottom)
	LinearLayout llBottom;

	private MKeyListRAdapter adapter;
	/**
	 * The adapter receives this same instance in initViews. Replacing the list instead of changing
	 * it would leave the adapter showing the old one.
	 */
	private List<MKey> keys;
	/**
	 * True while renaming. In that mode drag is disabled and the bottom bar is hidden.
	 */
	private boolean editMode;
	private KeyOperatePresenter keyOperatePresenter;
	private KeyUpdatePresenter keyUpdatePresenter;
	private MKeyListPresenter keyListPresenter;

	/**
	 * Message 101 means "save the order". Each drag step removes any pending 101 and posts a new
	 * one 500 ms later. Three moves 200 ms apart therefore lead to one save, 500 ms after the last
	 * move.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
				case 101:
					saveKeyOrder();
					break;
			}
		}
	};

	/**
	 * Success callback for both KeyUpdatePresenter requests. It does nothing, so a finished save
	 * changes nothing on screen.
	 */
	@Override
	public void run() {

	}

	/**
	 * ButterKnife.bind must run before initViews, which uses the bound views. initViews must run
	 * before initListeners, which uses the adapter it creates.
	 */
	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_key_setting);
		ButterKnife.bind(this);

		initViews();
		initListeners();
	}

	private void initListeners() {
		adapter.setItemClickListener(new MKeyListRAdapter.ItemClickListener() {
			@Override
			public void onItemClick(int position) {
				MKey key = keys.get(position);
				if (key.status == 1) {
					// Sends the opposite of the current status. The local status flips only in
					// onKeyStatusSet, after the server accepts the change.
					keyOperatePresenter.setKeyStatus(getToken(), "0", key.serialNumber, "" + key.no, position);
				} else {
					// The click position is passed along so onKeyStatusSet can find the same entry
					// when the reply arrives.
					keyOperatePresenter.setKeyStatus(getToken(), "1", key.serialNumber, "" + key.no, position);
				}
			}
		});

		ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
			@Override
			public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
				// Returning 0 in rename mode blocks dragging. Swipe flags are 0 in every case,
				// which is why onSwiped can stay empty.
				if (editMode) {
					return 0;
				}

				// This screen installs a LinearLayoutManager, so the vertical-only branch is the
				// one that runs.
				if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
					return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
							| ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0); //拖拽
				} else {
					return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0); //拖拽
				}
			}

			@Override
			public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
				if (!editMode) {
					int fromPosition = viewHolder.getAdapterPosition();
					int toPosition = target.getAdapterPosition();

					// Moving through adjacent swaps keeps the other keys in order, which matches
					// notifyItemMoved. Moving item 0 to position 3 turns [A,B,C,D] into [B,C,D,A].
					if (fromPosition < toPosition) {
						for (int i = fromPosition; i < toPosition; i++) {
							Collections.swap(keys, i, i + 1);
						}
					} else {
						for (int i = fromPosition; i > toPosition; i--) {
							Collections.swap(keys, i, i - 1);
						}
					}
					adapter.notifyItemMoved(fromPosition, toPosition);
					// save the new order once dragging has paused
					handler.removeMessages(101);
					handler.sendEmptyMessageDelayed(101, 500);
				}

				return true;
			}

			@Override
			public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

			}
		});
		helper.attachToRecyclerView(recyclerView);
	}

	private void initViews() {
		tvTitle.setText("钥匙设置");
		tvMenu.setText("重命名");

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		// The list does not scroll on its own when it sits inside another scrolling parent.
		recyclerView.setNestedScrollingEnabled(false);

		keys = new ArrayList<>();
		adapter = new MKeyListRAdapter(context, keys);
		recyclerView.setAdapter(adapter);

		keyOperatePresenter = new KeyOperatePresenter(context, this);
		keyUpdatePresenter = new KeyUpdatePresenter(context, this);
		keyListPresenter = new MKeyListPresenter(context, this);
		// The first load. Results arrive in onMKeysLoaded, which appends them to keys.
		keyListPresenter.loadKeys(getToken(), "0");
	}

	@OnClick({R.id.tvBack, R.id.tvMenu})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tvBack:
				exitWithRefresh();
				break;
			case R.id.tvMenu:
				// Rename mode is left only if validateKeyNames passes. Otherwise a toast is shown
				// and the screen stays in rename mode.
				if (editMode) {
					if (validateKeyNames()) {
						tvMenu.setText("重命名");
						llBottom.setVisibility(View.VISIBLE);
						KeyboardUtils.hideKeyboard(context, tvMenu);
						editMode = false;
						adapter.setEditable(editMode);
						adapter.notifyDataSetChanged();

						// Saving here sends the current names with the renumbered order in one
						// request.
						saveKeyOrder();
					}
				} else {
					tvMenu.setText("完成");
					llBottom.setVisibility(View.GONE);
					editMode = true;
					adapter.setEditable(editMode);
					adapter.notifyDataSetChanged();
				}
				break;
		}
	}

	/**
	 * Compares every pair, so the cost grows with the square of the list size. A name that is
	 * blank after trimming fails. The duplicate check uses untrimmed names, so "A" and "A " count
	 * as different. An empty list passes.
	 */
	private boolean validateKeyNames() {
		for (int i = 0; i < keys.size(); i++) {
			MKey key1 = keys.get(i);
			if (StringUtil.isEmpty(key1.name.trim())) {
				showToast("钥匙名称不能为空");
				return false;
			}

			for (int j = i + 1; j < keys.size(); j++) {
				MKey key2 = keys.get(j);
				if (StringUtil.isEmpty(key2.name.trim())) {
					showToast("钥匙名称不能为空");
					return false;
				}

				if (key1.name.equals(key2.name)) {
					showToast("钥匙名称不能重复");
					return false;
				}
			}
		}
		return true;
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, KeySettingActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void onMKeysLoaded(List<MKey> keys) {
		// Results are appended, never replacing what is there, so any reload has to clear keys
		// first, as reloadKeys does. An empty or null list leaves the display unchanged.
		if (keys != null && keys.size() > 0) {
			this.keys.addAll(keys);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onKeyStatusSet(int position) {
		// The status flips only after the server accepted the change. It uses the position
		// captured when the row was tapped.
		MKey key = keys.get(position);
		if (key.status == 1) {
			key.status = 0;
		} else {
			key.status = 1;
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onBackPressed() {
		// The back key and tvBack both leave through exitWithRefresh, so the refresh broadcast is
		// sent either way.
		exitWithRefresh();
	}

	private void exitWithRefresh() {
		// Receivers listening for this action can reload their key lists after changes made here.
		context.sendBroadcast(new Intent("com.ralmetia.card.ACTION_REFRESH_KEY_LIST"));
		finish();
	}


	private void reloadKeys() {
		// The list is empty until the new answer arrives, and loadKeys drops any answer that a
		// later call has overtaken.
		keys.clear();
		keyListPresenter.loadKeys(getToken(), "0");
	}

	private void saveKeyOrder() {
		// xh is renumbered from 1 by list position, so three keys get 1, 2 and 3. The server then
		// receives the order through this field.
		for (int i = 0; i < keys.size(); i++) {
			MKey key = keys.get(i);
			key.xh = i + 1;
		}
		// Gson writes every MKey field to JSON, and the whole list goes out in one saveKeys
		// request.
		String keysJson = new Gson().toJson(keys);
		Log.d("RequestClient", keysJson);
		keyUpdatePresenter.saveKeys(getToken(), keysJson);
	}

	/**
	 * Required by MKeyListListener. This screen opens no doors, so both door callbacks are empty.
	 */
	@Override
	public void onDoorOpened() {

	}

	@Override
	public void onDoorOpenFailed() {

	}
}
