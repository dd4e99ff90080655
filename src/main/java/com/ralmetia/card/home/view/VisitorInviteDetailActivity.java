/*
 * Shows one visit record read from the "data" extra and offers history, edit, delete and back
 * actions. onCreate binds the views and then runs initData. initData closes the screen when the
 * extra is missing, and it creates the presenter only after that check, so the click paths depend
 * on that check having passed. A delete ends in onSubmitted, which sends the refresh broadcast
 * that VisitorRecActivity listens for so its list reloads, and then closes this screen.
 */
package com.ralmetia.card.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.center.callback.LogoutCallback;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.home.model.MVisitRec;
import com.ralmetia.card.home.presenter.ActionSubmitter;

/**
 * Shows one invitation record passed in by start(). The edit and delete buttons act on that
 * record, and the delete result arrives through onSubmitted.
 */
public class VisitorInviteDetailActivity extends BaseActivity implements LogoutCallback {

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
    @Bind(R.id.tvReason)
    TextView tvReason;
    @Bind(R.id.tvStartTime)
    TextView tvStartTime;
    @Bind(R.id.tvEndTime)
    TextView tvEndTime;
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.btnEdit)
    Button btnEdit;
    @Bind(R.id.btnDelete)
    Button btnDelete;

    /**
     * Set only in initData from the intent extra. It stays null only when the screen is already
     * finishing.
     */
    private MVisitRec visitRec;
    private ActionSubmitter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_invite_detail);
        // Must run before initData, because initData writes to the fields this call fills.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvTitle.setText("访客邀约");
        tvMenu.setText("来访历史");
        // The "data" key must match the key used in start().
        visitRec = (MVisitRec) getIntent().getSerializableExtra("data");
        if(visitRec == null){
            showToast("数据为空");
            finish();
            // finish() does not end this method, so this return stops the visitRec.EmpName reads
            // below from running on null.
            return;
        }
        // Created only for a valid record. deleteVisitor relies on it being set.
        presenter = new ActionSubmitter(context, this);
        tvName.setText(visitRec.EmpName);
        tvPhone.setText(visitRec.Phone);
        tvCarNo.setText(visitRec.PlateNumber);
        tvCompany.setText(visitRec.Ltd);
        tvReason.setText(visitRec.Remark);
        tvStartTime.setText(visitRec.ValidPeriodStart);
        tvEndTime.setText(visitRec.ValidPeriodEnd);
        tvNum.setText(visitRec.ValidTimes);
    }

    @OnClick({R.id.tvMenu, R.id.tvBack, R.id.btnEdit, R.id.btnDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMenu:
                VisitHistoryActivity.start(context, visitRec.EmpName);
                break;
            case R.id.btnEdit:
                // This screen closes after opening the editor, so the record shown here is not
                // left on the back stack underneath it.
                VisitorInviteActivity.start(context, visitRec, "1");
                finish();
                break;
            case R.id.btnDelete:
                deleteVisitor();
                break;
            case R.id.tvBack:
                finish();
                break;
        }
    }

    private void deleteVisitor(){
        // The delete is identified by the session token, EmpNo and EmpName of the record shown.
        presenter.deleteVisitor(getToken(), visitRec.EmpNo, visitRec.EmpName);
    }

    /**
     * The record is sent as a Serializable extra and read back with getSerializableExtra under the
     * same "data" key.
     */
    public static void start(Context context, MVisitRec visitRec){
        Intent intent = new Intent(context, VisitorInviteDetailActivity.class);
        intent.putExtra("data", visitRec);
        context.startActivity(intent);
    }

    @Override
    public void onSubmitted() {
        showToast("删除成功");
        // This action string is the same one VisitorRecActivity registers, so an open record list
        // clears itself and reloads from page 1.
        context.sendBroadcast(new Intent("com.ralmetia.card.ACTION_REFRESH_VISITOR_REC"));
        finish();
    }
}
