/* Stand-in for the game box's HTTP API server (HttpCom: <URL>/app2.php/..., /mobile.php/... web pages), which can't be had:
 * a small working replacement on com.sun.net.httpserver. State lives in Store; endpoints are grouped in Accounts, Games,
 * Content (gifts/news), Shop (points/coupons), Pay and Misc; web pages and files in Pages. Data: data.json next to this file. */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {
    /** One API endpoint: returns the data of a success answer, an Env, or a Page; throws Fail for a failure answer. */
    interface Api { Object handle(Req r); }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Paths in answers that start with one of these are served here and get the base URL put in front. */
    static final String[] LOCAL = {"/img/", "/apk/", "/game/", "/article/", "/upload/", "/app2.php/", "/mobile.php/"};

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    final Store store;
    final Map<String, Api> routes = new HashMap<>();

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store();
        Accounts.register(this);
        Games.register(this);
        Content.register(this);
        Shop.register(this);
        Pay.register(this);
        Misc.register(this);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.start();
    }

    /** The server started last in this JVM (tests read lastSmsCode through it). */
    private static volatile ApiServer latest;

    public static ApiServer latest() { return latest; }

    public static ApiServer start(int port) {
        try {
            return latest = new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("api server: " + e, e);
        }
    }

    public String baseUrl() { return base; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this phone (any type), for tests that drive the register/bind/forget screens. */
    public String lastSmsCode(String phone) {
        synchronized (store) { return store.lastSms.get(phone); }
    }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("api server at " + s.baseUrl() + "  (app: -Dapi.url=" + s.baseUrl() + ")");
    }

    void on(String path, Api api) { routes.put(path.toLowerCase(), api); }

    // ---------------------------------------------------------------- request handling

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex, store);
            String p = r.path;
            Object out;
            if (p.startsWith("/app2.php/")) {
                String[] seg = p.substring(10).split("/");
                String key = seg.length > 1 ? (seg[0] + "/" + seg[1]).toLowerCase() : seg[0].toLowerCase();
                for (int i = 2; i + 1 < seg.length; i += 2) r.p.putIfAbsent(seg[i], seg[i + 1]);   // ThinkPHP-style /key/value
                Api api = routes.get(key);
                if (api == null) {
                    out = new Fail(404, "接口不存在");
                } else {
                    synchronized (store) {
                        try { out = api.handle(r); } catch (Fail f) { out = f; }
                    }
                }
            } else {
                synchronized (store) { out = Pages.serve(r); }
            }
            send(ex, r, out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] b = ("{\"code\":500,\"msg\":\"服务器错误\"}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(500, b.length);
            ex.getResponseBody().write(b);
        } finally {
            ex.close();
        }
    }

    private void send(HttpExchange ex, Req r, Object out) throws IOException {
        if (out instanceof Page) {
            Page pg = (Page) out;
            System.out.println("[api] " + r.method + " " + r.path + " -> " + pg.status + " " + pg.type);
            ex.getResponseHeaders().set("Content-Type", pg.type);
            pg.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            boolean head = r.method.equals("HEAD");
            if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(pg.body.length));
            ex.sendResponseHeaders(pg.status, head ? -1 : (pg.body.length == 0 ? -1 : pg.body.length));
            if (!head) write(ex, pg.body, pg.rate);
            return;
        }
        JsonObject env = new JsonObject();
        if (out instanceof Fail) {
            Fail f = (Fail) out;
            env.addProperty("code", f.code);
            env.addProperty("msg", f.getMessage());   // no data: null fits whatever type the caller expects
        } else {
            Env e = out instanceof Env ? (Env) out : new Env(out);
            env.addProperty("code", 200);
            env.addProperty("msg", e.msg);
            env.add("data", absolute(GSON.toJsonTree(e.data), r.base));
            for (Entry<String, String> x : e.extra.entrySet()) env.addProperty(x.getKey(), x.getValue());
        }
        System.out.println("[api] " + r.method + " " + r.path + " -> " + env.get("code") + (out instanceof Fail ? " " + ((Fail) out).getMessage() : ""));
        byte[] b = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
    }

    /** Sends body, at most rate bytes a second when rate > 0 (a slow link). */
    private static void write(HttpExchange ex, byte[] body, int rate) throws IOException {
        if (rate <= 0) {
            ex.getResponseBody().write(body);
            return;
        }
        int chunk = Math.max(1, rate / 10);
        for (int i = 0; i < body.length; i += chunk) {
            ex.getResponseBody().write(body, i, Math.min(chunk, body.length - i));
            ex.getResponseBody().flush();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
    }

    /** Turns the relative paths served here into absolute URLs with this server's address (as the client reached it). */
    static JsonElement absolute(JsonElement e, String base) {
        if (e == null || e.isJsonNull()) return e;
        if (e.isJsonObject()) {
            for (Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(absolute(x.getValue(), base));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i), base));
        } else if (e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(abs(e.getAsString(), base));
        }
        return e;
    }

    static String abs(String s, String base) {
        for (String l : LOCAL) if (s.startsWith(l)) return base + s;
        return s;
    }

    // ---------------------------------------------------------------- small types

    /** A failure answer: code 0 unless given (1001 = token missing/expired). */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(String msg) { this(0, msg); }
        Fail(int code, String msg) { super(msg, null, false, false); this.code = code; }
    }

    /** A success answer with its own msg or extra envelope fields (bind_amount, game_name). */
    static class Env {
        final Object data;
        String msg = "success";
        final Map<String, String> extra = new LinkedHashMap<>();
        Env(Object data) { this.data = data; }
        Env msg(String m) { msg = m; return this; }
        Env put(String k, String v) { extra.put(k, v); return this; }
    }

    /** A non-JSON answer (HTML page, image, file). */
    static class Page {
        int status = 200;
        /** Bytes a second the body is sent at (0 = at once). */
        int rate;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();
        Page(String type, byte[] body) { this.type = type; this.body = body; }
        static Page html(String html) { return new Page("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)); }
    }

    /** One request: path, merged query/form/multipart params, uploaded files, and the base URL the client used. */
    static class Req {
        final String method, path, base, range;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Store store;

        Req(HttpExchange ex, Store store) throws IOException {
            this.store = store;
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getRawPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            range = ex.getRequestHeaders().getFirst("Range");
            form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.toLowerCase().startsWith("multipart/form-data")) {
                multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.length > 0) {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void form(String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : dec(kv.substring(i + 1));
                p.put(k, v);
            }
        }

        private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

        /** multipart/form-data: text parts become params, file parts go to files. */
        private void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);   // 1 char = 1 byte
            String sep = "--" + boundary;
            for (String part : all.split(java.util.regex.Pattern.quote(sep))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h);
                String content = part.substring(h + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!n.find()) continue;
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) files.put(n.group(1), bytes);
                else p.put(n.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }

        static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            in.transferTo(o);
            return o.toByteArray();
        }

        String get(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

        int num(String k, int def) {
            try { return Integer.parseInt(get(k)); } catch (NumberFormatException e) { return def; }
        }

        /** The logged-in user; fails with 1001 if the token is missing or unknown. */
        Store.User user() {
            Store.User u = userOrNull();
            if (u == null) throw new Fail(1001, get("token").isEmpty() ? "请先登录" : "登录已失效，请重新登录");
            return u;
        }

        /** The user for a valid token, else null (public lists still answer with a stale token). */
        Store.User userOrNull() { return store.byToken(get("token")); }
    }

}
