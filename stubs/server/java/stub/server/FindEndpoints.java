// Stand-in for the app's server: the endpoints of the find area (seed section "find"): topics,
// posts, likes, comments and replies. posts(s) is also read by the center area (my posts/comments).
package stub.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import static stub.server.Server.fail;
import static stub.server.Server.map;
import static stub.server.Server.ok;
import static stub.server.Server.page;

@SuppressWarnings("unchecked")
class FindEndpoints {

    static void register(Server s) {
        s.on("getAppFindIndex", p -> {
            List<Object> hot = new ArrayList<>();
            for (Map<String, Object> t : topics(s)) if ("1".equals(t.get("hot"))) hot.add(topicInfo(s, t));
            return ok(map("postList", postInfos(s, null, p), "topicList", hot));
        });
        s.on("getAppAllTopic", p -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> t : topics(s)) l.add(topicInfo(s, t));
            return ok(page(l, p));
        });
        s.on("getAppTopicPost", p -> {
            Map<String, Object> t = topic(s, p.get("topicId"));
            return t == null ? fail("0", "话题不存在") : ok(map("topic", topicInfo(s, t), "postList", postInfos(s, t.get("id"), p)));
        });
        s.on("appLikePost", p -> {
            Map<String, Object> post = post(s, p.get("postId"));
            if (post == null) return fail("0", "帖子不存在");
            Set<String> likes = (Set<String>) post.get("likes");
            if (!likes.remove(p.get("phone"))) likes.add(p.get("phone"));
            return ok(null);
        });
        s.on("appUserNotLikePost", p -> {
            Map<String, Object> post = post(s, p.get("postId"));
            if (post == null) return fail("0", "帖子不存在");
            ((Set<String>) post.get("hiddenFor")).add(p.get("phone"));
            return ok(null);
        });
        s.on("getAppPostDetails", p -> {
            Map<String, Object> post = post(s, p.get("postId"));
            if (post == null) return fail("0", "帖子不存在");
            String[] a = author(s, post);
            long time = (Long) post.get("time");
            List<Object> comments = new ArrayList<>();
            for (Map<String, Object> c : (List<Map<String, Object>>) post.get("comments")) comments.add(commentInfo(s, c, post));
            return ok(map("post", map("id", post.get("id"), "postName", post.get("postName"),
                    "isLike", ((Set<String>) post.get("likes")).contains(p.get("phone")) ? 1 : 0, "content", post.get("content"),
                    "url", s.base + "/share/post/" + post.get("id"), "authorName", a[0], "headUrl", a[1],
                    "createTime", format(time), "createTimestamp", time, "imgPath", post.get("imgs")), "commentList", comments));
        });
        s.on("addAppComment", p -> {
            Map<String, Object> post = post(s, p.get("postId"));
            if (post == null) return fail("0", "帖子不存在");
            if (blank(p.get("content"))) return fail("0", "请填写评论内容");
            ((List<Object>) post.get("comments")).add(map("id", nextId(s), "phone", p.get("phone"), "content", p.get("content"),
                    "time", System.currentTimeMillis(), "replies", new ArrayList<>()));
            return ok(null);
        });
        s.on("getAppCommentReply", p -> {
            Map<String, Object> c = comment(s, p.get("commentId"));
            if (c == null) return fail("0", "评论不存在");
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> r : (List<Map<String, Object>>) c.get("replies")) {
                String[] a = author(s, r);
                l.add(map("id", r.get("id"), "authorName", a[0], "headUrl", a[1], "createTime", format((Long) r.get("time")),
                        "createTimestamp", r.get("time"), "content", r.get("content")));
            }
            return ok(l);
        });
        s.on("addAppReply", p -> {
            Map<String, Object> c = comment(s, p.get("commentId"));
            if (c == null) return fail("0", "评论不存在");
            if (blank(p.get("content"))) return fail("0", "请填写回复内容");
            ((List<Object>) c.get("replies")).add(map("id", nextId(s), "phone", p.get("phone"), "content", p.get("content"),
                    "time", System.currentTimeMillis()));
            return ok(null);
        });
        s.on("addAppFindPost", p -> {
            Map<String, Object> t = topic(s, p.get("topicId"));
            if (t == null) return fail("0", "话题不存在");
            if (blank(p.get("postName")) || blank(p.get("content"))) return fail("0", "请填写帖子标题和内容");
            List<String> imgs = new ArrayList<>();
            for (String u : p.getOrDefault("imgPath", "").split(",")) if (!blank(u)) imgs.add(u);
            Map<String, Object> post = map("id", nextId(s), "topicId", t.get("id"), "phone", p.get("phone"),
                    "postName", p.get("postName"), "content", p.get("content"), "imgs", imgs, "time", System.currentTimeMillis());
            posts(s).add(0, fresh(post));
            return ok(null);
        });
    }

    /** Every post, newest first: id, topicId, phone or authorName/headUrl, postName, content, imgs, time, likes, hiddenFor, comments. */
    static List<Map<String, Object>> posts(Server s) {
        return s.state(null, "posts", () -> {
            List<Map<String, Object>> l = s.seedList("find.posts", Map.class);
            for (Map<String, Object> p : l) {
                p.put("id", ((Number) p.get("id")).intValue());
                p.put("topicId", ((Number) p.get("topicId")).intValue());
                p.put("time", ((Number) p.get("time")).longValue());
                p.putIfAbsent("imgs", new ArrayList<>());
                fresh(p);
            }
            return l;
        });
    }

    /** A post as the app's PostInfo, seen by phone. */
    static Map<String, Object> postInfo(Server s, Map<String, Object> post, String phone) {
        Map<String, Object> t = topic(s, String.valueOf(post.get("topicId")));
        List<String> imgs = (List<String>) post.get("imgs");
        Set<String> likes = (Set<String>) post.get("likes");
        String[] a = author(s, post);
        long time = (Long) post.get("time");
        return map("id", post.get("id"), "postName", post.get("postName"), "headUrl", a[1], "authorName", a[0],
                "content", post.get("content"), "imgPath", imgs.isEmpty() ? "" : imgs.get(0), "topicName", t.get("topicName"),
                "topicImg", t.get("topicImg"), "topicHot", t.get("hot"), "createTime", format(time), "createTimestamp", time,
                "likeNum", likes.size(), "commentNum", ((List<?>) post.get("comments")).size(), "shareNum", 0,
                "isLike", likes.contains(phone) ? 1 : 0);
    }

    /** A comment as the app's CommentInfo. */
    static Map<String, Object> commentInfo(Server s, Map<String, Object> c, Map<String, Object> post) {
        String[] a = author(s, c);
        return map("id", c.get("id"), "authorName", a[0], "headUrl", a[1], "post_name", post.get("postName"),
                "createTime", format((Long) c.get("time")), "createTimestamp", c.get("time"), "content", c.get("content"),
                "replyNum", ((List<?>) c.get("replies")).size());
    }

    private static List<Object> postInfos(Server s, Object topicId, Map<String, String> p) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> post : posts(s))
            if ((topicId == null || topicId.equals(post.get("topicId"))) && !((Set<?>) post.get("hiddenFor")).contains(p.get("phone")))
                l.add(postInfo(s, post, p.get("phone")));
        return page(l, p);
    }

    private static Map<String, Object> fresh(Map<String, Object> post) {
        post.put("likes", new HashSet<String>());
        post.put("hiddenFor", new HashSet<String>());
        post.put("comments", new ArrayList<>());
        return post;
    }

    private static List<Map<String, Object>> topics(Server s) {
        return s.state(null, "topics", () -> {
            List<Map<String, Object>> l = s.seedList("find.topics", Map.class);
            for (Map<String, Object> t : l) t.put("id", ((Number) t.get("id")).intValue());
            return l;
        });
    }

    private static Map<String, Object> topicInfo(Server s, Map<String, Object> t) {
        int n = 0;
        for (Map<String, Object> post : posts(s)) if (t.get("id").equals(post.get("topicId"))) n++;
        return map("id", t.get("id"), "topicName", t.get("topicName"), "topicImg", t.get("topicImg"), "detailImg", t.get("detailImg"), "postNum", n);
    }

    private static Map<String, Object> topic(Server s, String id) {
        for (Map<String, Object> t : topics(s)) if (String.valueOf(t.get("id")).equals(id)) return t;
        return null;
    }

    private static Map<String, Object> post(Server s, String id) {
        for (Map<String, Object> p : posts(s)) if (String.valueOf(p.get("id")).equals(id)) return p;
        return null;
    }

    private static Map<String, Object> comment(Server s, String id) {
        for (Map<String, Object> p : posts(s))
            for (Map<String, Object> c : (List<Map<String, Object>>) p.get("comments")) if (String.valueOf(c.get("id")).equals(id)) return c;
        return null;
    }

    /** Name and avatar of the account that wrote it, else those the seed gives. */
    private static String[] author(Server s, Map<String, Object> m) {
        Map<String, Object> a = s.account((String) m.get("phone"));
        return a != null ? new String[]{(String) a.get("name"), (String) a.get("headUrl")}
                : new String[]{(String) m.get("authorName"), (String) m.get("headUrl")};
    }

    private static int nextId(Server s) {
        return s.<AtomicInteger>state(null, "findIds", () -> new AtomicInteger(1000)).incrementAndGet();
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
}
