/*
 * Shows where the user's bound car is parked. onCreate inflates the layout, binds the views and
 * calls initView, which puts an adapter over carList into lvData and asks CarInfoLoader for the
 * location using the session token. The answer comes back through onCarInfoLoaded, whose type code
 * chooses between the no-car text, the unbind panel and the list. tvMenu opens CarSearchActivity
 * with request code 102, and its result replaces the list contents with the chosen car. carList is
 * shared by the adapter and both callbacks, so it is changed in place and then followed by
 * notifyDataSetChanged.
 */
package com.ralmetia.card.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.center.view.AddCarinfoActiity;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.home.adapter.CarInfoAdapter;
import com.ralmetia.card.home.bean.CarInfoBean;
import com.ralmetia.card.home.callback.CarInfoSelectListener;
import com.ralmetia.card.home.dialog.ImagePreviewDialog;
import com.ralmetia.card.home.model.CarInfo;
import com.ralmetia.card.home.presenter.CarInfoLoader;

import java.util.ArrayList;
import java.util.List;

public class CarLocationActivity extends BaseActivity implements CarInfoSelectListener {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvMenu)
    TextView tvMenu;
    @Bind(R.id.lvData)
    ListView lvData;
    @Bind(R.id.tvNone)
    TextView tvNone;
    @Bind(R.id.btnBind)
    Button btnBind;
    @Bind(R.id.llUnbind)
    LinearLayout llUnbind;
    private CarInfoAdapter carAdapter;
    /**
     * The same list object the adapter was built with. It is only assigned in initView, so all
     * later changes must go through add and clear on this instance.
     */
    private List<CarInfo> carList;
    private CarInfoLoader presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_location);
        // Binding must follow setContentView so every view can be found. It must also precede
        // initView, which uses tvTitle, tvMenu and lvData.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        tvTitle.setText("车辆位置");
        tvMenu.setText("查找他车");

        carList = new ArrayList<>();
        // Tapping an image in a row hands that image's url to showDialog, which opens a preview
        // dialog.
        carAdapter = new CarInfoAdapter(context, carList, new CarInfoAdapter.ImageClickListener() {
            @Override
            public void onImageClick(String url) {
                showDialog(url);
            }
        });
        lvData.setAdapter(carAdapter);

        presenter = new CarInfoLoader(context, this);
        // The result arrives in onCarInfoLoaded, because this activity is passed as the listener.
        presenter.loadCarLocation(getToken());
    }


    private void showDialog(String url) {

        ImagePreviewDialog dialog = new ImagePreviewDialog(context, url);
        dialog.show();
    }

    @OnClick({R.id.tvMenu, R.id.btnBind, R.id.tvBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvMenu:

                Intent intent = new Intent(context, CarSearchActivity.class);
                // The type extra "0" marks this caller. CarPaymentActivity sends "1" to the same
                // search screen.
                intent.putExtra("type", "0");
                // Request code 102 is the one onActivityResult matches to read the chosen car.
                startActivityForResult(intent,102);
                break;
            case R.id.btnBind:

                AddCarinfoActiity.start(context);
                // This screen is closed after starting the add-car screen, so going back from
                // there does not return here.
                finish();
                break;
        }
    }

    public static void start(Context context){
        context.startActivity(new Intent(context, CarLocationActivity.class));
    }

    /**
     * Type "0" shows tvNone, "2" shows llUnbind, and "1" shows lvData and adds info.returnMap to
     * it. Any other code leaves visibility unchanged. A null info shows a server-error toast.
     */
    @Override
    public void onCarInfoLoaded(CarInfoBean info) {
        if(info!=null){

            if("0".equals(info.type)){

                tvNone.setVisibility(View.VISIBLE);
                llUnbind.setVisibility(View.GONE);
                lvData.setVisibility(View.GONE);
            }
            else if("2".equals(info.type)){

                tvNone.setVisibility(View.GONE);
                llUnbind.setVisibility(View.VISIBLE);
                lvData.setVisibility(View.GONE);
            }
            else if("1".equals(info.type)){
                tvNone.setVisibility(View.GONE);
                llUnbind.setVisibility(View.GONE);
                lvData.setVisibility(View.VISIBLE);
                // Appends rather than replaces, so each type "1" result adds one more row to
                // whatever the list already holds.
                carList.add(info.returnMap);
                carAdapter.notifyDataSetChanged();
            }
        }
        else {
            showToast("服务器异常！！！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled search leaves the list as it was.
        if(resultCode==Activity.RESULT_OK){
            switch (requestCode){
                case 102:

                    // data must carry a Serializable CarInfo under "carInfo". It replaces the
                    // whole list, so exactly one searched car is shown. tvMenu is then hidden, so
                    // no further search can be started from here.
                    CarInfo carInfo=(CarInfo)data.getSerializableExtra("carInfo");
                    carList.clear();
                    carList.add(carInfo);
                    carAdapter.notifyDataSetChanged();

                    lvData.setVisibility(View.VISIBLE);
                    tvMenu.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
