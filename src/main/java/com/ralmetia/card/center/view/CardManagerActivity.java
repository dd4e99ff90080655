/*
 * Monthly card screen that reloads card data from CardInfoPresenter each time it resumes and shows
 * one of two panels according to the response type. Type "1" shows the card panel, fills it from
 * returnMap and caches the plate, park name, end time and card type; the renew button later passes
 * those cached values to RenewActivity. Type "2" shows the no-card panel. Type "0" hides both
 * panels and toasts the server message. A null bean gives an error toast.
 */
package com.ralmetia.card.center.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.center.bean.CardInfoBean;
import com.ralmetia.card.center.callback.CardInfoCallback;
import com.ralmetia.card.center.model.CardInfo;
import com.ralmetia.card.center.presenter.CardInfoPresenter;
import com.ralmetia.card.common.base.BaseActivity;

public class CardManagerActivity extends BaseActivity implements CardInfoCallback {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvPlate)
    TextView tvPlate;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.btnRenew)
    Button btnRenew;
    @Bind(R.id.rlHaveCard)
    RelativeLayout rlHaveCard;
    @Bind(R.id.llNoCard)
    LinearLayout llNoCard;
    @Bind(R.id.tvCardType)
    TextView tvCardType;

    /**
     * Created in initViews during onCreate, which runs before onResume first uses it.
     */
    private CardInfoPresenter presenter;
    // 车牌,停车场名称,到期时间,月卡类型
    private String vehiclePlate = "", parkingName = "", endTime = "", cardTypeName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_manager);
        ButterKnife.bind(this);
        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the card each time the screen returns,
        // for example after the renewal screen closes.
        presenter.loadCardInfo(getToken());
    }

    private void initViews() {
        tvTitle.setText("月卡管理");
        presenter = new CardInfoPresenter(context, this);
    }

    @OnClick({R.id.tvBack, R.id.btnRenew})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.btnRenew:
                // Before any type "1" response the cached fields are still empty strings, so
                // RenewActivity receives blanks.
                RenewActivity.start(context, vehiclePlate, parkingName, cardTypeName, endTime);
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CardManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCardInfo(CardInfoBean bean) {
        if (bean == null) {
            showToast("服务器异常！！！");
            return;
        }
        // Any other type, including null, leaves both panels as they were.
        if ("0".equals(bean.type)) {
            rlHaveCard.setVisibility(View.GONE);
            llNoCard.setVisibility(View.GONE);
            showToast(bean.msg);
        } else if ("2".equals(bean.type)) {
            rlHaveCard.setVisibility(View.GONE);
            llNoCard.setVisibility(View.VISIBLE);
        } else if ("1".equals(bean.type)) {
            rlHaveCard.setVisibility(View.VISIBLE);
            llNoCard.setVisibility(View.GONE);


            CardInfo info = bean.returnMap;
            tvName.setText(info.parkName);
            tvPlate.setText(info.vehicle_number);
            tvTime.setText("有效期至" + info.end_time);
            tvCardType.setText(info.cardType);
            // Example: days 9 shows the remaining-days label and days 10 hides it, so the boundary
            // of 10 is exclusive.
            tvNum.setText("剩余" + info.days + "天");
            if (info.days < 10)   //到期小于10天进行提示
                tvNum.setVisibility(View.VISIBLE);
            else
                tvNum.setVisibility(View.GONE);

            // 车牌,停车场名称,到期时间,月卡类型
            vehiclePlate = info.vehicle_number;
            parkingName = info.parkName;
            endTime = info.end_time;
            cardTypeName = info.cardType;
        }
    }
}
