/*
 * Lists merchants on a convenience-services screen, filtered by a horizontal row of contact types,
 * and offers to dial a merchant's phone number. initViews seeds the type list with an all-types
 * entry, attaches both adapters and asks the presenter for the types and the unfiltered merchants.
 * Results arrive through the MerchantListener callbacks, which append to the shared lists.
 * Choosing a type clears the merchants and reloads them with that filter. Tapping a merchant that
 * has a phone number opens a confirm dialog, which then starts the dialer.
 */
package com.ralmetia.card.mservice.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.mservice.adapter.ContactTypeAdapter;
import com.ralmetia.card.mservice.adapter.MerchantAdapter;
import com.ralmetia.card.mservice.callback.MerchantListener;
import com.ralmetia.card.mservice.dialog.CallDialog;
import com.ralmetia.card.mservice.model.ContactType;
import com.ralmetia.card.mservice.model.Merchant;
import com.ralmetia.card.mservice.presenter.MerchantPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:便民服务
 */
public class ServiceActivity extends BaseActivity implements MerchantListener {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.lvData)
    ListView lvData;

    private MerchantAdapter merchantAdapter;
    private MerchantPresenter presenter;
    private List<ContactType> contactTypes;
    private List<Merchant> merchants;
    private ContactTypeAdapter contactAdapter;
    /**
     * Kept so a later tap can tell whether a dialog is already on screen.
     */
    private CallDialog callDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_b);
        ButterKnife.bind(this);

        initViews();
        setupListView();
    }

    private void setupListView() {
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the row id as an index into merchants, which needs the adapter's item ids
                // to match row positions.
                Merchant merchant = merchants.get((int) id);
                // A tap on a merchant without a phone number is ignored.
                if (!StringUtil.isEmpty(merchant.phone)) {
                    showCallDialog(merchant.phone);
                }
            }
        });
    }

    private synchronized void showCallDialog(final String phone) {
        // A tap while the previous dialog is still open is ignored, so only one dialog shows at a
        // time.
        if (callDialog != null && callDialog.isShowing()) {
            return;
        }
        callDialog = new CallDialog(context, phone, new CallDialog.OnCallListener() {
            @Override
            public void onCall(String phone) {
                dialNumber(phone);
            }
        });
        callDialog.show();
    }

    private void dialNumber(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; the user must still place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void initViews() {
        tvTitle.setText("便民服务");


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        contactTypes = new ArrayList<>();
        // The fixed first entry with type "0" stands for all types; filterByType turns it into an
        // empty filter.
        contactTypes.add(new ContactType("0", "全部"));
        contactAdapter = new ContactTypeAdapter(context, contactTypes, new ContactTypeAdapter.OnContactTypeSelectedListener() {
            @Override
            public void onTypeSelected(String type) {
                filterByType(type);
            }
        });
        recyclerView.setAdapter(contactAdapter);


        merchants = new ArrayList<>();
        merchantAdapter = new MerchantAdapter(context, merchants);
        lvData.setAdapter(merchantAdapter);

        presenter = new MerchantPresenter(context, this);
        presenter.loadMerchantTypes(getToken());
        // An empty type string asks for merchants of every type.
        presenter.loadMerchants(getToken(), "");

    }

    private void filterByType(String type) {
        // Both "0" and an empty type mean no filter, so tapping the first entry calls
        // loadMerchants with "".
        if ("0".equals(type) || StringUtil.isEmpty(type)) {
            type = "";
        }
        // onMerchants appends, so clearing first keeps rows of the previous type from mixing with
        // the new results.
        merchants.clear();
        merchantAdapter.notifyDataSetChanged();
        presenter.loadMerchants(getToken(), type);
    }

    @OnClick(R.id.tvBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onContactTypes(List<ContactType> list) {
        if (list != null && list.size() > 0) {
            // Received types are appended after the fixed all-types entry, so it stays first.
            contactTypes.addAll(list);
            contactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMerchants(List<Merchant> list) {
        if (list != null && list.size() > 0) {
            merchants.addAll(list);
            merchantAdapter.notifyDataSetChanged();
        } else {
            // An empty result leaves the list empty after a filter change and shows a no-data
            // toast.
            showToast("没有数据");
        }
    }
}
