// Stand-in for the app's backend (not available): the endpoints of the older screen groups (legacy home, community,
// car / glasses mall with cart, orders, addresses, after-sales; car services; e-car shop and leasing; ride-hailing
// driver; driver and car qualification uploads).
package stub.server;

import static stub.server.Api.*;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the older screens' handlers on the shared Api, which keeps their state in its lists
 * (posts, mall orders, refunds, lease orders, rides, user cars) and in each User's named logs such
 * as cart, address and leaseDeposit. purchase opens one mall order per store at order_status -1.
 * confirm-order numbers it and sets 0, paid sets 1, ship sets 2, confirm-receipt sets 3 and
 * comment-product sets 4; an order still at 0 can be cancelled to 5. Deposit, lease and join
 * payments come from payRecord and act only through paid. Rides come from addRide.
 */
final class Older {
    private Older() { }

    // mall orders number as the app reads them (-1: drafted by purchase until confirm-order); the list asks 4 for all
    static final String[] ORDER_MSG = {"待付款", "待发货", "待收货", "待评价", "已完成", "已取消"};

    static void register(Api a) {
        home(a);
        community(a);
        mall(a);
        mallOrders(a);
        lease(a);
        rides(a);
    }

    static Map<String, Object> product(Api a, Object id, Object no) {
        for (Map<String, Object> p : maps(a.seed.get("products")))
            if (str(p.get("id")).equals(str(id)) || !str(no).isEmpty() && str(p.get("pro_no")).equals(str(no))) return p;
        for (Map<String, Object> p : a.userCars)
            if (str(p.get("id")).equals(str(id)) || !str(no).isEmpty() && str(p.get("pro_no")).equals(str(no))) return p;
        return null;
    }

    static Map<String, Object> store(Api a, Object id) {
        for (Map<String, Object> s : maps(a.seed.get("stores"))) if (str(s.get("store_id")).equals(str(id)) || str(s.get("store_no")).equals(str(id))) return s;
        return null;
    }

    /** A product as the mall lists and details read it (colour variants as parallel arrays). */
    static Map<String, Object> productView(Api a, Map<String, Object> p) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : p.entrySet()) if (!e.getKey().startsWith("_") && !"colors".equals(e.getKey())) v.put(e.getKey(), e.getValue());
        v.put("small_pic", a.srv.url(str(p.get("small_pic"))));
        v.put("news_id", p.get("id"));
        List<Object> pics = new ArrayList<>(), color = new ArrayList<>(), cpic = new ArrayList<>(), cname = new ArrayList<>(), cprice = new ArrayList<>(),
                cstock = new ArrayList<>(), cno = new ArrayList<>();
        pics.add(a.srv.url(str(p.get("small_pic"))));
        List<Object> detail = new ArrayList<>();
        for (Object d : list(p.get("detail_pic"))) detail.add(a.srv.url(str(d)));
        for (Map<String, Object> c : maps(p.get("colors"))) {
            color.add(c.get("color_name"));
            cpic.add(a.srv.url(str(c.get("color_pic"))));
            cname.add(c.get("color_name"));
            cprice.add(c.get("color_price"));
            cstock.add(c.get("color_stock"));
            cno.add(c.get("pro_no"));
        }
        v.put("pic", pics);
        v.put("detail_pic", detail);
        v.put("color", color);
        v.put("color_pic", cpic);
        v.put("color_name", cname);
        v.put("color_price", cprice);
        v.put("color_stock", cstock);
        v.put("pro_no", p.get("pro_no"));
        v.put("pro_nos", cno);
        v.put("buy_type", p.get("sale_type"));
        v.put("buy_type_str", inum(p.get("sale_type")) == 2 ? "租赁" : "购买");
        v.put("default_key", 0);
        Map<String, Object> s = store(a, p.get("store_id"));
        if (s != null) {
            Map<String, Object> sv = new LinkedHashMap<>(s);
            sv.put("store_img", a.srv.url(str(s.get("store_img"))));
            v.put("store_msg", sv);
            v.put("store_name", s.get("store_name"));
            for (String k : new String[]{"address", "tel", "latitude", "longitude"}) v.put(k, s.get(k));
        }
        List<Object> com = new ArrayList<>();
        for (Map<String, Object> c : a.comments) if (str(c.get("pro_no")).equals(str(p.get("pro_no")))) com.add(c);
        v.put("comment", com);
        return v;
    }

    static Map<String, Object> mallOrder(Api a, User u, String noOrId) {
        for (Map<String, Object> o : a.mallOrders)
            if (Routes.own(o, u, "_uid") && (str(o.get("order_no")).equals(noOrId) || str(o.get("order_id")).equals(noOrId))) return o;
        return null;
    }

    static Map<String, Object> orderView(Map<String, Object> o) {
        Map<String, Object> v = view(o);
        v.put("order_status_msg", ORDER_MSG[Math.min(inum(o.get("order_status")), ORDER_MSG.length - 1)]);
        return v;
    }

    static List<Map<String, Object>> near(Api a, List<Map<String, Object>> l, Server.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : l) {
            Map<String, Object> v = new LinkedHashMap<>(x);
            for (String k : new String[]{"image", "shop_img", "store_img"}) if (v.containsKey(k)) v.put(k, a.srv.url(str(v.get(k))));
            if (r.has("lat")) v.put("distance", r2(km(r.d("lat"), r.d("lon"), num(x.get("latitude")), num(x.get("longitude")))));
            out.add(v);
        }
        if (r.has("lat")) out.sort(Comparator.comparingDouble(v -> num(v.get("distance"))));
        return out;
    }

    // ---------------- legacy home: banners, news, activities, car services ----------------

    static void home(Api a) {
        H slides = (r, u) -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> s : maps(a.seed.get("slides"))) { Map<String, Object> v = new LinkedHashMap<>(s); v.put("slide_src", a.srv.url(str(s.get("slide_src")))); l.add(v); }
            return ok("list", l);
        };
        a.pub("/driverApi/charg-index/get-slide /driverApi/mall-index/get-car-slide /driverApi/mall-index/get-glasses-slide", slides);
        // the home page reads one activity picture and its title at the top level
        a.pub("/driverApi/charg-index/activity-graph", (r, u) -> {
            Map<String, Object> act = maps(a.seed.get("activities")).get(0);
            return ok("title", act.get("title"), "slide_src", a.srv.url(str(act.get("image"))));
        });
        a.pub("/api/news/get-news-list", (r, u) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> n : maps(a.seed.get("news"))) { Map<String, Object> v = new LinkedHashMap<>(n); v.put("slide_src", a.srv.url(str(n.get("slide_src")))); l.add(v); }
            return ok("list", page(l, r.i("page"), 10));
        });
        a.pub("/api/activity/get-act-list", (r, u) -> ok("list", near(a, maps(a.seed.get("activities")), r)));
        a.pub("/driverApi/mall-car-service/get-car-repair-list", (r, u) ->
                ok("list", page(near(a, where(maps(a.seed.get("car_services")), s -> "repair".equals(s.get("kind"))), r), r.i("page"), 10)));
        a.pub("/driverApi/mall-car-service/get-car-wash-list", (r, u) ->
                ok("list", page(near(a, where(maps(a.seed.get("car_services")), s -> "wash".equals(s.get("kind"))), r), r.i("page"), 10)));
        a.pub("/driverApi/driver/open-cities", (r, u) -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : maps(a.seed.get("cities"))) l.add(c.get("city_name"));
            return ok("city", l);
        });
    }

    // ---------------- community ----------------

    static Map<String, Object> post(Api a, Server.Req r) {
        for (Map<String, Object> p : a.posts) if (str(p.get("content_id")).equals(r.s("content_id"))) return p;
        return null;
    }

    static Map<String, Object> postView(Api a, Map<String, Object> p, User u) {
        Map<String, Object> v = view(p);
        User w = a.userById(p.get("user_id"));
        v.put("nick_name", w == null ? "" : w.nick);
        v.put("avatar_src", w == null ? "" : a.srv.url(w.avatar));
        List<Object> likes = list(p.get("_likes"));
        v.put("count", likes.size());
        v.put("gave", u != null && likes.contains(u.id) ? 1 : 0);
        v.put("is_own", u != null && Routes.own(p, u, "user_id") ? 1 : 0);
        List<Object> cs = new ArrayList<>();
        for (Map<String, Object> c : maps(p.get("comment"))) {
            Map<String, Object> cv = new LinkedHashMap<>(c);
            cv.put("is_owner_comment", u != null && Routes.own(c, u, "user_id") ? 1 : 0);
            cs.add(cv);
        }
        v.put("comment", cs);
        return v;
    }

    static void community(Api a) {
        a.pub("/api/community/get-content-list", (r, u) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> p : newest(a.posts)) l.add(postView(a, p, u));
            return ok("list", page(l, r.i("page"), 10));
        });
        a.on("/api/community/share-content", (r, u) -> {
            if (!r.has("word") && r.files.isEmpty()) return fail("请输入内容");
            List<Object> imgs = new ArrayList<>();
            for (Server.Upload f : r.files) imgs.add(a.srv.url(a.srv.store(f)));
            a.posts.add(m("content_id", a.nextId(), "user_id", u.id, "word", r.s("word"), "image", imgs, "pic_original", imgs,
                    "addtime", now(), "_likes", new ArrayList<>(), "comment", new ArrayList<>()));
            // PublishActvity finds success as the text ,"status":1, so the envelope starts with data
            Map<String, Object> res = m("data", m("code", 0, "message", "发布成功"));
            res.putAll(okMsg("发布成功"));
            return res;
        });
        a.on("/api/community/comment", (r, u) -> {
            Map<String, Object> p = post(a, r);
            if (p == null) return fail("内容不存在");
            if (!r.has("content")) return fail("请输入评论内容");
            List<Map<String, Object>> cs = maps(p.get("comment"));
            Map<String, Object> to = null;
            for (Map<String, Object> c : cs) if (str(c.get("comment_id")).equals(r.s("to_comment_id"))) to = c;
            int id = 1;
            for (Map<String, Object> c : cs) id = Math.max(id, inum(c.get("comment_id")) + 1);
            cs.add(m("comment_id", id, "content_id", p.get("content_id"), "user_id", u.id, "nick_name", u.nick, "content", r.s("content"),
                    "to_comment_id", to == null ? "" : to.get("comment_id"), "to_user_id", to == null ? "" : to.get("user_id"),
                    "to_nick_name", to == null ? "" : to.get("nick_name"), "level", to == null ? 0 : 1, "root", to == null ? id : to.get("root"),
                    "addtime", now(), "time", now()));
            return okMsg("评论成功", "list", postView(a, p, u).get("comment"));
        });
        a.on("/api/community/del-comment", (r, u) -> {
            Map<String, Object> p = post(a, r);
            if (p == null) return fail("内容不存在");
            boolean gone = maps(p.get("comment")).removeIf(c -> str(c.get("comment_id")).equals(r.s("comment_id")) && Routes.own(c, u, "user_id"));
            return gone ? okMsg("删除成功", "list", postView(a, p, u).get("comment")) : fail("评论不存在");
        });
        a.on("/api/community/give-fav", (r, u) -> {
            Map<String, Object> p = post(a, r);
            if (p == null) return fail("内容不存在");
            List<Object> likes = list(p.get("_likes"));
            // the feed has no way to take a like back: a second one is refused with its info shown
            if (likes.contains(u.id)) return fail("您已经赞过了", "count", likes.size());
            likes.add(u.id);
            return okMsg("点赞成功", "count", likes.size());
        });
        a.on("/api/community/del-content", (r, u) -> {
            Map<String, Object> p = post(a, r);
            if (p == null || !Routes.own(p, u, "user_id")) return fail("内容不存在");
            a.posts.remove(p);
            return okMsg("删除成功");
        });
    }

    // ---------------- car / glasses mall: products, stores, cart ----------------

    static void mall(Api a) {
        a.pub("/driverApi/mall-index/get-car-news-production", (r, u) -> ok("list", kind(a, "car")));
        a.pub("/driverApi/mall-index/get-glasses-new-pro", (r, u) -> ok("list", kind(a, "glasses")));
        a.pub("/driverApi/auto-car/search-car", (r, u) -> {
            String q = r.s("key_word");
            return ok("list", page(where(kind(a, "car"), p -> str(p.get("title")).contains(q)), r.i("page"), 10));
        });
        a.pub("/driverApi/mall-product/get-product-detail /api/mall-product/get-product-detail", (r, u) -> {
            Map<String, Object> p = product(a, r.s("pro_id"), r.s("pro_no"));
            if (p == null) return fail("商品不存在");
            Map<String, Object> v = productView(a, p);
            // the product page with pro_id and the e-car detail (/api/) read pro_no as the colour variants' numbers
            if (r.has("pro_id") || r.path.startsWith("/api/")) v.put("pro_no", v.get("pro_nos"));
            // the mall's product page lists the parameters, similar cars and fitting pictures
            if (r.path.startsWith("/driverApi/")) for (String k : new String[]{"para", "fav", "wear_pic"}) v.putIfAbsent(k, new ArrayList<>());
            return ok("list", v);
        });
        a.pub("/driverApi/mall-store/get-store-detail", (r, u) -> {
            Map<String, Object> s = store(a, r.s("store_id"));
            if (s == null) return fail("店铺不存在");
            Map<String, Object> v = new LinkedHashMap<>(s);
            v.put("store_img", a.srv.url(str(s.get("store_img"))));
            List<Object> pros = new ArrayList<>();
            for (Map<String, Object> p : maps(a.seed.get("products"))) if (str(p.get("store_id")).equals(str(s.get("store_id")))) pros.add(productView(a, p));
            v.put("product", pros);
            return ok("list", v);
        });
        a.pub("/api/mall-store/get-list", (r, u) -> ok("list", near(a, maps(a.seed.get("stores")), r)));
        a.on("/driverApi/mall-store/get-my-store", (r, u) -> {
            int t = r.i("mall_type"), st = 0;
            // the status is the user's membership of that mall: 0 none, 1 applied (unpaid), 2 joined (paid)
            for (Map<String, Object> j : u.log("join")) if (inum(j.get("mall_type")) == t) { st = inum(j.get("status")) == 1 ? 2 : 1; break; }
            return env(st, 0, "操作成功", "list", near(a, where(maps(a.seed.get("stores")), s -> t == 0 || inum(s.get("mall_type")) == t), r));
        });
        a.on("/driverApi/mall-product/add-shop-cart", (r, u) -> {
            Map<String, Object> p = product(a, r.s("pro_id"), r.s("pro_no"));
            if (p == null) return fail("商品不存在");
            int n = Math.max(1, r.i("num"));
            for (Map<String, Object> c : u.log("cart"))
                if (str(c.get("pro_no")).equals(str(p.get("pro_no")))) { c.put("pro_num", inum(c.get("pro_num")) + n); return okMsg("已加入购物车"); }
            u.log("cart").add(m("cart_id", a.nextId(), "pro_id", p.get("id"), "pro_no", p.get("pro_no"), "pro_num", n,
                    "store_id", p.get("store_id"), "buy_type", r.i("buy_type")));
            return okMsg("已加入购物车");
        });
        a.on("/driverApi/mall-product/get-shop-cart-list", (r, u) -> {
            Map<Object, Map<String, Object>> byStore = new LinkedHashMap<>();
            for (Map<String, Object> c : u.log("cart")) {
                Map<String, Object> p = product(a, c.get("pro_id"), c.get("pro_no"));
                if (p == null) continue;
                Map<String, Object> s = store(a, p.get("store_id"));
                Map<String, Object> g = byStore.computeIfAbsent(p.get("store_id"), k -> m("store_id", k, "store_name", s == null ? "" : s.get("store_name"),
                        "pro_msg", new ArrayList<>()));
                maps(g.get("pro_msg")).add(item(a, p, c));
            }
            return ok("list", new ArrayList<>(byStore.values()));
        });
        a.on("/driverApi/mall-product/get-shop-cart-pro-sub", (r, u) -> {
            for (Map<String, Object> c : u.log("cart"))
                if (str(c.get("cart_id")).equals(r.s("cart_id"))) {
                    Map<String, Object> v = productView(a, product(a, c.get("pro_id"), c.get("pro_no")));
                    v.put("pro_no", v.get("pro_nos"));
                    return ok("list", v);
                }
            return fail("购物车商品不存在");
        });
        a.on("/driverApi/mall-product/edit-shop-cart-pro", (r, u) -> {
            for (Map<String, Object> c : u.log("cart"))
                if (str(c.get("cart_id")).equals(r.s("cart_id"))) {
                    if (r.i("num") <= 0) return fail("数量不正确");
                    c.put("pro_num", r.i("num"));
                    if (r.has("pro_no")) c.put("pro_no", r.s("pro_no"));
                    return okMsg("修改成功");
                }
            return fail("购物车商品不存在");
        });
        a.on("/driverApi/mall-product/del-shop-cart-pro", (r, u) ->
                u.log("cart").removeIf(c -> str(c.get("cart_id")).equals(r.s("cart_id"))) ? okMsg("删除成功") : fail("购物车商品不存在"));
        a.on("/driverApi/mall-product/product-comment-page", (r, u) -> {
            Map<String, Object> o = mallOrder(a, u, r.s("order_id"));
            return o == null ? fail("订单不存在") : ok("list", o.get("pro_msg"));
        });
        a.on("/api/mall-product/comment-product", (r, u) -> {
            Map<String, Object> o = mallOrder(a, u, r.s("order_id"));
            if (o == null || inum(o.get("order_status")) != 3) return fail("订单不可评价");
            List<String> nos = r.all("pro_no"), stars = r.all("star"), texts = r.all("comment");
            Map<String, Object> files = a.saveFiles(r);
            for (int i = 0; i < nos.size(); i++) {
                List<Object> imgs = new ArrayList<>();
                for (Object f : list(files.get("comment_img_" + i))) imgs.add(a.srv.url(str(f)));
                a.comments.add(m("pro_no", nos.get(i), "user_name", u.nick, "head_img", a.srv.url(u.avatar), "star", i < stars.size() ? stars.get(i) : "5",
                        "comment", i < texts.size() ? texts.get(i) : "", "comment_img", imgs, "add_time", now()));
            }
            o.put("is_comment", 1);
            o.put("order_status", 4);
            return okMsg("评价成功");
        });
    }

    static List<Map<String, Object>> kind(Api a, String k) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> p : maps(a.seed.get("products"))) if (k.equals(p.get("kind"))) l.add(productView(a, p));
        return l;
    }

    static Map<String, Object> item(Api a, Map<String, Object> p, Map<String, Object> c) {
        Map<String, Object> col = maps(p.get("colors")).isEmpty() ? m() : maps(p.get("colors")).get(0);
        return m("cart_id", c.get("cart_id"), "pro_id", p.get("id"), "pro_no", c.get("pro_no"), "pro_num", c.get("pro_num"), "num", c.get("pro_num"),
                "pro_title", p.get("title"), "title", p.get("title"), "pro_price", p.get("price"), "price", p.get("price"),
                "pro_color", col.get("color_name"), "color", col.get("color_name"), "pro_pic", a.srv.url(str(p.get("small_pic"))),
                "sale_type", p.get("sale_type"), "refund_status", 0, "is_comment", 0);
    }

    // ---------------- mall orders, addresses, after-sales ----------------

    static Map<String, Object> address(User u, String id) {
        for (Map<String, Object> ad : u.log("address")) if (str(ad.get("id")).equals(id)) return ad;
        return null;
    }

    static void mallOrders(Api a) {
        a.on("/driverApi/mall-order/add-address /driverApi/mall-order/edit-address", (r, u) -> {
            for (String k : new String[]{"addressee", "phone", "address", "region"}) if (!r.has(k)) return fail("请填写完整的收货信息");
            Map<String, Object> ad = r.has("address_id") ? address(u, r.s("address_id")) : m("id", a.nextId());
            if (ad == null) return fail("地址不存在");
            for (String k : new String[]{"addressee", "phone", "address", "region"}) ad.put(k, r.s(k));
            if (r.i("is_default") == 1 || u.log("address").isEmpty()) for (Map<String, Object> x : u.log("address")) x.put("is_default", 0);
            ad.put("is_default", r.i("is_default") == 1 || u.log("address").isEmpty() || u.log("address").size() == 1 && u.log("address").contains(ad) ? 1 : 0);
            if (!u.log("address").contains(ad)) u.log("address").add(ad);
            return okMsg("保存成功", "address_id", ad.get("id"));
        });
        a.on("/driverApi/mall-order/get-address-list", (r, u) -> ok("list", u.log("address")));
        a.on("/driverApi/mall-order/get-address-detail", (r, u) -> {
            Map<String, Object> ad = address(u, r.s("address_id"));
            return ad == null ? fail("地址不存在") : ok("list", ad);
        });
        a.on("/driverApi/mall-order/del-address", (r, u) -> u.log("address").removeIf(x -> str(x.get("id")).equals(r.s("address_id")))
                ? okMsg("删除成功") : fail("地址不存在"));
        a.on("/driverApi/mall-order/purchase", (r, u) -> {
            List<String> nos = r.all("pro_no"), nums = r.all("pro_num");
            if (nos.isEmpty()) return fail("请选择商品");
            Map<Object, Map<String, Object>> byStore = new LinkedHashMap<>();
            double all = 0;
            for (int i = 0; i < nos.size(); i++) {
                Map<String, Object> p = product(a, "", nos.get(i));
                if (p == null) return fail("商品不存在");
                int n = Math.max(1, i < nums.size() ? inum(nums.get(i)) : 1);
                if (n > inum(p.get("stock"))) return fail(p.get("title") + "库存不足");
                Map<String, Object> s = store(a, p.get("store_id"));
                Map<String, Object> o = byStore.computeIfAbsent(p.get("store_id"), k -> m("order_id", a.nextId(), "_uid", u.id, "order_no", "",
                        "store_id", k, "store_name", s == null ? "" : s.get("store_name"), "tel", s == null ? "" : s.get("tel"),
                        "distribution_type", "快递", "sum", 0.0, "order_status", -1, "is_comment", 0, "pro_msg", new ArrayList<>(), "res", new ArrayList<>(),
                        "add_time", now()));
                Map<String, Object> it = item(a, p, m("cart_id", 0, "pro_no", nos.get(i), "pro_num", n));
                maps(o.get("pro_msg")).add(it);
                maps(o.get("res")).add(it);
                o.put("sum", r2(num(o.get("sum")) + num(p.get("price")) * n));
                all += num(p.get("price")) * n;
            }
            a.mallOrders.addAll(byStore.values());
            Map<String, Object> def = null;
            for (Map<String, Object> ad : u.log("address")) if (def == null || inum(ad.get("is_default")) == 1) def = ad;
            List<Object> msg = new ArrayList<>();
            for (Map<String, Object> o : byStore.values()) msg.add(view(o));
            return ok("list", m("address", def, "all_sum", r2(all), "pro_msg", msg));
        });
        a.on("/driverApi/mall-order/confirm-order", (r, u) -> {
            Map<String, Object> ad = address(u, r.s("address_id"));
            if (ad == null) return fail("请选择收货地址");
            List<String> ids = r.all("order_id"), msgs = r.all("message");
            List<Object> nos = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                Map<String, Object> o = mallOrder(a, u, ids.get(i));
                if (o == null || inum(o.get("order_status")) != -1) return fail("订单不存在");
                o.put("order_no", a.no("M"));
                o.put("order_status", 0);
                o.put("message", i < msgs.size() ? msgs.get(i) : "");
                o.put("addressee", ad.get("addressee"));
                o.put("addressee_phone", ad.get("phone"));
                o.put("address", str(ad.get("region")) + ad.get("address"));
                nos.add(o.get("order_no"));
            }
            if (nos.isEmpty()) return fail("请选择订单");
            return okMsg("下单成功", "order_no", nos);
        });
        a.on("/driverApi/mall-order/get-mall-order-list", (r, u) -> {
            int s = r.i("order_list_status");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : newest(a.mallOrders)) {
                int os = inum(o.get("order_status"));
                if (Routes.own(o, u, "_uid") && os >= 0 && (s == 4 || os == s)) l.add(orderView(o));
            }
            return ok("list", page(l, r.i("page"), 10));
        });
        H status = (r, u) -> {
            Map<String, Object> o = mallOrder(a, u, r.s("order_id"));
            if (o == null) return fail("订单不存在");
            int s = inum(o.get("order_status"));
            if (r.path.endsWith("cancel-order")) {
                if (s != 0) return fail("订单不可取消");
                o.put("order_status", 5);
            } else if (r.path.endsWith("confirm-receipt")) {
                if (s != 2) return fail("订单未发货");
                o.put("order_status", 3);
            } else {
                if (s != 4 && s != 5) return fail("订单不可删除");
                a.mallOrders.remove(o);
            }
            return okMsg("操作成功");
        };
        a.on("/driverApi/mall-order/cancel-order /driverApi/mall-order/confirm-receipt /driverApi/mall-order/del-order", status);
        a.on("/driverApi/mall-order/get-logistics-data", (r, u) -> {
            Map<String, Object> o = mallOrder(a, u, r.s("order_id"));
            if (o == null) return fail("订单不存在");
            return ok("list", m("store_name", o.get("store_name"), "pro_msg", o.get("pro_msg"), "logistics_data", list(o.get("logistics"))));
        });
        a.on("/driverApi/mall-order/apply-refund", (r, u) -> {
            Map<String, Object> o = mallOrder(a, u, r.s("order_id"));
            if (o == null || inum(o.get("order_status")) < 1 || inum(o.get("order_status")) > 4) return fail("订单不可申请售后");
            if (!r.has("refund_reason")) return fail("请填写退款原因");
            Map<String, Object> it = null;
            for (Map<String, Object> x : maps(o.get("pro_msg"))) if (str(x.get("pro_no")).equals(r.s("pro_no"))) it = x;
            if (it == null) return fail("商品不存在");
            if (r.d("refund_price") <= 0 || r.d("refund_price") > num(o.get("sum"))) return fail("退款金额不正确");
            it.put("refund_status", 1);
            List<Object> imgs = new ArrayList<>();
            for (Server.Upload f : r.files) imgs.add(a.srv.url(a.srv.store(f)));
            a.refunds.add(0, m("id", a.nextId(), "_uid", u.id, "order_id", o.get("order_id"), "order_no_group", o.get("order_no"),
                    "store_name", o.get("store_name"), "tel", o.get("tel"), "pro_no", it.get("pro_no"), "pro_pic", it.get("pro_pic"),
                    "pro_title", it.get("pro_title"), "pro_color", it.get("pro_color"), "pro_price", it.get("pro_price"),
                    "refund_reason", r.s("refund_reason"), "refund_type", r.s("refund_type"), "refund_price", r.d("refund_price"),
                    "refund_status", 1, "apply_time", now(), "refund_time", "", "images", imgs));
            // the refund screen matches the reply as text: ,"status":1, (so status must not come first)
            Map<String, Object> e = m("code", 0);
            e.putAll(okMsg("申请已提交"));
            return e;
        });
        a.on("/driverApi/mall-order/get-refund-list", (r, u) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> x : a.refunds) if (Routes.own(x, u, "_uid")) l.add(view(x));
            return ok("list", l);
        });
        a.on("/driverApi/mall-order/get-refund-detail", (r, u) -> {
            for (Map<String, Object> x : a.refunds) if (Routes.own(x, u, "_uid") && str(x.get("id")).equals(r.s("refund_id"))) return ok("list", view(x));
            return fail("售后单不存在");
        });
    }

    static boolean ship(Api a, String no, String message) {
        for (Map<String, Object> o : a.mallOrders)
            if ((str(o.get("order_no")).equals(no) || str(o.get("order_id")).equals(no)) && inum(o.get("order_status")) == 1) {
                o.put("order_status", 2);
                o.put("logistics", new ArrayList<>(List.of(m("message", message, "add_time", now()))));
                return true;
            }
        return false;
    }

    // ---------------- e-car shop and leasing (rx) ----------------

    static Map<String, Object> lease(Api a, User u, String no) {
        for (Map<String, Object> o : a.leaseOrders) if (Routes.own(o, u, "_uid") && str(o.get("order_no")).equals(no)) return o;
        return null;
    }

    static Map<String, Object> leasePay(Api a, Map<String, Object> p, Object... kv) {
        Object s = a.payStr(p);
        return ok("log_id", p.get("log_id"), "order_no", list(p.get("refs")).get(0), "aliPayStr", s instanceof String ? s : "",
                "weixinStr", s instanceof Map ? s : m(), "str", s, "order", m(kv));
    }

    static List<Map<String, Object>> cars(Api a, Server.Req r, boolean leaseOnly) {
        List<Map<String, Object>> all = new ArrayList<>(maps(a.seed.get("products")));
        all.addAll(a.userCars);
        double min = r.d("min_price"), max = r.d("max_price");
        int seats = r.i("seats_num"), lt = r.i("lease_type"), pt = r.i("prod_type");
        String title = r.s("title"), store = r.s("store_no");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> p : all) {
            if (!"car".equals(p.get("kind")) || leaseOnly && inum(p.get("lease")) != 1) continue;
            double price = num(p.get(leaseOnly ? "day_price" : "price"));
            if (min > 0 && price < min || max > 0 && price > max || seats > 0 && inum(p.get("seats_num")) != seats) continue;
            if (lt > 0 && inum(p.get("lease_type")) != lt || pt > 0 && inum(p.get("prod_type")) != pt) continue;
            if (!title.isEmpty() && !str(p.get("title")).contains(title)) continue;
            if (!store.isEmpty()) { Map<String, Object> s = store(a, p.get("store_id")); if (s == null || !store.equals(str(s.get("store_no")))) continue; }
            Map<String, Object> v = productView(a, p);
            if (leaseOnly) v.put("price", p.get("day_price")); // lease lists read price as the day's rent
            l.add(v);
        }
        int rank = r.i("rank_type");
        if (rank == 2) l.sort(Comparator.comparingDouble(v -> num(v.get("price"))));
        if (rank == 3) l.sort(Comparator.comparingDouble(v -> -num(v.get("price"))));
        return l;
    }

    static void lease(Api a) {
        a.pub("/api/mall-index/get-car-lease-news-production", (r, u) -> ok("list", cars(a, r, true)));
        a.pub("/api/mall-product/get-lease-car-filter-list", (r, u) -> ok("list", cars(a, r, true)));
        a.pub("/api/mall-product/get-car-filter-list", (r, u) -> {
            // the e-car list reads one colour (name and picture) per car; cars published for lease only are not for sale
            List<Map<String, Object>> l = cars(a, r, false);
            l.removeIf(v -> inum(v.get("sale_type")) == 2);
            for (Map<String, Object> v : l)
                for (String k : new String[]{"color_name", "color_pic"}) v.put(k, list(v.get(k)).isEmpty() ? "" : list(v.get(k)).get(0));
            return ok("list", l);
        });
        a.pub("/api/mall-product/get-lease-car", (r, u) -> {
            Map<String, Object> p = product(a, "", r.s("pro_no"));
            if (p == null) return fail("车辆不存在");
            // the lease detail reads {prod, store}: the day price, the picture list and the colour names
            Map<String, Object> v = productView(a, p), st = new LinkedHashMap<>(store(a, p.get("store_id")));
            v.put("price", p.get("day_price"));
            v.put("main_img", v.get("small_pic"));
            v.put("prod_imgs", v.get("detail_pic"));
            v.put("colors", v.get("color_name"));
            st.put("store_img", a.srv.url(str(st.get("store_img"))));
            return ok("list", m("prod", v, "store", st));
        });
        a.on("/driverApi/lease/is-prepaid-deposit", (r, u) -> {
            for (Map<String, Object> d : u.log("leaseDeposit"))
                if (str(d.get("pro_no")).equals(r.s("pro_no")) && inum(d.get("order_status")) == 1) return okMsg("已缴纳押金");
            return env(2, 0, "请先缴纳押金"); // status 2: the detail screen opens the deposit payment
        });
        a.on("/driverApi/lease/pay-deposit", (r, u) -> {
            Map<String, Object> p = product(a, "", r.s("pro_no"));
            int pt = r.i("pay_type"), n = Math.max(1, r.i("pro_num"));
            if (p == null) return fail("车辆不存在");
            if (pt != 1 && pt != 2) return fail("请选择支付方式");
            String no = a.no("LD");
            u.log("leaseDeposit").add(0, m("order_no", no, "pro_no", p.get("pro_no"), "pro_title", p.get("title"), "pro_num", n,
                    "sum", r2(num(p.get("ya_price")) * n), "order_status", 0, "order_status_desc", "待支付", "pay_type", pt,
                    "pay_type_desc", pt == 2 ? "微信" : "支付宝", "add_time", now()));
            return leasePay(a, a.payRecord(u, "lease_dep", num(p.get("ya_price")) * n, pt, List.of(no)));
        });
        a.on("/driverApi/lease/add-order", (r, u) -> {
            Map<String, Object> p = product(a, "", r.s("pro_no"));
            if (p == null) return fail("车辆不存在");
            Map<String, Object> s = store(a, p.get("store_id"));
            String no = a.no("L");
            a.leaseOrders.add(0, m("order_no", no, "_uid", u.id, "pro_no", p.get("pro_no"), "pro_title", p.get("title"), "pro_num", Math.max(1, r.i("pro_num")),
                    "pro_price", p.get("day_price"), "message", r.s("message"), "order_status", 0, "order_status_desc", "待支付", "add_time", now(),
                    "lease_days", 0, "lease_start_time", "", "lease_end_time", "", "sum", 0.0,
                    "store_latitude", s == null ? 0 : s.get("latitude"), "store_longitude", s == null ? 0 : s.get("longitude")));
            return okMsg("下单成功", "order_no", no, "order", view(a.leaseOrders.get(0))); // the pay screen reads order.order_no
        });
        a.on("/driverApi/lease/pay-order", (r, u) -> {
            Map<String, Object> o = lease(a, u, r.s("order_no"));
            int pt = r.i("pay_type"), days = r.i("lease_days");
            if (o == null) return fail("订单不存在");
            if (inum(o.get("order_status")) != 0) return fail("订单已支付");
            if (days <= 0) return fail("请选择租期");
            if (pt != 1 && pt != 2) return fail("请选择支付方式");
            o.put("lease_days", days);
            o.put("lease_start_time", r.s("lease_start_time"));
            o.put("lease_end_time", r.s("lease_end_time"));
            o.put("sum", r2(num(o.get("pro_price")) * days * inum(o.get("pro_num"))));
            return leasePay(a, a.payRecord(u, "lease_order", num(o.get("sum")), pt, List.of(str(o.get("order_no")))), "order_no", o.get("order_no"),
                    "sum", o.get("sum"));
        });
        H confirm = (r, u) -> {
            for (Map<String, Object> p : a.pays.values())
                if (Routes.own(p, u, "_uid") && list(p.get("refs")).contains(r.s("order_no")))
                    return inum(p.get("status")) == 1 ? okMsg("支付成功", "order_no", r.s("order_no")) : fail("订单未支付");
            return fail("订单不存在");
        };
        a.on("/driverApi/lease/confirm-paid-order /driverApi/mall-store/confirm-paid", confirm);
        a.on("/driverApi/lease/deposits", (r, u) -> ok("list", u.log("leaseDeposit")));
        a.on("/driverApi/lease/deposit-count", (r, u) ->
                ok("count", String.valueOf(where(u.log("leaseDeposit"), d -> inum(d.get("order_status")) == 1).size())));
        a.on("/driverApi/lease/refund-deposit", (r, u) -> {
            for (Map<String, Object> d : u.log("leaseDeposit"))
                if (str(d.get("order_no")).equals(r.s("order_no"))) {
                    if (inum(d.get("order_status")) != 1) return fail("押金不可退");
                    d.put("order_status", 2);
                    d.put("order_status_desc", "退款中");
                    return okMsg("退押金申请已提交");
                }
            return fail("押金单不存在");
        });
        a.on("/driverApi/lease/orders", (r, u) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : a.leaseOrders) if (Routes.own(o, u, "_uid")) l.add(view(o));
            return ok("list", l);
        });
        a.on("/driverApi/lease/order-detail", (r, u) -> {
            Map<String, Object> o = lease(a, u, r.s("order_no"));
            return o == null ? fail("订单不存在") : ok("order", view(o));
        });
        a.on("/driverApi/mall-store/join", (r, u) -> {
            int pt = r.i("pay_type");
            if (!r.has("store_name") || !r.has("mobile")) return fail("请填写完整信息");
            if (pt != 1 && pt != 2) return fail("请选择支付方式");
            if (r.d("money") <= 0) return fail("金额不正确");
            String no = a.no("J");
            Map<String, Object> j = m("order_no", no, "files", a.saveFiles(r), "status", 0, "add_time", now());
            for (String k : new String[]{"join_type", "store_name", "contact", "mobile", "address", "money", "mall_type", "company_name"}) j.put(k, r.s(k));
            u.log("join").add(0, j);
            return leasePay(a, a.payRecord(u, "join", r.d("money"), pt, List.of(no)));
        });
        H addCar = (r, u) -> {
            if (!r.has("title") || r.d("price") <= 0) return fail("请填写车辆名称和价格");
            Map<String, Object> files = a.saveFiles(r);
            Map<String, Object> p = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : r.p.entrySet()) if (!"session_id".equals(e.getKey())) p.put(e.getKey(), e.getValue().get(0));
            List<Object> pics = new ArrayList<>();
            for (Object f : files.values()) pics.addAll(list(f));
            p.put("id", 1000 + a.userCars.size() + 1);
            p.put("pro_no", "U" + (1000 + a.userCars.size() + 1));
            p.put("kind", "car");
            p.put("price", r.d("price"));
            if (r.has("market_price")) p.put("original_price", r.s("market_price")); // the e-car list reads the market price as original_price
            p.put("day_price", r.d("price"));
            p.put("lease", r.path.endsWith("add-lease-car") ? 1 : 0);
            p.put("sale_type", r.path.endsWith("add-lease-car") ? 2 : 1);
            p.put("small_pic", pics.isEmpty() ? "" : pics.get(0));
            p.put("detail_pic", pics);
            p.put("colors", new ArrayList<>());
            p.put("_owner", u.id);
            p.put("stock", 1);
            a.userCars.add(p);
            return okMsg("发布成功", "pro_no", p.get("pro_no"));
        };
        a.on("/api/mall-product/add-lease-car /api/mall-product/add-mall-car", addCar);
        a.on("/driverApi/driver/real-name-verification", (r, u) -> {
            if (!r.has("true_name") && !r.has("truename")) return fail("请填写姓名");
            u.trueName = r.has("true_name") ? r.s("true_name") : r.s("truename");
            u.log("realname").add(0, m("files", a.saveFiles(r), "id_card_no", r.s("id_card_no"), "status", 1, "add_time", now()));
            return okMsg("提交成功");
        });
    }

    /** Effects of paid payments of the older screens. */
    static void paid(Api a, User u, Map<String, Object> p) {
        String no = str(list(p.get("refs")).isEmpty() ? "" : list(p.get("refs")).get(0));
        switch (str(p.get("kind"))) {
            case "mall":
                for (Object n : list(p.get("refs"))) {
                    Map<String, Object> o = mallOrder(a, u, str(n));
                    if (o != null && inum(o.get("order_status")) == 0) { o.put("order_status", 1); o.put("pay_time", now()); }
                }
                break;
            case "lease_dep":
                for (Map<String, Object> d : u.log("leaseDeposit"))
                    if (str(d.get("order_no")).equals(no)) { d.put("order_status", 1); d.put("order_status_desc", "已支付"); }
                break;
            case "lease_order":
                Map<String, Object> o = lease(a, u, no);
                if (o != null) { o.put("order_status", 1); o.put("order_status_desc", "已支付"); }
                break;
            case "join":
                for (Map<String, Object> j : u.log("join")) if (str(j.get("order_no")).equals(no)) j.put("status", 1);
                break;
            default:
        }
    }

    // ---------------- ride-hailing driver and qualifications ----------------

    static int overall(User u) {
        if (u.driverAuth == 2 && u.carAuth == 2) return 2;
        if (u.driverAuth == 3 || u.carAuth == 3) return 3;
        return u.driverAuth > 0 && u.carAuth > 0 ? 1 : 0;
    }

    static void rides(Api a) {
        a.on("/driverApi/driver/driver-auth", (r, u) -> {
            if (u.driverAuth == 1 || u.driverAuth == 2) return fail(u.driverAuth == 1 ? "审核中" : "已认证");
            for (String k : new String[]{"true_name", "drive_licence_no"}) if (!r.has(k)) return fail("请填写完整信息");
            u.driverAuthInfo.clear();
            for (Map.Entry<String, List<String>> e : r.p.entrySet()) if (!"session_id".equals(e.getKey())) u.driverAuthInfo.put(e.getKey(), e.getValue().get(0));
            u.driverAuthInfo.putAll(a.saveFiles(r));
            u.trueName = r.s("true_name");
            u.driverAuth = 1;
            return okMsg("提交成功，等待审核");
        });
        a.on("/driverApi/driver/car-auth", (r, u) -> {
            if (u.carAuth == 1 || u.carAuth == 2) return fail(u.carAuth == 1 ? "审核中" : "已认证");
            if (!r.has("car_license_plate")) return fail("请填写车牌号");
            u.carAuthInfo.clear();
            for (Map.Entry<String, List<String>> e : r.p.entrySet()) if (!"session_id".equals(e.getKey())) u.carAuthInfo.put(e.getKey(), e.getValue().get(0));
            u.carAuthInfo.putAll(a.saveFiles(r));
            u.carAuth = 1;
            return okMsg("提交成功，等待审核");
        });
        a.on("/driverApi/driver/get-auth-status", (r, u) -> ok("list", m("auth_status", overall(u), "driver_auth_status", u.driverAuth, "car_auth_status", u.carAuth)));
        a.on("/driverApi/driver/driver-auth-msg", (r, u) -> ok("list", m("driver_refuse_reason", u.driverRefuse, "driver_auth_status", u.driverAuth)));
        a.on("/driverApi/driver/car-auth-msg", (r, u) -> ok("list", m("car_refuse_reason", u.carRefuse, "car_auth_status", u.carAuth)));
        a.on("/driverApi/driver/bind-alipay", (r, u) -> {
            if (!r.has("alipay_account")) return fail("请输入支付宝账号");
            if (!r.s("alipay_account").equals(r.s("alipay_account_again"))) return fail("两次输入的账号不一致");
            u.alipay = r.s("alipay_account");
            return okMsg("绑定成功");
        });
        a.on("/driverApi/driver/transfer", (r, u) -> {
            double q = r2(r.d("price"));
            if (r.i("account_type") == 1 && u.alipay.isEmpty()) return fail("请先绑定支付宝");
            if (q <= 0) return fail("请输入提现金额");
            if (q > u.charge) return fail("余额不足");
            u.charge = r2(u.charge - q);
            u.log("consume").add(0, m("money", -q, "pay_type_desc", "提现", "add_time", now()));
            return okMsg("提现申请已提交");
        });
        a.on("/driverApi/driver/bind-client-id", (r, u) -> {
            if (!r.has("client_id")) return fail("client_id 为空");
            u.clientId = r.s("client_id");
            return okMsg("绑定成功");
        });
        a.on("/driverApi/driver/change-driver-status", (r, u) -> {
            if (overall(u) != 2) return fail("请先完成司机认证");
            u.online = true;
            return okMsg("已上线", "driver_status", 1);
        });
        // rides come from Server#addRide (there is no passenger app here)
        a.on("/driverApi/driver/index", (r, u) -> {
            double income = 0, distance = 0;
            int n = 0;
            for (Map<String, Object> o : a.rides.values()) if (inum(o.get("driver_id")) == u.id && inum(o.get("order_status")) == 3) { income += num(o.get("price")); distance += num(o.get("distance")); n++; }
            return ok("list", m("income", r2(income), "distance", r2(distance), "Rob_num", n, "driver_status", u.online ? 1 : 0));
        });
        a.on("/driverApi/driver-car-order/get-order-list", (r, u) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : a.rides.values()) if (inum(o.get("driver_id")) == u.id) out.add(0, o);
            return ok("list", out);
        });
        a.on("/driverApi/driver-car-order/get-driver-recent-order", (r, u) -> {
            for (Map<String, Object> o : a.rides.values())
                if (inum(o.get("driver_id")) == u.id && inum(o.get("order_status")) < 3) return ok("list", o);
            return fail("暂无订单");
        });
        a.on("/driverApi/driver-car-order/driver-receipt-order", (r, u) -> {
            Map<String, Object> o = a.rides.get(r.s("order_id"));
            if (o == null) return fail("订单不存在");
            if (inum(o.get("order_status")) != 0) return fail("订单已被接单");
            o.put("driver_id", u.id); o.put("order_status", 1); o.put("order_status_str", "已接单");
            return okMsg("接单成功");
        });
        a.on("/driverApi/driver-car-order/driver-receipt-user-aboard", (r, u) -> {
            Map<String, Object> o = a.rides.get(r.s("order_id"));
            if (o == null || inum(o.get("driver_id")) != u.id || inum(o.get("order_status")) != 1) return fail("订单不存在");
            o.put("order_status", 2); o.put("order_status_str", "行程中"); o.put("aboard_time", System.currentTimeMillis() / 1000);
            return ok("list", o);
        });
        a.on("/driverApi/driver-car-order/driver-comfirm-arrived-destination", (r, u) -> {
            Map<String, Object> o = a.rides.get(r.s("order_id"));
            if (o == null || inum(o.get("driver_id")) != u.id || inum(o.get("order_status")) != 2) return fail("订单不存在");
            double km = r2(r.d("distance")), extra = r2(Math.max(0, km - 3) * 2.5);
            o.put("order_status", 3); o.put("order_status_str", "已完成"); o.put("distance", km);
            o.put("start_step_price", 10); o.put("extra_price", extra); o.put("price", r2(10 + extra));
            a.push.ride(u.clientId, Push.RIDE_ENDED, m("order_id", o.get("order_id"), "msg", "行程已结束"));
            return ok("list", o);
        });
    }

    /** A passenger asks for a ride: it goes over the ride-hailing socket to every online driver with a bound client id. */
    static String addRide(Api a, String from, double fromLat, double fromLng, String to, double toLat, double toLng) {
        String id = String.valueOf(a.rides.size() + 1);
        Map<String, Object> o = m("order_id", id, "order_status", 0, "order_status_str", "待接单", "create_time", now(),
                "nick_name", "乘客", "user_nick_name", "乘客", "user_mobile", "13900000021", "avatar_src", "", "user_avatar_src", "",
                "start_address", from, "start_lat", fromLat, "start_lng", fromLng, "end_address", to, "end_lat", toLat, "end_lng", toLng, "price", 0);
        a.rides.put(id, o);
        for (User u : a.users.values())
            if (u.online && !u.clientId.isEmpty()) {
                Map<String, Object> info = new LinkedHashMap<>(o);
                // the server has no driver positions: the distance is the one to the app's default position
                info.put("driver_to_user_distance", Math.round(km(30.2741, 120.1551, fromLat, fromLng) * 1000));
                a.push.ride(u.clientId, Push.RIDE_ORDER, m("user_info", java.util.Collections.singletonList(info)));
            }
        return id;
    }
}
