/*
 * Lets the user choose a default open-door method from three fixed options and stores it in
 * preferences under "OPEN_DOOR_TYPE". initView builds the options and preselects the saved one. A
 * row tap only marks that option selected in the adapter. The menu view saves the selection and
 * closes, while the back view closes without saving.
 */
package com.ralmetia.card.center.view;

import android.content.Context;
import android.content.Intent;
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
import com.ralmetia.card.center.adapter.MOpenTypeAdapter;
import com.ralmetia.card.center.model.MOpenType;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class OpenTypeActivity extends BaseActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.lvData) ListView lvData;
    @Bind(R.id.tvMenu)
    TextView tvMenu;

    private List<MOpenType> typeList;
    private MOpenTypeAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_type);
        ButterKnife.bind(this);
        initView();
        initListeners();
    }

    private void initListeners() {
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes typeList by the row id the adapter reports and marks that option as the
                // selection.
                MOpenType type=typeList.get((int)id);
                adapter.setSelected(type);
            }
        });
    }

    private void initView() {
        tvTitle.setText("默认开门方式");
        tvMenu.setText("确定");
        typeList=new ArrayList<>();
        // Each option's type equals its position in typeList; initView relies on this to find the
        // saved option by index.
        MOpenType item=new MOpenType(0,"远程（钥匙）");
        typeList.add(item);
        item=new MOpenType(1,"二维码");
        typeList.add(item);
        item=new MOpenType(2,"蓝牙");
        typeList.add(item);
        adapter=new MOpenTypeAdapter(context,typeList);
        lvData.setAdapter(adapter);

        // With nothing saved the default 0 selects the first option; a saved 2 selects the third.
        int index=PrefsUtil.getInt("OPEN_DOOR_TYPE",0);
        adapter.setSelected(typeList.get(index));
    }

    public static void start(Context context) {
        Intent intent=new Intent(context, OpenTypeActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.tvBack, R.id.tvMenu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvMenu:
                saveAndFinish();
                break;
        }
    }

    private void saveAndFinish() {
        // Saves the type field, which matches the position initView later reads back.
        PrefsUtil.putInt("OPEN_DOOR_TYPE",adapter.getSelected().type);
        finish();
    }
}
