/*
 * Lets the user write a suggestion, attach images and submit it with an optional contact phone.
 * Images are picked through BaseCameraActivity, read as Base64 and uploaded by ImagePresenter.
 * Each upload result goes into imageList, which the grid adapter shows and whose last entry is an
 * empty placeholder tile for adding another image. Submit checks the fields, joins the uploaded
 * image URLs and hands everything to RecommendSubmitPresenter, whose onComplete shows a toast and
 * closes the screen. selectedIndex links a tap on an existing image to the upload that replaces
 * it.
 */
package com.ralmetia.card.mservice.view;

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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.base.BaseCameraActivity;
import com.ralmetia.card.common.util.Base64Serializer;
import com.ralmetia.card.common.util.KeyboardUtils;
import com.ralmetia.card.common.util.RegexUtil;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.common.widget.MyGridView;
import com.ralmetia.card.find.contract.ImageUploadView;
import com.ralmetia.card.find.dialog.PostOptionsDialog;
import com.ralmetia.card.find.model.ImageModel;
import com.ralmetia.card.find.presenter.ImagePresenter;
import com.ralmetia.card.mservice.adapter.ImageUpload6Adapter;
import com.ralmetia.card.mservice.callback.SimpleCallback;
import com.ralmetia.card.mservice.presenter.RecommendSubmitPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddRecommendActivity extends BaseCameraActivity implements ImageUploadView, SimpleCallback {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvMenu)
    TextView tvMenu;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.etContact)
    EditText etContact;
    @Bind(R.id.gvImage)
    MyGridView gvImage;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;

    private ImageUpload6Adapter imageAdapter;
    private List<ImageModel> imageList;

    private ImagePresenter imageUploader;//图片上传
    private RecommendSubmitPresenter recommendPresenter;
    /**
     * Index of the image being replaced or removed; -1 means the next upload is inserted just
     * before the placeholder.
     */
    private int selectedIndex = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_recomend);
        ButterKnife.bind(this);

        initViews();

        setListeners();
    }

    private void setListeners() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (StringUtil.isEmpty(s)) {
                    tvNum.setText("0/100");
                } else {
                    // Shows the character count out of 100, so five characters give 5/100.
                    tvNum.setText(s.length() + "/100");
                }
            }
        });

        gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyboardUtils.hideKeyboard(context, etContent);
                // The last tile is the placeholder, so tapping it adds a new image; any other tile
                // opens the replace or remove options for that image.
                if (position == imageList.size() - 1) {
                    selectedIndex = -1;
                    showImageSourcePicker(getWindow().getDecorView(), true);
                } else {
                    selectedIndex = position;
                    showOptionsDialog();
                }
            }
        });
    }

    private void showOptionsDialog() {
        new PostOptionsDialog(context, new PostOptionsDialog.OptionListener() {
            @Override
            public void onOptionSelected(int position) {
                switch (position) {
                    case 0:
                        // Picking a replacement keeps selectedIndex, so onImageUploaded puts the
                        // new image where the tapped one was.
                        showImageSourcePicker(getWindow().getDecorView(), true);
                        break;
                    case 1:
                        // Removing needs no upload, so the index is reset at once and the grid
                        // refreshed.
                        imageList.remove(selectedIndex);
                        selectedIndex = -1;
                        imageAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }).show();
    }

    private void initViews() {
        tvTitle.setText("园区建议");
        tvMenu.setText("历史记录");

        imageList = new ArrayList<>();
        // Seeds the list with the placeholder tile, which stays last; with no images the list has
        // size 1.
        imageList.add(new ImageModel());
        imageAdapter = new ImageUpload6Adapter(context, imageList);
        gvImage.setAdapter(imageAdapter);

        imageUploader = new ImagePresenter(context, this);
        recommendPresenter = new RecommendSubmitPresenter(context, this);
    }

    @OnClick({R.id.tvBack, R.id.tvMenu, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvMenu:
                RecommendListActivity.start(context);
                break;
            case R.id.btnSubmit:
                //提交
                submit();
                break;
        }
    }

    private void submit() {
        String contact = etContact.getText().toString();
        String content = etContent.getText().toString();

        // The contact is optional. An empty one becomes an empty string; anything else must pass
        // the phone check, or submission stops with a toast.
        if (StringUtil.isEmpty(contact)) {
            contact = "";
        } else {
            if (RegexUtil.isPhoneNumber(contact)) {

            } else {
                showToast("请输入正确的手机号");
                return;
            }
        }

        // Empty suggestion text stops submission with a toast before any image URLs are gathered.
        if (StringUtil.isEmpty(content)) {
            showToast("请输入建议内容");
            return;
        }

        String imgs = "";
        // Joins the savaUrl of every entry except the placeholder, then trims the trailing comma:
        // images with URLs a and b give "a,b". With only the placeholder, imgs stays empty.
        if (imageList.size() > 1) {
            String str = "";
            for (int i = 0; i < imageList.size() - 1; i++) {
                str += imageList.get(i).savaUrl + ",";
            }
            imgs = str.substring(0, str.length() - 1);
        }

        recommendPresenter.submit(getToken(), contact, content, imgs);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AddRecommendActivity.class);
        context.startActivity(intent);
    }

    //图片选好
    @Override
    public void onImagePicked(String imagePath) {
        super.onImagePicked(imagePath);
        File file = new File(imagePath);
        // A missing file stops here with a toast, before any read or upload.
        if (!file.exists()) {
            showToast("文件不存在");
            return;
        }

        String fileName = file.getName();
        // Takes the text after the last dot as the extension, so photo.jpg gives jpg; a name
        // without a dot yields the whole name, since lastIndexOf returns -1.
        String postfix = fileName.substring(fileName.lastIndexOf(".") + 1);

        String base64 = "";
        // If reading the file fails, a toast says so and nothing is uploaded.
        try {
            base64 = Base64Serializer.readFileToBase64(imagePath);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("图片读取失败");
            return;
        }

        imageUploader.uploadImage(getToken(), base64, postfix);
    }

    @Override
    public void onImageUploaded(ImageModel imageInfo) {
        // A replacement takes the slot at selectedIndex, and the index is then cleared. Otherwise
        // the image goes just before the placeholder, so [A, placeholder] becomes [A, B,
        // placeholder].
        if (selectedIndex != -1) {
            imageList.remove(selectedIndex);
            imageList.add(selectedIndex, imageInfo);
            selectedIndex = -1;
        } else {
            imageList.add(imageList.size() - 1, imageInfo);
        }

        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {
        // Submission succeeded, so the screen closes after the toast.
        showToast("提交成功");
        finish();
    }
}
