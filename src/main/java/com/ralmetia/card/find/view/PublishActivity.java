/*
 * Screen for composing a post: a title, a body with a live character counter, a grid of uploaded
 * images, and a grid of topics from which exactly one is chosen. onCreate binds the views, then
 * initViews builds the lists and presenters and requests topics, and setListeners wires the grids
 * and the counter. An image picked through BaseCameraActivity is read as Base64 and uploaded by
 * ImagePresenter, and onImageUploaded places the result into images. The last entry of images is a
 * blank ImageModel that acts as the add tile. submitPost joins the uploaded URLs and publishes
 * through TopicPresenter, and onPublishSuccess opens the chosen topic's detail page.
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
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.common.widget.MyGridView;
import com.ralmetia.card.find.contract.ImageUploadView;
import com.ralmetia.card.find.contract.TopicListView;
import com.ralmetia.card.find.adapter.ImageUploadAdapter;
import com.ralmetia.card.find.adapter.TopicSelAdapter;
import com.ralmetia.card.find.dialog.PostOptionsDialog;
import com.ralmetia.card.find.model.ImageModel;
import com.ralmetia.card.find.model.Topic;
import com.ralmetia.card.find.presenter.ImagePresenter;
import com.ralmetia.card.find.presenter.TopicPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布帖子页面
 */

public class PublishActivity extends BaseCameraActivity implements TopicListView, ImageUploadView {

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
    @Bind(R.id.gvTopics)
    MyGridView gvTopics;

    /**
     * Backs topicAdapter. showTopics fills it in place and then notifies the adapter, so the list
     * object is never replaced.
     */
    private List<Topic> topics;
    private TopicSelAdapter topicAdapter;

    private ImagePresenter imagePresenter;
    private ImageUploadAdapter imageAdapter;
    /**
     * Uploaded images followed by one trailing blank placeholder. Every insert and remove keeps
     * that placeholder at the end.
     */
    private List<ImageModel> images;
    /**
     * -1 means the next upload is added before the placeholder. Any other value is the position of
     * the image being replaced or removed.
     */
    private int selectedImageIndex = -1;


    /**
     * Used both to load the topic list and to publish the post.
     */
    public TopicPresenter postPresenter;


    public static void start(Context context) {
        Intent intent = new Intent(context, PublishActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);
        initViews();
        setListeners();
    }

    private void setListeners() {
        gvTopics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The row id, cast to int, is used as the index into topics, not the click
                // position.
                Topic topic = topics.get((int) id);
                topicAdapter.setSelectedTopic(topic);
            }
        });

        gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The last cell is the placeholder, so tapping it adds a new image. For example,
                // with two uploads the size is 3, so position 2 opens the picker and positions 0
                // and 1 open the action dialog.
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
                // Shows the current length over 200, for example 12 characters displays "12/200".
                if (StringUtil.isEmpty(content)) tvNum.setText("0/200");
                else {
                    tvNum.setText(content.length() + "/200");
                }
            }
        });
    }

    private void showImageActionDialog() {
        PostOptionsDialog dialog = new PostOptionsDialog(context, new PostOptionsDialog.OptionListener() {
            @Override
            public void onOptionSelected(int index) {
                // Option 0 re-picks an image while selectedImageIndex is kept, so the upload
                // replaces that slot. Option 1 deletes it. Other indexes do nothing.
                switch (index) {
                    case 0:
                        showImageSourcePicker(getWindow().getDecorView(), true);
                        break;
                    case 1:
                        // selectedImageIndex always comes from a non-placeholder click, so this
                        // never removes the trailing placeholder.
                        images.remove(selectedImageIndex);
                        selectedImageIndex = -1;
                        imageAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        dialog.show();
    }

    private void initViews() {
        tvTitle.setText("发帖");
        tvMenu.setText("发布");

        //话题
        topics = new ArrayList<>();
        topicAdapter = new TopicSelAdapter(context, topics);
        gvTopics.setAdapter(topicAdapter);

        //图片
        images = new ArrayList<>();
        // Seed the add-tile placeholder before the adapter first draws the grid.
        images.add(new ImageModel());

        imageAdapter = new ImageUploadAdapter(context, images);
        gvImage.setAdapter(imageAdapter);
        imagePresenter = new ImagePresenter(context, this);

        //话题
        postPresenter = new TopicPresenter(context, this);
        // Topics arrive later through showTopics and are appended to the empty list created above.
        postPresenter.loadTopics(getToken(),"1","65635");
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
        // Checks run in order (title, content, topic), and the first failure shows a toast and
        // stops.
        if (StringUtil.isEmpty(title)) {
            showToast("请填写帖子标题");
            return;
        }
        if (StringUtil.isEmpty(content)) {
            showToast("请填写帖子内容");
            return;
        }
        Topic topic = topicAdapter.getSelectedTopic();
        if (topic == null){
            showToast("请填选择话题");
            return;
        }
        String imgLst = "";
        // Joins savaUrl of every entry except the trailing placeholder, with commas. For example,
        // with size 3 the loop runs i=0 giving "a," and then i=1 giving "a,b". With only the
        // placeholder present, the string stays empty.
        if (images.size()>1){
            for (int i = 0; i<images.size()-1;i++){
                imgLst += images.get(i).savaUrl;
                if (i<images.size()-2){
                    imgLst +=",";
                }
            }
        }
        postPresenter.publishPost(getToken(),topic.id+"",title,content,imgLst);

    }


    @Override
    public void onImagePicked(String imgPath) {
        // Let the base class handle the pick first.
        super.onImagePicked(imgPath);
        File imgFile = new File(imgPath);
        if (!imgFile.exists()) {
            showToast("文件不存在");
            return;
        }
        String fileName = imgFile.getName();
        // Text after the last dot. A name without a dot gives lastIndexOf -1, so the whole name is
        // used.
        String postfix = fileName.substring(fileName.lastIndexOf(".") + 1);
        String fileStr = "";

        // A read failure aborts before any upload is attempted.
        try {
            fileStr = Base64Serializer.readFileToBase64(imgPath);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("图片读取失败");
            return;
        }
        // The presenter holds this activity as its view and reports the stored image back through
        // onImageUploaded.
        imagePresenter.uploadImage(getToken(), fileStr, postfix);

    }

    @Override
    public void onImageUploaded(ImageModel model) {
        // A set index means a replacement at that slot. Otherwise the image goes just before the
        // placeholder, for example at index 2 when the size is 3, which pushes the placeholder to
        // index 3.
        if (selectedImageIndex != -1) {
            images.remove(selectedImageIndex);
            images.add(selectedImageIndex, model);
            selectedImageIndex = -1;
        } else {
            images.add(images.size() - 1, model);
        }
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTopics(List<Topic> topics) {
        // Null or empty results are ignored. Results are appended, so repeated calls accumulate.
        if (topics != null && topics.size() > 0) {
            this.topics.addAll(topics);
            topicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPublishSuccess() {
        showToast("发布成功");
        // The selected topic is read again to pass its id to the detail screen before this screen
        // closes.
        Topic topic = topicAdapter.getSelectedTopic();
        TopicDetailActivity.start(context,topic.id);
        finish();


    }
}
