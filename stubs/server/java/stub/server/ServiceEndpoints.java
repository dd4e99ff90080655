// Stand-in for the app's server: the endpoints of the service area (seed section "service"):
// repairs and proposals a user submits, the park directory and local services from the seed.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static stub.server.Server.fail;
import static stub.server.Server.map;
import static stub.server.Server.ok;
import static stub.server.Server.page;

class ServiceEndpoints {

    static void register(Server s) {
        s.on("addAppRepairsServe", p -> {
            if (blank(p.get("contactName")) || blank(p.get("describe"))) return fail("0", "请填写姓名和问题描述");
            records(s, p, "repairs").add(0, map("id", nextId(s), "contactName", p.get("contactName"),
                    "contactPhone", p.getOrDefault("contactPhone", ""), "describe", p.get("describe"),
                    "images", p.getOrDefault("images", ""), "status", 0, "createTimestamp", System.currentTimeMillis()));
            return ok(null);
        });
        s.on("selectAppRepairsServeList", p -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> r : records(s, p, "repairs"))
                if (String.valueOf(r.get("status")).equals(p.get("status"))) l.add(repair(r, false));
            return ok(page(l, p));
        });
        s.on("closeAppRepairsServe", p -> {
            Map<String, Object> r = find(records(s, p, "repairs"), p.get("id"));
            if (r == null || !r.get("status").equals(0)) return fail("0", "报修单不存在或已关闭");
            r.put("status", 1);
            return ok(null);
        });
        s.on("AppRepairsServeDetail", p -> {
            Map<String, Object> r = find(records(s, p, "repairs"), p.get("id"));
            return r == null ? fail("0", "报修单不存在") : ok(repair(r, true));
        });
        s.on("addAppParkProposal", p -> {
            if (blank(p.get("describe"))) return fail("0", "请输入建议内容");
            Map<String, Object> a = s.account(p.get("phone"));
            records(s, p, "proposals").add(0, map("id", nextId(s), "contactName", a == null ? "" : a.get("name"),
                    "contactPhone", p.getOrDefault("contactPhone", ""), "describe", p.get("describe"),
                    "images", images(p.get("images")), "addTimestamp", System.currentTimeMillis()));
            return ok(null);
        });
        s.on("selectAppParkProposal", p -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> r : records(s, p, "proposals"))
                l.add(map("id", r.get("id"), "contactName", r.get("contactName"), "contactPhone", r.get("contactPhone"),
                        "addTime", FindEndpoints.format((Long) r.get("addTimestamp")), "addTimestamp", r.get("addTimestamp")));
            return ok(page(l, p));
        });
        s.on("AppParkProposalDetail", p -> {
            Map<String, Object> r = find(records(s, p, "proposals"), p.get("id"));
            if (r == null) return fail("0", "建议不存在");
            Map<String, Object> d = map("addTime", FindEndpoints.format((Long) r.get("addTimestamp")));
            d.putAll(r);
            return ok(d);
        });
        s.on("getMailListDept", p -> ok(s.seedList("service.depts", Map.class)));
        s.on("getMailList", p -> ok(entries(s, "service.contacts", "dept_id", p.get("dept_id"), "service.depts", "dept_name")));
        s.on("getLifeServiceType", p -> ok(s.seedList("service.serviceTypes", Map.class)));
        s.on("getLifeService", p -> ok(entries(s, "service.merchants", "type_id", p.get("type_id"), "service.serviceTypes", "type_name")));
    }

    /** The user's own repairs or proposals, newest first. */
    private static List<Map<String, Object>> records(Server s, Map<String, String> p, String kind) {
        return s.state(p.get("phone"), kind, ArrayList::new);
    }

    /** A repair as RepairRec (images comma-joined) or as RepairDetail (images a list). */
    private static Map<String, Object> repair(Map<String, Object> r, boolean detail) {
        Map<String, Object> m = new LinkedHashMap<>(r);
        m.put("createTime", FindEndpoints.format((Long) r.get("createTimestamp")));
        if (detail) m.put("images", images((String) r.get("images")));
        return m;
    }

    /** Seed entries whose key matches value ("" or none: all), each named after its category. */
    private static List<Map<String, Object>> entries(Server s, String path, String key, String value, String types, String nameKey) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> e : s.<Map<String, Object>>seedList(path, Map.class)) {
            if (!blank(value) && !value.equals(e.get(key))) continue;
            Map<String, Object> t = find(s.seedList(types, Map.class), (String) e.get(key));
            e.put(nameKey, t == null ? "" : t.get("name"));
            l.add(e);
        }
        return l;
    }

    private static Map<String, Object> find(List<Map<String, Object>> l, String id) {
        for (Map<String, Object> m : l) if (String.valueOf(m.get("id")).equals(id)) return m;
        return null;
    }

    private static List<String> images(String joined) {
        List<String> l = new ArrayList<>();
        for (String u : (joined == null ? "" : joined).split(",")) if (!blank(u)) l.add(u);
        return l;
    }

    private static int nextId(Server s) {
        return s.<AtomicInteger>state(null, "serviceIds", () -> new AtomicInteger(100)).incrementAndGet();
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }
}
