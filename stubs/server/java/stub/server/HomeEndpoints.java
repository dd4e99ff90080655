// Stand-in for the app's server: the endpoints of the home area (seed section "home"): park figures,
// messages and notices, the car and its fees, door and departure records, and visitor invitations.
package stub.server;

import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static stub.server.Server.fail;
import static stub.server.Server.map;
import static stub.server.Server.ok;
import static stub.server.Server.page;

class HomeEndpoints {
    private static final Random RANDOM = new Random();

    static void register(Server s) {
        s.on("index", p -> {
            int spaces = s.seed("home.parkSpaces").getAsInt();
            return ok(map("banner", s.seedList("home.banners", Map.class), "parkNum", "" + spaces,
                    "remainingNum", "" + (spaces - s.seedList("home.parked", Map.class).size()),
                    "noticeMessageUnread", unread(s, p, "messages") + unread(s, p, "notices") > 0));
        });
        s.on("getUserCardNumber", p -> {
            JsonElement no = s.seed("home.cardNumbers." + p.get("phone"));
            return no == null || !no.isJsonPrimitive() ? fail("0", "未开通门卡") : ok(no.getAsString());
        });
        for (String kind : new String[]{"messages", "notices"}) {
            String name = kind.equals("messages") ? "Message" : "Notice";
            s.on("getApp" + name, p -> {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> m : s.<Map<String, Object>>seedList("home." + kind, Map.class))
                    l.add(map("id", id(m), "title", m.get("title"), "messageType", m.get("messageType"),
                            "createTimestamp", n(m.get("createTimestamp")), "isRead", read(s, p, kind).contains(id(m)) ? 1 : 0));
                return ok(page(l, p));
            });
            s.on("getApp" + name + "ById", p -> {
                for (Map<String, Object> m : s.<Map<String, Object>>seedList("home." + kind, Map.class))
                    if (("" + id(m)).equals(p.get("id"))) {
                        read(s, p, kind).add(id(m));
                        return ok(map("id", id(m), "title", m.get("title"), "content", m.get("content"),
                                "createTimestamp", n(m.get("createTimestamp"))));
                    }
                return fail("0", "消息不存在");
            });
            s.on("appOneKeyRead" + name, p -> {
                for (Map<String, Object> m : s.<Map<String, Object>>seedList("home." + kind, Map.class)) read(s, p, kind).add(id(m));
                return ok(null);
            });
        }
        s.on("myVehicleLocation", p -> car(s, p, mine(s, p), false));
        s.on("otherVehicleLocation", p -> car(s, p, p.get("plateNumber"), false));
        s.on("getMyVehiclePayment", p -> car(s, p, mine(s, p), true));
        s.on("getOtherVehiclePayment", p -> car(s, p, p.get("plateNumber"), true));
        s.on("vehiclePaymentInit", p -> Server.payPage("收银台", map("type", "0", "msg", "未完成支付：" + p.get("vehicle_number"),
                "vehicle_number", p.get("vehicle_number"), "parkName", p.get("parkName"), "pay_type", p.get("pay_type"))));
        s.on("getVehiclePaymentRecord", p -> ok(page(s.seedList("home.orders." + p.get("phone"), Map.class), p)));
        s.on("getVehicleParkingRecord", p -> ok(page(s.seedList("home.departures." + p.get("phone"), Map.class), p)));
        s.on("getOpenRecord", p -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> r : s.<Map<String, Object>>seedList("home.openRecords." + p.get("phone"), Map.class))
                if (r.get("type").equals(p.get("openTheDoor")) && ((String) r.get("DoorName")).contains(p.getOrDefault("doorName", ""))) l.add(r);
            return ok(page(l, p));
        });
        s.on("getVisitorRecord", p -> {
            List<Map<String, Object>> l = new ArrayList<>();
            String key = p.getOrDefault("visitorInput", "");
            for (Map<String, Object> v : visitors(s, p.get("phone")))
                if ("1".equals(p.get("isVisiting")) != ("" + v.get("EntryTime")).isEmpty()
                        && (("" + v.get("EmpName")).contains(key) || ("" + v.get("Phone")).contains(key))) l.add(v);
            return ok(page(l, p));
        });
        s.on("visitorInvitation", p -> {
            List<Map<String, Object>> l = visitors(s, p.get("phone"));
            Map<String, Object> v = null;
            if ("1".equals(p.get("operatType"))) {
                for (Map<String, Object> o : l) if (o.get("EmpNo").equals(p.get("empNo"))) v = o;
                if (v == null) return fail("0", "访客不存在");
            } else {
                v = map("EmpNo", "V" + System.nanoTime(), "EntryTime", "", "eventdetails", new ArrayList<>(),
                        "password", String.format("%06d", RANDOM.nextInt(1000000)));
                l.add(0, v);
            }
            v.putAll(map("EmpName", p.get("visitorEmpName"), "Phone", p.get("visitorPhone"), "PlateNumber", p.get("plateNumber"),
                    "Ltd", p.get("ltd"), "Remark", p.get("remark"), "ValidPeriodStart", p.get("validPeriodStart") + ":00",
                    "ValidPeriodEnd", p.get("validPeriodEnd") + ":00", "ValidTimes", p.get("validTimes")));
            return ok(map("id", v.get("EmpNo"), "password", v.get("password"), "validPeriodStart", v.get("ValidPeriodStart"),
                    "validPeriodEnd", v.get("ValidPeriodEnd"), "validTimes", Server.num(p.get("validTimes"), 0),
                    "erlcode", s.qrCode((String) v.get("EmpNo"))));
        });
        // the link texted to a visitor: the invitation's QR code (the one its pass shows) and its period
        s.on("smsqrcod", p -> {
            for (String phone : s.phones())
                for (Map<String, Object> v : visitors(s, phone))
                    if (v.get("EmpNo").equals(p.get("visitorRecordId")))
                        return Server.html("<p>访客通行码</p><img src=\"" + s.qrCode((String) v.get("EmpNo")) + "\"><p>有效期：" + v.get("ValidPeriodStart") + " 至 " + v.get("ValidPeriodEnd") + "</p>");
            return Server.html("<p>邀请不存在</p>");
        });
        s.on("deleteVisitor", p -> visitors(s, p.get("phone")).removeIf(v -> v.get("EmpNo").equals(p.get("empNo")) && v.get("EmpName").equals(p.get("empName")))
                ? ok(null) : fail("0", "访客不存在"));
    }

    private static Object id(Map<String, Object> m) {
        return (int) n(m.get("id"));
    }

    private static long n(Object number) {
        return ((Number) number).longValue();
    }

    private static Set<Object> read(Server s, Map<String, String> p, String kind) {
        return s.state(p.get("phone"), "read-" + kind, HashSet::new);
    }

    private static int unread(Server s, Map<String, String> p, String kind) {
        int n = 0;
        for (Map<String, Object> m : s.<Map<String, Object>>seedList("home." + kind, Map.class)) if (!read(s, p, kind).contains(id(m))) n++;
        return n;
    }

    private static List<Map<String, Object>> visitors(Server s, String phone) {
        return s.state(phone, "visitors", () -> s.seedList("home.visitors." + phone, Map.class));
    }

    /** The plate of the user's bound vehicle (kept by the center endpoints), or null. */
    private static String mine(Server s, Map<String, String> p) {
        Map<?, ?> v = (Map<?, ?>) s.<Map<String, Object>>state(p.get("phone"), "center", HashMap::new).get("vehicle");
        return v == null ? null : (String) v.get("vehicle_number");
    }

    /**
     * The raw CarInfoBean of a plate: type "2" with no plate, "0" when the car is not in the park, "3" for a
     * monthly-card car's fee, else "1" with the car (entry time counted back from now).
     */
    private static Object car(Server s, Map<String, String> p, String plate, boolean fee) {
        if (plate == null || plate.isEmpty()) return fail("2", "未绑定车辆");
        for (Map<String, Object> c : s.<Map<String, Object>>seedList("home.parked", Map.class)) {
            if (!plate.equals(c.get("plateNumber"))) continue;
            if (fee && "月卡车".equals(c.get("cardType"))) return fail("3", "月卡车无需缴费");
            long in = System.currentTimeMillis() - 60000L * n(c.remove("parkedMinutes"));
            c.put("timeIn", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(in)));
            c.put("parkName", s.seed("parks").getAsJsonArray().get(0).getAsJsonObject().get("park_name").getAsString());
            return ok(c);
        }
        return fail("0", "未找到车辆");
    }
}
