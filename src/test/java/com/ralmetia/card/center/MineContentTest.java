/*
 * Drives the Mine tab's secondary screens against the local Server: my posts and comments,
 * feedback with and without a picture, the feedback history and detail, about and update download,
 * and help. Each test starts from the seed data, signed in as the demo user. Server-side changes
 * are made with call() before a screen opens, so its first load shows them. LegacyStorageRequest
 * is applied only to aboutUsAndUpdate, where the update download is queued.
 */
package com.ralmetia.card.center;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralmetia.card.R;
import com.ralmetia.card.TestSupport;
import com.ralmetia.card.center.view.AboutActivity;
import com.ralmetia.card.center.view.AboutUsActivity;
import com.ralmetia.card.center.view.FeedbackActivity;
import com.ralmetia.card.center.view.FeedbackDetailActivity;
import com.ralmetia.card.center.view.FeedbackListActivity;
import com.ralmetia.card.center.view.HelpActivity;
import com.ralmetia.card.center.view.MyCommentActivity;
import com.ralmetia.card.center.view.MyPostInfoActivity;
import com.ralmetia.card.common.util.PrefsUtil;
import com.ralmetia.card.find.view.PostInfoDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import static com.ralmetia.card.TestSupport.call;
import static com.ralmetia.card.TestSupport.click;
import static com.ralmetia.card.TestSupport.confirm;
import static com.ralmetia.card.TestSupport.dialog;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/** The Mine tab's lists and pages: my posts and comments, feedback, about and help. */
@RunWith(RobolectricTestRunner.class)
public class MineContentTest {

    /**
     * start runs before signIn, so each test gets seed data and the demo session in a fresh
     * Robolectric app.
     */
    @Before
    public void setUp() {
        TestSupport.start();
        TestSupport.signIn();
    }

    @Test
    public void myPostsLikeDeleteAndOpen() throws Exception {
        // The two posts are made in this order, and the list shows the later one first, so "新帖" is
        // row 0 and "旧帖" is row 1.
        call("addAppFindPost", "topicId", "1", "postName", "旧帖", "content", "一");
        call("addAppFindPost", "topicId", "1", "postName", "新帖", "content", "二");
        MyPostInfoActivity a = open(MyPostInfoActivity.class);
        waitFor(() -> rows(a) == 2);
        assertEquals("新帖", text(row(a, 0), R.id.tvTitle));

        // row() builds a new view on every check, so the like count is read from current data
        // rather than from a stale view.
        click(row(a, 0).findViewById(R.id.llDz));
        waitFor(() -> "1".equals(text(row(a, 0), R.id.tvDzNum)));
        // A second screen loads from the server again, so the count of 1 proves the like was
        // stored rather than only drawn.
        MyPostInfoActivity again = open(MyPostInfoActivity.class);
        waitFor(() -> rows(again) == 2);
        assertEquals("1", text(row(again, 0), R.id.tvDzNum));

        ((ListView) a.findViewById(R.id.lvData)).performItemClick(null, 1, 1);
        // started() takes the request the item click queued, so the detail screen is checked
        // without opening it.
        assertEquals(PostInfoDetailActivity.class.getName(), started());

        // Deleting row 0 removes "新帖", which leaves "旧帖" as the only row once the list reloads.
        click(row(a, 0).findViewById(R.id.tvDelete));
        confirm("提示");
        waitFor(() -> "删除成功".equals(toast()));
        waitFor(() -> rows(a) == 1);
        assertEquals("旧帖", text(row(a, 0), R.id.tvTitle));
    }

    @Test
    public void myComments() throws Exception {
        // The comment goes on post 1 of the seed data, and the row shows that post's title next to
        // it.
        call("addAppComment", "postId", "1", "content", "我也去");
        MyCommentActivity a = open(MyCommentActivity.class);
        waitFor(() -> rows(a) == 1);
        android.view.View row = row(a, 0);
        assertEquals("我也去", text(row, R.id.tvComment));
        assertEquals("周末园区市集", text(row, R.id.tvTitle));
    }

    @Test
    public void feedbackWithPictureThenHistoryAndDetail() throws Exception {
        FeedbackActivity a = open(FeedbackActivity.class);
        AdapterView<?> grid = a.findViewById(R.id.gvImage);
        TestSupport.pickImage(a, grid);
        // One picked picture plus the add tile gives a count of 2.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        type(a, R.id.etContact, "13912345678");
        type(a, R.id.etContent, "路灯坏了");
        click(a, R.id.btnSubmit);
        waitFor(() -> "提交成功".equals(toast()));
        // A successful submit closes the form.
        assertTrue(a.isFinishing());

        FeedbackActivity b = open(FeedbackActivity.class);
        // No contact and no picture: the form still submits, so an empty contact is accepted.
        type(b, R.id.etContent, "没有图片");
        click(b, R.id.btnSubmit);
        waitFor(b::isFinishing);

        click(b, R.id.tvMenu);
        // The menu opens the history screen, which lists both entries.
        FeedbackListActivity list = TestSupport.next();
        waitFor(() -> rows(list) == 2);
        ListView lv = list.findViewById(R.id.lvData);
        // The list is newest first, so row 1 is the first submission, the one with a contact and a
        // picture.
        assertEquals("13912345678", text(row(list, 1), R.id.tvPhone));
        // Each detail screen is opened through next(), so every item click must queue exactly one
        // start.
        lv.performItemClick(null, 1, 1);
        FeedbackDetailActivity withPic = TestSupport.next();
        assertEquals("路灯坏了", text(withPic, R.id.tvContent));
        assertEquals(1, ((AdapterView<?>) withPic.findViewById(R.id.gvImage)).getAdapter().getCount());
        lv.performItemClick(null, 0, 0);
        FeedbackDetailActivity noPic = TestSupport.next();
        // The later submission had no picture, so its detail grid is empty.
        assertEquals(0, ((AdapterView<?>) noPic.findViewById(R.id.gvImage)).getAdapter().getCount());
    }

    @Test
    public void feedbackFormRefusals() {
        FeedbackActivity a = open(FeedbackActivity.class);
        // With content present, only the five-digit contact is wrong, so the phone message is
        // shown.
        type(a, R.id.etContact, "12345");
        type(a, R.id.etContent, "内容");
        click(a, R.id.btnSubmit);
        assertEquals("请输入正确的手机号", toast());
        // Clearing both fields shows the content message, because an empty contact passes the
        // phone check.
        type(a, R.id.etContact, "");
        type(a, R.id.etContent, "");
        click(a, R.id.btnSubmit);
        assertEquals("请输入反馈内容", toast());
        assertFalse(a.isFinishing());
        // The counter follows the content field, so 0/100 confirms the field was emptied.
        assertEquals("0/100", text(a, R.id.tvNum));
    }

    /**
     * Robolectric's DownloadManager.Request refuses a folder that is not a standard one on any SDK from 29, but the
     * platform lets an app that targets SDK 28 and is kept on the legacy external storage use its own: run the platform's code.
     */
    @Implements(DownloadManager.Request.class)
    public static class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {
        @RealObject DownloadManager.Request real;

        @Implementation
        protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
            // The @Direct method runs the framework's own setDestinationInExternalPublicDir,
            // skipping this shadow and the parent ShadowRequest.
            return reflector(PlatformRequest.class, real).setDestinationInExternalPublicDir(dirType, subPath);
        }

        @ForType(DownloadManager.Request.class)
        interface PlatformRequest {
            @Direct DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath);
        }
    }

    @Test
    @Config(shadows = LegacyStorageRequest.class)
    public void aboutUsAndUpdate() {
        AboutActivity a = open(AboutActivity.class);
        // The version label is read from the about screen as soon as it opens.
        assertEquals("1.0", text(a, R.id.tvVersion));
        click(a, R.id.tvAbout);
        AboutUsActivity us = TestSupport.next();
        // The about-us text loads from the server, so the test waits for its opening words.
        waitFor(() -> text(us, R.id.tvContent).startsWith("示范园区服务平台"));

        // the system keeps an app that targets SDK 28 on the legacy external storage
        ShadowEnvironment.setIsExternalStorageLegacy(true);
        // Legacy storage is set before the tap, so the queued request can use the app's own
        // folder.
        click(a, R.id.rlVersion);
        click(dialog(R.id.btnUpdate));
        assertEquals("开始下载", toast());
        // The file name is stored in prefs before queueing, so the destination check below can
        // rebuild the path.
        assertTrue(PrefsUtil.getString("APK_FILE_NAME").endsWith(".apk"));
        DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request is queued, so the update button does not start a second download.
        assertEquals(1, shadowOf(dm).getRequestCount());
        // queued into the app's own folder
        DownloadManager.Request queued = shadowOf(dm).getRequest(ReflectionHelpers.getField(a, "downloadId"));
        // The destination must be the public folder "lizeapp" plus the saved APK name.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory("lizeapp"), PrefsUtil.getString("APK_FILE_NAME")).getPath(),
                shadowOf(queued).getDestination().getPath());
    }

    @Test
    public void helpAndHotline() {
        HelpActivity a = open(HelpActivity.class);
        // Two help rows come from the server before the menu is used.
        waitFor(() -> rows(a) == 2);
        click(a, R.id.ivMenu);
        click(dialog(R.id.tvCall));
        // The call option starts a dial intent rather than a call, so no call permission is
        // needed.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
