/*
 * Stand-in for the app's backend (hosts api.backend.example, m.mall.example and m.shop.example), which
 * can't be had. One small process serves all three hosts on one port: the app rewrites
 * http(s)://{api.backend.example,m.mall.example,m.shop.example} to http://127.0.0.1:PORT and keeps the
 * path, so requests are dispatched on the path alone (/app-api/api/..., /upload-service/...).
 * State lives in memory, shared by the three hosts, seeded at start from the plain files in
 * stubs/server/data (class path folder /server). Answers are computed from the request and the
 * stored state. The signed-in user is known from the request header "token" (issued at login).
 *
 * In a test:  StandInServer s = StandInServer.start(0); ... s.url() ... s.stop();
 * Standalone (from the project root, after the test classes are built):
 *   java -cp target/test-classes:$HOME/.m2/repository/com/alibaba/fastjson/1.2.47/fastjson-1.2.47.jar server.StandInServer 8080
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StandInServer {

    /** Code answered by a member endpoint when the token is missing or unknown. */
    public static final int CODE_NOT_LOGGED_IN = 401;
    /** Code of every other refused request; msg says why. */
    public static final int CODE_FAIL = 1;

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Thrown by a handler to answer {code, msg}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(CODE_FAIL, msg);
    }

    private final HttpServer http;
    final Store st;
    private final Map<String, Handler> routes = new HashMap<>();
    final UserApi users;
    final MallApi mall;
    final OrderApi orders;
    final GroupApi group;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        st = new Store(url());
        users = new UserApi(this);
        mall = new MallApi(this);
        orders = new OrderApi(this);
        group = new GroupApi(this);
        users.routes();
        mall.routes();
        orders.routes();
        group.routes();
        new OperateApi(this).routes();
        users.seed();
        mall.seed();
        orders.seed();
        group.seed();
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to this phone (null if none), as a phone would show it. */
    public synchronized String smsCode(String phone) {
        return st.smsCodes.get(phone);
    }

    /** Ships a paid mall order (status 2 to 3), as the merchant would; false if it is not waiting for delivery. */
    public synchronized boolean ship(String orderId) {
        return st.ship(orderId);
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + s.url());
    }

    // ------------------------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        byte[] raw = readAll(ex.getRequestBody());
        int status = 200;
        byte[] out;
        String type = "application/json;charset=UTF-8";
        synchronized (this) {
            try {
                if (path.startsWith("/img/")) {
                    out = st.placeholder(path.substring(5));
                    type = "image/png";
                } else if (path.startsWith("/upload-service/files/")) {
                    Store.Upload u = st.uploads.get(path.substring("/upload-service/files/".length()));
                    if (u == null) {
                        throw new Fail(404, "文件不存在");
                    }
                    out = u.bytes;
                    type = u.type;
                } else if (path.equals("/pay/qr")) {
                    // the cashier page a third-party pay qrCode points at
                    out = cashier(ex.getRequestURI().getRawQuery());
                    type = "text/html;charset=UTF-8";
                } else {
                    Req r = new Req(ex, raw, path);
                    out = answer(r);
                }
            } catch (Fail f) {
                status = 404;
                out = json(result(f.code, f.getMessage()));
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private byte[] answer(Req r) {
        Handler h = routes.get(r.path);
        if (h == null) {
            // path parameters: the last one or two segments
            int i = r.path.lastIndexOf('/');
            if (i > 0) {
                h = routes.get(r.path.substring(0, i) + "/*");
                int j = r.path.lastIndexOf('/', i - 1);
                if (h == null && j > 0) {
                    h = routes.get(r.path.substring(0, j) + "/*/*");
                }
            }
        }
        if (h == null) {
            throw new Fail(404, "接口不存在: " + r.path);
        }
        JSONObject res;
        try {
            if (r.path.startsWith("member/") && r.user == null) {
                throw new Fail(CODE_NOT_LOGGED_IN, "请先登录");
            }
            Object o = h.handle(r);
            res = o == null ? new JSONObject(true) : (JSONObject) o;
            if (!res.containsKey("code")) {
                JSONObject ok = result(0, "操作成功");
                ok.putAll(res);
                res = ok;
            }
        } catch (Fail f) {
            res = result(f.code, f.getMessage());
        } catch (Exception e) {
            res = result(500, "服务器错误: " + e);
        }
        return json(res);
    }

    private static byte[] cashier(String query) {
        StringBuilder sb = new StringBuilder("<html><head><meta charset=\"UTF-8\"><title>收银台</title></head><body><h3>收银台</h3>");
        for (String kv : query == null ? new String[0] : query.split("&")) {
            String[] p = URLDecoder.decode(kv, StandardCharsets.UTF_8).split("=", 2);
            sb.append("<p>").append(p[0].replace("<", "&lt;")).append(": ")
                    .append(p.length > 1 ? p[1].replace("<", "&lt;") : "").append("</p>");
        }
        return sb.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    static JSONObject result(int code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        return o;
    }

    static byte[] json(Object o) {
        return JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect)
                .getBytes(StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    /** One request: the path under /app-api/api/ (or the upload path), query, body and user. */
    final class Req {
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] raw;
        final String contentType;
        final String text;
        final Object body;
        final JSONObject user;

        Req(HttpExchange ex, byte[] raw, String fullPath) {
            String p = fullPath;
            if (p.startsWith("/app-api/api/")) {
                p = p.substring("/app-api/api/".length());
            } else if (p.startsWith("/")) {
                p = p.substring(1);
            }
            path = p;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) {
                        query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
                    } else if (!kv.isEmpty()) {
                        query.put(dec(kv), "");
                    }
                }
            }
            this.raw = raw;
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            contentType = ct == null ? "" : ct;
            text = contentType.startsWith("multipart/") ? "" : new String(raw, StandardCharsets.UTF_8).trim();
            Object b = null;
            if (text.startsWith("{") || text.startsWith("[")) {
                b = JSON.parse(text);
            } else if (contentType.startsWith("application/x-www-form-urlencoded") && text.contains("=")) {
                JSONObject form = new JSONObject(true);
                for (String kv : text.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) {
                        form.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
                    }
                }
                b = form;
            }
            body = b;
            String token = ex.getRequestHeaders().getFirst("token");
            user = token == null ? null : st.userByToken(token);
        }

        private String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        /** A field of the JSON body, else a query parameter; null if absent or JSON null. */
        Object get(String k) {
            if (body instanceof JSONObject && ((JSONObject) body).get(k) != null) {
                return ((JSONObject) body).get(k);
            }
            return query.get(k);
        }

        String s(String k) {
            Object v = get(k);
            return v == null ? null : String.valueOf(v);
        }

        /** String value, failing with msg when missing or blank. */
        String need(String k, String msg) {
            String v = s(k);
            if (v == null || v.trim().isEmpty()) {
                throw fail(msg);
            }
            return v.trim();
        }

        int i(String k, int def) {
            String v = s(k);
            if (v == null || v.trim().isEmpty()) {
                return def;
            }
            try {
                return new BigDecimal(v.trim()).intValue();
            } catch (NumberFormatException e) {
                return def;
            }
        }

        BigDecimal n(String k) {
            String v = s(k);
            if (v == null || v.trim().isEmpty() || "null".equals(v)) {
                return null;
            }
            try {
                return new BigDecimal(v.trim());
            } catch (NumberFormatException e) {
                throw fail("金额格式错误: " + v);
            }
        }

        JSONArray arr(String k) {
            Object v = get(k);
            if (v instanceof JSONArray) {
                return (JSONArray) v;
            }
            if (v instanceof String && ((String) v).startsWith("[")) {
                return JSON.parseArray((String) v);
            }
            JSONArray a = new JSONArray();
            if (v != null) {
                for (String part : String.valueOf(v).split(",")) {
                    if (!part.trim().isEmpty()) {
                        a.add(part.trim());
                    }
                }
            }
            return a;
        }

        JSONObject obj(String k) {
            Object v = get(k);
            if (v instanceof JSONObject) {
                return (JSONObject) v;
            }
            if (v instanceof String && ((String) v).startsWith("{")) {
                return JSON.parseObject((String) v);
            }
            return new JSONObject();
        }

        /** The raw body as sent (a bare id or account), without JSON quotes. */
        String rawText() {
            String t = text;
            if (t.length() >= 2 && t.startsWith("\"") && t.endsWith("\"")) {
                t = t.substring(1, t.length() - 1);
            }
            return t;
        }

        /** Last path segment (the {id} of .../cancel/{id}). */
        String seg(int fromEnd) {
            String[] parts = path.split("/", -1);
            return dec(parts[parts.length - 1 - fromEnd]);
        }

        /** The signed-in account (member endpoints only reach handlers with one). */
        String account() {
            if (user == null) {
                throw new Fail(CODE_NOT_LOGGED_IN, "请先登录");
            }
            return user.getString("account");
        }
    }
}
