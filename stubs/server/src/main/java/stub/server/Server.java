// Stand-in for the app's backend (not available): one HTTP server for every host the app names (told apart by the
// Host header), the TCP sockets on the HTTP port + 1 (freight) and + 2 (ride-hailing), and the in-process hooks tests use for operator actions.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Server {
    private final HttpServer http;
    private final Push push;
    private final ExecutorService pool;
    final Api api;
    final String base;
    final Map<String, Upload> files = new ConcurrentHashMap<>();
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=";

    private Server(HttpServer http, Push push) {
        this.http = http;
        this.push = push;
        this.base = "http://127.0.0.1:" + http.getAddress().getPort();
        this.api = new Api(this, push);
        push.api = api;
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        push.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port whose two successors are free too for the sockets). */
    public static Server start(int port) throws IOException {
        InetAddress lo = InetAddress.getLoopbackAddress();
        for (int tries = 0; ; tries++) {
            HttpServer h = HttpServer.create(new InetSocketAddress(lo, port), 50);
            try {
                return new Server(h, new Push(lo, h.getAddress().getPort() + 1));
            } catch (IOException e) {
                h.stop(0);
                if (port != 0 || tries > 30) throw e;
            }
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public int socketPort() { return push.port(); }

    public String baseUrl() { return base; }

    public void stop() {
        push.stop();
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- in-process hooks (operator / payment provider actions; nothing over HTTP reaches them) ----

    /** Marks a pending payment paid, by its log_id or by the order number it pays. */
    public boolean markPaid(String logIdOrOrderNo) { synchronized (api) { return api.markPaid(logIdOrOrderNo); } }

    /** The log_id of a user's newest unpaid payment (what the payment provider holds), or null. */
    public String pendingPayment(String mobile) { synchronized (api) { return api.pendingPayment(mobile); } }

    /** The SMS code last issued to a phone number (also printed to the log), or null. */
    public String smsCode(String mobile) { synchronized (api) { return api.smsCode(mobile); } }

    /** Operator review of the vehicle certification, the store certification and the real-name verification waiting for a user. */
    public void review(String mobile, boolean pass) { synchronized (api) { api.review(mobile, pass); } }

    /** A shipper posts a freight order (pushed to connected drivers); returns its order_no. */
    public String addFreightOrder(String sendPoint, String sendLngLat, String receivePoint, String receiveLngLat, double money) {
        synchronized (api) { return api.addFreight(sendPoint, sendLngLat, receivePoint, receiveLngLat, money); }
    }

    /** The user ids the app's socket connections registered under (0: not registered yet). */
    public List<Integer> socketUsers() { return push.users(); }

    /** A buyer orders a merchant's listed e-bike (unpaid until markPaid); returns its order_no. */
    public String placeShopOrder(int proId, int num) { synchronized (api) { return api.placeShopOrder(proId, num); } }

    /** The store ships a paid mall order (by its order_no or order_id) with one logistics message; false if it is not awaiting shipment. */
    public boolean shipMallOrder(String orderNo, String message) { synchronized (api) { return Older.ship(api, orderNo, message); } }

    /** A passenger asks for a ride from one place to another; it is offered to online drivers. Returns its order_id. */
    public String addRide(String from, double fromLat, double fromLng, String to, double toLat, double toLng) {
        synchronized (api) { return Older.addRide(api, from, fromLat, fromLng, to, toLat, toLng); }
    }

    /** The operator publishes a version: below min the app must update, below latest it may. */
    public void publishVersion(int min, int latest) {
        synchronized (api) {
            Map<String, Object> v = Api.cast(api.seed.get("version"));
            v.put("andro_min_vision", min);
            v.put("andro_vision", latest);
        }
    }

    /** The feedback received so far (user_id, message, images: part name -> stored path). */
    public List<Map<String, Object>> feedback() { synchronized (api) { return new ArrayList<>(api.feedback); } }

    /** The pile reports that a charge in progress began the given minutes ago (its readings grow with time). */
    public void chargedFor(String orderNo, int minutes) {
        synchronized (api) { api.charges.get(orderNo).put("start_charging_date", Api.time(System.currentTimeMillis() - minutes * 60000L)); }
    }

    public static void main(String[] args) throws IOException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Stand-in server at " + s.baseUrl() + " (socket on port " + s.socketPort() + ")");
    }

    // ---- HTTP plumbing ----

    static final class Upload {
        String name, filename, type;
        byte[] data;
    }

    static final class Req {
        String method, host, path;
        final Map<String, List<String>> p = new LinkedHashMap<>();
        final List<Upload> files = new ArrayList<>();

        void add(String k, String v) {
            int b = k.indexOf('[');
            if (b > 0 && k.endsWith("]")) k = k.substring(0, b);
            p.computeIfAbsent(k, x -> new ArrayList<>()).add(v == null ? "" : v);
        }

        boolean has(String k) { return p.containsKey(k) && !s(k).isEmpty(); }

        String s(String k) {
            List<String> l = p.get(k);
            return l == null || l.isEmpty() ? "" : l.get(0).trim();
        }

        List<String> all(String k) { List<String> l = p.get(k); return l == null ? new ArrayList<>() : l; }

        double d(String k) {
            try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { return 0; }
        }

        int i(String k) { return (int) d(k); }
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = read(ex);
            System.out.println("[server] " + r.method + " " + r.host + r.path);
            Upload f = r.path.startsWith("/uploads/") ? files.get(r.path.substring(9)) : null;
            if (f != null) {
                out = f.data;
                type = f.type == null ? "application/octet-stream" : f.type;
            } else if (r.path.startsWith("/static/")) {
                // operator images named by the seed data: one small grey picture stands for each
                out = Base64.getDecoder().decode(PNG);
                type = "image/png";
            } else {
                Object res;
                synchronized (api) { res = api.handle(r); }
                if (res == null) { code = 404; res = Api.fail("接口不存在: " + r.path); }
                out = Json.write(res).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = Json.write(Api.fail("服务器错误: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        r.path = ex.getRequestURI().getRawPath();
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body;
        try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        ct = ct == null ? "" : ct;
        if (ct.startsWith("multipart/")) multipart(r, body, ct);
        else if (body.length > 0) form(r, new String(body, StandardCharsets.UTF_8));
        // legacy clients: one field "intput" = JSON array [k1, v1, k2, v2, ...]; images in "base64" parts
        if (r.has("intput")) {
            List<?> a = (List<?>) Json.parse(r.s("intput"));
            for (int k = 0; k + 1 < a.size(); k += 2) {
                String key = String.valueOf(a.get(k));
                Object v = a.get(k + 1);
                String vs = v == null ? "" : String.valueOf(v);
                if (vs.startsWith("[")) {
                    try {
                        for (Object o : (List<?>) Json.parse(vs)) r.add(key, String.valueOf(o));
                        continue;
                    } catch (RuntimeException ignored) { }
                }
                r.add(key, v instanceof List ? Json.write(v) : vs);
            }
        }
        for (String b64 : r.all("base64")) {
            try {
                Upload u = new Upload();
                u.name = "base64";
                u.filename = "image.png";
                u.type = "image/png";
                u.data = Base64.getMimeDecoder().decode(b64.replaceFirst("^data:[^,]*,", ""));
                r.files.add(u);
            } catch (IllegalArgumentException ignored) { }
        }
        return r;
    }

    private static void form(Req r, String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            String k = dec(e < 0 ? kv : kv.substring(0, e)), v = e < 0 ? "" : dec(kv.substring(e + 1));
            r.add(k, v);
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static void multipart(Req r, byte[] body, String ct) {
        String b = ct.replaceFirst(".*boundary=", "").replaceFirst(";.*", "").replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + b;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf("\r\n" + delim, start);
            if (next < 0) break;
            String part = all.substring(start, next);
            int he = part.indexOf("\r\n\r\n");
            if (he >= 0) {
                String head = part.substring(0, he);
                byte[] data = part.substring(he + 4).getBytes(StandardCharsets.ISO_8859_1);
                String name = attr(head, "name"), fn = attr(head, "filename");
                if (fn == null && !head.toLowerCase().contains("content-type: image") && !head.toLowerCase().contains("octet-stream")) {
                    r.add(name == null ? "" : name, new String(data, StandardCharsets.UTF_8));
                } else {
                    Upload u = new Upload();
                    u.name = name;
                    u.filename = fn == null ? "file" : fn;
                    String t = head.replaceFirst("(?is).*content-type:\\s*([^\\r\\n;]+).*", "$1");
                    u.type = t.equals(head) ? "application/octet-stream" : t.trim();
                    u.data = data;
                    r.files.add(u);
                }
            }
            pos = next + 2;
        }
    }

    private static String attr(String head, String a) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + a + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }

    /** Keeps an uploaded file in memory and returns its path (relative) on this server. */
    String store(Upload u) {
        String ext = u.filename != null && u.filename.contains(".") ? u.filename.substring(u.filename.lastIndexOf('.')) : ".png";
        if (ext.length() > 6) ext = ".png";
        String name = "f" + (files.size() + 1) + "_" + Long.toString(System.nanoTime() % 1000000L, 36) + ext;
        files.put(name, u);
        return "uploads/" + name;
    }

    String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path == null ? "" : path;
        return base + "/" + path;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        in.transferTo(o);
        return o.toByteArray();
    }
}
