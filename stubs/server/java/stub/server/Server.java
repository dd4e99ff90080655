// Stand-in for the app's backend server (the hosts in ServerUrls): a small in-memory HTTP server
// answering /cardapp/appApi/<name> and /yuanqu/appApi/<name> in the HttpResult shape.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Handlers are registered once per area (XxxEndpoints.register); they keep no state of their own
 * but use state()/account()/seed(), which reset() brings back to the seed.
 */
public class Server {
    public interface Handler { Object handle(Map<String, String> p) throws Exception; }

    /** An answer sent as-is (HTML pages, images) instead of JSON. */
    public static class Raw {
        final String type; final byte[] body;
        Raw(String type, byte[] body) { this.type = type; this.body = body; }
    }

    /** An API path, below the server's root or, for a further park's server, below that park's own folder. */
    private static final Pattern API = Pattern.compile("^(/[^/]+)?/(cardapp|yuanqu)/appApi/([^/]+)$");
    public static final Gson GSON = new Gson();
    public final Map<String, Handler> handlers = new HashMap<>();
    public final String base;
    private final HttpServer http;
    private JsonObject seed;
    private Map<String, Map<String, Object>> accounts, states;
    private Map<String, String> codes;
    private Map<String, byte[]> files;

    private Server() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", this::serve);
        http.start();
        reset();
        AccountEndpoints.register(this);
        CenterEndpoints.register(this);
        HomeEndpoints.register(this);
        FindEndpoints.register(this);
        ServiceEndpoints.register(this);
        KeyEndpoints.register(this);
        on("uploadDiscoveryImage", p -> { String u = upload(p); return u == null ? fail("0", "图片为空") : ok(map("requestUrl", "", "savaUrl", u)); });
        on("appUploadImage", p -> { String u = upload(p); return u == null ? fail("0", "图片为空") : ok(u); });
        on("uploadAvatar", p -> {
            Map<String, Object> a = account(p.get("phone"));
            String u = upload(p);
            if (a == null || u == null) return fail("0", a == null ? "用户不存在" : "图片为空");
            a.put("headUrl", u);
            return ok(u);
        });
    }

    public static Server start() {
        try { return new Server(); } catch (Exception e) { throw new RuntimeException(e); }
    }

    /** Drops everything users did and reloads the seed. */
    public synchronized void reset() {
        try (InputStream in = Server.class.getResourceAsStream("/seed.json")) {
            seed = new JsonParser().parse(new String(readAll(in), StandardCharsets.UTF_8).replace("${BASE}", base)).getAsJsonObject();
        } catch (Exception e) { throw new RuntimeException(e); }
        accounts = new LinkedHashMap<>();
        for (Map<String, Object> u : this.<Map<String, Object>>seedList("users", Map.class)) accounts.put((String) u.get("phone"), u);
        states = new HashMap<>();
        codes = new HashMap<>();
        files = new HashMap<>();
    }

    public void on(String name, Handler h) { handlers.put(name, h); }

    // ---- answers
    public static Map<String, Object> ok(Object returnMap) { return map("type", "1", "msg", "成功", "returnMap", returnMap); }
    public static Map<String, Object> fail(String type, String msg) { return map("type", type, "msg", msg); }
    public static Raw raw(String contentType, byte[] body) { return new Raw(contentType, body); }

    /** A plain HTML page with this body. */
    public static Raw html(String body) {
        return raw("text/html;charset=utf-8", ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** A pay page: the billing stand-in never takes a payment, so it hands result (unpaid) to the app's AppCommonJs bridge. */
    public static Raw payPage(String title, Map<String, Object> result) {
        return html("<p>" + title + "</p><script>AppCommonJs.onCallback(" + GSON.toJson(GSON.toJson(result)) + ");</script>");
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The page (1-based) named by pageNum/pageSize or pageindex/pagesize; 10 a page by default. */
    public static <T> List<T> page(List<T> list, Map<String, String> p) {
        int n = num(p.containsKey("pageNum") ? p.get("pageNum") : p.get("pageindex"), 1);
        int size = num(p.containsKey("pageSize") ? p.get("pageSize") : p.get("pagesize"), 10);
        int from = Math.max(0, (n - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    public static int num(String s, int dflt) {
        try { return Integer.parseInt(s.trim()); } catch (Exception e) { return dflt; }
    }

    // ---- seed and state
    /** The seed element at a dotted path (e.g. "home.banners"), or null. */
    public synchronized JsonElement seed(String path) {
        JsonElement e = seed;
        for (String k : path.split("\\.")) e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(k) : null;
        return e;
    }

    /** A fresh, mutable copy of the seed list at path, as objects of the given class (empty if absent). */
    public <T> List<T> seedList(String path, Class<?> item) {
        JsonElement e = seed(path);
        List<T> l = e == null ? null : GSON.fromJson(e, TypeToken.getParameterized(List.class, item).getType());
        return l == null ? new ArrayList<T>() : l;
    }

    /** Per-user value (phone null: shared by all), made by init on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T state(String phone, String key, Supplier<T> init) {
        return (T) states.computeIfAbsent(phone == null ? "" : phone, k -> new HashMap<>()).computeIfAbsent(key, k -> init.get());
    }

    /** The account record (phone, password, name, headUrl, the numbers of its parks, company if any), or null for an unknown phone. */
    public synchronized Map<String, Object> account(String phone) { return phone == null ? null : accounts.get(phone); }

    synchronized void addAccount(String phone, String password, List<String> parks) {
        accounts.put(phone, map("phone", phone, "password", password, "name", phone, "headUrl", "", "parks", parks));
    }

    public synchronized List<String> phones() { return new ArrayList<>(accounts.keySet()); }

    /** The account as the app's User: name, headUrl, phone and its own parkList. */
    public Map<String, Object> user(String phone) {
        Map<String, Object> a = account(phone);
        if (a == null) return null;
        List<Map<String, Object>> parks = seedList("parks", Map.class);
        parks.removeIf(park -> !((List<?>) a.get("parks")).contains(park.get("park_number")));
        return map("name", a.get("name"), "headUrl", a.get("headUrl"), "phone", phone, "parkList", parks);
    }

    /** The number of the park whose park_url is url, or null. */
    private String parkAt(String url) {
        for (Map<String, Object> park : this.<Map<String, Object>>seedList("parks", Map.class))
            if (park.get("park_url").equals(url)) return (String) park.get("park_number");
        return null;
    }

    /** The SMS code last issued for phone (tests read it here; it is sent nowhere). */
    public synchronized String code(String phone) { return codes.get(phone); }

    synchronized void putCode(String phone, String code) { codes.put(phone, code); }

    /** Stores the base64 `data` of an upload as a file; its URL, or null when there is no data. */
    public synchronized String upload(Map<String, String> p) {
        byte[] b = Base64.getMimeDecoder().decode(p.getOrDefault("data", ""));
        return b.length == 0 ? null : file(b, p.getOrDefault("filetype", "jpg"));
    }

    /** Stores a PNG picture of a QR code of text as a file; its URL. */
    public String qrCode(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return file(out.toByteArray(), "png");
    }

    private synchronized String file(byte[] b, String type) {
        String name = "f" + (files.size() + 1) + "." + type;
        files.put(name, b);
        return base + "/files/" + name;
    }

    // ---- HTTP
    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            Matcher m = API.matcher(path);
            Object r;
            if (path.startsWith("/files/")) {
                byte[] b;
                synchronized (this) { b = files.get(path.substring(7)); }
                if (b == null) try (InputStream in = Server.class.getResourceAsStream(path)) { b = in == null ? null : readAll(in); }
                r = b == null ? null : raw(URLConnection.guessContentTypeFromName(path), b);
            } else if (m.matches() && handlers.containsKey(m.group(3))) {
                Map<String, String> p = new HashMap<>();
                params(ex.getRequestURI().getRawQuery(), p);
                params(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
                // "@park": the park whose server the request reached (no form field has that name)
                p.put("@park", parkAt(base + (m.group(1) == null ? "" : m.group(1)) + "/" + m.group(2)));
                synchronized (this) { r = handlers.get(m.group(3)).handle(p); }
            } else {
                System.err.println("stand-in server: no handler for " + path);
                r = null;
            }
            if (r == null) { send(ex, 404, "text/plain", "not found".getBytes()); return; }
            if (r instanceof Raw) send(ex, 200, ((Raw) r).type, ((Raw) r).body);
            else send(ex, 200, "application/json;charset=utf-8", GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            try { send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8)); } catch (Exception ignored) { }
        } finally {
            ex.close();
        }
    }

    private static void params(String s, Map<String, String> p) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        ex.getResponseBody().write(b);
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }
}
