/*
 * Shows one feedback entry read from the launching Intent under the key "feedback": its name,
 * phone, content and time, plus a grid of its images. initViews splits the entry's comma-separated
 * images string into imageUrls, which backs the grid adapter. Tapping a grid image opens an
 * ImageDialog with that URL. start is the counterpart that puts the entry into the Intent under
 * the same key.
 */
package com.ralmetia.card.center.view;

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
import com.ralmetia.card.center.model.MFeedback;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.widget.MyGridView;
import com.ralmetia.card.mservice.adapter.UploadImageDisplayAdapter;
import com.ralmetia.card.mservice.dialog.ImageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看反馈详情Activity
 */
public class FeedbackDetailActivity extends BaseActivity {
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
    private MFeedback feedback;
    /**
     * Holds only non-empty URLs, so every grid cell has an image to show.
     */
    private List<String> imageUrls;//图片列表
    private UploadImageDisplayAdapter imageAdapter;//图片适配器

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_detail);
        ButterKnife.bind(this);
        initViews();
        setupListeners();

    }

    private void setupListeners() {
        //图片点击事件
        gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Looks up the URL by the adapter's item id, cast to int, rather than by the
                // position.
                String url = imageUrls.get((int) id);
                showImagePreview(url);
            }
        });
    }

    //弹出放大图框
    private void showImagePreview(String imageUrl) {
        ImageDialog imageDialog = new ImageDialog(context, imageUrl);
        imageDialog.show();
    }


    private void initViews() {
        tvTitle.setText("反馈详情");
        // The extra is read as a Serializable, so MFeedback must be serializable for start to pass
        // it.
        feedback = (MFeedback) getIntent().getSerializableExtra("feedback");
        // Without an entry, the screen finishes and skips filling the views.
        if (feedback == null) {
            finish();
            return;
        }
        tvName.setText(feedback.name);
        tvPhone.setText(feedback.phone);
        tvContent.setText(feedback.describe);
        tvTime.setText(feedback.add_time);

        imageUrls = new ArrayList<>();
        // Comma-separated URLs: "u1,u2" gives two grid cells; empty entries give none.
        String[] imgs = feedback.images.split(",");
        for (int i = 0; i < imgs.length; i++) {
            // Empty pieces, such as the one after a trailing comma in "u1,", are skipped and get
            // no cell.
            if (imgs[i].length() > 0) imageUrls.add(imgs[i]);
        }
        imageAdapter = new UploadImageDisplayAdapter(context, imageUrls);
        gvImage.setAdapter(imageAdapter);
    }

    @OnClick(R.id.tvBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }

    /**
     * The extra key must match the "feedback" key that initViews reads.
     */
    public static void start(Context context, MFeedback feedback) {
        Intent starter = new Intent(context, FeedbackDetailActivity.class);
        starter.putExtra("feedback", feedback);
        context.startActivity(starter);
    }
}
