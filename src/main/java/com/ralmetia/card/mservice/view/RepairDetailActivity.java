/*
 * Displays one repair request. The id from the launching intent goes to a presenter, whose result
 * returns through onRepairDetail to fill the text views and image grid and then show llContent.
 * The images list is held by both the grid adapter and the click listener, so appended paths
 * appear once the adapter is notified. A tapped cell opens that path in an ImageDialog. start is
 * the entry point that supplies the id extra.
 */
package com.ralmetia.card.mservice.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.widget.MyGridView;
import com.ralmetia.card.mservice.callback.RepairDetailListener;
import com.ralmetia.card.mservice.adapter.UploadImageDisplayAdapter;
import com.ralmetia.card.mservice.dialog.ImageDialog;
import com.ralmetia.card.mservice.model.RepairDetail;
import com.ralmetia.card.mservice.presenter.RepairDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class RepairDetailActivity extends BaseActivity implements RepairDetailListener {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.gvImage)
    MyGridView gvImage;
    @Bind(R.id.llContent)
    LinearLayout llContent;


    private RepairDetailPresenter presenter;
    private List<String> images;
    private UploadImageDisplayAdapter imageAdapter;
    /**
     * -1 means no id was given, and it is also the getIntExtra default.
     */
    private int repairId = -1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_detail);
        ButterKnife.bind(this);
        initViews();
        setListeners();
    }

    private void setListeners() {
        gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row id is used as the list index, so this depends on the adapter returning
                // positions as ids.
                String imagePath = images.get((int) id);
                showImage(imagePath);
            }
        });
    }

    private void showImage(String imagePath) {
        new ImageDialog(context, imagePath).show();
    }

    private void initViews() {
        tvTitle.setText("报修详情");
        Intent intent = getIntent();
        repairId = intent.getIntExtra("repairId", -1);
        // A missing repairId shows a toast and finishes before the list, adapter and presenter
        // exist; onCreate still calls setListeners after this.
        if (repairId == -1) {
            showToast("ID为空");
            finish();
            return;
        }
        images = new ArrayList<>();
        imageAdapter = new UploadImageDisplayAdapter(context, images);
        gvImage.setAdapter(imageAdapter);


        presenter = new RepairDetailPresenter(context, this);
        // The numeric id is passed as text, so 7 becomes "7".
        presenter.loadRepairDetail(getToken(), "" + repairId);

    }

    @OnClick(R.id.tvBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }

    public static void start(Context context, int repairId) {
        Intent starter = new Intent(context, RepairDetailActivity.class);
        // This key must match the "repairId" read in initViews, or the screen closes at once.
        starter.putExtra("repairId", repairId);
        context.startActivity(starter);
    }

    @Override
    public void onRepairDetail(RepairDetail repairDetail) {
        tvName.setText(repairDetail.contactName);
        tvPhone.setText(repairDetail.contactPhone);
        tvTime.setText(repairDetail.createTime);
        tvContent.setText(repairDetail.describe);
        // Image paths are appended only for a non-null, non-empty list, while the text fields are
        // filled regardless.
        if (repairDetail.images != null && repairDetail.images.size() > 0) {
            images.addAll(repairDetail.images);
            imageAdapter.notifyDataSetChanged();
        }
        // The content block is shown last, after every field and the image list are set.
        llContent.setVisibility(View.VISIBLE);
    }

}
