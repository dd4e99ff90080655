/*
 * Form screen for binding a vehicle: the user types a plate and a brand, picks a colour from a
 * bottom-anchored ColorPickerDialog, and submits. submitCarInfo checks the three inputs in turn
 * and stops with a toast at the first empty one. Only when all three are present does it pass the
 * token, plate, brand, colour name and colour code to SubmitPresenter.bindVehicle. The presenter
 * reports success through onComplete, which sets RESULT_OK and closes the screen.
 */
package com.ralmetia.card.center.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.center.callback.CompletionCallback;
import com.ralmetia.card.center.dialog.ColorPickerDialog;
import com.ralmetia.card.center.presenter.SubmitPresenter;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.StringUtil;

public class AddCarinfoActiity extends BaseActivity implements CompletionCallback {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.etCarNo)
    EditText etCarNo;
    @Bind(R.id.etBrand)
    EditText etBrand;
    @Bind(R.id.tvColor)
    TextView tvColor;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Both stay empty until the picker reports a choice, and an empty colorCode blocks submission.
     */
    private String colorName = "";
    private String colorCode = "";

    private SubmitPresenter presenter;
    private ColorPickerDialog colorPicker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_carinfo);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("绑定车辆");
        presenter = new SubmitPresenter(context, this);
    }

    @OnClick({R.id.tvBack, R.id.tvColor, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvColor:
                showColorPicker();
                break;
            case R.id.btnSubmit:
                submitCarInfo();
                break;
        }
    }

    private void submitCarInfo() {
        String carNo = etCarNo.getText().toString();
        String brand = etBrand.getText().toString();

        // The checks run plate, brand, colour in that order, so only the first gap is reported: a
        // blank plate and a blank brand produce only the plate toast.
        if (StringUtil.isEmpty(carNo)) {
            showToast("请填写车牌号码");
            return;
        }

        if (StringUtil.isEmpty(brand)) {
            showToast("请填写车辆品牌");
            return;
        }

        // Colour is validated by its code, not by the name shown in tvColor.
        if (StringUtil.isEmpty(colorCode)) {
            showToast("请选择车辆颜色");
            return;
        }

        presenter.bindVehicle(getToken(), carNo, brand, colorName, colorCode);
    }

    private void showColorPicker() {
        // The dialog is built once and reused, so every later opening keeps the same listener
        // writing into this activity's fields.
        if (colorPicker == null) {
            colorPicker = new ColorPickerDialog(context, new ColorPickerDialog.ColorSelectListener() {
                @Override
                public void onColorSelected(String colorName, String colorCode) {
                    tvColor.setText(colorName);
                    // The outer-class qualifier is needed because the listener's parameters shadow
                    // these fields.
                    AddCarinfoActiity.this.colorName = colorName;
                    AddCarinfoActiity.this.colorCode = colorCode;
                }
            });
        }

        // The window is adjusted after show(), which places the dialog at the bottom and stretches
        // it to the display width.
        colorPicker.show();
        colorPicker.getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams params = colorPicker.getWindow().getAttributes(); // 获取对话框当前的参数值
        params.width = display.getWidth(); // 宽度设置为屏幕宽度
        colorPicker.getWindow().setAttributes(params);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AddCarinfoActiity.class);
        context.startActivity(intent);
    }

    @Override
    public void onComplete() {
        showToast("绑定成功");
        // The empty Intent carries no data; a caller only learns that the binding succeeded.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
