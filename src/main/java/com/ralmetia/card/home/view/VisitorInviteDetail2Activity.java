/*
 * Shows one visit record read-only: the visitor's details and the first and last door passage,
 * each with its photo, door name and time. Buttons lead to a re-invite, to the passage detail and,
 * when allowed, to the visitor's history. start packs the record and a flag into the intent, and
 * initViews reads them back and fills the views. onViewClicked routes taps, using the record and
 * the two photo URLs that initViews stored.
 */
package com.ralmetia.card.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.ImageLoader;
import com.ralmetia.card.home.dialog.ImagePreviewDialog;
import com.ralmetia.card.home.model.MTurnover;
import com.ralmetia.card.home.model.MVisitRec;

import java.util.List;

public class VisitorInviteDetail2Activity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvMenu)
    TextView tvMenu;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvCarNo)
    TextView tvCarNo;
    @Bind(R.id.tvCompany)
    TextView tvCompany;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.tvReason)
    TextView tvReason;
    @Bind(R.id.llComeIn)
    LinearLayout llComeIn;
    @Bind(R.id.ivImageIn)
    ImageView ivImageIn;
    @Bind(R.id.tvNameIn)
    TextView tvNameIn;
    @Bind(R.id.tvTimeIn)
    TextView tvTimeIn;
    @Bind(R.id.llComeOut)
    LinearLayout llComeOut;
    @Bind(R.id.ivImageOut)
    ImageView ivImageOut;
    @Bind(R.id.tvNameOut)
    TextView tvNameOut;
    @Bind(R.id.tvTimeOut)
    TextView tvTimeOut;
    @Bind(R.id.btnReInvite)
    Button btnReInvite;
    @Bind(R.id.btnDetail)
    Button btnDetail;
    private MVisitRec visitRec;
    /**
     * Both URLs are set from the first and last passage entries in initViews and read when the
     * matching photo is tapped. Without entries they keep their initial value.
     */
    private String inPhotoUrl = "";
    private String outPhotoUrl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_invite_detail2);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("访客邀约");
        tvMenu.setText("来访历史");
        Intent intent = getIntent();
        visitRec = (MVisitRec) intent.getSerializableExtra("data");
        // The history link's visibility is set before the null check. An intent without the flag
        // shows the link.
        boolean showFlag = intent.getBooleanExtra("showFlag", true);
        if (showFlag) {
            tvMenu.setVisibility(View.VISIBLE);
        } else {
            tvMenu.setVisibility(View.GONE);
        }
        // Without a record the screen shows a toast and closes, and the rest of initViews does not
        // run.
        if (null == visitRec) {
            showToast("数据为空");
            finish();
            return;
        }
        tvName.setText(visitRec.EmpName);
        tvPhone.setText(visitRec.Phone);
        tvCarNo.setText(visitRec.PlateNumber);
        tvCompany.setText(visitRec.Ltd);
        tvReason.setText(visitRec.Remark);
        tvNum.setText(visitRec.ValidTimes);
        tvTime.setText(visitRec.EntryTime);


        List<MTurnover> list = visitRec.eventdetails;
        // The first entry is shown as the entry passage and, when there are two or more, the last
        // entry as the exit. With three entries, index 0 and index 2 are shown and index 1 is not.
        // With one entry the exit block is hidden, and with no entries neither block is touched,
        // so both keep their layout state.
        if (null != list && list.size() > 0) {
            MTurnover turnoverIn = list.get(0);
            ImageLoader.loadImage(turnoverIn.PName1, ivImageIn);
            inPhotoUrl = turnoverIn.PName1;
            tvNameIn.setText(turnoverIn.DoorName);
            tvTimeIn.setText("开门时间：" + turnoverIn.RecordTime);
            if (list.size() > 1) {
                llComeOut.setVisibility(View.VISIBLE);
                MTurnover turnoverOut = list.get(list.size() - 1);
                ImageLoader.loadImage(turnoverOut.PName1, ivImageOut);
                outPhotoUrl = turnoverOut.PName1;
                tvNameOut.setText(turnoverOut.DoorName);
                tvTimeOut.setText("开门时间：" + turnoverOut.RecordTime);
            } else {
                llComeOut.setVisibility(View.GONE);
            }
        }
    }

    /**
     * isShow becomes the "showFlag" extra that controls the history link.
     */
    public static void start(Context context, MVisitRec visitRec,boolean isShow) {
        Intent starter = new Intent(context, VisitorInviteDetail2Activity.class);
        starter.putExtra("data", visitRec);
        starter.putExtra("showFlag", isShow);
        context.startActivity(starter);
    }

    @OnClick({R.id.tvBack, R.id.tvMenu, R.id.ivImageIn, R.id.ivImageOut, R.id.btnReInvite, R.id.btnDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvMenu:
                // History is looked up by the visitor's name.
                VisitHistoryActivity.start(context, visitRec.EmpName);
                break;
            case R.id.ivImageIn:
                showPhoto(inPhotoUrl);
                break;
            case R.id.ivImageOut:
                showPhoto(outPhotoUrl);
                break;
            case R.id.btnReInvite:
                // Opens the form in new-invitation mode, prefilled from this record, and closes
                // the detail screen.
                VisitorInviteActivity.start(context, visitRec, "0");
                finish();
                break;
            case R.id.btnDetail:
                TurnoverDetailActivity.start(context,visitRec);
                break;
        }
    }

    private void showPhoto(String url) {
        new ImagePreviewDialog(context, url).show();
    }
}
