/*
 * Shows a form for inviting a visitor, either blank or prefilled from a passed visit record, and
 * lets the user pick a start and end time. start passes the record and a mode string, and
 * initViews reads both back and sets the defaults. onViewClicked routes the back, time and submit
 * clicks, and submit validates the fields in order before calling the presenter. The presenter
 * reports back through onInvitation, which opens the code screen and closes this one.
 */
package com.ralmetia.card.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.common.widget.DateTimePickerDialog;
import com.ralmetia.card.home.callback.VisitorInvitationView;
import com.ralmetia.card.home.model.MVisitRec;
import com.ralmetia.card.home.model.VisitorInvitation;
import com.ralmetia.card.home.presenter.VisitorInvitationSubmitter;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class VisitorInviteActivity extends BaseActivity implements VisitorInvitationView {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.etCarNo)
    EditText etCarNo;
    @Bind(R.id.etCompany)
    EditText etCompany;
    @Bind(R.id.etReason)
    EditText etReason;
    @Bind(R.id.tvStartTime)
    TextView tvStartTime;
    @Bind(R.id.tvEndTime)
    TextView tvEndTime;
    @Bind(R.id.etNum)
    EditText etNum;
    /**
     * dateFormat builds the default times from today's date. dateTimeFormat parses the shown times
     * in submit, so any text put in the time fields must match yyyy-MM-dd HH:mm for the times to
     * be compared.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Each picker is created on first use and then kept for the life of the activity.
     */
    private DateTimePickerDialog startPicker, endPicker;

    // "0": new invitation; "1": edit of the passed record
    private String operatType = "0";
    private MVisitRec visitRec;
    private VisitorInvitationSubmitter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, which looks the views up in that
        // layout. initViews must run after bind because it writes to the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_invite);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("访客邀约");
        Intent intent = getIntent();
        // Replaces the field default with the extra. A missing extra leaves it null, which submit
        // treats like any value other than "0".
        operatType = intent.getStringExtra("operatType");
        visitRec = (MVisitRec) intent.getSerializableExtra("data");
        // Any passed record fills the text fields in either mode, so a record passed with "0"
        // gives a new invitation prefilled from it.
        if (null != visitRec) {
            etName.setText(visitRec.EmpName);
            etPhone.setText(visitRec.Phone);
            etCarNo.setText(visitRec.PlateNumber);
            etCompany.setText(visitRec.Ltd);
            etReason.setText(visitRec.Remark);
            etNum.setText(visitRec.ValidTimes);
        }
        // The defaults span today from 08:00 to 20:00. The date part plus " 08:00" fits the
        // yyyy-MM-dd HH:mm pattern that submit parses.
        tvStartTime.setText(dateFormat.format(System.currentTimeMillis()) + " 08:00");
        tvEndTime.setText(dateFormat.format(System.currentTimeMillis()) + " 20:00");
        // Stored periods are kept only in edit mode. Cutting them at 16 characters drops anything
        // after the minutes, such as seconds. A shorter value keeps the default.
        if ("1".equals(operatType) && null != visitRec) {
            if (!StringUtil.isEmpty(visitRec.ValidPeriodStart) && visitRec.ValidPeriodStart.length() >= 16) {
                tvStartTime.setText(visitRec.ValidPeriodStart.substring(0, 16));
            }
            if (!StringUtil.isEmpty(visitRec.ValidPeriodEnd) && visitRec.ValidPeriodEnd.length() >= 16) {
                tvEndTime.setText(visitRec.ValidPeriodEnd.substring(0, 16));
            }
        }
        presenter = new VisitorInvitationSubmitter(context, this);
    }

    /**
     * type is stored as the "operatType" extra, and initViews treats "1" together with a non-null
     * record as an edit of that record.
     */
    public static void start(Context context,MVisitRec visitRec,String type) {
        Intent starter = new Intent(context, VisitorInviteActivity.class);
        starter.putExtra("data", visitRec);
        starter.putExtra("operatType",type);
        context.startActivity(starter);
    }
    /**
     * A shared click handler for the four listed ids. The view binder forwards each of their
     * clicks here, and the switch picks the action by view id.
     */
    @OnClick({R.id.tvBack, R.id.rlStartTime, R.id.rlEndTime, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.rlStartTime:
                showStartPicker(tvStartTime.getText().toString());
                break;
            case R.id.rlEndTime:
                showEndPicker(tvEndTime.getText().toString());
                break;
            case R.id.btnSubmit:
                submit();
                break;
        }
    }

    /**
     * The time argument is used only when the dialog is first built, and later calls reopen the
     * same dialog. A picked value replaces the shown start time, which submit reads back.
     */
    private void showStartPicker(final String time) {
        if (null == startPicker) {
            startPicker = new DateTimePickerDialog(context, time, new DateTimePickerDialog.OnDateTimePickedListener() {
                @Override
                public void onDateTimeSelected(String dateTime) {
                    tvStartTime.setText(dateTime);
                }
            });
        }
        startPicker.show();
    }

    private void showEndPicker(final String time) {
        if (null == endPicker) {
            endPicker = new DateTimePickerDialog(context, time, new DateTimePickerDialog.OnDateTimePickedListener() {
                @Override
                public void onDateTimeSelected(String dateTime) {
                    tvEndTime.setText(dateTime);
                }
            });
        }
        endPicker.show();
    }

    /**
     * The checks run in the order of the if blocks and stop at the first failure with a toast, so
     * the user sees one problem at a time. The car number is the only text field that may be left
     * empty.
     */
    private void submit() {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String carNo = etCarNo.getText().toString();
        String company = etCompany.getText().toString();
        String reason = etReason.getText().toString();
        String startTime = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        String validNum = etNum.getText().toString();

        if (StringUtil.isEmpty(name)) {
            showToast("请填写访客姓名");
            return;
        }
        if (StringUtil.isEmpty(phone)) {
            showToast("请填写访客电话");
            return;
        }
        if (StringUtil.isEmpty(company)) {
            showToast("请填写访客所属公司");
            return;
        }
        if (StringUtil.isEmpty(reason)) {
            showToast("请填写访客拜访缘由");
            return;
        }
        if (StringUtil.isEmpty(startTime)) {
            showToast("请选择开始时间");
            return;
        }
        if (StringUtil.isEmpty(endTime)) {
            showToast("请选择结束时间");
            return;
        }
        // The end must be strictly later, so a start and end both at 08:00 on the same day are
        // rejected. If either text cannot be parsed, the comparison is skipped and the checks go
        // on.
        try {
            long startTimeStamp = dateTimeFormat.parse(startTime).getTime();
            long endTimeStamp = dateTimeFormat.parse(endTime).getTime();
            if (endTimeStamp <= startTimeStamp) {
                showToast("结束时间必须大于开始时间");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (StringUtil.isEmpty(validNum)) {
            showToast("请填写授权有效次数");
            return;
        }
        // The allowed range is 1 to 255 inclusive. For example, 0 and 256 are rejected, while 255
        // passes. Text that is no int, such as "1a" or a number too large, is rejected as well.
        int validTimes;
        try {
            validTimes = Integer.valueOf(validNum);
        } catch (NumberFormatException e) {
            validTimes = 0;
        }
        if (validTimes <= 0 || validTimes > 255) {
            showToast("请填写正确的授权有效次数:1~255");
            return;
        }
        // Removes every space, so "AB 123" is sent as "AB123".
        if (!StringUtil.isEmpty(carNo)) {
            carNo = carNo.replaceAll(" ", "");
        }
        // A new invitation sends an empty string in place of the record's EmpNo. validNum goes out
        // as typed, so "007" passes the range check as 7 but is sent as "007".
        if ("0".equals(operatType)) {
            presenter.submitInvitation(getToken(), "", name, phone, carNo, company,
                    reason, startTime, endTime, validNum, operatType);
        } else {
            presenter.submitInvitation(getToken(), visitRec.EmpNo, name, phone, carNo, company,
                    reason, startTime, endTime, validNum, operatType);
        }
    }

    /**
     * Called back by the presenter with the submitted invitation. After an edit it also sends the
     * refresh broadcast, so screens listening for that action can reload. In both modes it closes
     * the form.
     */
    @Override
    public void onInvitation(VisitorInvitation invitation) {
        VisitorCodeActivity.start(context,invitation.erlcode,invitation.password,invitation.validTimes,
                invitation.validPeriodStart,invitation.validPeriodEnd,invitation.id);
        if ("1".equals(operatType)) {
            Intent intent = new Intent("com.ralmetia.card.ACTION_REFRESH_VISITOR_REC");
            context.sendBroadcast(intent);
        }
        finish();
    }
}
