/*
 * Shows a contact directory: a horizontal strip of contact types above a list of contacts.
 * ContactPresenter fills both through the ContactListener callbacks. The strip starts with a local
 * "0" entry standing for all types, and picking a type clears the list and reloads contacts for
 * that type. Tapping a contact that has a phone number opens a call dialog, and confirming it
 * opens the system dialer with the number filled in.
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
import com.ralmetia.card.mservice.adapter.ContactInfoAdapter;
import com.ralmetia.card.mservice.adapter.ContactTypeAdapter;
import com.ralmetia.card.mservice.callback.ContactListener;
import com.ralmetia.card.mservice.dialog.CallDialog;
import com.ralmetia.card.mservice.model.ContactInfo;
import com.ralmetia.card.mservice.model.ContactType;
import com.ralmetia.card.mservice.presenter.ContactPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddressBookActivity extends BaseActivity implements ContactListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.lvData)
    ListView lvData;

    private List<ContactType> contactTypes;
    private ContactTypeAdapter typeAdapter;

    private List<ContactInfo> contacts;
    private ContactInfoAdapter infoAdapter;

    private ContactPresenter contactPresenter;

    private CallDialog dialDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);
        ButterKnife.bind(this);

        initViews();
        initListeners();
    }

    private void initListeners() {
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The row id is used as the index into contacts, which relies on the adapter's
                // item ids matching list positions. Contacts with an empty phone are ignored.
                ContactInfo contactInfo=contacts.get((int)id);
                if(!StringUtil.isEmpty(contactInfo.phone)){
                    callPhone(contactInfo.phone);
                }
            }
        });
    }



    /**
     * Returns early while a call dialog is still showing, so rapid taps cannot stack several
     * dialogs. synchronized covers the check and the creation of dialDialog.
     */
    private synchronized void callPhone(String phone){
        if(dialDialog != null && dialDialog.isShowing()){
            return;
        }

        dialDialog = new CallDialog(context, phone, new CallDialog.OnCallListener() {
            @Override
            public void onCall(String phone) {
                dial(phone);
            }
        });
        dialDialog.show();
    }

    private void dial(String phone) {
        // ACTION_DIAL only opens the dialer with the number prefilled, and the user still places
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void initViews() {
        tvTitle.setText("通讯录");

        LinearLayoutManager llm=new LinearLayoutManager(this);
        // Horizontal, so the types form a single scrollable row. Nested scrolling is turned off so
        // this list does not take part in nested scrolling with a parent.
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setNestedScrollingEnabled(false);

        contactTypes=new ArrayList<>();
        // The local "0" entry comes first, so it leads the strip; onContactTypes appends the
        // server's types after it.
        contactTypes.add(new ContactType("0","全部"));
        typeAdapter=new ContactTypeAdapter(context, contactTypes, new ContactTypeAdapter.OnContactTypeSelectedListener() {
            @Override
            public void onTypeSelected(String type) {
                filterByType(type);
            }
        });
        recyclerView.setAdapter(typeAdapter);

        contacts=new ArrayList<>();
        infoAdapter=new ContactInfoAdapter(context,contacts);
        lvData.setAdapter(infoAdapter);

        contactPresenter=new ContactPresenter(context,this);
        contactPresenter.loadContactTypes(getToken());
        // An empty type id loads contacts of every type, the same request filterByType sends for
        // "0".
        contactPresenter.loadContacts(getToken(),"");
    }

    private void filterByType(String type) {
        String typeId=type;
        // "0" and empty both map to "", so selecting the first entry reloads the full list.
        if("0".equals(type)||StringUtil.isEmpty(typeId)){
            typeId="";
        }
        // The list is cleared before loading because onContacts appends. Without this, results for
        // the old and new type would mix.
        contacts.clear();
        infoAdapter.notifyDataSetChanged();

        contactPresenter.loadContacts(getToken(),typeId);
    }


    @OnClick(R.id.tvBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }

    public static void start(Context context){
        context.startActivity(new Intent(context,AddressBookActivity.class));
    }

    @Override
    public void onContactTypes(List<ContactType> contactTypes) {
        // A null or empty result leaves the strip with only the local entry.
        if(contactTypes != null && contactTypes.size()>0){
            this.contactTypes.addAll(contactTypes);
            typeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onContacts(List<ContactInfo> contactInfos) {
        // An empty result shows a toast and leaves the list empty, since filterByType has already
        // cleared it.
        if(contactInfos != null && contactInfos.size()>0){
            this.contacts.addAll(contactInfos);
            infoAdapter.notifyDataSetChanged();
        }
        else{
            showToast("没有数据");
        }
    }
}
