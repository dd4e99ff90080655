/*
 * Shows one recommendation's detail. The id from the launching intent goes to a presenter, whose
 * result returns through onRecommendDetail to fill the text views and the image grid. The images
 * list is shared by the grid adapter and the item-click listener, so paths appended to it show
 * once the adapter is notified. A tapped cell opens the matching path in an ImageDialog. Callers
 * should launch the screen through start so that the id extra is present.
 */
package com.ralmetia.card.mservice.view;

import android.content.Context;
import android.content.Intent;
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
import com.ralmetia.card.common.widget.MyGridView;
import com.ralmetia.card.mservice.callback.RecommendDetailListener;
import com.ralmetia.card.mservice.adapter.UploadImageDisplayAdapter;
import com.ralmetia.card.mservice.dialog.ImageDialog;
import com.ralmetia.card.mservice.model.RecommendDetail;
import com.ralmetia.card.mservice.presenter.RecommendDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecommendDetailActivity extends BaseActivity implements RecommendDetailListener {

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

    private RecommendDetailPresenter presenter;
    private List<String> images;
    private UploadImageDisplayAdapter imageAdapter;
    /**
     * -1 marks a missing id, and it is also the default passed to getIntExtra.
     */
    private int recommendId = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_detail);
        // Binding must come before initViews and setListeners, because both use the bound views.
        ButterKnife.bind(this);
        initViews();
        setListeners();
    }

    private void setListeners() {
        gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the row id, not the position, to index images, so this relies on the
                // adapter returning list positions as ids.
                String imagePath = images.get((int) id);
                showImage(imagePath);
            }
        });
    }

    private void showImage(String imagePath) {
        new ImageDialog(context, imagePath).show();
    }

    private void initViews() {
        tvTitle.setText("建议详情");
        Intent intent = getIntent();
        recommendId = intent.getIntExtra("recommendId", -1);
        // With no recommendId extra, the activity shows a toast and finishes before the list,
        // adapter or presenter are created; onCreate still calls setListeners afterwards.
        if (recommendId == -1) {
            showToast("ID为空");
            finish();
            return;
        }
        images = new ArrayList<>();
        imageAdapter = new UploadImageDisplayAdapter(context, images);
        gvImage.setAdapter(imageAdapter);
        presenter = new RecommendDetailPresenter(context, this);
        // The id is sent as a string, so 42 becomes "42", and the reply comes back to this
        // activity as the listener.
        presenter.loadRecommendDetail(getToken(), "" + recommendId);
    }

    @OnClick(R.id.tvBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }

    public static void start(Context context, int recommendId) {
        Intent starter = new Intent(context, RecommendDetailActivity.class);
        // Uses the same "recommendId" key that initViews reads, so the detail screen gets its id.
        starter.putExtra("recommendId", recommendId);
        context.startActivity(starter);
    }


    @Override
    public void onRecommendDetail(RecommendDetail recommendDetail) {
        tvName.setText(recommendDetail.contactName);
        tvPhone.setText(recommendDetail.contactPhone);
        tvTime.setText(recommendDetail.addTime);
        tvContent.setText(recommendDetail.describe);
        // Images are appended only when the list is non-null and non-empty, while the text fields
        // are set either way. Appending to the shared list and then notifying redraws the grid.
        if (recommendDetail.images != null && recommendDetail.images.size() > 0) {
            images.addAll(recommendDetail.images);
            imageAdapter.notifyDataSetChanged();
        }
    }
}
