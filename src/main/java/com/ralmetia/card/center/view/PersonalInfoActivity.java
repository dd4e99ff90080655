/*
 * Shows and edits the signed-in user's profile and bound vehicle. onCreate binds the views, then
 * starts two independent loads, user and vehicle, through presenters whose results come back
 * through the UserEditCallback and VehicleCallback methods below; the user load chains into the
 * company load. Clicks either open child screens under request code 100 or 101, whose results
 * onActivityResult turns into a name update or a vehicle reload, or start an avatar pick whose
 * file onImagePicked encodes and uploads. Changes the server confirms are written back into
 * UserSession.
 */
package com.ralmetia.card.center.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.UserSession;
import com.ralmetia.card.center.callback.UserEditCallback;
import com.ralmetia.card.center.callback.VehicleCallback;
import com.ralmetia.card.center.presenter.UserProfilePresenter;
import com.ralmetia.card.center.presenter.VehicleInfoPresenter;
import com.ralmetia.card.home.adapter.SelPropertyAdapter;
import com.ralmetia.card.center.bean.CommonBean;
import com.ralmetia.card.center.model.User;
import com.ralmetia.card.center.model.VehicleInfo;
import com.ralmetia.card.common.base.BaseCameraActivity;
import com.ralmetia.card.common.util.Base64Serializer;
import com.ralmetia.card.common.util.ImageLoader;
import com.ralmetia.card.common.util.PrefsUtil;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.common.widget.ConfirmDialog;
import com.ralmetia.card.common.widget.MyListView;
import com.ralmetia.card.home.model.MProperty;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

/**
 * BaseCameraActivity supplies the image picking and cropping flow that ends in onImagePicked, and
 * the two callback interfaces receive the presenters' results.
 */
public class PersonalInfoActivity extends BaseCameraActivity implements UserEditCallback, VehicleCallback {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivImage)
    CircleImageView ivImage;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvCompany)
    TextView tvCompany;
    @Bind(R.id.lvData)
    MyListView lvData;
    @Bind(R.id.tvCardNo)
    TextView tvCardNo;
    @Bind(R.id.tvModel)
    TextView tvModel;
    @Bind(R.id.tvColor)
    TextView tvColor;
    @Bind(R.id.tvBindCar)
    TextView tvBindCar;
    @Bind(R.id.tvDelete)
    TextView tvDelete;
    @Bind(R.id.llCarinfo)
    LinearLayout llCarinfo;
    @Bind(R.id.llRoot)
    LinearLayout llRoot;
    /**
     * Replaced, not updated, each time the user reloads, so lvData shows the list built on the
     * latest load.
     */
    private SelPropertyAdapter adapter;
    private UserProfilePresenter userPresenter;
    /**
     * Both presenters hold this activity as their callback, so they are created only after the
     * views are bound.
     */
    private VehicleInfoPresenter carPresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // Must come before initViews, which writes to the bound fields; called later, those fields
        // would still be null there.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("个人信息");
        // The avatar crop size is set to 200 by 200 before any pick can start.
        setCropSize(200, 200);
        // The list is filled at once from getParkList, then rebuilt in onUserLoaded once the
        // server's user arrives.
        adapter = new SelPropertyAdapter(context, getParkList());
        lvData.setAdapter(adapter);

        carPresenter = new VehicleInfoPresenter(context, this);
        userPresenter = new UserProfilePresenter(context, this);
        // The user and vehicle loads are sent together and their callbacks may arrive in either
        // order; neither depends on the other.
        userPresenter.loadUser(getToken());
        carPresenter.loadVehicleInfo(getToken());
    }

    @OnClick({R.id.tvBack, R.id.rlName, R.id.ivImage, R.id.tvDelete, R.id.tvBindCar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivImage:
                showImageSourcePicker(llRoot, true);
                break;
            case R.id.rlName:
                Intent intent = new Intent(context, ModifyNickNameActivity.class);
                // The current name is passed on only when it is not empty, so the edit screen gets
                // no nickname extra for a user without a name.
                String nickname = tvName.getText().toString();
                if (!StringUtil.isEmpty(nickname))
                    intent.putExtra("nickname", nickname);
                // Request code 100 is matched in onActivityResult to take the new nickname back.
                startActivityForResult(intent, 100);
                break;
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvBindCar:
                // Request code 101 makes onActivityResult reload the vehicle after a car is added.
                startActivityForResult(new Intent(context, AddCarinfoActiity.class), 101);
                break;
            case R.id.tvDelete:
                deleteVehicle();
                break;
        }
    }

    private void deleteVehicle() {//删除车辆信息
        carPresenter.unbindVehicle(getToken());
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonalInfoActivity.class));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Child screens that return any result code other than RESULT_OK change nothing here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                String nickname = data.getStringExtra("nickname");
                // The new name is shown at once, before the server answers; onNameChanged later
                // updates only the session copy.
                tvName.setText(nickname);
                userPresenter.updateUser(getToken(), nickname);
            } else if (requestCode == 101) {
                //添加车辆成功的回调
                carPresenter.loadVehicleInfo(getToken());
            }
        }
    }

    @Override
    public void onImagePicked(String destFile) {
        super.onImagePicked(destFile);
        // The picked path is checked before use; if no file exists there, only a toast is shown.
        File file = new File(destFile);
        if (!file.exists()) {
            showToast("文件不存在");
            return;
        }
        // The preview is set from the local file first, so it stays on screen even if reading or
        // uploading fails below.
        ImageLoader.loadImage(destFile, ivImage);
        String fileName = file.getName();
        // Takes everything after the last dot: "head.jpg" gives "jpg", while a name with no dot
        // gives lastIndexOf -1, so the whole name is used.
        String type = fileName.substring(fileName.lastIndexOf(".") + 1);
        String base64Head = "";
        // A read error stops here with a toast, so uploadAvatar is only called with a fully
        // encoded file.
        try {
            base64Head = Base64Serializer.readFileToBase64(destFile);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("图片读取失败");
            return;
        }
        userPresenter.uploadAvatar(getToken(), base64Head, type);
    }

    @Override
    public void onUserLoaded(User user) {//加载用户信息回调
        if (user != null) {
            PrefsUtil.getString("park_url");
            String number = PrefsUtil.getString("park_number");
            // Marks the park whose number was stored before, so the list keeps showing the user's
            // choice; with no stored number or no parks nothing is marked.
            if (!StringUtil.isEmpty(number) && user.parkList != null && user.parkList.size() > 0) {
                // The loop does not stop at the first match; if two entries share the number, both
                // are marked and saveParkInfo runs for each, the last one winning.
                for (MProperty property : user.parkList) {
                    if (number.equals(property.park_number)) {
                        property.isSelected = true;
                        saveParkInfo(property.park_url, property.park_name, property.park_number);
                    }
                }
            }
            // Saved before anything else reads it; onNameChanged and onAvatarUploaded later edit
            // this stored user.
            UserSession.getInstance().saveUser(user);
            ImageLoader.loadImage(user.headUrl, ivImage);
            tvName.setText(user.name);
            tvPhone.setText(user.phone);
            adapter = new SelPropertyAdapter(context, getParkList());
            lvData.setAdapter(adapter);
            // The company is requested only after a non-null user arrives, so a failed user load
            // leaves tvCompany unchanged.
            userPresenter.loadCompany(getToken());
        }
    }

    @Override
    public void onNameChanged(String name) {
        // An empty name from the server leaves the stored user as it is.
        if (!StringUtil.isEmpty(name)) {
            User user = UserSession.getInstance().getUser();
            user.name = name;
            UserSession.getInstance().saveUser(user);
        }
    }

    @Override
    public void onCompanyLoaded(String company) {
        tvCompany.setText(company);
    }

    @Override
    public void onAvatarUploaded(String url) {
        User user = UserSession.getInstance().getUser();
        // Only the stored head URL changes; the image already on screen came from the local file
        // in onImagePicked.
        user.headUrl = url;
        UserSession.getInstance().saveUser(user);
    }


    @Override
    public void onVehicle(VehicleInfo info) {//查询车辆信息
        // A null info means no car is bound: the bind button shows while the delete button and
        // details hide, so exactly one of the two actions is offered.
        if (info != null) {
            tvBindCar.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
            llCarinfo.setVisibility(View.VISIBLE);

            tvCardNo.setText(info.vehicle_number);
            tvModel.setText(info.brands);
            tvColor.setText(info.colour);
        } else {
            tvBindCar.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            llCarinfo.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCommon(CommonBean bean) {//删除车辆信息回调
        if (bean == null) {
            showToast("系统异常");
            return;
        }
        // Type "1" means the car was removed, so the screen returns to the no-car state of
        // onVehicle and clears the old details; type "2" gets a fixed message, and any other type
        // shows the server's own message.
        if ("1".equals(bean.type)) {
            tvBindCar.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            llCarinfo.setVisibility(View.GONE);

            tvCardNo.setText("");
            tvModel.setText("");
            tvColor.setText("");
            showMessage("删除成功", "可再次添加车辆");
        } else if ("2".equals(bean.type)) {
            showMessage("删除失败", "已绑定月卡，请往物业处删除");
        } else {
            showMessage("删除失败", bean.msg);
        }
    }

    private void showMessage(String title, String content) {
        // The confirm handler does nothing further, so the dialog only informs.
        new ConfirmDialog(context, title, content, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {

            }
        }).show();
    }
}
