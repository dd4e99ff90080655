// Stand-in for the app's server: the account endpoints of sign-in, register, password reset and park lookup.
package stub.server;

import java.util.Map;
import java.util.Random;

import static stub.server.Server.fail;
import static stub.server.Server.map;
import static stub.server.Server.ok;

class AccountEndpoints {
    private static final Random RANDOM = new Random();

    static void register(Server s) {
        s.on("appLogin", p -> {
            Map<String, Object> a = s.account(p.get("phone"));
            if (a == null) return fail("0", "该手机号未注册");
            if (!a.get("password").equals(p.get("password"))) return fail("0", "密码错误");
            return ok(s.user(p.get("phone")));
        });
        s.on("getUserInfo", p -> s.account(p.get("phone")) == null ? fail("0", "用户不存在") : ok(s.user(p.get("phone"))));
        s.on("getReceiveValidateCode", p -> {
            s.putCode(p.get("phone"), String.format("%06d", RANDOM.nextInt(1000000)));
            return ok(null);
        });
        s.on("mobileRegisiter", p -> {
            String phone = p.get("phone");
            if (s.seed("residents." + phone) == null) return fail("-1", "无效的手机号码");
            if (s.account(phone) != null) return fail("-2", "该手机号已注册");
            Object bad = check(s, p);
            if (bad != null) return bad;
            s.addAccount(phone, p.get("password"), s.seedList("residents." + phone, String.class));
            return map("type", "1", "msg", "注册成功");
        });
        s.on("forgetPassword", p -> {
            Map<String, Object> a = s.account(p.get("phone"));
            if (a == null) return fail("0", "该手机号未注册");
            Object bad = check(s, p);
            if (bad != null) return bad;
            a.put("password", p.get("password"));
            return map("type", "1", "msg", "密码重置成功");
        });
        s.on("getParkUrl", p -> {
            for (Map<String, Object> park : s.<Map<String, Object>>seedList("parks", Map.class))
                if (park.get("park_number").equals(p.get("park_number"))) return ok(park.get("park_url"));
            return fail("0", "园区不存在");
        });
    }

    /** The SMS code and the repeated password of a register or reset form; null when both hold. */
    private static Object check(Server s, Map<String, String> p) {
        String code = s.code(p.get("phone"));
        if (code == null || !code.equals(p.get("validateKey"))) return fail("0", "验证码错误");
        if (p.get("password") == null || !p.get("password").equals(p.get("passwordok"))) return fail("0", "两次密码不一致");
        s.putCode(p.get("phone"), null);
        return null;
    }
}
