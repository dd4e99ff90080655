/*
 * Lets the user fill in a repair request with a name, an optional mobile number, a description and
 * photos. Photos live in imageList, whose last entry is always an empty ImageModel acting as the
 * add tile. Tapping the add tile opens the image source picker, and tapping any other entry offers
 * retake or delete. A picked file is read as Base64 and uploaded through ImagePresenter, and
 * onImageUploaded places the returned model. Submitting validates the fields, joins the saved
 * photo paths and hands them to RepairSubmitPresenter, and onSubmitted closes the screen.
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.UserSession;
import com.ralmetia.card.common.base.BaseCameraActivity;
import com.ralmetia.card.common.util.Base64Serializer;
import com.ralmetia.card.common.util.RegexUtil;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.common.widget.MyGridView;
import com.ralmetia.card.find.contract.ImageUploadView;
import com.ralmetia.card.find.dialog.PostOptionsDialog;
import com.ralmetia.card.find.model.ImageModel;
import com.ralmetia.card.find.presenter.ImagePresenter;
import com.ralmetia.card.mservice.adapter.ImageUpload6Adapter;
import com.ralmetia.card.mservice.callback.ActionCallback;
import com.ralmetia.card.mservice.presenter.RepairSubmitPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddRepairActivity extends BaseCameraActivity implements ImageUploadView, ActionCallback {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvMenu)
    TextView tvMenu;
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.gvImage)
    MyGridView gvImage;

    /**
     * Uploaded images followed by one trailing empty ImageModel. Every index check below treats
     * size()-1 as that add tile, so it must stay last.
     */
    private List<ImageModel> imageList;
    private ImageUpload6Adapter imageAdapter;

    private ImagePresenter fileUploadPresenter;
    private RepairSubmitPresenter repairPresenter;

    /**
     * Index of the image being retaken, or -1 when the next upload should be appended. It is set
     * by item taps and reset after a delete or a replacing upload.
     */
    private int selectedImageIndex=-1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_repair);
        // Binding must come before initViews and initListeners, which use the bound fields
        // straight away.
        ButterKnife.bind(this);

        initViews();
        initListeners();
    }

    //输入框和图片框的监听
    private void initListeners() {
        //文本
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 100: 12 characters give "12/100", and empty text
                // gives "0/100".
                String content=s.toString();
                if(StringUtil.isEmpty(content)){
                    tvNum.setText("0/100");
                }
                else{
                    tvNum.setText(content.length()+"/100");
                }
            }
        });
        //图片
        gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The last position is the add tile, so clearing the index makes the next upload
                // append instead of replace.
                if(position == imageList.size()-1){
                    selectedImageIndex=-1;
                    showImageSourcePicker(getWindow().getDecorView(),true);
                }
                else{
                    selectedImageIndex=position;
                    showImageOptions();
                }
            }
        });
    }

    //点击图片后选择重拍或删除图片
    private void showImageOptions() {
        PostOptionsDialog dialog=new PostOptionsDialog(context,new PostOptionsDialog.OptionListener(){
            @Override
            public void onOptionSelected(int which) {
                switch (which){
                    // Retake leaves selectedImageIndex set, so the upload that follows replaces
                    // this same image in onImageUploaded.
                    case 0: //重拍
                        showImageSourcePicker(getWindow().getDecorView(), true);
                        break;
                    case 1: //删除
                        // Removes the tapped image and resets the index. The add tile can never be
                        // the selected index, so it stays last.
                        imageList.remove(selectedImageIndex);
                        selectedImageIndex=-1;
                        imageAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });
        dialog.show();
    }

    //显示页面
    private void initViews() {
        tvTitle.setText("报修服务");
        tvMenu.setText("历史记录");
        // Prefills the name from the session user, so a user must be present in UserSession when
        // this screen opens.
        etName.setText(UserSession.getInstance().getUser().name);

        imageList=new ArrayList<>();
        // Starts with only the add tile. With this single entry the grid shows no photos, and
        // submit sends an empty image string.
        imageList.add(new ImageModel());
        imageAdapter=new ImageUpload6Adapter(context,imageList);
        gvImage.setAdapter(imageAdapter);

        fileUploadPresenter=new ImagePresenter(context,this);
        repairPresenter=new RepairSubmitPresenter(context,this);
    }

    //按钮点击事件
    @OnClick({R.id.tvBack, R.id.tvMenu, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvMenu:
                RepairRecActivity.start(context);
                break;
            case R.id.btnSubmit:
                submitRepair();
                break;
        }
    }

    //提交报修
    private void submitRepair(){
        //得到用户输入的信息
        String name=etName.getText().toString();
        String phone=etPhone.getText().toString();
        String content=etContent.getText().toString();

        //检查姓名是否为空
        if(StringUtil.isEmpty(name)){
            showToast("姓名不能为空");
            return;
        }
        //如果有电话检查电话是否为手机
        if(StringUtil.isEmpty(phone)){
            phone="";
        }
        else{
            // An empty phone is allowed and sent as "". A non-empty phone must pass
            // RegexUtil.isMobilePhone, or submission stops with a toast.
            if(!RegexUtil.isMobilePhone(phone)){
                showToast("请输入正确的手机号");
                return;
            }
        }
        //检查是否有问题描述
        if(StringUtil.isEmpty(content)){
            showToast("请描述您的问题");
            return;
        }
        //检查是否已经添加了图片
        String images="";
        // size()>1 means at least one real image, which also keeps tmp non-empty for the substring
        // below. For example, images with savaUrl "a" and "b" give tmp "a,b," and images "a,b".
        // The loop bound skips the add tile.
        if(imageList.size()>1){
            String tmp="";
            //遍历所有图片已保存路径
            for(int i=0;i<imageList.size()-1;i++){
                tmp+=imageList.get(i).savaUrl+",";
            }
            //去掉末尾的逗号
            images=tmp.substring(0,tmp.length()-1);
        }

        repairPresenter.submit(getToken(),phone,name,content,images);
    }

    //选择图片后开始上传图片
    @Override
    public void onImagePicked(String path) {
        super.onImagePicked(path);

        File file=new File(path);
        if(!file.exists()){
            showToast("文件不存在");
            return;
        }
        String fileName=file.getName();
        // The extension is everything after the last dot, so "IMG_1.jpg" gives "jpg". A name with
        // no dot gives lastIndexOf -1, so the whole name is used.
        String ext=fileName.substring(fileName.lastIndexOf(".")+1);
        String imageStr="";
        try{
            // If reading fails, a toast says so and nothing is uploaded.
            imageStr= Base64Serializer.readFileToBase64(path);
        }catch (Exception e){
            e.printStackTrace();
            showToast("图片读取失败");
            return;
        }

        //将图片文件转为Base64字符串并上传到服务器
        fileUploadPresenter.uploadImage(getToken(),imageStr,ext);
    }

    //上传处理返回数据的结果（保存路径）
    @Override
    public void onImageUploaded(ImageModel imageModel) {
        // A set index means a retake: the old model is removed and the new one is inserted at the
        // same position, so order is kept. Otherwise the new model goes just before the add tile,
        // so [A, tile] becomes [A, B, tile].
        if(selectedImageIndex != -1){
            imageList.remove(selectedImageIndex);
            imageList.add(selectedImageIndex,imageModel);
            selectedImageIndex=-1;
        }
        else{
            imageList.add(imageList.size()-1,imageModel);
        }
        imageAdapter.notifyDataSetChanged();
    }

    //启动页面（Intent）
    public static void start(Context context){
        // Starts the screen with no extras; the form is filled from UserSession and by the user.
        context.startActivity(new Intent(context,AddRepairActivity.class));
    }

    @Override
    public void onSubmitted() {
        // Confirms with a toast and closes the form, returning to the screen that opened it.
        showToast("提交成功");
        finish();
    }
}
