// Stand-in for the app's server: the endpoints of the key area (seed section "key").
package stub.server;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stub.server.Server.fail;
import static stub.server.Server.map;
import static stub.server.Server.ok;

/**
 * Each park's opening methods (seeded per park number) and each user's door keys (state "keys",
 * seeded from key.keys.<phone>): stars, names and order saved here are what the key list shows.
 */
class KeyEndpoints {
    static class Key { String serialNumber; int no; int status; String name; int xh; }

    static void register(Server s) {
        s.on("getDoorOpen", p -> ok(s.seedList("key.openTypes." + p.get("@park"), Map.class)));
        s.on("getUserKeyList", p -> {
            List<Key> list = new ArrayList<>();
            for (Key k : keys(s, p.get("phone"))) if (!"1".equals(p.get("status")) || k.status == 1) list.add(k);
            return ok(list);
        });
        s.on("setKeyStatus", p -> {
            Key k = key(s, p);
            if (k == null) return fail("0", "钥匙不存在");
            k.status = Server.num(p.get("status"), k.status);
            return ok(null);
        });
        s.on("updateKeyName", p -> {
            Key k = key(s, p);
            if (k == null) return fail("0", "钥匙不存在");
            k.name = p.get("name");
            return ok(null);
        });
        s.on("setKeyXh", p -> {
            Key k = key(s, p);
            if (k == null) return fail("0", "钥匙不存在");
            k.xh = Server.num(p.get("xh"), k.xh);
            keys(s, p.get("phone")).sort(Comparator.comparingInt(x -> x.xh));
            return ok(null);
        });
        s.on("setKey", p -> {
            List<Key> sent = Server.GSON.fromJson(p.get("keyList"), new TypeToken<List<Key>>() { }.getType());
            for (Key in : sent) {
                Key k = key(s, p.get("phone"), in.serialNumber, in.no);
                if (k == null) return fail("0", "钥匙不存在");
                k.name = in.name;
                k.xh = in.xh;
            }
            keys(s, p.get("phone")).sort(Comparator.comparingInt(x -> x.xh));
            return ok(null);
        });
        s.on("oneTouchDoor", p -> key(s, p.get("phone"), p.get("serialNumber"), Server.num(p.get("doorNo"), -1)) == null
                ? map("type", "0", "msg", "开门失败") : map("type", "1", "msg", "开门成功"));
        s.on("generateQRCode", p -> {
            if (s.account(p.get("phone")) == null) return fail("0", "用户不存在");
            String code = p.get("phone") + ":" + UUID.randomUUID();
            s.<List<String>>state(p.get("phone"), "qrCodes", ArrayList::new).add(code);
            return ok(s.qrCode(code));
        });
    }

    private static List<Key> keys(Server s, String phone) {
        return s.state(phone, "keys", () -> s.seedList("key.keys." + phone, Key.class));
    }

    private static Key key(Server s, Map<String, String> p) {
        return key(s, p.get("phone"), p.get("serialNumber"), Server.num(p.get("no"), -1));
    }

    private static Key key(Server s, String phone, String serialNumber, int no) {
        for (Key k : keys(s, phone)) if (k.no == no && k.serialNumber.equals(serialNumber)) return k;
        return null;
    }
}
