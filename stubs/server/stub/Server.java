// Stands in for the app's backend (user-, order-, base-, pay- and opensystem-center servers, the STS
// signature service and the OSS bucket): a small in-memory HTTP server on 127.0.0.1, seeded from
// stubs/server/seed.json. Answers the app's envelope {code, message, data}.
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Server {

    /** An endpoint: returns the envelope's data (any Gson-serialisable value), or a {@link Raw} answer. */
    public interface Handler { Object handle(Call c) throws Exception; }

    /** Thrown by a handler when a rule is broken: answered as {code, message}. */
    public static final class Fail extends RuntimeException {
        final int code;
        public Fail(int code, String message) { super(message); this.code = code; }
    }

    /** A non-envelope answer (OSS objects and errors). */
    public record Raw(int status, String type, byte[] body, Map<String, String> headers) {}

    /** One request: parsed parameters, the caller (null when no valid AuthC token) and the state. */
    public static final class Call {
        public final String method, path, token, base;
        public final Map<String, String> query;
        public final JsonObject body;
        public final byte[] bytes;
        public final JsonObject user;
        public final State st;
        private final HttpExchange ex;

        Call(HttpExchange ex, String path, State st, byte[] bytes) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
            this.st = st;
            this.bytes = bytes;
            this.base = "http://" + header("Host");
            this.token = header("AuthC");
            this.query = parse(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(header("Content-Type"));
            JsonObject b = new JsonObject();
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            if (type.contains("json") && text.startsWith("{")) b = JsonParser.parseString(text).getAsJsonObject();
            else if (type.contains("form")) parse(text).forEach(b::addProperty);
            this.body = b;
            this.user = st.userByToken(token);
        }

        /** A parameter from the query, else the body; null when absent. */
        public String str(String name) {
            if (query.containsKey(name)) return query.get(name);
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String need(String name) {
            String v = str(name);
            if (v == null || v.isEmpty()) throw new Fail(400, "缺少参数" + name);
            return v;
        }

        public long num(String name, long def) {
            String v = str(name);
            return v == null || v.isEmpty() ? def : (long) Double.parseDouble(v);
        }

        public String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        /** Every value of a query parameter sent once per list element (name=a&name=b). */
        public List<String> all(String name) {
            List<String> out = new ArrayList<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String kv : raw == null ? new String[0] : raw.split("&")) {
                String[] p = kv.split("=", 2);
                if (URLDecoder.decode(p[0], StandardCharsets.UTF_8).equals(name)) out.add(p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
            return out;
        }

        public long userId() { return user.get("userId").getAsLong(); }
    }

    private record Route(boolean open, Handler h) {}

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final Map<String, Route> routes = new HashMap<>();
    public final State state = new State();
    /** The IM link: hands a custom message (object name, encoded content) to the IM client; false when none took it. */
    public volatile java.util.function.BiPredicate<String, byte[]> im = (objectName, content) -> false;
    private HttpServer http;

    public Server() {
        // one line per area; each area class registers its own paths
        BaseApi.register(this);
        AccountApi.register(this);
        OpenApi.register(this);
        OssApi.register(this);
        WalletApi.register(this);
        DebugApi.register(this);
        TrackApi.register(this);
        MessageApi.register(this);
        GoodsApi.register(this);
        WaybillApi.register(this);
        FuelApi.register(this);
        ContactsApi.register(this);
        IdentityApi.register(this);
    }

    /** A path that needs a valid AuthC token (403 otherwise). Paths are written without a leading "/". */
    public void on(String path, Handler h) { routes.put(path, new Route(false, h)); }

    /** A path anyone may call. A path ending in "*" matches everything under its prefix. */
    public void open(String path, Handler h) { routes.put(path, new Route(true, h)); }

    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() { http.stop(0); }

    /** Restores the seeded state. */
    public void reset() { state.reset(); }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Route r = routes.get(path);
        for (int i = path.lastIndexOf('/'); r == null && i > 0; i = path.lastIndexOf('/', i - 1)) {
            r = routes.get(path.substring(0, i + 1) + "*");
        }
        Object out;
        int status = 200;
        try (ex) {
            byte[] bytes = ex.getRequestBody().readAllBytes();
            synchronized (state) {
                Call c = new Call(ex, path, state, bytes);
                try {
                    if (r == null) { status = 404; throw new Fail(404, "接口不存在: " + path); }
                    if (!r.open && c.user == null) throw new Fail(403, "登录已失效，请重新登录");
                    out = envelope(200, "操作成功", r.h.handle(c));
                } catch (Fail f) {
                    out = envelope(f.code, f.getMessage(), null);
                } catch (Exception e) {
                    out = envelope(500, "服务器错误: " + e, null);
                }
                if (!(out instanceof Raw)) {
                    String json = GSON.toJson(out).replace("{base}", c.base);
                    out = new Raw(status, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8), Map.of());
                }
            }
            Raw raw = (Raw) out;
            raw.headers.forEach(ex.getResponseHeaders()::add);
            ex.getResponseHeaders().add("Content-Type", raw.type);
            boolean empty = raw.body.length == 0 || "HEAD".equals(ex.getRequestMethod());
            ex.sendResponseHeaders(raw.status, empty ? -1 : raw.body.length);
            if (!empty) ex.getResponseBody().write(raw.body);
        }
    }

    private static Object envelope(int code, String message, Object data) {
        if (data instanceof Raw) return data;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    static Map<String, String> parse(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Runs the server alone: {@code main(port)}; port 0 picks a free one. */
    public static void main(String[] args) throws IOException {
        int port = new Server().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
    }
}
