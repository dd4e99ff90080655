/*
 * Lets the user look up a vehicle by plate, either its location or its fee, depending on the
 * "type" extra. The province prefix and area letter come from bottom dialogs and the rest from the
 * text box. search() joins them and passes them to VehicleLoader. Results come back through
 * onCarInfoLoaded: a match is returned to the caller as "carInfo" and closes the screen, and no
 * match shows tvNone. tvOther opens CarSearchOtherActivity for special plates with the same type,
 * and a match there (request 102) is passed up unchanged.
 */
package com.ralmetia.card.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.home.callback.CarInfoUpdateListener;
import com.ralmetia.card.home.presenter.VehicleLoader;
import com.ralmetia.card.home.bean.CarInfoBean;
import com.ralmetia.card.home.dialog.CityCodeDialog;
import com.ralmetia.card.home.dialog.ProvincePickerDialog;
import com.ralmetia.card.home.model.CarInfo;

public class CarSearchActivity extends BaseActivity implements CarInfoUpdateListener {
    private VehicleLoader presenter;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvProvince)
    TextView tvProvince;
    @Bind(R.id.llProvince)
    LinearLayout llProvince;
    @Bind(R.id.tvCity)
    TextView tvCity;
    @Bind(R.id.llCity)
    LinearLayout llCity;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.ivSearch)
    ImageView ivSearch;
    @Bind(R.id.tvNone)
    TextView tvNone;
    @Bind(R.id.tvOther)
    TextView tvOther;
    /**
     * province and city start with default values, so a search works without opening either
     * dialog; the dialogs overwrite them.
     */
    private String province ="粤";
    private String city ="B";
    private String searchType ="0";
    /**
     * Both dialogs are built on first use and then reused, keeping the listener from the first
     * build.
     */
    private ProvincePickerDialog provinceDialog;
    private CityCodeDialog cityDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it, and
        // initView needs the bound tvTitle.
        setContentView(R.layout.activity_car_search);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("车辆位置");
        // "0" selects the location lookup and any other value the fee lookup. A missing or
        // empty extra falls back to "0", so start(), which sets no extra, always gets the location
        // lookup.
        searchType =getIntent().getStringExtra("type");
        if(StringUtil.isEmpty(searchType)){
            searchType ="0";
        }
        if("0".equals(searchType)){
            tvTitle.setText("车辆位置");
        }else{
            tvTitle.setText("车辆缴费");
        }
        // Passing this as the listener routes every lookup result to onCarInfoLoaded below.
        presenter =new VehicleLoader(context,this);
    }

    @OnClick({R.id.ivSearch, R.id.llProvince, R.id.llCity, R.id.tvBack, R.id.tvOther})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSearch:
                search();
                break;
            case R.id.llCity:
                showCityDialog();
                break;
            case R.id.llProvince:
                showProvinceDialog();
                break;
            case R.id.tvBack:
                this.finish();
                break;
            case R.id.tvOther:
                // searchType is forwarded so the special-plate screen runs the same kind of
                // lookup, and 102 is the code that onActivityResult checks.
                Intent intent =new Intent(context,CarSearchOtherActivity.class);
                intent.putExtra("type",searchType);
                startActivityForResult(intent,102);
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure with a toast, so the presenter is
     * called only when province, area and at least five typed characters are present.
     */
    private void search() {
        if(StringUtil.isEmpty(province)){
            showToast("请选择省份");
            return;
        }
        if(StringUtil.isEmpty(city)){
            showToast("请选择区域");
            return;
        }
        String plate =etSearch.getText().toString();
        if(StringUtil.isEmpty(plate)){
            showToast("请输入5~6位车牌号");
            return;
        }
        // Only a minimum of five characters is checked; longer input goes through.
        if(plate.length()<5){
            showToast("请输入正确的车牌号");
            return;
        }
        // With the defaults and the input "12345", the plate sent is "粤B12345".
        plate =province+city+plate;
        if("0".equals(searchType)){
            presenter.loadCarInfoByPlate(getToken(),plate);
        }else{
            presenter.loadCarPaymentByPlate(getToken(),plate);
        }
    }

    private void showCityDialog() {
        if(cityDialog ==null){
            cityDialog =new CityCodeDialog(context, new CityCodeDialog.OnCodeSelectedListener() {
                @Override
                public void onCodeSelected(String code) {
                    // Label and field are set together, so the shown area is the one used by
                    // search().
                    tvCity.setText(code);
                    city =code;
                }
            });
        }
        cityDialog.show();
        // Dialog sits at the bottom and spans the full screen width
        cityDialog.getWindow().setGravity(Gravity.BOTTOM);
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = cityDialog.getWindow().getAttributes();
        p.width = d.getWidth();
        cityDialog.getWindow().setAttributes(p);
    }

    private void showProvinceDialog() {
        if(provinceDialog ==null){
            provinceDialog =new ProvincePickerDialog(context, new ProvincePickerDialog.OnProvinceSelectedListener() {
                @Override
                public void onProvinceSelected(String province) {
                    tvProvince.setText(province);
                    // The qualified name is needed because the parameter hides the field of the
                    // same name.
                    CarSearchActivity.this.province =province;
                }
            });
        }
        provinceDialog.show();
        // Dialog sits at the bottom and spans the full screen width
        provinceDialog.getWindow().setGravity(Gravity.BOTTOM);
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = provinceDialog.getWindow().getAttributes();
        p.width = d.getWidth();
        provinceDialog.getWindow().setAttributes(p);
    }

    /**
     * Starts the screen without a type extra and without asking for a result.
     */
    public static void start(Context context){
        Intent intent =new Intent(context,CarSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCarInfoLoaded(CarInfoBean bean) {
        // A null bean means no usable response. The type "0" shows tvNone, and "1" returns the
        // vehicle. Any other type changes nothing on screen.
        if(bean!=null){
            if("0".equals(bean.type)){//没找到
                tvNone.setVisibility(View.VISIBLE);
            }else if("1".equals(bean.type)){//找到车辆
                tvNone.setVisibility(View.GONE);
                CarInfo info =bean.returnMap;
                Intent intent =new Intent();
                intent.putExtra("carInfo",info);
                setResult(RESULT_OK,intent);
                this.finish();
            }
        }else{
            showToast("服务器异常！！！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the special-plate screen is handled; a cancel leaves this
        // screen open.
        if(resultCode ==RESULT_OK && requestCode==102){
            // The vehicle is copied into a new result Intent, so the caller of this screen gets it
            // under the same "carInfo" key.
            CarInfo info = (CarInfo) data.getSerializableExtra("carInfo");
            Intent intent =new Intent();
            intent.putExtra("carInfo",info);
            setResult(RESULT_OK,intent);
            this.finish();
        }
    }
}
