/*
 * Lets the user write feedback text, give an optional phone number as a contact and attach images,
 * then sends them through ConfirmPresenter. Images go through the BaseCameraActivity picking flow.
 * onImagePicked reads the chosen file as Base64 and passes it to NoticePresenter, and
 * onImageUploaded stores the returned URL in imageList. imageList always ends with an empty
 * placeholder ImageModel that serves as the "add" grid cell. selectedImageIndex is shared between
 * the grid tap, the options dialog and the upload result, and it decides whether a new image
 * replaces an entry or goes in before the placeholder.
 */
package com.ralmetia.card.center.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.center.callback.MessageCallback;
import com.ralmetia.card.center.callback.RefreshCallback;
import com.ralmetia.card.center.presenter.ConfirmPresenter;
import com.ralmetia.card.center.presenter.NoticePresenter;
import com.ralmetia.card.common.base.BaseCameraActivity;
import com.ralmetia.card.common.util.Base64Serializer;
import com.ralmetia.card.common.util.RegexUtil;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.find.dialog.PostOptionsDialog;
import com.ralmetia.card.find.model.ImageModel;
import com.ralmetia.card.mservice.adapter.ImageUpload6Adapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈Activity
 *
 */
public class FeedbackActivity extends BaseCameraActivity implements RefreshCallback, MessageCallback {
    @Bind(R.id.etContact)
    EditText etContact;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;
    @Bind(R.id.gvImage)
    GridView gvImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.tvMenu)
    TextView tvMenu;
    private NoticePresenter uploadPresenter;//图片上传

    private ConfirmPresenter submitPresenter;//提交意见反馈
    private ImageUpload6Adapter imageAdapter;
    /**
     * Backs the image grid; the uploaded images come first and the placeholder "add" cell is
     * always the last element.
     */
    private List<ImageModel> imageList;

    /**
     * The index stays set from a grid tap until a delete or an upload uses it, so the next upload
     * lands on that slot.
     */
    private int selectedImageIndex = -1;//选择的图片index,用来替换图片，添加图片时index=-1.

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding has to follow setContentView and come before initViews and setupListeners,
        // because both use the bound fields.
        ButterKnife.bind(this);
        initViews();
        setupListeners();
    }

    private void setupListeners() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the text length against 100; for example, typing "hello" shows
                // "5/100".
                String content = editable.toString();
                if (StringUtil.isEmpty(content)) {
                    tvNum.setText("0/100");
                } else {
                    tvNum.setText(content.length() + "/100");
                }
            }
        });
        //点击图片表格项事件处理
        gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The last position is always the placeholder; with two uploaded images, position
                // 2 adds a picture and positions 0 and 1 open the options dialog.
                if (position == imageList.size() - 1) {
                    //添加图片
                    selectedImageIndex = -1;
                    showImageSourcePicker(getWindow().getDecorView(), true);
                } else {
                    //替换图片
                    selectedImageIndex = position;
                    showImageOptions();
                }
            }
        });
    }

    //创建图片选择弹出框
    private void showImageOptions() {
        // The dialog acts on the selectedImageIndex set by the grid tap that opened it.
        PostOptionsDialog dialog = new PostOptionsDialog(context, new PostOptionsDialog.OptionListener() {
            @Override
            public void onOptionSelected(int index) {
                // Option 0 picks a new image that onImageUploaded puts at selectedImageIndex; option 1
                // deletes that entry. Other indexes do nothing.
                switch (index) {
                    case 0:
                        showImageSourcePicker(getWindow().getDecorView(), true);
                        break;
                    case 1:
                        // Removing the entry shifts later images down by one; the placeholder
                        // stays last because the last position never sets selectedImageIndex.
                        imageList.remove(selectedImageIndex);
                        selectedImageIndex = -1;
                        imageAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        dialog.show();
    }


    /**
     * The grid starts with only the placeholder cell, and both presenters get this activity so
     * they can report back to it.
     */
    private void initViews() {
        tvTitle.setText("意见反馈");
        tvMenu.setText("历史反馈");
        imageList = new ArrayList<>();
        imageList.add(new ImageModel());
        imageAdapter = new ImageUpload6Adapter(context, imageList);
        gvImage.setAdapter(imageAdapter);

        uploadPresenter = new NoticePresenter(context, this);
        submitPresenter = new ConfirmPresenter(context, this);
    }

    /**
     * One handler serves all three views, chosen by view id; the ViewBinder wires each view to it
     * through a debouncing listener.
     */
    @OnClick({R.id.tvBack, R.id.tvMenu, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvMenu:
                FeedbackListActivity.start(context);
                break;
            case R.id.btnSubmit:
                submitFeedback();
                break;
        }
    }

    //提交反馈
    private void submitFeedback() {
        String contact = etContact.getText().toString();
        String content = etContent.getText().toString();
        // The contact is optional: an empty one is sent as "", and a non-empty one must pass the
        // mobile-number check, otherwise the submit stops with a toast.
        if (StringUtil.isEmpty(contact)) {
            contact = "";
        } else {
            if (!RegexUtil.isMobileNumber(contact)) {
                showToast("请输入正确的手机号");
                return;
            }
        }
        // The content is required; when it is empty, no request is sent.
        if (StringUtil.isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }
        // Joins the image URLs with commas and skips the placeholder; for [a, b, placeholder] the
        // loop builds "a,b," and the trailing comma is cut to give "a,b". With only the
        // placeholder, images stays "".
        String images = "";
        if (imageList.size() > 1) {
            for (int i = 0; i < imageList.size() - 1; i++) {
                images = images + imageList.get(i).savaUrl + ",";
            }
            images = images.substring(0, images.length() - 1);
        }

        submitPresenter.addFeedback(getToken(), contact, content, images);

    }

    /**
     * Needs no extras; any Context can open the screen.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FeedbackActivity.class);
        context.startActivity(starter);
    }

    //获取到拍照或者选择的图片路径
    @Override
    public void onImagePicked(String fileUri) {
        super.onImagePicked(fileUri);
        File file = new File(fileUri);
        if (!file.exists()) {
            showToast("文件不存在");
            return;
        }
        String fileName = file.getName();
        // Takes the text after the last dot as the type; "photo.jpg" gives "jpg", and a name
        // without a dot gives lastIndexOf -1, so the whole name is used.
        String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
        String fileBase64 = "";
        try {
            // If the file cannot be read, the method returns before any upload, and
            // selectedImageIndex is left unchanged.
            fileBase64 = Base64Serializer.readFileToBase64(fileUri);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("图片读取失败");
            return;
        }
        // selectedImageIndex is not touched here, so the upload result goes to the slot chosen
        // before picking.
        uploadPresenter.uploadImage(getToken(), fileBase64, fileType);
    }

    //图片上传成功
    @Override
    public void onImageUploaded(String url) {
        // Only savaUrl is read when submitting; requestUrl is set to "".
        ImageModel image = new ImageModel();
        image.requestUrl = "";
        image.savaUrl = url;
        // Replacing keeps the order: with [a, b, placeholder] and index 1, the list becomes [a,
        // new, placeholder].
        if (selectedImageIndex != -1) {
            imageList.remove(selectedImageIndex);
            imageList.add(selectedImageIndex, image);
            selectedImageIndex = -1;
        } else {
            // Appending inserts before the placeholder: [a, placeholder] becomes [a, new,
            // placeholder].
            imageList.add(imageList.size() - 1, image);
        }
        imageAdapter.notifyDataSetChanged();
    }

    //反馈提交成功
    @Override
    public void onFeedbackAdded() {
        // The screen closes once the submit succeeds, so the form cannot be sent twice from it.
        showToast("提交成功");
        finish();
    }
}
