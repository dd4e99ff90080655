/*
 * Composes a post for a topic fixed by whoever launches the screen. start puts topicId and
 * topicName extras on the intent, and initViews reads them and shows the name. Images follow the
 * same flow as the free-topic screen: a grid ending in a blank placeholder, a pick through
 * BaseCameraActivity, a Base64 upload, then insertion or replacement in onImageUploaded.
 * submitPost validates the inputs and publishes through TopicPresenter. onPublishSuccess
 * broadcasts a refresh action and closes the screen. No topic list is requested, so showTopics has
 * nothing to do.
 */
package com.ralmetia.card.find.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.base.BaseCameraActivity;
import com.ralmetia.card.common.util.Base64Serializer;
import com.ralmetia.card.common.util.KeyboardUtils;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.common.widget.MyGridView;
import com.ralmetia.card.find.contract.ImageUploadView;
import com.ralmetia.card.find.contract.TopicListView;
import com.ralmetia.card.find.adapter.ImageUploadAdapter;
import com.ralmetia.card.find.dialog.PostOptionsDialog;
import com.ralmetia.card.find.model.ImageModel;
import com.ralmetia.card.find.model.Topic;
import com.ralmetia.card.find.presenter.ImagePresenter;
import com.ralmetia.card.find.presenter.TopicPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 帖子发帖页面
 */

public class PublishWithTopicActivity extends BaseCameraActivity implements TopicListView, ImageUploadView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvMenu)
    TextView tvMenu;
    @Bind(R.id.etTitle)
    EditText etTitle;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.gvImage)
    MyGridView gvImage;
    @Bind(R.id.tvName)
    TextView tvName;

    /**
     * Set from the launching intent. -1 means no topic was supplied, and submitPost then refuses
     * to publish.
     */
    private int topicId = -1;
    /**
     * Replaced by the intent extra in initViews. getStringExtra gives null when the extra is
     * absent.
     */
    private String topicName = "";


    private ImagePresenter imagePresenter;
    private ImageUploadAdapter imageAdapter;
    private List<ImageModel> images;
    private int selectedImageIndex = -1;


    public TopicPresenter topicPostPresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_with_topic);
        ButterKnife.bind(this);
        initViews();
        setListeners();
    }


    private void setListeners() {
        gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Hide the soft keyboard before the picker or the dialog appears over the content.
                KeyboardUtils.hideKeyboard(context, etContent);
                // The last cell is the placeholder add tile. For example, with size 3, position 2
                // picks a new image and positions 0 and 1 act on existing ones.
                if (position == images.size() - 1) {
                    selectedImageIndex = -1;
                    showImageSourcePicker(getWindow().getDecorView(), true);
                } else {
                    selectedImageIndex = position;
                    showImageActionDialog();
                }
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                // Shows the length over 200, for example 5 characters displays "5/200".
                if (StringUtil.isEmpty(content)) tvNum.setText("0/200");
                else {
                    tvNum.setText(content.length() + "/200");
                }
            }
        });
    }

    private void initViews() {
        tvTitle.setText("发帖");
        tvMenu.setText("发布");

        Intent intent = getIntent();
        // Defaults to -1 when the extra is missing, which is the value submitPost checks for.
        topicId = intent.getIntExtra("topicId",-1);
        topicName = intent.getStringExtra("topicName");

        tvName.setText(topicName);

        //图片
        images = new ArrayList<>();
        images.add(new ImageModel());

        imageAdapter = new ImageUploadAdapter(context, images);
        // Seed the add-tile placeholder before the adapter is attached.
        gvImage.setAdapter(imageAdapter);
        imagePresenter = new ImagePresenter(context, this);

        //话题
        topicPostPresenter = new TopicPresenter(context, this);
    }


    @OnClick({R.id.tvBack, R.id.tvMenu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvMenu:
                submitPost();
                break;
        }
    }

    private void submitPost() {
        String title = etTitle.getText().toString();
        String content = etContent.getText().toString();
        if (StringUtil.isEmpty(title)) {
            showToast("请填写帖子标题");
            return;
        }
        if (StringUtil.isEmpty(content)) {
            showToast("请填写帖子内容");
            return;
        }
        // Checked after title and content. Each failed check shows a toast and stops.
        if (topicId == -1){
            showToast("话题为空");
            return;
        }
        String imgLst = "";
        // Comma-joins savaUrl of all entries but the placeholder. For example, with size 3 the
        // result is "a,b". With only the placeholder, the string stays empty.
        if (images.size()>1){
            for (int i = 0; i<images.size()-1;i++){
                imgLst += images.get(i).savaUrl;
                if (i<images.size()-2){
                    imgLst +=",";
                }
            }
        }
        // The topic id travels as a string, for example 7 becomes "7".
        topicPostPresenter.publishPost(getToken(),topicId+"",title,content,imgLst);




    }


    private void showImageActionDialog() {
        PostOptionsDialog dialog = new PostOptionsDialog(context, new PostOptionsDialog.OptionListener() {
            @Override
            public void onOptionSelected(int index) {
                // Option 0 keeps selectedImageIndex so the next upload replaces that slot. Option
                // 1 removes the image, and that index is never the placeholder.
                switch (index) {
                    case 0:
                        showImageSourcePicker(getWindow().getDecorView(), true);
                        break;
                    case 1:
                        images.remove(selectedImageIndex);
                        selectedImageIndex = -1;
                        imageAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onImagePicked(String imgPath) {
        // The base class handles the pick before this screen reads the file.
        super.onImagePicked(imgPath);
        File imgFile = new File(imgPath);
        if (!imgFile.exists()) {
            showToast("文件不存在");
            return;
        }
        String fileName = imgFile.getName();
        // Text after the last dot. Without a dot, the whole file name is used.
        String postfix = fileName.substring(fileName.lastIndexOf(".") + 1);
        String fileStr = "";

        try {
            fileStr = Base64Serializer.readFileToBase64(imgPath);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("图片读取失败");
            return;
        }
        // The presenter was built with this activity as its view, so the upload result is
        // delivered through onImageUploaded.
        imagePresenter.uploadImage(getToken(), fileStr, postfix);

    }

    @Override
    public void onImageUploaded(ImageModel model) {
        // Replace the selected slot, or insert before the placeholder, for example at index 1 when
        // the size is 2.
        if (selectedImageIndex != -1) {
            images.remove(selectedImageIndex);
            images.add(selectedImageIndex, model);
            selectedImageIndex = -1;
        } else {
            images.add(images.size() - 1, model);
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Left empty because this screen never requests topics.
     */
    @Override
    public void showTopics(List<Topic> list) {

    }

    @Override
    public void onPublishSuccess() {
        showToast("发布成功");
        // Any receiver registered for this action can refresh its post list before this screen
        // closes.
        context.sendBroadcast(new Intent("com.ralmetia.card.ACTION_REFRESH_POST_LIST"));
        finish();

    }

    /**
     * The extra keys here must match the ones initViews reads.
     */
    public static void start(Context context,int topicId,String topicName){
        Intent intent = new Intent(context, PublishWithTopicActivity.class);
        intent.putExtra("topicId",topicId);
        intent.putExtra("topicName",topicName);
        context.startActivity(intent);
    }
}
