/*
 * Exercises the Find tab (tab index 3) and the screens it opens, against the server returned by
 * TestSupport.start(). Every test signs in first. findTab waits for the single post that the
 * starting data supplies, and publish or call add rows through server calls so that later reloads
 * show them. rows waits for a list to reach a given count, pull simulates a refresh (positive
 * distance) or load-more (negative distance) gesture, and tap clicks a list item. hold and answer
 * keep responses back on a TestScheduler, so the tests can deliver an answer after the screen has
 * changed.
 */
package com.ralmetia.card.find;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ralmetia.card.R;
import com.ralmetia.card.TestSupport;
import com.ralmetia.card.common.api.ServerUrls;
import com.ralmetia.card.find.view.CommentDetailActivity;
import com.ralmetia.card.find.view.FindFragment;
import com.ralmetia.card.find.view.PostInfoDetailActivity;
import com.ralmetia.card.find.view.PublishActivity;
import com.ralmetia.card.find.view.PublishWithTopicActivity;
import com.ralmetia.card.find.view.TopicDetailActivity;
import com.ralmetia.card.find.view.TopicListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import rx.schedulers.TestScheduler;
import stub.server.Server;

import static com.ralmetia.card.TestSupport.call;
import static com.ralmetia.card.TestSupport.open;
import static com.ralmetia.card.TestSupport.pickPark;
import static com.ralmetia.card.TestSupport.pull;
import static com.ralmetia.card.TestSupport.rows;
import static com.ralmetia.card.TestSupport.showTab;
import static com.ralmetia.card.TestSupport.tab;
import static com.ralmetia.card.TestSupport.tap;
import static com.ralmetia.card.TestSupport.text;
import static com.ralmetia.card.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Find tab: feed, topics, a post and its comments, replies and publishing. */
@RunWith(RobolectricTestRunner.class)
public class FindTabTest {
    /**
     * The same instance TestSupport.start() returns; tests read its "topics" and "posts" state
     * lists directly to arrange data or check what reached it.
     */
    private Server server;

    @Before
    public void setUp() {
        server = TestSupport.start();
        TestSupport.signIn();
    }

    /**
     * Shows tab 3 and waits for the feed list to reach one row, so callers start from a loaded
     * feed.
     */
    static FindFragment findTab() {
        FindFragment tab = tab(3);
        rows(tab.getView(), R.id.lvData, 1);
        return tab;
    }

    /**
     * Posts through the server API rather than the UI, always with the same body text; the feed
     * only shows it after a reload.
     */
    static void publish(String topicId, String title) throws Exception {
        call("addAppFindPost", "topicId", topicId, "postName", title, "content", "正文");
    }

    @Test
    public void feedShowsHotTopicsAndPostsPagesOnPullUpAndOpensEachEntry() throws Exception {
        FindFragment tab = findTab();
        View v = tab.getView();
        assertEquals("示范园区", text(v, R.id.tvYqName));
        // Starting data: three hot topics in the grid and one post in the feed.
        assertEquals(3, rows(v, R.id.gvTopics, 3).getCount());
        assertEquals("周末园区市集", text(rows(v, R.id.lvData, 1).getChildAt(0), R.id.tvTitle));

        for (int i = 0; i < 10; i++) publish("2", "帖子" + i);
        // A pull-down reloads the first page: ten rows with the newest post on top. The original
        // post therefore no longer fits, which shows that a page holds ten.
        pull(v.findViewById(R.id.refreshlayout), 600);
        assertEquals("帖子9", text(rows(v, R.id.lvData, 10).getChildAt(0), R.id.tvTitle));
        // A pull-up appends the next page: the original post comes back as row 11, so later pages
        // are added rather than replacing the list.
        pull(v.findViewById(R.id.refreshlayout), -600);
        assertEquals("周末园区市集", text(rows(v, R.id.lvData, 11).getChildAt(10), R.id.tvTitle));

        v.findViewById(R.id.tvMore).performClick();
        assertTrue(TestSupport.next() instanceof TopicListActivity);
        v.findViewById(R.id.ivPublish).performClick();
        assertTrue(TestSupport.next() instanceof PublishActivity);
        tap(rows(v, R.id.gvTopics, 3), 0);
        // The first hot topic has id 1, passed as the int extra "topicId"; -1 would mean the extra
        // was missing.
        assertEquals(1, TestSupport.<TopicDetailActivity>next().getIntent().getIntExtra("topicId", -1));
        tap(rows(v, R.id.lvData, 11), 10);
        // Row 10 is the original post, whose id is 1.
        assertEquals(1, TestSupport.<PostInfoDetailActivity>next().getIntent().getIntExtra("postId", -1));
    }

    @Test
    public void switchingParkRenamesTheTabAndReloadsTheFeed() throws Exception {
        // TWO_PARKS signs in with two parks; pickPark(1) later picks the second.
        TestSupport.signIn(TestSupport.TWO_PARKS);
        View v = findTab().getView();
        // Published before the switch; the feed reloaded after the switch lists this post first
        // among two rows.
        publish("1", "新帖");

        v.findViewById(R.id.llYq).performClick();
        pickPark(1);
        // Switching park rewrites the shared ServerUrls.yuanquBaseUrl to the second park's path
        // under the server base, so every later park request goes there.
        assertEquals(TestSupport.server.base + "/p2/yuanqu/", ServerUrls.yuanquBaseUrl);
        assertEquals("第二园区", text(v, R.id.tvYqName));
        assertEquals("新帖", text(rows(v, R.id.lvData, 2).getChildAt(0), R.id.tvTitle));
    }

    @Test
    public void aParkSwitchOnTheHomeTabShowsOnTheFindTabLeftBefore() {
        TestSupport.signIn(TestSupport.TWO_PARKS);
        FindFragment find = findTab();
        Activity main = find.getActivity();
        // The park is switched from the Home tab (tab 0) while the Find tab is hidden; coming back
        // must show the new park name and a reloaded feed.
        showTab(main, 0);
        View home = find.getFragmentManager().findFragmentByTag("tab0").getView();
        home.findViewById(R.id.llYq).performClick();
        pickPark(1);
        assertEquals("第二园区", text(home, R.id.tvYqName));
        showTab(main, 3);
        View v = find.getView();
        assertEquals("第二园区", text(v, R.id.tvYqName));
        assertEquals("周末园区市集", text(rows(v, R.id.lvData, 1).getChildAt(0), R.id.tvTitle));
    }

    @Test
    public void aFeedAnsweredAfterTheTabIsLeftLeavesItsGoneViewsAlone() {
        TestSupport.signIn(TestSupport.TWO_PARKS);
        FindFragment find = findTab();
        // crashes collects uncaught throwables. hold keeps the feed reload triggered by the park
        // switch unanswered until after tab 2 is shown. answer(held) then delivers it once the
        // Find tab's views are gone, and the test requires that nothing throws.
        List<Throwable> crashes = TestSupport.crashes();
        TestScheduler held = TestSupport.hold();
        find.getView().findViewById(R.id.llYq).performClick();
        pickPark(1);
        showTab(find.getActivity(), 2);
        TestSupport.answer(held);
        TestSupport.assertNoCrash(crashes);
    }

    @Test
    public void aFurtherPageWithNoPostsOrHotTopicsLeavesNoOldTopicCell() throws Exception {
        // Nine posts plus the starting one make a full first page of ten, so a pull-up asks for a
        // further page that has no posts.
        for (int i = 0; i < 9; i++) publish("2", "帖子" + i);
        View v = TestSupport.<FindFragment>tab(3).getView();
        rows(v, R.id.lvData, 10);
        // The grid is kept from before the reload so that the final check looks at this same view.
        GridView grid = (GridView) rows(v, R.id.gvTopics, 3);
        // Every topic in server state is marked with hot "0", so the further page comes back with
        // neither posts nor hot topics.
        for (Map<String, Object> t : server.<List<Map<String, Object>>>state(null, "topics", () -> null)) t.put("hot", "0");
        TestScheduler held = TestSupport.hold();
        pull(v.findViewById(R.id.refreshlayout), -600);
        TestSupport.answer(held);
        // The hot-topic grid must be left empty rather than keep cells from the earlier answer.
        assertEquals(0, grid.getChildCount());
    }

    @Test
    public void aTopicScreenOpenedWithoutATopicClosesCleanly() {
        // Started with no topicId extra, the screen shows the "ID为空" toast and finishes itself;
        // destroy completes the lifecycle of the finishing activity.
        ActivityController<TopicDetailActivity> topic = Robolectric.buildActivity(TopicDetailActivity.class).setup();
        assertEquals("ID为空", TestSupport.toast());
        assertTrue(topic.get().isFinishing());
        topic.destroy();
    }

    @Test
    public void aLikeTogglesItsCountAndALikeOnThePostScreenShowsInTheFeed() {
        View v = findTab().getView();
        AdapterView<?> feed = rows(v, R.id.lvData, 1);
        feed.getChildAt(0).findViewById(R.id.llDz).performClick();
        // The like count changes asynchronously, and populateItems makes the ListView rebuild its
        // child views from the adapter before each read. Otherwise the text would come from a
        // stale row.
        TestSupport.waitFor(() -> { shadowOf(feed).populateItems(); return text(feed.getChildAt(0), R.id.tvDzNum).equals("1"); });
        feed.getChildAt(0).findViewById(R.id.llDz).performClick();
        // A second tap removes the like, taking the count from 1 back to 0.
        TestSupport.waitFor(() -> { shadowOf(feed).populateItems(); return text(feed.getChildAt(0), R.id.tvDzNum).equals("0"); });

        tap(feed, 0);
        PostInfoDetailActivity post = TestSupport.next();
        // The post screen loads asynchronously and starts unliked, because the feed toggled the
        // like back off.
        TestSupport.waitFor(() -> text(post, R.id.tvDz).equals("点赞"));
        post.findViewById(R.id.llLike).performClick();
        TestSupport.waitFor(() -> text(post, R.id.tvDz).equals("已点赞"));
        // After a like on the post screen, the feed row shows count 1 once repopulated, with no
        // pull-down.
        shadowOf(feed).populateItems();
        assertEquals("1", text(feed.getChildAt(0), R.id.tvDzNum));
    }

    @Test
    public void allTopicsAreListedAndOpenTheirTopic() {
        findTab().getView().findViewById(R.id.tvMore).performClick();
        TopicListActivity list = TestSupport.next();
        // The full topic list has four rows; position 3 is topic id 4 in the starting data.
        AdapterView<?> topics = rows(list.getWindow().getDecorView(), R.id.lvData, 4);
        assertEquals("二手闲置", text(topics.getChildAt(3), R.id.tvName));
        tap(topics, 3);
        assertEquals(4, TestSupport.<TopicDetailActivity>next().getIntent().getIntExtra("topicId", -1));
    }

    @Test
    public void aTopicLikesHidesAPostAndTakesANewPostWithinIt() {
        tap(rows(findTab().getView(), R.id.gvTopics, 3), 0);
        TopicDetailActivity topic = TestSupport.next();
        View v = topic.getWindow().getDecorView();
        AdapterView<?> posts = rows(v, R.id.lvData, 1);
        assertEquals("园区活动", text(v, R.id.tvTitle));
        posts.getChildAt(0).findViewById(R.id.llDz).performClick();
        TestSupport.waitFor(() -> { shadowOf(posts).populateItems(); return text(posts.getChildAt(0), R.id.tvDzNum).equals("1"); });
        // ivDelete hides the post from this topic's list, which drops to zero rows.
        posts.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        rows(v, R.id.lvData, 0);

        // ivMenu opens the publish screen already set to this topic, shown by its name in tvName.
        v.findViewById(R.id.ivMenu).performClick();
        PublishWithTopicActivity publish = TestSupport.next();
        assertEquals("园区活动", text(publish, R.id.tvName));
        type(publish, R.id.etTitle, "新帖");
        type(publish, R.id.etContent, "内容");
        publish.findViewById(R.id.tvMenu).performClick();
        // The screen only finishes after the server accepts the post, so the test waits before
        // reading the toast.
        TestSupport.waitFor(publish::isFinishing);
        assertEquals("发布成功", TestSupport.toast());
        // Back on the topic screen, the new post is the only row; the hidden post stays gone.
        assertEquals("新帖", text(rows(v, R.id.lvData, 1).getChildAt(0), R.id.tvTitle));
    }

    @Test
    public void aPostShowsItsContentTakesCommentsSharesAndReloadsOnPullDown() throws Exception {
        tap(rows(findTab().getView(), R.id.lvData, 1), 0);
        PostInfoDetailActivity post = TestSupport.next();
        View v = post.getWindow().getDecorView();
        // The post content loads asynchronously, so the test waits for the title before reading
        // other fields.
        TestSupport.waitFor(() -> text(v, R.id.tvPostTitle).equals("周末园区市集"));
        assertEquals("物业小王", text(v, R.id.tvName));

        post.findViewById(R.id.tvSend).performClick();
        // An empty comment is refused with a toast instead of being sent.
        assertEquals("请填写评论内容", TestSupport.toast());
        type(post, R.id.etComment, "我也去");
        post.findViewById(R.id.tvSend).performClick();
        // The sent comment appears as the single row, followed by the success toast.
        assertEquals("我也去", text(rows(v, R.id.lvComment, 1).getChildAt(0), R.id.tvComment));
        assertEquals("评论成功", TestSupport.toast());

        post.findViewById(R.id.llShare).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // One share option is tapped, and the test only requires that it does not fail; the dialog
        // is then reopened to use the copy-link option.
        share.findViewById(R.id.llPyq).performClick();
        post.findViewById(R.id.llShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llCopylj).performClick();
        ClipboardManager cm = (ClipboardManager) post.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying the link puts the post's share URL, the server base plus /share/post/1, on the
        // clipboard.
        assertEquals(server.base + "/share/post/1", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // a pull-down reloads, and its spinner ends: the next pull-down reloads again
        call("addAppComment", "postId", "1", "content", "二");
        pull(v.findViewById(R.id.refreshlayout), 600);
        rows(v, R.id.lvComment, 2);
        call("addAppComment", "postId", "1", "content", "三");
        pull(v.findViewById(R.id.refreshlayout), 600);
        rows(v, R.id.lvComment, 3);
    }

    @Test
    public void aCommentListsItsRepliesAndTakesANewOne() throws Exception {
        // The comment is added through the API before the post is opened, so it shows up with zero
        // replies.
        call("addAppComment", "postId", "1", "content", "我也去");
        tap(rows(findTab().getView(), R.id.lvData, 1), 0);
        PostInfoDetailActivity post = TestSupport.next();
        AdapterView<?> comments = rows(post.getWindow().getDecorView(), R.id.lvComment, 1);
        assertEquals("查看0条回复", text(comments.getChildAt(0), R.id.tvNum));
        tap(comments, 0);
        CommentDetailActivity comment = TestSupport.next();
        View v = comment.getWindow().getDecorView();
        assertEquals("我也去", text(v, R.id.tvComment));

        comment.findViewById(R.id.tvSend).performClick();
        // An empty reply is refused with a toast before any request.
        assertEquals("请填写回复内容", TestSupport.toast());
        type(comment, R.id.etComment, "好的");
        comment.findViewById(R.id.tvSend).performClick();
        // The reply is listed on the comment screen at once, followed by the success toast.
        assertEquals("好的", text(rows(v, R.id.lvData, 1).getChildAt(0), R.id.tvContent));
        assertEquals("回复成功", TestSupport.toast());
        // the post screen reloads and counts the reply
        TestSupport.waitFor(() -> { shadowOf(comments).populateItems(); return comments.getCount() == 1 && text(comments.getChildAt(0), R.id.tvNum).equals("查看1条回复"); });
    }

    @Test
    public void publishingWithATopicAndAPictureOpensThatTopic() throws Exception {
        View feed = findTab().getView();
        feed.findViewById(R.id.ivPublish).performClick();
        PublishActivity publish = TestSupport.next();
        View v = publish.getWindow().getDecorView();
        // Position 2 in the publish topic grid is topic id 3, which the opened topic screen later
        // confirms.
        tap(rows(v, R.id.gvTopics, 4), 2);
        type(publish, R.id.etTitle, "红烧肉");
        type(publish, R.id.etContent, "做法分享");
        // The counter shows the content length out of 200: the four characters typed give "4/200".
        assertEquals("4/200", text(v, R.id.tvNum));
        TestSupport.pickImage(publish, v.findViewById(R.id.gvImage));
        // After one picture is picked, the image grid grows from one cell to two.
        rows(v, R.id.gvImage, 2);
        publish.findViewById(R.id.tvMenu).performClick();
        // A successful publish opens the chosen topic's screen and finishes the publish screen.
        TopicDetailActivity topic = TestSupport.next();
        assertEquals("发布成功", TestSupport.toast());
        assertTrue(publish.isFinishing());
        assertEquals(3, topic.getIntent().getIntExtra("topicId", -1));
        assertEquals("红烧肉", text(rows(topic.getWindow().getDecorView(), R.id.lvData, 1).getChildAt(0), R.id.tvTitle));
        // The first post in the server's list must carry exactly one image, the one that was
        // picked.
        List<Map<String, Object>> posts = server.state(null, "posts", () -> null);
        assertEquals(1, ((List<?>) posts.get(0).get("imgs")).size());
    }

    @Test
    public void thePublishFormRefusesAMissingTitleContentOrTopic() {
        PublishActivity publish = open(PublishActivity.class);
        rows(publish.getWindow().getDecorView(), R.id.gvTopics, 4);
        // Each step fills in one more field. The checks run in the order title, content, topic,
        // and each tap reports only the first one that is missing.
        String[][] steps = {{"", "", "请填写帖子标题"}, {"标题", "", "请填写帖子内容"}, {"标题", "内容", "请填选择话题"}};
        for (String[] s : steps) {
            type(publish, R.id.etTitle, s[0]);
            type(publish, R.id.etContent, s[1]);
            publish.findViewById(R.id.tvMenu).performClick();
            assertEquals(s[2], TestSupport.toast());
        }
        // The server still holds only its one starting post, and no activity was started, so none
        // of the incomplete forms got past the checks.
        assertEquals(1, server.<List<?>>state(null, "posts", () -> null).size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
