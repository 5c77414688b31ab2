// Stand-in for the app's backend (the real one can't be had here): small, and working from its own
// in-memory state. This file starts the HTTP server and holds the shared request helpers.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend the app talks to. Every app call is a POST of a flat JSON object of strings and is
 * answered with {"code","msg","data"}; code "0" is success, "99" a missing or stale session (the
 * UserID + Tonken headers), "2" an image code needed on /user/sendsms, "3" any other refusal.
 *
 * Paths without a session:
 *   POST /user/sendsms, /user/login
 *   GET  /user/getvcodeimg?checkid=ID   PNG of a 4-char image code kept for that checkid
 *   GET  /sms/inbox?phone=PHONE         the phone's inbox (JSON: phone, messages[time, text, code])
 *   GET  /files/NAME                    bytes of a file the state names (pictures, receipts, the APK)
 * Stand-ins for the drivers' own app, POST with a JSON body, answered with the same envelope:
 *   /driver/quote   {"orderid","driverid","price"}   a driver quotes for an order in status "0"
 *   /driver/arrive  {"orderid"}                      status "1" -> "2"
 *   /driver/deliver {"orderid","extrlprice"?}        status "3" -> "4", receipt photos, optional extra fee
 *
 * Seed: system property "backend.seed", default "stubs/backend/seed.json" (relative to the working dir).
 * Start: java -cp CLASSES:GSON_JAR backend.BackendServer [port]   (default 8080)
 */
public class BackendServer {

    static final String OK = "0";
    static final String RELOGIN = "99";
    static final String REFUSED = "3";

    /** Answers a POST with the data of the envelope, or throws Fail. */
    interface Route {
        Object handle(Call c) throws Fail;
    }

    /** A refusal: becomes {"code": code, "msg": msg, "data": null}. */
    static class Fail extends Exception {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(REFUSED, msg);
        }
    }

    /** One POST: its body keys and, on session paths, the signed-in user. */
    static class Call {
        final HttpExchange ex;
        final Map<String, String> body;
        State.User user;

        Call(HttpExchange ex, Map<String, String> body) {
            this.ex = ex;
            this.body = body;
        }

        /** The value sent under key, or "" when the key is absent. */
        String str(String key) {
            String v = body.get(key);
            return v == null ? "" : v;
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        /** http://host:port of this server as the caller reached it. */
        String baseUrl() {
            String host = header("Host");
            return "http://" + (host.isEmpty() ? "localhost:" + ex.getLocalAddress().getPort() : host);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static final List<String> OPEN_PATHS = Arrays.asList("/user/sendsms", "/user/login");

    private final HttpServer server;
    final State state;
    private final Map<String, Route> routes = new HashMap<>();

    private BackendServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        state = new State(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        UserRoutes users = new UserRoutes(state);
        OrderRoutes orders = new OrderRoutes(state);
        users.register(routes);
        orders.register(routes);
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", ex -> {
            try {
                handle(ex, users);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "text/plain; charset=utf-8", ("server error: " + e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        server.start();
    }

    /** Starts a server on port (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = start(port);
        System.out.println("backend stand-in listening on http://localhost:" + s.getPort());
    }

    private void handle(HttpExchange ex, UserRoutes users) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ("GET".equals(ex.getRequestMethod())) {
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            synchronized (state) {
                users.get(ex, path, query);
            }
            return;
        }
        Route route = routes.get(path);
        if (route == null || !"POST".equals(ex.getRequestMethod())) {
            send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Object reply;
        try {
            Call c = new Call(ex, parseBody(ex.getRequestBody()));
            synchronized (state) {
                state.expireOrders();
                if (!OPEN_PATHS.contains(path) && !path.startsWith("/driver/")) {
                    c.user = state.users.get(c.header("UserID"));
                    if (c.user == null || c.user.token == null || !c.user.token.equals(c.header("Tonken"))) {
                        throw new Fail(RELOGIN, "登录已失效，请重新登录");
                    }
                }
                reply = envelope(OK, "成功", route.handle(c));
            }
        } catch (Fail f) {
            reply = envelope(f.code, f.getMessage(), null);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> envelope(String code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    /** A flat JSON object; values become strings, null values count as absent. */
    private static Map<String, String> parseBody(InputStream in) throws IOException, Fail {
        String text = new String(readAll(in), StandardCharsets.UTF_8).trim();
        Map<String, String> body = new LinkedHashMap<>();
        if (text.isEmpty()) {
            return body;
        }
        JsonObject json;
        try {
            json = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail("请求格式错误");
        }
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            if (!e.getValue().isJsonNull()) {
                body.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        return body;
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return q;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- helpers shared by the routes ----

    /** obj("k1", v1, "k2", v2, ...) as an ordered map. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** One page of items; pageindex is 0-based. */
    static <T> List<T> page(List<T> all, String pageindex, String pagesize) {
        int index = toInt(pageindex, 0);
        int size = toInt(pagesize, 20);
        if (index < 0 || size <= 0 || (long) index * size >= all.size()) {
            return new ArrayList<>();
        }
        int from = index * size;
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** A decimal from the request, or Fail with msg. */
    static double toDouble(String s, String msg) throws Fail {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            throw new Fail(msg);
        }
    }

    /** Money as "0.00". */
    static String money(double d) {
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    /** A plain number without trailing zeros: 2.0 -> "2", 2.50 -> "2.5". */
    static String num(double d) {
        return java.math.BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    static <T> List<T> reversed(List<T> list) {
        List<T> r = new ArrayList<>(list);
        Collections.reverse(r);
        return r;
    }
}
