/*
 * Exercises the Service tab and the screens its tiles open under Robolectric, against the Server
 * started in setUp with a user signed in. Small helpers tap a tile and return the started screen,
 * tap a category chip after forcing the strip's layout, or tap a list row and confirm its call
 * dialog to get the dial intent. Tests fill forms with type, wait for lists with rows, and read
 * the server's per-phone repairs and proposals lists to see what was stored. Replies held with
 * hold() and released later check that a filter or tab answered late is not mixed into the list
 * shown.
 */
package com.ralmetia.card.mservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.ralmetia.card.R;
import com.ralmetia.card.TestSupport;
import com.ralmetia.card.common.api.ServerUrls;
import com.ralmetia.card.home.view.CarPaymentActivity;
import com.ralmetia.card.mservice.dialog.ImageDialog;
import com.ralmetia.card.mservice.view.AddRecommendActivity;
import com.ralmetia.card.mservice.view.AddRepairActivity;
import com.ralmetia.card.mservice.view.AddressBookActivity;
import com.ralmetia.card.mservice.view.RecommendDetailActivity;
import com.ralmetia.card.mservice.view.RecommendListActivity;
import com.ralmetia.card.mservice.view.RepairDetailActivity;
import com.ralmetia.card.mservice.view.RepairRecActivity;
import com.ralmetia.card.mservice.view.ServiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.schedulers.TestScheduler;

import stub.server.Server;

import static com.ralmetia.card.TestSupport.pickPark;
import static com.ralmetia.card.TestSupport.rows;
import static com.ralmetia.card.TestSupport.started;
import static com.ralmetia.card.TestSupport.tab;
import static com.ralmetia.card.TestSupport.tap;
import static com.ralmetia.card.TestSupport.text;
import static com.ralmetia.card.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Service tab: its tiles, repairs, proposals, the park directory and local services. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest {
    /**
     * Kept so tests can read the per-phone lists the server stores.
     */
    private Server server;

    @Before
    public void setUp() {
        server = TestSupport.start();
        TestSupport.signIn();
    }

    /** Taps the tile and opens the screen it starts. */
    static <T extends Activity> T open(View tab, int tile) {
        tab.findViewById(tile).performClick();
        // Returns the activity the tile click started; its type comes from the caller's variable.
        return TestSupport.next();
    }

    /** Taps the chip at position in the category strip. */
    static void chip(Activity a, int position) {
        RecyclerView strip = a.findViewById(R.id.recyclerView);
        // The strip is measured and laid out at 1080 by 100 by hand so RecyclerView creates view
        // holders; without a layout there would be no holder to click.
        strip.measure(0, 0);
        strip.layout(0, 0, 1080, 100);
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the row, confirms the number in the call dialog and returns the dial intent. */
    static Intent call(AdapterView<?> list, int position, String phone) {
        // The row tap opens a call dialog whose tvPhone must show the expected number before
        // tvCall is clicked.
        tap(list, position);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(phone, text(d.getWindow().getDecorView(), R.id.tvPhone));
        d.findViewById(R.id.tvCall).performClick();
        // The dial intent is read as the next started activity, so it must be taken before
        // anything else is started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void serviceTabShowsAndSwitchesTheParkAndOpensEachScreen() {
        TestSupport.signIn(TestSupport.TWO_PARKS);
        View tab = tab(2).getView();
        assertEquals("示范园区", text(tab, R.id.tvYqName));
        // Parallel arrays: tile i must start screens[i].
        int[] tiles = {R.id.llCljf, R.id.llBxfw, R.id.llYqjy, R.id.llYqtxl, R.id.llBmfw};
        Class<?>[] screens = {CarPaymentActivity.class, AddRepairActivity.class, AddRecommendActivity.class, AddressBookActivity.class, ServiceActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
            tab.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), started());
        }

        // Idles again so the park click is handled after the last tile click.
        shadowOf(Looper.getMainLooper()).idle();
        tab.findViewById(R.id.llYq).performClick();
        pickPark(1);
        // The Service tab switches the same global park URL as the Key tab.
        assertEquals(server.base + "/p2/yuanqu/", ServerUrls.yuanquBaseUrl);
        assertEquals("第二园区", text(tab, R.id.tvYqName));
    }

    @Test
    public void aRepairIsReportedListedCancelledAndShown() throws Exception {
        View tab = tab(2).getView();
        AddRepairActivity add = open(tab, R.id.llBxfw);
        View v = add.getWindow().getDecorView();
        // The name field starts filled with the signed-in user's name.
        assertEquals("演示用户", text(v, R.id.etName));
        type(add, R.id.etPhone, "13900000009");
        type(add, R.id.etContent, "水管漏水");
        // The counter shows typed length over a 100 limit: 水管漏水 is four characters, giving 4/100.
        assertEquals("4/100", text(v, R.id.tvNum));
        TestSupport.pickImage(add, v.findViewById(R.id.gvImage));
        // After picking one image the grid holds two cells.
        rows(v, R.id.gvImage, 2);
        add.findViewById(R.id.btnSubmit).performClick();
        // The screen finishes only once the server has accepted the report.
        TestSupport.waitFor(add::isFinishing);
        assertEquals("提交成功", TestSupport.toast());

        // A fresh report screen is opened just to reach the history list through its menu link.
        open(tab, R.id.llBxfw).findViewById(R.id.tvMenu).performClick();
        RepairRecActivity history = TestSupport.next();
        View h = history.getWindow().getDecorView();
        AdapterView<?> open = rows(h, R.id.lvData, 1);
        assertEquals("水管漏水", text(open.getChildAt(0), R.id.tvContent));
        // Cancelling moves the report off the open list, which empties; the second tab then lists
        // it without a cancel button.
        open.getChildAt(0).findViewById(R.id.tvCancel).performClick();
        rows(h, R.id.lvData, 0);
        history.findViewById(R.id.llTab2).performClick();
        AdapterView<?> closed = rows(h, R.id.lvData, 1);
        assertEquals(View.GONE, closed.getChildAt(0).findViewById(R.id.tvCancel).getVisibility());

        tap(closed, 0);
        RepairDetailActivity detail = TestSupport.next();
        View d = detail.getWindow().getDecorView();
        // The detail content stays hidden until the server's reply arrives.
        TestSupport.waitFor(() -> d.findViewById(R.id.llContent).getVisibility() == View.VISIBLE);
        assertEquals("水管漏水", text(d, R.id.tvContent));
        assertEquals("13900000009", text(d, R.id.tvPhone));
        // Tapping the single stored image opens it in an ImageDialog.
        tap(rows(d, R.id.gvImage, 1), 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageDialog);
    }

    @Test
    public void theFormsRefuseAnEmptyDescriptionOrAMalformedNumber() {
        AddRepairActivity repair = TestSupport.open(AddRepairActivity.class);
        // Each step fills name, phone and content, submits and expects one toast; step three
        // passes an empty phone and fails only on the description, so an empty phone is not
        // refused.
        String[][] steps = {{"", "", "水管", "姓名不能为空"}, {"张三", "123", "水管", "请输入正确的手机号"}, {"张三", "", "", "请描述您的问题"}};
        for (String[] s : steps) {
            type(repair, R.id.etName, s[0]);
            type(repair, R.id.etPhone, s[1]);
            type(repair, R.id.etContent, s[2]);
            repair.findViewById(R.id.btnSubmit).performClick();
            assertEquals(s[3], TestSupport.toast());
        }
        AddRecommendActivity proposal = TestSupport.open(AddRecommendActivity.class);
        // A seven-digit contact is refused; with both blank only the content message shows, so an
        // empty contact is not reported before the missing content.
        type(proposal, R.id.etContact, "1380000");
        type(proposal, R.id.etContent, "多种树");
        proposal.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入正确的手机号", TestSupport.toast());
        type(proposal, R.id.etContact, "");
        type(proposal, R.id.etContent, "");
        proposal.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入建议内容", TestSupport.toast());
        // Every refusal keeps both forms open and sends nothing, so the server's repairs and
        // proposals lists stay empty.
        assertFalse(repair.isFinishing() || proposal.isFinishing());
        assertEquals(0, server.<List<?>>state(TestSupport.PHONE, "repairs", java.util.ArrayList::new).size());
        assertEquals(0, server.<List<?>>state(TestSupport.PHONE, "proposals", java.util.ArrayList::new).size());
    }

    @Test
    public void aProposalIsSubmittedListedAndShown() {
        View tab = tab(2).getView();
        AddRecommendActivity add = open(tab, R.id.llYqjy);
        type(add, R.id.etContent, "多种树");
        type(add, R.id.etContact, "13900000009");
        add.findViewById(R.id.btnSubmit).performClick();
        TestSupport.waitFor(add::isFinishing);
        assertEquals("提交成功", TestSupport.toast());

        open(tab, R.id.llYqjy).findViewById(R.id.tvMenu).performClick();
        RecommendListActivity list = TestSupport.next();
        AdapterView<?> rows = rows(list.getWindow().getDecorView(), R.id.lvData, 1);
        // The row shows the signed-in user's name though only the contact and content were typed.
        assertEquals("演示用户", text(rows.getChildAt(0), R.id.tvName));
        assertEquals("13900000009", text(rows.getChildAt(0), R.id.tvPhone));
        tap(rows, 0);
        RecommendDetailActivity detail = TestSupport.next();
        // The detail text arrives asynchronously, so the wait compares it with what was typed.
        TestSupport.waitFor(() -> text(detail, R.id.tvContent).equals("多种树"));
    }

    @Test
    public void theDirectoryFiltersByDepartmentAndDialsAContact() {
        AddressBookActivity book = open(tab(2).getView(), R.id.llYqtxl);
        View v = book.getWindow().getDecorView();
        // The department chips load asynchronously, three of them; the list starts with all three
        // contacts.
        TestSupport.waitFor(() -> ((RecyclerView) v.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
        rows(v, R.id.lvData, 3);
        // Chip 2 narrows the list to the single 安保部 contact; chip 0 brings back all three.
        chip(book, 2);
        AdapterView<?> list = rows(v, R.id.lvData, 1);
        assertEquals("安保部", text(list.getChildAt(0), R.id.tvDept));
        Intent dial = call(list, 0, "02088880010");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the number as a tel: URI and uses ACTION_DIAL, which only fills
        // in the dialer.
        assertEquals("tel:02088880010", dial.getDataString());
        chip(book, 0);
        rows(v, R.id.lvData, 3);
    }

    @Test
    public void aLateAnswerToAnEarlierFilterOrTabIsNotMixedIntoTheList() throws Exception {
        AddressBookActivity book = TestSupport.open(AddressBookActivity.class);
        rows(book.getWindow().getDecorView(), R.id.lvData, 3);
        TestSupport.waitFor(() -> ((RecyclerView) book.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
        // Both chip requests are held, so their replies arrive only after chip 0 is chosen; the
        // list must then show chip 0's three rows, not chip 2's one.
        TestScheduler held = TestSupport.hold();
        chip(book, 2);
        chip(book, 0);
        TestSupport.answer(held);
        assertEquals(3, TestSupport.rows(book));

        ServiceActivity services = TestSupport.open(ServiceActivity.class);
        rows(services.getWindow().getDecorView(), R.id.lvData, 2);
        TestSupport.waitFor(() -> ((RecyclerView) services.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
        held = TestSupport.hold();
        // Same check for local services: after chip 2 then chip 0, the two rows of chip 0 must
        // remain.
        chip(services, 2);
        chip(services, 0);
        TestSupport.answer(held);
        assertEquals(2, TestSupport.rows(services));

        // Calls the server directly to store two reports and close the first by the id it
        // assigned, so the first tab holds only 水管漏水 and the second the closed one.
        TestSupport.call("addAppRepairsServe", "contactName", "张三", "describe", "门锁坏了");
        List<Map<String, Object>> repairs = server.state(TestSupport.PHONE, "repairs", ArrayList::new);
        TestSupport.call("closeAppRepairsServe", "id", String.valueOf(repairs.get(0).get("id")));
        TestSupport.call("addAppRepairsServe", "contactName", "张三", "describe", "水管漏水");
        RepairRecActivity history = TestSupport.open(RepairRecActivity.class);
        rows(history.getWindow().getDecorView(), R.id.lvData, 1);
        held = TestSupport.hold();
        // Switching to tab 2 and back while held; after both replies, tab 1's single open report
        // must be the one shown.
        TestSupport.click(history, R.id.llTab2);
        TestSupport.click(history, R.id.llTab1);
        TestSupport.answer(held);
        assertEquals(1, TestSupport.rows(history));
        assertEquals("水管漏水", text(TestSupport.row(history, 0), R.id.tvContent));
    }

    @Test
    public void localServicesFilterByCategoryAndDialAMerchant() {
        ServiceActivity services = open(tab(2).getView(), R.id.llBmfw);
        View v = services.getWindow().getDecorView();
        // Three category chips must load before filtering; the list starts with two merchants.
        TestSupport.waitFor(() -> ((RecyclerView) v.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
        rows(v, R.id.lvData, 2);
        chip(services, 2);
        AdapterView<?> list = rows(v, R.id.lvData, 1);
        assertEquals("洁净家政", text(list.getChildAt(0), R.id.tvName));
        // The merchant's number in the call dialog becomes the tel: URI of the dial intent.
        assertEquals("tel:13900000002", call(list, 0, "13900000002").getDataString());
    }
}
