// Stand-in for the app's server: the endpoints of the center area (seed section "center").
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stub.server.Server.fail;
import static stub.server.Server.map;
import static stub.server.Server.ok;
import static stub.server.Server.page;

@SuppressWarnings("unchecked")
class CenterEndpoints {
    static void register(Server s) {
        s.on("getUserCompany", p -> s.account(p.get("phone")) == null ? fail("0", "用户不存在") : ok(s.account(p.get("phone")).getOrDefault("company", "")));
        s.on("updateUserName", p -> {
            Map<String, Object> a = s.account(p.get("phone"));
            if (a == null) return fail("0", "用户不存在");
            a.put("name", p.get("name"));
            return ok(null);
        });
        s.on("getMyVehicle", p -> ok(mine(s, p).get("vehicle")));
        s.on("bindingVehicle", p -> {
            if (s.account(p.get("phone")) == null) return fail("0", "用户不存在");
            mine(s, p).put("vehicle", map("vehicle_number", p.get("vehicle_number"), "brands", p.get("brands"), "colour", p.get("colour"), "colour_code", p.get("colour_code")));
            return ok(null);
        });
        s.on("untiedVehicle", p -> {
            Map<String, Object> mine = mine(s, p);
            if (mine.get("vehicle") == null) return fail("0", "未绑定车辆");
            if (card(s, mine) != null) return fail("2", "已绑定月卡");
            mine.remove("vehicle");
            return map("type", "1", "msg", "删除成功");
        });
        s.on("getMyMonthlyCard", p -> {
            if (s.account(p.get("phone")) == null) return fail("0", "用户不存在");
            Map<String, Object> c = card(s, mine(s, p));
            if (c == null) return fail("2", "未办理月卡");
            long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse((String) c.get("end_time")));
            return ok(map("parkName", c.get("parkName"), "vehicle_number", c.get("vehicle_number"), "end_time", c.get("end_time"), "cardType", c.get("cardType"), "days", days));
        });
        s.on("getMonthlyCardRenewalFeeInfo", p -> {
            Map<String, Object> c = card(s, mine(s, p));
            int month = Server.num(p.get("month"), 0);
            if (c == null) return fail("0", "未办理月卡");
            if (month < 1) return fail("0", "续费时长不能小于1");
            String end = LocalDate.parse((String) c.get("end_time")).plusMonths(month).toString();
            return ok(map("endTime", end, "amount", String.format("%.2f", ((Number) c.get("fee")).doubleValue() * month)));
        });
        s.on("monthlyCardRenewalFeeInit", p -> Server.payPage("续费" + Server.num(p.get("month"), 0) + "个月",
                map("type", "0", "msg", signed(p) ? "支付未完成" : "签名错误")));
        s.on("getMonthlyCardRenewalFeePaymentRecord", p -> {
            Map<String, Object> c = card(s, mine(s, p));
            return ok(page(c == null ? new ArrayList<>() : (List<?>) c.get("records"), p));
        });
        s.on("getVehicleChargeRules", p -> {
            JsonElement rule = s.seed("center.chargeRules." + p.get("type"));
            return rule == null ? fail("0", "无计费规则") : ok(rule.getAsString());
        });
        s.on("getAppUserPost", p -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> post : FindEndpoints.posts(s))
                if (p.get("phone").equals(post.get("phone"))) l.add(FindEndpoints.postInfo(s, post, p.get("phone")));
            return ok(page(l, p));
        });
        s.on("deleteAppUserPost", p -> FindEndpoints.posts(s).removeIf(post -> String.valueOf(post.get("id")).equals(p.get("id"))
                && p.get("phone").equals(post.get("phone"))) ? ok(null) : fail("0", "帖子不存在"));
        s.on("getAppUserComment", p -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> post : FindEndpoints.posts(s))
                for (Map<String, Object> c : (List<Map<String, Object>>) post.get("comments"))
                    if (p.get("phone").equals(c.get("phone"))) l.add(FindEndpoints.commentInfo(s, c, post));
            l.sort((x, y) -> Long.compare((Long) y.get("createTimestamp"), (Long) x.get("createTimestamp")));
            return ok(page(l, p));
        });
        s.on("addFeedback", p -> {
            Map<String, Object> a = s.account(p.get("phone"));
            if (a == null) return fail("0", "用户不存在");
            String contact = p.getOrDefault("contact_information", "");
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            feedback(s, p).add(0, map("name", a.get("name"), "phone", contact.isEmpty() ? p.get("phone") : contact,
                    "describe", p.get("describe"), "images", p.getOrDefault("images", ""), "add_time", time));
            return ok(null);
        });
        s.on("getFeedback", p -> ok(page(feedback(s, p), p)));
        s.on("getAboutUs", p -> ok(s.seed("center.aboutUs").getAsString()));
        s.on("checkForUpdates", p -> {
            JsonObject v = s.seed("center.version").getAsJsonObject();
            return ok(v.get("version_num").getAsInt() > Server.num(p.get("version_num"), 0) ? v : null);
        });
        s.on("getHelp", p -> ok(map("phone", s.seed("center.help.phone").getAsString(), "list", page(s.seedList("center.help.list", Map.class), p))));
        s.on("appUpdatePassword", p -> {
            Map<String, Object> a = s.account(p.get("phone"));
            if (a == null) return fail("0", "用户不存在");
            if (!a.get("password").equals(p.get("originalPassword"))) return fail("0", "原密码错误");
            if (p.get("password") == null || !p.get("password").equals(p.get("passwordok"))) return fail("0", "两次密码不一致");
            a.put("password", p.get("password"));
            return ok(null);
        });
    }

    /** Whether sign is the MD5 of the other query values and the app key, as key=value pairs sorted by key and joined with '&'. */
    private static boolean signed(Map<String, String> p) throws Exception {
        Map<String, String> q = new TreeMap<>(p);
        String sign = q.remove("sign");
        q.remove("@park");
        q.put("appkey", "APP_KEY");
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : q.entrySet()) b.append(b.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        byte[] md5 = MessageDigest.getInstance("MD5").digest(b.toString().getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, md5)).equals(sign);
    }

    /** The user's own center state: the bound vehicle. */
    private static Map<String, Object> mine(Server s, Map<String, String> p) {
        return s.state(p.get("phone"), "center", HashMap::new);
    }

    private static List<Object> feedback(Server s, Map<String, String> p) {
        return s.state(p.get("phone"), "feedback", ArrayList::new);
    }

    /** The seeded month card of the user's bound vehicle, or null. */
    private static Map<String, Object> card(Server s, Map<String, Object> mine) {
        Object v = mine.get("vehicle");
        if (v == null) return null;
        for (Map<String, Object> c : s.<Map<String, Object>>seedList("center.monthlyCards", Map.class))
            if (c.get("vehicle_number").equals(((Map<?, ?>) v).get("vehicle_number"))) return c;
        return null;
    }
}
