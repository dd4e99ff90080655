/*
 * Robolectric tests that drive the car location, car search, car fee, payment and fee order
 * screens against the stub server, with a signed-in user. A test that needs a car first binds a
 * plate through a direct server call. It then opens a screen, waits for its asynchronous load and
 * reads views by id. Screens started for a result are never launched by Robolectric, so each test
 * captures the request, opens the screen from its intent, acts, and then feeds the result back
 * with returnResult, innermost screen first. The payment test also rebuilds the signed query
 * string that the pay page loads.
 */
package com.ralmetia.card.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ralmetia.card.R;
import com.ralmetia.card.TestSupport;
import com.ralmetia.card.center.view.AddCarinfoActiity;
import com.ralmetia.card.common.sign.ParamSigner;
import com.ralmetia.card.home.dialog.CityCodeDialog;
import com.ralmetia.card.home.dialog.ImagePreviewDialog;
import com.ralmetia.card.home.dialog.ProvincePickerDialog;
import com.ralmetia.card.home.view.CarLocationActivity;
import com.ralmetia.card.home.view.CarPaymentActivity;
import com.ralmetia.card.home.view.CarSearchActivity;
import com.ralmetia.card.home.view.CarSearchOtherActivity;
import com.ralmetia.card.home.view.OrderFeeDetailActivity;
import com.ralmetia.card.home.view.OrderListFeeActivity;
import com.ralmetia.card.home.view.PayFaildActivity;
import com.ralmetia.card.home.view.PayParkingFeeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import stub.server.Server;

import static com.ralmetia.card.TestSupport.runPayPage;
import static com.ralmetia.card.TestSupport.call;
import static com.ralmetia.card.TestSupport.click;
import static com.ralmetia.card.TestSupport.clickRow;
import static com.ralmetia.card.TestSupport.dialog;
import static com.ralmetia.card.TestSupport.idle;
import static com.ralmetia.card.TestSupport.open;
import static com.ralmetia.card.TestSupport.row;
import static com.ralmetia.card.TestSupport.rows;
import static com.ralmetia.card.TestSupport.started;
import static com.ralmetia.card.TestSupport.text;
import static com.ralmetia.card.TestSupport.toast;
import static com.ralmetia.card.TestSupport.type;
import static com.ralmetia.card.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Where the car is, finding another car, the car's fee and paying it, and the fee orders. */
@RunWith(RobolectricTestRunner.class)
public class CarTest {
    /**
     * Kept so that expected URLs can be built from the server's base address.
     */
    private Server server;

    /**
     * Runs before every test, so each test begins with the stub server started and the user signed
     * in, in that order.
     */
    @Before
    public void setUp() {
        server = TestSupport.start();
        TestSupport.signIn();
    }

    /**
     * Binds the plate through the server's bindingVehicle endpoint without going through the UI,
     * so car screens opened afterwards find it.
     */
    private static void bind(String plate) throws Exception {
        call("bindingVehicle", "vehicle_number", plate);
    }

    /**
     * Both CarSearchActivity and CarSearchOtherActivity use etSearch and ivSearch, so one helper
     * serves both search screens.
     */
    private static void typeAndSearch(Activity a, String plate) {
        type(a, R.id.etSearch, plate);
        click(a, R.id.ivSearch);
    }

    /** Hands the result of a screen opened for result back to the screen that asked for it. */
    private static void returnResult(Activity from, ShadowActivity.IntentForResult ask, Activity to) {
        // The result code and intent are only final once the sending screen has finished, so they
        // are read only after isFinishing turns true.
        waitFor(from::isFinishing);
        // Replaying with the original request intent lets Robolectric match the request code, so
        // the asking screen's result handler sees the request it made.
        shadowOf(to).receiveResult(ask.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /**
     * Only VISIBLE counts as shown, so INVISIBLE and GONE both read as hidden.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void myCarsPlaceAndPhotoThenAnotherCarByPickedOrSpecialPlate() throws Exception {
        bind("粤B23456");
        CarLocationActivity a = open(CarLocationActivity.class);
        // The list loads asynchronously; exactly one row is expected for the single bound plate.
        waitFor(() -> rows(a) == 1);
        View car = row(a, 0);
        assertEquals("粤B23456", text(car, R.id.tvPlate));
        assertEquals("临时车", text(car, R.id.tvType));
        assertEquals("B1-023", text(car, R.id.tvLocNo));
        // The test relies on dialog() finding an ImagePreviewDialog as the check that tapping the
        // photo opened a preview.
        click(car.findViewById(R.id.tvPic));
        dialog(ImagePreviewDialog.class);

        // The menu opens the car search for a result, and 102 is the request code the location
        // screen is expected to use.
        click(a, R.id.tvMenu);
        ShadowActivity.IntentForResult ask = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(102, ask.requestCode);
        CarSearchActivity s = TestSupport.open(ask.intent);
        click(s, R.id.llProvince);
        // Confirming both pickers without scrolling keeps their default entries, and the assertion
        // on the next line expects those defaults to join into the plate prefix.
        click(dialog(ProvincePickerDialog.class).findViewById(R.id.tvDone));
        click(s, R.id.llCity);
        click(dialog(CityCodeDialog.class).findViewById(R.id.tvDone));
        assertEquals("粤B", text(s, R.id.tvProvince) + text(s, R.id.tvCity));
        // A plate the server has no car for, so the search screen must switch to its no-result
        // view.
        typeAndSearch(s, "00000");
        waitFor(() -> shown(s, R.id.tvNone));

        // From the no-result view the user can go on to the other-car search, which is again
        // started for a result.
        click(s, R.id.tvOther);
        ShadowActivity.IntentForResult askOther = shadowOf(s).getNextStartedActivityForResult();
        CarSearchOtherActivity other = TestSupport.open(askOther.intent);
        typeAndSearch(other, "粤B12345");
        // Results are returned in reverse order of opening: the other-car search answers the
        // search screen, which then answers the location screen.
        returnResult(other, askOther, s);
        returnResult(s, ask, a);
        // The searched car replaces the bound car's row, and the menu is hidden once another car
        // is being shown.
        assertEquals(1, rows(a));
        assertEquals("粤B12345", text(row(a, 0), R.id.tvPlate));
        assertFalse(shown(a, R.id.tvMenu));
    }

    @Test
    public void carPanelsFollowTheServersAnswerType() throws Exception {
        CarLocationActivity unbound = open(CarLocationActivity.class);
        waitFor(() -> shown(unbound, R.id.llUnbind));
        click(unbound, R.id.btnBind);
        // The bind button must both start the add-car screen and close the location screen.
        assertEquals(AddCarinfoActiity.class.getName(), started());
        assertTrue(unbound.isFinishing());
        // The fee screen shows the same unbound panel as the location screen when no car is bound.
        CarPaymentActivity unboundFee = open(CarPaymentActivity.class);
        waitFor(() -> shown(unboundFee, R.id.llUnbind));

        // A plate for which the stub returns no location and no fee, so both screens must show
        // their empty panels rather than the unbound one.
        bind("粤A00001");
        CarLocationActivity away = open(CarLocationActivity.class);
        waitFor(() -> shown(away, R.id.tvNone));
        assertFalse(shown(away, R.id.llUnbind));
        CarPaymentActivity awayFee = open(CarPaymentActivity.class);
        waitFor(() -> shown(awayFee, R.id.llNone));

        // With this plate bound, the fee screen only shows a toast, and none of its three panels
        // may be visible.
        bind("粤B12345");
        CarPaymentActivity monthly = open(CarPaymentActivity.class);
        waitFor(() -> "月卡车无需缴费".equals(toast()));
        assertFalse(shown(monthly, R.id.llPayInfo) || shown(monthly, R.id.llNone) || shown(monthly, R.id.llUnbind));
    }

    @Test
    public void aPlateNeedsAtLeastFiveCharacters() {
        CarSearchActivity s = open(CarSearchActivity.class);
        typeAndSearch(s, "");
        assertEquals("请输入5~6位车牌号", toast());
        typeAndSearch(s, "1234");
        assertEquals("请输入正确的车牌号", toast());
        CarSearchOtherActivity other = open(CarSearchOtherActivity.class);
        typeAndSearch(other, "粤B12");
        assertEquals("请输入正确的车牌号", toast());
    }

    @Test
    public void payingMyCarsFeeEndsUnpaidAndTheFailScreenRetriesOrReturns() throws Exception {
        bind("粤B23456");
        CarPaymentActivity p = open(CarPaymentActivity.class);
        // The plate is awaited first because every fee field arrives in the same asynchronous
        // answer.
        waitFor(() -> "粤B23456".equals(text(p, R.id.tvPlate)));
        assertEquals("示范园区", text(p, R.id.tvName));
        assertEquals("15.00", text(p, R.id.tvSum));
        assertEquals("02:05", text(p, R.id.tvHour) + ":" + text(p, R.id.tvMinute));
        // The parked time keeps counting: after one second of idling, the seconds field must show
        // a different value.
        String second = text(p, R.id.tvSecond);
        idle(1000);
        assertNotEquals(second, text(p, R.id.tvSecond));

        // Paying needs a chosen method. WeChat is refused with an install prompt in the test
        // environment, so Alipay is the method that goes through.
        click(p, R.id.btnPay);
        assertEquals("请选择支付方式", toast());
        click(p, R.id.llWeixin);
        assertEquals("请安装微信客户端后重试", toast());
        click(p, R.id.llAlipay);
        click(p, R.id.btnPay);
        PayParkingFeeActivity pay = TestSupport.next();
        WebView web = pay.findViewById(R.id.webview);
        // The pay page's WebView must never load mixed HTTP and HTTPS content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.base + "/yuanqu/appApi/vehiclePaymentInit?"));
        Uri sent = Uri.parse(url);
        Map<String, String> signed = new HashMap<>();
        // Every query parameter except sign is collected, because the sign is computed over the
        // other parameters.
        for (String k : sent.getQueryParameterNames()) if (!k.equals("sign")) signed.put(k, sent.getQueryParameter(k));
        // The five sent values are joined into one string so that a single assertion shows all of
        // them on failure.
        assertEquals(TestSupport.PHONE + " 粤B23456 示范园区 1 android", signed.get("phone") + " " + signed.get("vehicle_number")
                + " " + signed.get("parkName") + " " + signed.get("pay_type") + " " + signed.get("system_type"));
        // the server checks the sign against the values sent and the app key it holds
        signed.put("appkey", "APP_KEY");
        // Recomputes the sign from the sent values plus the app key and compares it with the sign
        // the app attached.
        assertEquals(ParamSigner.signParams(signed), sent.getQueryParameter("sign"));
        // runPayPage drives the page to its end, and the page is expected to close itself
        // afterwards.
        runPayPage(web);
        assertTrue(pay.isFinishing());

        // The fail screen is started from the application, so it is taken from the application's
        // queue of started activities.
        Intent failed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The same intent is opened twice so that both buttons can be tried from a fresh fail
        // screen.
        PayFaildActivity retry = TestSupport.open(failed);
        assertEquals("未完成支付：粤B23456", text(retry, R.id.tvDes));
        // Repaying closes only the fail screen and leaves the fee screen open for a new attempt.
        click(retry, R.id.btnRepay);
        assertTrue(retry.isFinishing());
        assertFalse(p.isFinishing());
        PayFaildActivity back = TestSupport.open(failed);
        // Returning closes the fee screen as well, which happens after the click, so the test
        // waits for it.
        click(back, R.id.btnReturn);
        waitFor(p::isFinishing);
    }

    @Test
    public void payingForAnotherCarAndTheFeeOrders() {
        CarPaymentActivity p = open(CarPaymentActivity.class);
        waitFor(() -> shown(p, R.id.llUnbind));
        click(p, R.id.tvMenu);
        ShadowActivity.IntentForResult ask = shadowOf(p).getNextStartedActivityForResult();
        CarSearchActivity s = TestSupport.open(ask.intent);
        // The search screen takes its title from the fee screen that opened it.
        assertEquals("车辆缴费", text(s, R.id.tvTitle));
        // Only the number part is typed, and the result shows it joined to the default province
        // and city prefix.
        typeAndSearch(s, "23456");
        returnResult(s, ask, p);
        // The returned car fills the pay info and pay type panels, and the menu is hidden while
        // another car is shown.
        assertTrue(shown(p, R.id.llPayInfo) && shown(p, R.id.llPayType));
        assertEquals("粤B23456", text(p, R.id.tvPlate));
        assertEquals("15.00", text(p, R.id.tvSum));
        assertFalse(shown(p, R.id.tvMenu));

        // The order record list loads asynchronously; tapping a row opens that order's detail
        // screen.
        click(p, R.id.tvOrderRec);
        OrderListFeeActivity orders = TestSupport.next();
        waitFor(() -> rows(orders) == 1);
        assertEquals("10.00", text(row(orders, 0), R.id.tvSum));
        clickRow(orders, 0);
        OrderFeeDetailActivity order = TestSupport.next();
        assertEquals("PO20240601001", text(order, R.id.tvOrderNo));
        assertEquals("粤B23456", text(order, R.id.tvPlate));
    }
}
