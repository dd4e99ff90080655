/*
 * Robolectric tests of the door-opening records, the departure records, the visitor invitation
 * form and its pass, and the visitor records and history. Each test starts the stub server and
 * signs in, and needs no server address. Lists load asynchronously and page by ten rows, so paging
 * tests scroll to the bottom and pull up to fetch the next page. Invitations are created either
 * through the form or directly with call, and the server's stored record is read back with call to
 * check the pass screen against it.
 */
package com.ralmetia.card.home;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmetia.card.R;
import com.ralmetia.card.TestSupport;
import com.ralmetia.card.common.api.ServerUrls;
import com.ralmetia.card.common.widget.DateTimePickerDialog;
import com.ralmetia.card.home.dialog.ImagePreviewDialog;
import com.ralmetia.card.home.model.MVisitRec;
import com.ralmetia.card.home.view.OpenDoorRecActivity;
import com.ralmetia.card.home.view.RunoffRecActivity;
import com.ralmetia.card.home.view.RunoffRecDetailActivity;
import com.ralmetia.card.home.view.TurnoverDetailActivity;
import com.ralmetia.card.home.view.VisitHistoryActivity;
import com.ralmetia.card.home.view.VisitorCodeActivity;
import com.ralmetia.card.home.view.VisitorInviteActivity;
import com.ralmetia.card.home.view.VisitorInviteDetail2Activity;
import com.ralmetia.card.home.view.VisitorInviteDetailActivity;
import com.ralmetia.card.home.view.VisitorRecActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.schedulers.TestScheduler;

import static com.ralmetia.card.TestSupport.call;
import static com.ralmetia.card.TestSupport.click;
import static com.ralmetia.card.TestSupport.clickRow;
import static com.ralmetia.card.TestSupport.dialog;
import static com.ralmetia.card.TestSupport.idle;
import static com.ralmetia.card.TestSupport.open;
import static com.ralmetia.card.TestSupport.pull;
import static com.ralmetia.card.TestSupport.row;
import static com.ralmetia.card.TestSupport.rows;
import static com.ralmetia.card.TestSupport.search;
import static com.ralmetia.card.TestSupport.started;
import static com.ralmetia.card.TestSupport.tab;
import static com.ralmetia.card.TestSupport.text;
import static com.ralmetia.card.TestSupport.toast;
import static com.ralmetia.card.TestSupport.type;
import static com.ralmetia.card.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Door-opening and departure records, inviting visitors and the visitor records. */
@RunWith(RobolectricTestRunner.class)
public class RecordsAndVisitorsTest {

    /**
     * The server handle is not kept because no test here needs its base address.
     */
    @Before
    public void setUp() {
        TestSupport.start();
        TestSupport.signIn();
    }

    /**
     * Opens the form the way a user does, from the Home tab entry with no extras, so it shows its
     * default times for a new invitation.
     */
    private static VisitorInviteActivity inviteForm() {
        click(tab(0).getView().findViewById(R.id.llVisitorInvite));
        return TestSupport.next();
    }

    @Test
    public void doorRecordsByTabAndSearchWithPhotoPreview() {
        // The first tab lists all records, and the second and third tabs each list one record of
        // their own type.
        OpenDoorRecActivity a = open(OpenDoorRecActivity.class);
        waitFor(() -> rows(a) == 2);
        click(a, R.id.llTab2);
        waitFor(() -> rows(a) == 1 && "东门".equals(text(row(a, 0), R.id.tvName)));
        click(a, R.id.llTab3);
        waitFor(() -> rows(a) == 1 && "车库门".equals(text(row(a, 0), R.id.tvName)));
        click(a, R.id.llTab1);
        waitFor(() -> rows(a) == 2);
        // A blank search is refused with a toast and sends no query.
        search(a, "");
        assertEquals("请输入内容", toast());
        search(a, "A栋");
        waitFor(() -> rows(a) == 1);
        assertEquals("开门时间：2024-06-11 09:02:00", text(row(a, 0), R.id.tvTime));
        // Tapping a record row previews its photo.
        clickRow(a, 0);
        dialog(ImagePreviewDialog.class);
    }

    @Test
    public void aSearchWithABlankBoxKeepsTheFilterForTheNextPage() {
        // The two-park user's data fills full pages of ten rows, both unfiltered and when filtered
        // by the search.
        TestSupport.signIn(TestSupport.TWO_PARKS);
        OpenDoorRecActivity a = open(OpenDoorRecActivity.class);
        waitFor(() -> rows(a) == 10);
        search(a, "A栋");
        waitFor(() -> rows(a) == 10);
        search(a, "");
        assertEquals("请输入内容", toast());
        // Answers are held so that the next-page request is only answered after the pull, when
        // answer() releases it.
        TestScheduler held = TestSupport.hold();
        ViewGroup layout = a.findViewById(R.id.refreshlayout);
        // The list is scrolled to its end so the upward pull loads the next page.
        layout.getChildAt(0).scrollTo(0, 100000);
        pull(layout, -600);
        TestSupport.answer(held);
        // The count stays at ten, which shows the blank search left the earlier filter in place
        // for the next-page request.
        assertEquals(10, rows(a));
    }

    @Test
    public void departuresLoadTheNextPageOnPullUpAndShowTheirDetail() {
        RunoffRecActivity a = open(RunoffRecActivity.class);
        // The first page holds ten rows, and pulling up at the end adds the eleventh from the next
        // page.
        waitFor(() -> rows(a) == 10);
        ViewGroup layout = a.findViewById(R.id.refreshlayout);
        layout.getChildAt(0).scrollTo(0, 100000);
        pull(layout, -600);
        waitFor(() -> rows(a) == 11);
        clickRow(a, 0);
        RunoffRecDetailActivity d = TestSupport.next();
        assertEquals("粤B23456", text(d, R.id.tvPlate));
        assertEquals("30.00", text(d, R.id.tvFee));
        assertEquals("东门入口", text(d, R.id.tvNameIn));
        // A departure with no exit record shows placeholder text in the red error colour.
        assertEquals("无记录", text(d, R.id.tvNameOut));
        assertEquals(Color.parseColor("#e60012"), ((TextView) d.findViewById(R.id.tvNameOut)).getCurrentTextColor());
        click(d, R.id.ivImageIn);
        dialog(ImagePreviewDialog.class);
    }

    @Test
    public void invitingAVisitorGivesAPassToShareOrText() throws Exception {
        VisitorInviteActivity a = inviteForm();
        // The form's default start is 08:00 on the current day. Confirming the end picker without
        // moving it gives 20:00 on the same day.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(day + " 08:00", text(a, R.id.tvStartTime));
        click(a, R.id.rlEndTime);
        click(dialog(DateTimePickerDialog.class).findViewById(R.id.tvConfirm));
        assertEquals(day + " 20:00", text(a, R.id.tvEndTime));
        type(a, R.id.etName, "王五");
        type(a, R.id.etPhone, "13900000002");
        // The plate is typed with spaces, and the server stores it without them.
        type(a, R.id.etCarNo, "粤B 777 88");
        type(a, R.id.etCompany, "示范科技");
        type(a, R.id.etReason, "送货");
        type(a, R.id.etNum, "3");
        click(a, R.id.btnSubmit);
        VisitorCodeActivity code = TestSupport.next();

        // Reads the first not-yet-visited record from the server's returnMap list, which is the
        // invitation just submitted.
        Map<?, ?> rec = (Map<?, ?>) ((List<?>) ((Map<?, ?>) call("getVisitorRecord", "isVisiting", "0")).get("returnMap")).get(0);
        assertEquals("粤B77788", rec.get("PlateNumber"));
        // The pass shows the same password the server stored, and the start time gains seconds.
        assertEquals(rec.get("password"), text(code, R.id.tvDtpsw));
        assertEquals("3", text(code, R.id.tvNum));
        assertEquals(day + " 08:00:00", text(code, R.id.tvTimeStart));
        click(code, R.id.llWeixin);
        assertEquals("发送给朋友", toast());
        // The SMS button sends a SENDTO intent whose body is the QR code address followed by the
        // record's EmpNo.
        click(code, R.id.llMess);
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals(ServerUrls.qrCodeUrl + rec.get("EmpNo"), sms.getStringExtra("sms_body"));
        // a tablet with no messaging app
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, Robolectric refuses to start an intent that no installed app
        // handles, so the screen shows its no-SMS toast.
        click(code, R.id.llMess);
        assertEquals("未找到短信应用", toast());
    }

    @Test
    public void theEndPickerOffersTheDaysOfTheInvitationsOwnMonth() {
        YearMonth month = YearMonth.now().plusYears(1).withMonth(2); // a month whose length differs from this one's
        // If February has this month's length, April is used instead. For example, run in a 28-day
        // February, the test picks April with 30 days.
        if (month.lengthOfMonth() == YearMonth.now().lengthOfMonth()) month = month.withMonth(4);
        // An edit (operatType "1") of an invitation ending at 20:00 on the 10th of that month, so
        // the picker starts in that month.
        MVisitRec rec = new MVisitRec();
        rec.ValidPeriodEnd = month + "-10 20:00:00";
        VisitorInviteActivity a = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), VisitorInviteActivity.class)
                .putExtra("data", rec).putExtra("operatType", "1"));
        click(a, R.id.rlEndTime);
        DateTimePickerDialog picker = dialog(DateTimePickerDialog.class);
        pull(picker.findViewById(R.id.epvDay), -100000); // the day wheel to its last day
        // Lets the flung wheel settle on its last day before confirming.
        idle(200);
        click(picker.findViewById(R.id.tvConfirm));
        // The picked day must be the last day of the invitation's month, not of the current month,
        // and the hour stays 20:00.
        assertEquals(month.atEndOfMonth() + " 20:00", text(a, R.id.tvEndTime));
    }

    @Test
    public void theInvitationFormRefusesMissingOrWrongEntries() {
        VisitorInviteActivity a = inviteForm();
        String start = text(a, R.id.tvStartTime), end = text(a, R.id.tvEndTime);
        // Each step is {field id, or 0 for none; text to type; expected toast}. The typed values
        // accumulate, so each step answers the previous complaint and exposes the next; setting
        // the end equal to the start is refused, and restoring it brings back the count complaint.
        Object[][] steps = {
                {0, "", "请填写访客姓名"}, {R.id.etName, "王五", "请填写访客电话"}, {R.id.etPhone, "13900000002", "请填写访客所属公司"},
                {R.id.etCompany, "示范科技", "请填写访客拜访缘由"}, {R.id.etReason, "送货", "请填写授权有效次数"},
                {R.id.tvEndTime, start, "结束时间必须大于开始时间"}, {R.id.tvEndTime, end, "请填写授权有效次数"},
                {R.id.etNum, "0", "请填写正确的授权有效次数:1~255"}, {R.id.etNum, "256", "请填写正确的授权有效次数:1~255"},
                {R.id.etNum, "1a", "请填写正确的授权有效次数:1~255"}};
        for (Object[] step : steps) {
            if ((int) step[0] != 0) type(a, (int) step[0], (String) step[1]);
            // Toasts are cleared before each submit so the assertion sees the toast from this
            // click.
            ShadowToast.reset();
            click(a, R.id.btnSubmit);
            assertEquals(step[2], toast());
        }
        // 255 is accepted, so the valid count range is 1 to 255 inclusive.
        type(a, R.id.etNum, "255");
        click(a, R.id.btnSubmit);
        assertTrue(TestSupport.next() instanceof VisitorCodeActivity);
    }

    @Test
    public void aPendingInvitationIsEditedLooksUpItsHistoryAndIsDeleted() throws Exception {
        // Created directly on the server with no empNo and operatType "0", for a future day, so it
        // lists as not yet visited.
        call("visitorInvitation", "empNo", "", "visitorEmpName", "王五", "visitorPhone", "13900000002", "plateNumber", "",
                "ltd", "示范科技", "remark", "送货", "validPeriodStart", "2030-01-01 08:00", "validPeriodEnd", "2030-01-01 20:00",
                "validTimes", "3", "operatType", "0");
        VisitorRecActivity list = open(VisitorRecActivity.class);
        waitFor(() -> rows(list) == 1);
        assertEquals("状态：未到访", text(row(list, 0), R.id.tvStatus));
        assertEquals("来访日期：2030-01-01", text(row(list, 0), R.id.tvTime));
        clickRow(list, 0);
        VisitorInviteDetailActivity d = TestSupport.next();
        assertEquals("送货", text(d, R.id.tvReason));
        // The detail's menu opens the visit history.
        click(d, R.id.tvMenu);
        assertEquals(VisitHistoryActivity.class.getName(), started());

        // Editing closes the detail and opens the form filled from the record; submitting again
        // issues a pass and reloads the list.
        click(d, R.id.btnEdit);
        assertTrue(d.isFinishing());
        VisitorInviteActivity edit = TestSupport.next();
        assertEquals("王五", text(edit, R.id.etName));
        assertEquals("2030-01-01 08:00", text(edit, R.id.tvStartTime));
        type(edit, R.id.etReason, "面试");
        click(edit, R.id.btnSubmit);
        assertTrue(TestSupport.next() instanceof VisitorCodeActivity);
        waitFor(() -> rows(list) == 1);
        clickRow(list, 0);
        VisitorInviteDetailActivity edited = TestSupport.next();
        assertEquals("面试", text(edited, R.id.tvReason));
        // The edited reason is saved and the start time is unchanged, now shown with seconds.
        assertEquals("2030-01-01 08:00:00", text(edited, R.id.tvStartTime));

        // Deleting closes the detail, confirms with a toast and removes the row from the list,
        // which reloads asynchronously.
        click(edited, R.id.btnDelete);
        waitFor(edited::isFinishing);
        assertEquals("删除成功", toast());
        waitFor(() -> rows(list) == 0);
    }

    @Test
    public void aPastVisitShowsItsDoorEventsHistoryAndCanBeRepeated() {
        VisitorRecActivity list = open(VisitorRecActivity.class);
        // The second tab lists past visits.
        click(list, R.id.llTab2);
        waitFor(() -> rows(list) == 1);
        assertEquals("状态：已来访", text(row(list, 0), R.id.tvStatus));
        clickRow(list, 0);
        VisitorInviteDetail2Activity d = TestSupport.next();
        // The entry and exit door events fill the in and out times, and the exit photo opens a
        // preview.
        assertEquals("开门时间：2024-06-11 09:12:00", text(d, R.id.tvTimeIn));
        assertEquals("开门时间：2024-06-11 11:40:00", text(d, R.id.tvTimeOut));
        click(d, R.id.ivImageOut);
        dialog(ImagePreviewDialog.class);

        click(d, R.id.btnDetail);
        // The turnover list holds both door events, with the entry gate in the second row.
        TurnoverDetailActivity events = TestSupport.next();
        assertEquals(2, rows(events));
        assertEquals("东门", text(row(events, 1), R.id.tvName));

        click(d, R.id.tvMenu);
        VisitHistoryActivity history = TestSupport.next();
        waitFor(() -> rows(history) == 1);
        clickRow(history, 0);
        VisitorInviteDetail2Activity past = TestSupport.next();
        // A past-visit detail opened from the history hides its menu, so histories do not nest.
        assertEquals(View.GONE, past.findViewById(R.id.tvMenu).getVisibility());

        // Re-inviting closes the detail and opens the form filled with the visitor's name and
        // plate.
        click(d, R.id.btnReInvite);
        assertTrue(d.isFinishing());
        VisitorInviteActivity again = TestSupport.next();
        assertEquals("李四", text(again, R.id.etName));
        assertEquals("粤B77777", text(again, R.id.etCarNo));
    }
}
