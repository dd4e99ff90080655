/*
 * Looks up a vehicle by a full plate typed as one string, for plates that do not fit the
 * province-and-area picker. The "type" extra picks a location or fee lookup through VehicleLoader.
 * Results come back through onCarInfoLoaded, where a match sets a RESULT_OK result carrying
 * "carInfo" and closes the screen. CarSearchActivity opens this screen for a result and passes
 * that result on.
 */
package com.ralmetia.card.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.ralmetia.card.home.model.CarInfo;

public class CarSearchOtherActivity extends BaseActivity implements CarInfoUpdateListener{
    private VehicleLoader presenter;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.ivSearch)
    ImageView ivSearch;
    @Bind(R.id.tvNone)
    TextView tvNone;
    /**
     * Replaced in initView by the "type" extra, or by "0" when the extra is missing.
     */
    private String searchType ="0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_search_other);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("特殊车牌");
        // This follows the same type rule as the caller: "0" looks up the location and anything
        // else the fee. A missing or empty value falls back to "0".
        searchType =getIntent().getStringExtra("type");
        if(StringUtil.isEmpty(searchType)){
            searchType ="0";
        }
        // Registering this as the listener makes lookup results arrive in onCarInfoLoaded.
        presenter =new VehicleLoader(context,this);
    }

    @OnClick({R.id.ivSearch, R.id.tvBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSearch:
                search();
                break;
            case R.id.tvBack:
                this.finish();
                break;
        }
    }

    /**
     * No prefix is added, so the whole plate must be typed; empty or under five characters after
     * trimming is rejected with a toast.
     */
    private void search() {
        String plate =etSearch.getText().toString().trim();
        if(StringUtil.isEmpty(plate)){
            showToast("请输入车牌号");
            return;
        }
        // The length check runs on the trimmed text, which is what the lookup gets.
        if(plate.length() < 5){
            showToast("请输入正确的车牌号");
            return;
        }
        // For example, "type" set to "1" sends the plate to the fee lookup.
        if("0".equals(searchType)){
            presenter.loadCarInfoByPlate(getToken(),plate);
        }else{
            presenter.loadCarPaymentByPlate(getToken(),plate);
        }
    }

    @Override
    public void onCarInfoLoaded(CarInfoBean bean) {
        // A null bean shows a server error toast; "0" shows tvNone and "1" hands the vehicle back.
        // Other type values leave the screen as it is.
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
}
