// Stand-in for the app's backend (not available): the in-memory state, the envelope and the route table.
// Every answer: {"status":1|0,"info":..,"code":0|2,"data":{"code":0|2,"message":..}, payload fields at top level}.
package stub.server;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

final class Api {
    interface H { Object h(Server.Req r, User u) throws Exception; }

    static final class User {
        int id, cert, auth, driverAuth, carAuth, jifen, signDays, userType = 1;
        String mobile, nick, trueName = "", avatar = "", lastSign = "", openDriver, openShop, alipay = "", clientId = "",
                driverRefuse = "", carRefuse = "";
        double charge, driverMoney, driverDeposit, shopMoney, shopDeposit;
        boolean online;
        final Map<String, Object> certInfo = new LinkedHashMap<>(), authInfo = new LinkedHashMap<>(), driverAuthInfo = new LinkedHashMap<>(),
                carAuthInfo = new LinkedHashMap<>();
        final Map<String, List<Map<String, Object>>> logs = new HashMap<>();

        List<Map<String, Object>> log(String k) { return logs.computeIfAbsent(k, x -> new ArrayList<>()); }
    }

    final Server srv;
    final Push push;
    final Map<String, Object> seed;
    private final Map<String, H> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Random rnd = new SecureRandom();
    private int seq = 1000, uid = 1000, logSeq = 100;
    private final long started = System.currentTimeMillis();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    final Map<String, Object[]> sms = new HashMap<>();
    final List<Map<String, Object>> stations = new ArrayList<>();
    final Map<String, Map<String, Object>> guns = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> charges = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> freight = new LinkedHashMap<>();
    final Map<Integer, Map<String, Object>> pays = new LinkedHashMap<>();
    final Map<Integer, Map<String, Object>> listings = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> shopOrders = new LinkedHashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>(), stationApply = new ArrayList<>(), invoices = new ArrayList<>(),
            posts = new ArrayList<>(), mallOrders = new ArrayList<>(), refunds = new ArrayList<>(), leaseOrders = new ArrayList<>(),
            comments = new ArrayList<>(), userCars = new ArrayList<>();
    final Map<String, Map<String, Object>> gifts = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> rides = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    Api(Server srv, Push push) {
        this.srv = srv;
        this.push = push;
        try (InputStream in = Api.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json missing from the class path");
            seed = (Map<String, Object>) Json.parse(new String(Server.readAll(in), StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map<String, Object> st : maps(seed.get("stations"))) {
            stations.add(st);
            for (Map<String, Object> pile : maps(st.get("piles")))
                for (Map<String, Object> g : maps(pile.get("guns"))) {
                    Map<String, Object> gun = m("qr", g.get("qr"), "gunid", g.get("gunid"), "machine_id", pile.get("machine_id"),
                            "power", pile.get("power"), "station", st, "_order", null);
                    guns.put(String.valueOf(g.get("qr")), gun);
                }
        }
        for (Map<String, Object> f : maps(seed.get("freight"))) newFreight(new LinkedHashMap<>(f), false);
        for (Map<String, Object> g : maps(seed.get("gifts"))) gifts.put(str(g.get("code")), new LinkedHashMap<>(g));
        Routes.register(this);
    }

    // ---- route table ----

    void on(String paths, H h) { for (String p : paths.trim().split("\\s+")) routes.put(p, h); }

    void pub(String paths, H h) {
        on(paths, h);
        for (String p : paths.trim().split("\\s+")) open.add(p);
    }

    Object handle(Server.Req r) throws Exception {
        H h = routes.get(r.path);
        if (h == null) return null;
        User u = sessions.get(r.s("session_id"));
        if (u == null && !open.contains(r.path)) return expired();
        return h.h(r, u);
    }

    // ---- envelope ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    static Map<String, Object> env(int status, int code, String info, Object... kv) {
        Map<String, Object> e = m("status", status, "info", info, "code", code, "data", m("code", code, "message", info));
        e.putAll(m(kv));
        return e;
    }

    static Map<String, Object> ok(Object... kv) { return env(1, 0, "操作成功", kv); }

    static Map<String, Object> okMsg(String info, Object... kv) { return env(1, 0, info, kv); }

    static Map<String, Object> fail(String info, Object... kv) { return env(0, 0, info, kv); }

    static Map<String, Object> expired() { return env(0, 2, "账号已过期"); }

    // ---- small helpers ----

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Object o) { return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o; }

    static String str(Object o) { return o == null ? "" : o instanceof Double ? Json.write(o) : String.valueOf(o); }

    static double num(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try { return Double.parseDouble(str(o)); } catch (NumberFormatException e) { return 0; }
    }

    static int inum(Object o) { return (int) num(o); }

    static double r2(double d) { return Math.round(d * 100) / 100.0; }

    static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static String now() { return time(System.currentTimeMillis()); }

    static long ms(Object t) {
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(t)).getTime(); } catch (Exception e) { return 0; }
    }

    static String today() { return now().substring(0, 10); }

    int nextId() { return ++seq; }

    String no(String prefix) { return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq); }

    /** Page of a list, 1-based (0 or less reads as 1). */
    static <T> List<T> page(List<T> l, int page, int limit) {
        if (limit <= 0) limit = 10;
        int from = (Math.max(page, 1) - 1) * limit;
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + limit)));
    }

    static <T> List<T> where(List<T> l, Predicate<T> p) {
        List<T> o = new ArrayList<>();
        for (T t : l) if (p.test(t)) o.add(t);
        return o;
    }

    /** A public copy of a record: keys starting with "_" are internal. */
    static Map<String, Object> view(Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : o.entrySet()) if (!e.getKey().startsWith("_")) v.put(e.getKey(), e.getValue());
        return v;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    User userById(Object id) {
        for (User u : users.values()) if (str(u.id).equals(str(id))) return u;
        return null;
    }

    // ---- accounts ----

    String smsCode(String mobile) {
        Object[] c = sms.get(mobile);
        return c == null ? null : (String) c[0];
    }

    Object sendCode(String mobile) {
        if (!mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
        Object[] old = sms.get(mobile);
        if (old != null && System.currentTimeMillis() - (Long) old[1] < 60_000) return fail("验证码已发送，请稍后再试");
        String code = String.valueOf(1000 + rnd.nextInt(9000));
        sms.put(mobile, new Object[]{code, System.currentTimeMillis()});
        System.out.println("SMS code for " + mobile + ": " + code);
        return okMsg("验证码已发送");
    }

    Object login(String mobile, String code) {
        Object[] c = sms.get(mobile);
        if (c == null) return fail("请先获取验证码");
        if (System.currentTimeMillis() - (Long) c[1] > 10 * 60_000) return fail("验证码已过期，请重新获取");
        if (!c[0].equals(code)) return fail("验证码错误");
        sms.remove(mobile);
        User u = users.get(mobile);
        if (u == null) {
            u = new User();
            u.id = ++uid;
            u.mobile = mobile;
            u.nick = "用户" + mobile.substring(7);
            users.put(mobile, u);
            long exp = System.currentTimeMillis();
            for (Map<String, Object> t : maps(seed.get("new_user_coupons"))) {
                Map<String, Object> cp = new LinkedHashMap<>(t);
                cp.put("id", ++seq);
                cp.put("status", 1);
                cp.put("effective_at", time(exp + inum(t.get("days")) * 86_400_000L));
                cp.put("created_at", now());
                u.log("coupons").add(cp);
            }
        }
        String token = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
        sessions.put(token, u);
        return okMsg("登录成功", "session_id", token, "true_name", u.trueName, "nick_name", u.nick, "avatar_src", srv.url(u.avatar),
                "user_id", u.id, "user_type", u.userType, "tid", u.id);
    }

    void review(String mobile, boolean pass) {
        User u = users.get(mobile);
        if (u == null) throw new IllegalArgumentException("no user " + mobile);
        int s = pass ? 2 : 3;
        if (u.cert == 1) u.cert = s;
        if (u.auth == 1) u.auth = s;
        for (Map<String, Object> x : u.log("realname")) if (inum(x.get("status")) == 1) x.put("status", s);
        if (u.driverAuth == 1) { u.driverAuth = s; u.driverRefuse = pass ? "" : "资料不清晰，请重新上传"; }
        if (u.carAuth == 1) { u.carAuth = s; u.carRefuse = pass ? "" : "资料不清晰，请重新上传"; }
    }

    /** Stores every uploaded file of the request under its part name (path). */
    Map<String, Object> saveFiles(Server.Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Server.Upload f : r.files) {
            String path = srv.store(f);
            String k = f.name == null ? "file" : f.name.replaceFirst("\\[.*$", "");
            Object prev = out.get(k);
            if (prev == null) out.put(k, path);
            else if (prev instanceof List) Api.<List<Object>>cast(prev).add(path);
            else out.put(k, new ArrayList<>(List.of(prev, path)));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static <T> T cast(Object o) { return (T) o; }

    static List<Object> list(Object o) {
        if (o == null || "".equals(o)) return new ArrayList<>();
        if (o instanceof List) return cast(o);
        return new ArrayList<>(List.of(o));
    }

    // ---- freight ----

    void newFreight(Map<String, Object> f, boolean announce) {
        long now = System.currentTimeMillis();
        String ap = str(f.get("appoint_at"));
        if (ap.startsWith("+1d ")) f.put("appoint_at", time(now + 86_400_000L).substring(0, 11) + ap.substring(4) + ":00");
        f.putIfAbsent("id", ++seq);
        f.put("status", 1);
        f.put("push_order_time", time(now));
        f.put("created_at", time(now));
        for (String k : new String[]{"driver_id", "receipt_at", "arrived_start_at", "arrived_end_at", "comment_at", "score", "score_at", "coupon_id", "duration"})
            f.putIfAbsent(k, "");
        f.putIfAbsent("user_id", "0");
        freight.put(str(f.get("order_no")), f);
        if (announce) push.broadcast(Push.NEW_ORDER, m("order_no", f.get("order_no"), "msg", "您有新的快运订单"), 0);
    }

    String addFreight(String sendPoint, String sendLngLat, String receivePoint, String receiveLngLat, double money) {
        String no = no("T");
        String[] a = sendLngLat.split(","), b = receiveLngLat.split(",");
        double mile = r2(km(num(a[1]), num(a[0]), num(b[1]), num(b[0])));
        newFreight(m("order_no", no, "send_point", sendPoint, "send_point_info", "", "send_location", sendLngLat,
                "receive_point", receivePoint, "receive_point_info", "", "receive_location", receiveLngLat, "sender", "发货人",
                "sender_mobile", "13900000011", "receiver", "收货人", "receiver_mobile", "13900000012", "money", money, "note", "",
                "is_carry", 0, "car_type", "小面包车", "appoint_at", "", "start_mileage", 5, "start_mileage_cost", 30, "mile", mile,
                "user_nick_name", "发货人", "user_avatar_src", "", "driver_recepit_out_time", 600), true);
        return no;
    }

    /** Waiting orders whose accept time ran out are cancelled (and the drivers told). */
    void expireFreight() {
        long now = System.currentTimeMillis();
        for (Map<String, Object> f : freight.values())
            if (inum(f.get("status")) == 1 && now > ms(f.get("push_order_time")) + inum(f.get("driver_recepit_out_time")) * 1000L) {
                f.put("status", 0);
                push.broadcast(Push.ORDER_TIMEOUT, m("order_no", f.get("order_no"), "msg", "订单已经超时取消"), 0);
            }
    }

    Map<String, Object> freightView(Map<String, Object> f) {
        Map<String, Object> v = view(f);
        v.put("user_avatar_src", srv.url(str(f.get("user_avatar_src"))));
        return v;
    }

    // ---- payments ----

    /** A payment through Alipay / WeChat: recorded, answered with an order string / prepay that stays unpaid here. */
    Map<String, Object> payRecord(User u, String kind, double amount, int paytype, List<String> refs, Object... extra) {
        int id = ++logSeq;
        Map<String, Object> p = m("log_id", id, "_uid", u.id, "kind", kind, "amount", r2(amount), "paytype", paytype, "refs", refs,
                "status", 0, "add_time", now());
        p.putAll(m(extra));
        pays.put(id, p);
        return p;
    }

    Object payStr(Map<String, Object> p) {
        int id = inum(p.get("log_id"));
        if (inum(p.get("paytype")) == 2) {
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            // The prepay fields here are fixed values ("wx_stub_app", a fixed partner id) and a
            // "sign" made from the hex of the Java hashCode of log id plus timestamp. In real
            // WeChat Pay, the prepay id comes from WeChat Pay's servers and the sign is computed
            // with the merchant's key, so the WeChat app would reject these values; here they only
            // reach the client code.
            return m("appid", "wx_stub_app", "partnerid", "1900000000", "prepayid", "wx" + ts + id, "package", "Sign=WXPay",
                    "noncestr", Long.toHexString(rnd.nextLong()), "timestamp", ts, "sign", Integer.toHexString(("" + id + ts).hashCode()).toUpperCase());
        }
        // This Alipay order string has no sign or sign_type parameter and uses the app id "stub".
        // A real app-pay order string is signed with the merchant's private key, and the Alipay
        // SDK rejects it unsigned; here the payment stays unpaid until markPaid is called.
        return "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + id + "&total_amount=" + Json.write(p.get("amount"))
                + "&subject=" + p.get("kind");
    }

    Map<String, Object> payAnswer(Map<String, Object> p, Object... kv) {
        Map<String, Object> a = ok("log_id", p.get("log_id"), "str", payStr(p));
        a.putAll(m(kv));
        return a;
    }

    String pendingPayment(String mobile) {
        User u = users.get(mobile);
        String id = null;
        for (Map<String, Object> p : pays.values())
            if (u != null && inum(p.get("status")) == 0 && str(p.get("_uid")).equals(str(u.id))) id = str(p.get("log_id"));
        return id;
    }

    boolean markPaid(String key) {
        for (Map<String, Object> p : pays.values())
            if (inum(p.get("status")) == 0 && (str(p.get("log_id")).equals(key) || list(p.get("refs")).contains(key))) {
                p.put("status", 1);
                p.put("paid_at", now());
                applyPaid(p);
                return true;
            }
        Map<String, Object> o = shopOrders.get(key);
        if (o != null && inum(o.get("status")) == 1) {
            paidShopOrder(o, 1);
            return true;
        }
        return false;
    }

    void applyPaid(Map<String, Object> p) {
        User u = userById(p.get("_uid"));
        double amt = num(p.get("amount"));
        String desc = inum(p.get("paytype")) == 2 ? "微信支付" : "支付宝支付";
        switch (str(p.get("kind"))) {
            case "topup":
                u.charge = r2(u.charge + amt);
                u.log("recharge").add(0, m("id", p.get("log_id"), "pay_type_desc", desc, "add_time", now(), "money", amt));
                break;
            case "deposit":
                u.driverDeposit = r2(u.driverDeposit + amt);
                u.log("deposit").add(0, m("id", p.get("log_id"), "add_time", now(), "created_at", now(), "money", amt));
                break;
            case "charge":
                Map<String, Object> c = charges.get(str(list(p.get("refs")).get(0)));
                if (inum(c.get("order_status")) == 3) settleCharge(u, c, amt, p.get("coupon"), desc);
                break;
            case "shopdep":
                u.shopDeposit = amt;
                break;
            default:
                Routes.paidOther(this, u, p);
        }
    }

    void paidShopOrder(Map<String, Object> o, int payType) {
        o.put("status", 2);
        o.put("payed_at", now());
        o.put("pay_type", payType);
        User seller = userById(o.get("_seller"));
        if (seller != null) {
            double amt = num(o.get("total_price"));
            seller.shopMoney = r2(seller.shopMoney + amt);
            seller.log("shopWallet").add(0, m("created_at", now(), "money", amt, "order_no", o.get("order_no"), "remark", "商品订单收入"));
        }
    }

    // ---- charging ----

    double energy(Map<String, Object> c, long until) {
        long start = ms(c.get("start_charging_date"));
        return start == 0 ? 0 : r2(num(c.get("_power")) * Math.max(0, until - start) / 3_600_000.0);
    }

    void settleCharge(User u, Map<String, Object> c, double paid, Object couponId, String how) {
        c.put("order_status", 4);
        c.put("pay_money", paid);
        c.put("pay_time", now());
        useCoupon(u, couponId);
        u.log("consume").add(0, m("order_no", c.get("order_no"), "money", paid, "pay_type_desc", how, "add_time", now()));
    }

    Map<String, Object> coupon(User u, Object id) {
        for (Map<String, Object> cp : u.log("coupons")) if (str(cp.get("id")).equals(str(id))) return cp;
        return null;
    }

    int couponStatus(Map<String, Object> cp) {
        int s = inum(cp.get("status"));
        return s == 1 && ms(cp.get("effective_at")) < System.currentTimeMillis() ? 3 : s;
    }

    void useCoupon(User u, Object id) {
        Map<String, Object> cp = coupon(u, id);
        if (cp != null) { cp.put("status", 2); cp.put("used_at", now()); }
    }

    /** Amount due for a finished charge with an optional coupon; -1 when the coupon can't be used. */
    double due(User u, Map<String, Object> c, Object couponId) {
        double amt = num(c.get("charging_face"));
        if (inum(couponId) <= 0) return amt;
        Map<String, Object> cp = coupon(u, couponId);
        if (cp == null || couponStatus(cp) != 1 || amt < num(cp.get("min"))) return -1;
        return r2(Math.max(0, amt - num(cp.get("value"))));
    }

    Map<String, Object> stationView(Map<String, Object> st, double lat, double lng, boolean hasPos) {
        Map<String, Object> v = m("id", st.get("id"), "name", st.get("name"), "station_name", st.get("name"), "address", st.get("address"),
                "latitude", st.get("latitude"), "longitude", st.get("longitude"), "price", str(st.get("price")), "open_time", st.get("open_time"),
                "tel", st.get("tel"), "owner", st.get("owner"), "image", srv.url(str(st.get("image"))), "is_fast", st.get("is_fast"),
                "address_type", st.get("address_type"), "is_free", st.get("is_free"));
        int free = 0, total = 0;
        for (Map<String, Object> g : guns.values())
            if (g.get("station") == st) { total++; if (g.get("_order") == null) free++; }
        v.put("free_count", free);
        v.put("total_count", total);
        double d = hasPos ? r2(km(lat, lng, num(st.get("latitude")), num(st.get("longitude")))) : 0;
        v.put("distance", hasPos ? (Object) d : "");
        v.put("distince", hasPos ? (Object) d : "");
        return v;
    }

    List<Map<String, Object>> stationsNear(Server.Req r, String latKey, String lngKey) {
        boolean pos = r.has(latKey) && r.has(lngKey);
        double lat = r.d(latKey), lng = r.d(lngKey);
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> st : stations) l.add(stationView(st, lat, lng, pos));
        if (pos) l.sort(Comparator.comparingDouble(v -> num(v.get("distance"))));
        return l;
    }

    // ---- merchant ----

    String placeShopOrder(int proId, int num) {
        Map<String, Object> p = listings.get(proId);
        if (p == null) throw new IllegalArgumentException("no listing " + proId);
        Map<String, Object> buyer = cast(seed.get("shop_buyer"));
        String no = no("S");
        int n = Math.max(1, num);
        double unit = num(p.get("price")), fee = num(p.get("fee"));
        List<Object> colors = list(p.get("_colors"));
        List<Object> dist = list(p.get("_dist"));
        Map<String, Object> o = m("order_no", no, "status", 1, "num", n, "unit_price", unit, "logistics_fee", fee,
                "total_price", r2(unit * n + fee), "color_name", colors.isEmpty() ? "" : ((Map<?, ?>) colors.get(0)).get("name"),
                "distribution_type", dist.isEmpty() ? "" : ((Map<?, ?>) dist.get(0)).get("name"), "created_at", now(), "payed_at", "",
                "buyer_msg", buyer.get("buyer_msg"), "pay_type", 0, "express", new ArrayList<>(), "_title", p.get("title"),
                "_pics", p.get("main_pic"), "_seller", p.get("_owner"),
                "_address", m("id", 1, "addressee", buyer.get("addressee"), "phone", buyer.get("phone"), "region", buyer.get("region"),
                        "address", buyer.get("address"), "is_default", 1, "user_id", 0, "add_time", now()));
        shopOrders.put(no, o);
        return no;
    }

    List<Map<String, Object>> pics(Object paths) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (String s : str(paths).split(",")) if (!s.trim().isEmpty()) l.add(m("path", s.trim(), "url", srv.url(s.trim())));
        return l;
    }

    Map<String, Object> business(User seller) {
        Map<String, Object> a = seller == null ? new HashMap<>() : seller.authInfo;
        return m("shop_name", str(a.get("shop_name")), "address", str(a.get("address")), "address_detail", str(a.get("address_detail")),
                "mobile", seller == null ? "" : str(a.getOrDefault("mobile", seller.mobile)), "true_name", str(a.get("true_name")));
    }

    Map<String, Object> shopOrderInfo(Map<String, Object> o, boolean detail) {
        Map<String, Object> ord = view(o);
        Map<String, Object> product = m("title", o.get("_title"), "main_pic", pics(o.get("_pics")));
        Map<String, Object> info = m("order", ord, "product", product, "business", business(userById(o.get("_seller"))));
        if (detail) info.put("address", o.get("_address"));
        return info;
    }

    static List<Map<String, Object>> newest(List<Map<String, Object>> l) {
        List<Map<String, Object>> c = new ArrayList<>(l);
        Collections.reverse(c);
        return c;
    }
}
