// Stand-in for the app's backend (not available): the endpoints of the reachable screens (LiveData APIs, the legacy
// station / wallet / invoice calls, the rx station and points calls, uploads). Paths are the same on every host.
package stub.server;

import static stub.server.Api.*;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Routes {
    private Routes() { }

    static void register(Api a) {
        account(a);
        charge(a);
        freight(a);
        shop(a);
        wallet(a);
        stations(a);
        points(a);
        Older.register(a);
    }

    static boolean own(Map<String, Object> o, User u, String key) { return u != null && str(o.get(key)).equals(str(u.id)); }

    static Map<String, Object> seedMap(Api a, String k) { return cast(a.seed.get(k)); }

    // ---------------- account, version, profile, certification ----------------

    static void account(Api a) {
        a.pub("/driver/mobileCode", (r, u) -> a.sendCode(r.s("mobile")));
        a.pub("/driver/login", (r, u) -> a.login(r.s("mobile"), r.s("code")));
        // the app acts on the version only in onError: the answer carries status 0 with the version info
        a.pub("/driverApi/site/check-vision", (r, u) -> {
            Map<String, Object> v = new LinkedHashMap<>(seedMap(a, "version"));
            v.put("andro_load_url", a.srv.url(str(v.get("andro_load_url"))));
            return env(0, 0, str(v.get("title")), "visioninfo", v);
        });
        a.on("/driverApi/driver/logout", (r, u) -> {
            a.sessions.remove(r.s("session_id"));
            return okMsg("已退出登录");
        });
        a.on("/driverApi/driver/modify-user-info", (r, u) -> {
            Server.Upload f = null;
            for (Server.Upload x : r.files) if (f == null || "avatar_src".equals(x.name)) f = x;
            if (f == null) return fail("请选择头像");
            if (f.data.length > 5 * 1024 * 1024) return env(2, 0, "图片过大");
            u.avatar = a.srv.store(f);
            return okMsg("修改成功", "head_image", a.srv.url(u.avatar), "avatar_src", a.srv.url(u.avatar));
        });
        a.on("/driverApi/site/feed-back", (r, u) -> {
            // the app sends text or photos or both, and reads the raw answer for "code":0 and ,"status":1,
            if (!r.has("message") && r.files.isEmpty()) return fail("请输入反馈内容");
            a.feedback.add(m("user_id", u.id, "message", r.s("message"), "images", a.saveFiles(r), "add_time", now()));
            Map<String, Object> e = m("code", 0);
            e.putAll(okMsg("反馈成功"));
            return e;
        });
        a.on("/driver/trans/certStatus", (r, u) -> ok("cert_status", u.cert));
        a.on("/driver/twoShop/isAuth", (r, u) -> ok("auth_status", u.auth));
        a.on("/driverApi/trans/cert", (r, u) -> {
            if (u.cert == 1) return fail("认证审核中，请耐心等待");
            if (u.cert == 2) return fail("已认证");
            Map<String, Object> files = a.saveFiles(r);
            for (String k : new String[]{"car_pic", "id_card_a", "id_card_b", "driver_card_a", "driver_card_b", "permit_card_a", "permit_card_b"})
                if (!files.containsKey(k)) return fail("请上传完整的证件照片");
            for (String k : new String[]{"license_no", "car_model"}) if (!r.has(k)) return fail("请填写完整的车辆信息");
            u.certInfo.clear();
            u.certInfo.putAll(files);
            for (String k : new String[]{"plateType", "license_no", "car_model", "car_len", "car_load", "city"}) u.certInfo.put(k, r.s(k));
            u.certInfo.put("created_at", now());
            u.cert = 1;
            return okMsg("提交成功，等待审核");
        });
    }

    // ---------------- charging ----------------

    static Map<String, Object> charge(Api a, User u, String no) {
        Map<String, Object> c = a.charges.get(no);
        return c != null && own(c, u, "_uid") ? c : null;
    }

    static void charge(Api a) {
        a.on("/driverApi/station/is-scan", (r, u) -> {
            for (Map<String, Object> c : a.charges.values()) {
                if (!own(c, u, "_uid")) continue;
                if (inum(c.get("order_status")) == 2) return fail("您有正在充电的订单");
                if (inum(c.get("order_status")) == 3) return fail("您有未支付的订单，请先支付");
            }
            // the older home (app-host) reads status 4 with the balance as info; the Charge tab, success
            if (r.host.startsWith("app-host")) return env(4, 0, String.valueOf(u.charge));
            return ok();
        });
        a.on("/pile/charging/getMachineInfo", (r, u) -> {
            Map<String, Object> g = a.guns.get(r.s("qr_val"));
            if (g == null) return fail("无效的充电桩二维码");
            Map<String, Object> cur = g.get("_order") == null ? null : a.charges.get(str(g.get("_order")));
            if (cur != null && !own(cur, u, "_uid")) return fail("该充电枪正在使用中");
            Map<String, Object> c = cur;
            if (c == null) {
                for (java.util.Iterator<Map<String, Object>> i = a.charges.values().iterator(); i.hasNext(); ) {
                    Map<String, Object> o = i.next();
                    if (own(o, u, "_uid") && inum(o.get("order_status")) == 1) {
                        if (o.get("_qr").equals(g.get("qr"))) c = o;
                        else i.remove();
                    }
                }
            }
            if (c == null) {
                Map<String, Object> st = cast(g.get("station"));
                String no = a.no("C");
                c = m("order_no", no, "_uid", u.id, "_qr", g.get("qr"), "_power", g.get("power"), "station_id", st.get("id"),
                        "station_name", st.get("name"), "address", st.get("address"), "machine_id", g.get("machine_id"), "gunid", g.get("gunid"),
                        "price", num(st.get("price")), "order_status", 1, "strategy", 0, "created_at", now(), "start_charging_date", "",
                        "end_charging_date", "", "charging_face", 0.0, "total_chargeing_elequantity", 0.0, "pay_money", 0.0, "is_invoice", 0);
                a.charges.put(no, c);
            }
            return ok("list", m("machine_id", g.get("machine_id"), "gunid", g.get("gunid"), "connect_status", 1, "connect_status_str", "已连接",
                    "price", str(c.get("price")), "order_no", c.get("order_no"), "is_show_pay", 0, "is_wallet_pay", 1));
        });
        a.on("/pile/charging/beginCharge", (r, u) -> {
            Map<String, Object> c = charge(a, u, r.s("order_no"));
            if (c == null) return fail("订单不存在");
            if (inum(c.get("order_status")) != 1) return fail(inum(c.get("order_status")) == 2 ? "正在充电" : "订单已结束");
            Map<String, Object> g = a.guns.get(str(c.get("_qr")));
            if (g.get("_order") != null && !g.get("_order").equals(c.get("order_no"))) return fail("该充电枪正在使用中");
            if (u.charge <= 1) return fail("余额不足，请先充值");
            c.put("order_status", 2);
            c.put("start_charging_date", now());
            g.put("_order", c.get("order_no"));
            return okMsg("开始充电");
        });
        a.on("/pile/charging/endCharge", (r, u) -> {
            Map<String, Object> c = charge(a, u, r.s("order_no"));
            if (c == null) return fail("订单不存在");
            if (inum(c.get("order_status")) != 2) return fail("订单不在充电中");
            double e = a.energy(c, System.currentTimeMillis());
            c.put("total_chargeing_elequantity", e);
            c.put("charging_face", r2(e * num(c.get("price"))));
            c.put("end_charging_date", now());
            c.put("order_status", 3);
            a.guns.get(str(c.get("_qr"))).put("_order", null);
            return okMsg("充电已结束");
        });
        a.on("/driverApi/station/order-detail", (r, u) -> {
            Map<String, Object> c = charge(a, u, r.s("order_no"));
            if (c == null) return fail("订单不存在");
            int s = inum(c.get("order_status"));
            long end = s == 2 ? System.currentTimeMillis() : ms(c.get("end_charging_date"));
            double e = s == 2 ? a.energy(c, end) : num(c.get("total_chargeing_elequantity"));
            long mins = ms(c.get("start_charging_date")) == 0 ? 0 : (end - ms(c.get("start_charging_date"))) / 60000;
            return ok("detail", m("type", 1, "order_no", c.get("order_no"), "order_status", s, "strategy", c.get("strategy"),
                    "charging_face", s == 2 ? r2(e * num(c.get("price"))) : c.get("charging_face"), "total_chargeing_elequantity", e,
                    "total_chargeing_date", String.valueOf(mins), "start_charging_date", c.get("start_charging_date"),
                    "end_charging_date", c.get("end_charging_date"), "charge_status", s == 2 ? 1 : 0, "machine_id", c.get("machine_id"),
                    "gunid", c.get("gunid"), "info", ""));
        });
        a.on("/pile/charging/calculatePrice", (r, u) -> {
            Map<String, Object> c = charge(a, u, r.s("order_no"));
            if (c == null) return fail("订单不存在");
            if (inum(c.get("order_status")) != 3) return fail(inum(c.get("order_status")) == 4 ? "订单已支付" : "订单未结束");
            double d = a.due(u, c, r.s("coupon_id"));
            if (d < 0) return fail("优惠券不可用");
            return ok("rtn", m("amount", d, "charging_face", c.get("charging_face")));
        });
        a.on("/pile/charging/pay", (r, u) -> {
            Map<String, Object> c = charge(a, u, r.s("order_no"));
            if (c == null) return fail("订单不存在");
            if (inum(c.get("order_status")) == 4) return fail("订单已支付");
            if (inum(c.get("order_status")) != 3) return fail("订单未结束");
            double d = a.due(u, c, r.s("coupon_id"));
            if (d < 0) return fail("优惠券不可用");
            int pt = r.i("pay_type");
            if (pt == 1 || pt == 2) {
                if (d == 0) {
                    a.settleCharge(u, c, 0, r.s("coupon_id"), "优惠券抵扣");
                    return pt == 1 ? okMsg("支付成功", "str", "") : okMsg("支付成功");
                }
                return a.payAnswer(a.payRecord(u, "charge", d, pt, List.of(str(c.get("order_no"))), "coupon", r.s("coupon_id")));
            }
            if (u.charge < d) return fail("余额不足");
            u.charge = r2(u.charge - d);
            a.settleCharge(u, c, d, r.s("coupon_id"), "余额支付");
            return okMsg("支付成功");
        });
        H money = (r, u) -> {
            List<Map<String, Object>> log = new ArrayList<>(u.log("recharge"));
            log.addAll(u.log("consume"));
            log.sort(Comparator.comparing((Map<String, Object> x) -> str(x.get("add_time"))).reversed());
            return ok("list", m("money", u.charge, "is_bind", u.alipay.isEmpty() ? 0 : 1, "alipay_account", u.alipay, "log", log),
                    "money", u.charge);
        };
        a.on("/driverApi/driver/get-wallet-money", money);
        a.on("/driverApi/station/get-my-order-list", (r, u) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : newest(new ArrayList<>(a.charges.values()))) {
                if (!own(c, u, "_uid") || inum(c.get("order_status")) == 1) continue;
                int s = inum(c.get("order_status"));
                l.add(m("order_no", c.get("order_no"), "order_time", c.get("created_at"), "start_time", c.get("start_charging_date"),
                        "address", c.get("address"), "station_name", c.get("station_name"),
                        "pay_money", s == 4 ? c.get("pay_money") : c.get("charging_face"), "order_status", s, "is_invoice", c.get("is_invoice")));
            }
            return ok("list", page(l, r.i("page"), 10));
        });
        a.on("/driverApi/order/apply-invoice", (r, u) -> {
            List<String> nos = new ArrayList<>();
            for (String s : r.all("order_no")) for (String x : s.split(",")) if (!x.trim().isEmpty()) nos.add(x.trim());
            if (nos.isEmpty()) return fail("请选择订单");
            int type = r.i("invoice_type");
            if (type == 1 && (!r.has("truename") || !r.has("id_card"))) return fail("请填写姓名和身份证号");
            if (type == 2 && (!r.has("company") || !r.has("tax_num"))) return fail("请填写公司名称和税号");
            if (type != 1 && type != 2) return fail("请选择发票类型");
            for (String no : nos) {
                Map<String, Object> c = charge(a, u, no);
                if (c == null || inum(c.get("order_status")) != 4 || inum(c.get("is_invoice")) != 0) return fail("订单" + no + "不可开票");
            }
            for (String no : nos) {
                Map<String, Object> c = a.charges.get(no);
                c.put("is_invoice", 1);
                Map<String, Object> inv = m("_uid", u.id, "order_no", no, "station_name", c.get("station_name"), "pay_money", c.get("pay_money"),
                        "check_status", 0, "invoice_type", type, "add_time", now());
                for (String k : new String[]{"truename", "id_card", "company", "tax_num", "address", "phone", "bank", "bank_account"}) inv.put(k, r.s(k));
                a.invoices.add(0, inv);
            }
            return okMsg("申请成功");
        });
        a.on("/driverApi/order/get-my-invoice-list", (r, u) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> i : a.invoices) if (own(i, u, "_uid")) l.add(view(i));
            return ok("list", page(l, r.i("page"), 10));
        });
    }

    // ---------------- freight ----------------

    static boolean visible(Map<String, Object> f, User u) {
        int s = inum(f.get("status"));
        return s == 1 || own(f, u, "driver_id");
    }

    static void freight(Api a) {
        a.on("/driver/trans/orderList", (r, u) -> {
            a.expireFreight();
            int t = r.i("type");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> f : newest(new ArrayList<>(a.freight.values()))) {
                int s = inum(f.get("status"));
                boolean mine = own(f, u, "driver_id");
                if (t == 2 ? mine && s == 7 : s == 1 || mine && (s == 3 || s == 6)) l.add(a.freightView(f));
            }
            return ok("list", page(l, r.i("page"), r.i("limit")));
        });
        a.on("/driverApi/trans/order-list", (r, u) -> {
            int t = r.i("type");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> f : newest(new ArrayList<>(a.freight.values()))) {
                int s = inum(f.get("status"));
                if (own(f, u, "driver_id") && (t == 2 ? s == 7 : t != 1 || s == 3 || s == 6)) l.add(a.freightView(f));
            }
            return ok("list", page(l, r.i("page"), r.i("limit")));
        });
        a.on("/driver/trans/orderDetail", (r, u) -> {
            a.expireFreight();
            Map<String, Object> f = a.freight.get(r.s("order_no"));
            if (f == null || !visible(f, u)) return fail("订单不存在");
            return ok("list", a.freightView(f));
        });
        a.on("/driver/trans/receiptOrder", (r, u) -> {
            a.expireFreight();
            Map<String, Object> f = a.freight.get(r.s("order_no"));
            if (f == null) return fail("订单不存在");
            int s = inum(f.get("status"));
            if (own(f, u, "driver_id")) return okMsg("接单成功");
            if (s == 0) return fail("订单已超时取消");
            if (s != 1) return fail("订单已被其他司机接单");
            f.put("driver_id", String.valueOf(u.id));
            f.put("status", 3);
            f.put("receipt_at", now());
            a.push.broadcast(Push.ORDER_TAKEN, m("order_no", f.get("order_no"), "msg", "订单已被接单"), u.id);
            return okMsg("接单成功");
        });
        a.on("/driver/trans/arrivalStartPoints", (r, u) -> {
            Map<String, Object> f = a.freight.get(r.s("order_no"));
            if (f == null || !own(f, u, "driver_id")) return fail("订单不存在");
            if (inum(f.get("status")) != 3) return fail("订单状态错误");
            f.put("status", 6);
            f.put("arrived_start_at", now());
            return okMsg("已到达发货地");
        });
        a.on("/driver/trans/arrivalEndPoints", (r, u) -> {
            Map<String, Object> f = a.freight.get(r.s("order_no"));
            if (f == null || !own(f, u, "driver_id")) return fail("订单不存在");
            if (inum(f.get("status")) != 6) return fail("订单状态错误");
            f.put("status", 7);
            f.put("arrived_end_at", now());
            f.put("duration", String.valueOf((System.currentTimeMillis() - ms(f.get("receipt_at"))) / 60000));
            double money = num(f.get("money"));
            u.driverMoney = r2(u.driverMoney + money);
            u.log("income").add(0, m("created_at", now(), "money", money, "order_no", f.get("order_no"), "remark", "运费收入"));
            return okMsg("行程已完成");
        });
        a.on("/driver/trans/flowInfo", (r, u) -> {
            double sum = 0;
            int n = 0;
            long first = 0, last = 0;
            String day = today();
            for (Map<String, Object> f : a.freight.values()) {
                if (!own(f, u, "driver_id")) continue;
                if (str(f.get("receipt_at")).startsWith(day)) {
                    long t = ms(f.get("receipt_at"));
                    first = first == 0 ? t : Math.min(first, t);
                    last = Math.max(last, inum(f.get("status")) == 7 ? ms(f.get("arrived_end_at")) : System.currentTimeMillis());
                }
                if (inum(f.get("status")) == 7 && str(f.get("arrived_end_at")).startsWith(day)) { sum += num(f.get("money")); n++; }
            }
            return ok("today_sum", r2(sum), "today_finish_order_sum", n, "work_time", first == 0 ? 0.0 : Math.round((last - first) / 360_000.0) / 10.0);
        });
    }

    // ---------------- merchant (two-wheeler shop) ----------------

    static List<Map<String, Object>> pick(Api a, String key, String ids) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (String id : ids.split(",")) for (Map<String, Object> o : maps(a.seed.get(key))) if (str(o.get("id")).equals(id.trim())) l.add(o);
        return l;
    }

    static void shop(Api a) {
        a.on("/driver/twoShop/deposit", (r, u) -> {
            int pt = r.i("pay_type");
            if (pt != 1 && pt != 2) return fail("请选择支付方式");
            if (u.shopDeposit > 0) return fail("保证金已缴纳");
            return a.payAnswer(a.payRecord(u, "shopdep", num(a.seed.get("merchant_deposit")), pt, new ArrayList<>()));
        });
        a.on("/driver/twoShop/isDeposit", (r, u) -> u.shopDeposit > 0 ? ok("deposit", u.shopDeposit)
                : fail("请先缴纳保证金", "deposit", num(a.seed.get("merchant_deposit"))));
        a.on("/driver/twoShop/auth", (r, u) -> {
            if (u.auth == 1) return fail("认证审核中，请耐心等待");
            if (u.auth == 2) return fail("已认证");
            for (String k : new String[]{"business_license", "id_card_front", "id_card_reverse", "id_card", "true_name", "mobile", "shop_name", "address"})
                if (!r.has(k)) return fail("请填写完整的认证信息");
            u.authInfo.clear();
            for (String k : new String[]{"business_license", "store_photos", "id_card_front", "id_card_reverse", "id_card", "true_name", "mobile",
                    "shop_name", "credit_code", "address", "address_detail"}) u.authInfo.put(k, r.s(k));
            u.auth = 1;
            return okMsg("提交成功，等待审核");
        });
        a.on("/driver/twoShop/authDetail", (r, u) -> {
            if (u.auth == 0) return fail("未认证");
            Map<String, Object> d = new LinkedHashMap<>(u.authInfo);
            for (String k : new String[]{"business_license", "store_photos", "id_card_front", "id_card_reverse"}) d.put(k, a.srv.url(str(d.get(k))));
            d.put("auth_status", u.auth);
            return ok("detail", d, "auth_status", u.auth);
        });
        a.pub("/driver/twoShop/bicyclePara", (r, u) -> ok("list", m("bicycle_type", a.seed.get("bicycle_type"),
                "bicycle_color", a.seed.get("bicycle_color"), "distribution", a.seed.get("distribution"))));
        a.on("/driver/twoShop/proList", (r, u) -> {
            int bt = r.i("bicycle_type");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> p : newest(new ArrayList<>(a.listings.values()))) {
                if (!own(p, u, "_owner") || bt != 0 && inum(p.get("bicycle_type")) != bt) continue;
                List<Object> urls = new ArrayList<>();
                for (Map<String, Object> pic : a.pics(p.get("main_pic"))) urls.add(pic.get("url"));
                l.add(m("id", p.get("id"), "title", p.get("title"), "main_pic", urls, "price", p.get("price"), "endurance", p.get("endurance"),
                        "max_speed", p.get("max_speed"), "brand", p.get("brand"), "model", p.get("model"), "bicycle_type", p.get("bicycle_type")));
            }
            return ok("list", l);
        });
        a.on("/driver/twoShop/proDetail", (r, u) -> {
            Map<String, Object> p = a.listings.get(r.i("pro_id"));
            if (p == null) return fail("商品不存在");
            Map<String, Object> d = view(p);
            d.put("main_pic", a.pics(p.get("main_pic")));
            d.put("detail_pic", a.pics(p.get("detail_pic")));
            d.put("bicycle_type", pick(a, "bicycle_type", str(p.get("bicycle_type"))));
            d.put("color_name", p.get("_colors"));
            d.put("distribution_type", p.get("_dist"));
            User owner = a.userById(p.get("_owner"));
            d.put("business", a.business(owner));
            d.put("authentication", owner != null && owner.auth == 2 ? "已认证" : "未认证");
            return ok("detail", d);
        });
        a.on("/driver/twoShop/proDelete", (r, u) -> {
            Map<String, Object> p = a.listings.get(r.i("pro_id"));
            if (p == null || !own(p, u, "_owner")) return fail("商品不存在");
            a.listings.remove(r.i("pro_id"));
            return okMsg("删除成功");
        });
        a.on("/driver/twoShop/shelves", (r, u) -> {
            if (u.auth != 2) return fail("请先完成店铺认证");
            if (u.shopDeposit <= 0) return fail("请先缴纳保证金");
            if (pick(a, "bicycle_type", r.s("bicycle_type")).isEmpty()) return fail("请选择车辆类型");
            if (!r.has("brand") || !r.has("model")) return fail("请填写品牌和型号");
            if (r.d("price") <= 0) return fail("请填写售价");
            if (!r.has("main_pic")) return fail("请上传商品主图");
            Map<String, Object> p;
            if (r.has("pro_id")) {
                p = a.listings.get(r.i("pro_id"));
                if (p == null || !own(p, u, "_owner")) return fail("商品不存在");
            } else {
                int id = a.listings.size() + 1;
                while (a.listings.containsKey(id)) id++;
                p = m("id", id, "_owner", u.id, "created_at", now());
                a.listings.put(id, p);
            }
            for (String k : new String[]{"bicycle_type", "color_name", "distribution_type", "brand", "model", "battery_type", "main_pic", "detail_pic"})
                p.put(k, r.s(k));
            for (String k : new String[]{"price", "fee", "battery_capacity", "voltage", "endurance", "max_speed"}) p.put(k, r.d(k));
            p.put("is_fold", r.i("is_fold"));
            p.put("is_pedal", r.i("is_pedal"));
            p.put("bicycle_type", r.i("bicycle_type"));
            p.put("title", r.s("brand") + " " + r.s("model"));
            p.put("_colors", pick(a, "bicycle_color", r.s("color_name")));
            p.put("_dist", pick(a, "distribution", r.s("distribution_type")));
            p.put("updated_at", now());
            return okMsg("发布成功", "pro_id", p.get("id"));
        });
        a.on("/driver/twoShop/orderList", (r, u) -> {
            int t = r.i("type");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : newest(new ArrayList<>(a.shopOrders.values())))
                if (own(o, u, "_seller") && (t == 0 || inum(o.get("status")) == t)) l.add(a.shopOrderInfo(o, false));
            return ok("list", page(l, r.i("page"), r.i("limit")));
        });
        a.pub("/driver/twoShop/orderDetail", (r, u) -> {
            Map<String, Object> o = a.shopOrders.get(r.s("order_no"));
            return o == null ? fail("订单不存在") : ok("detail", a.shopOrderInfo(o, true));
        });
        a.on("/driver/twoShop/startExpress", (r, u) -> {
            Map<String, Object> o = a.shopOrders.get(r.s("order_no"));
            if (o == null || !own(o, u, "_seller")) return fail("订单不存在");
            if (inum(o.get("status")) != 2) return fail("订单不是待发货状态");
            if (!r.has("express_no")) return fail("请输入快递单号");
            o.put("status", 3);
            o.put("express_no", r.s("express_no"));
            o.put("express_company", r.has("express_company") ? r.s("express_company") : "其他快递");
            o.put("express_company_en", r.s("express_company_en"));
            o.put("shipped_at", now());
            List<Object> traces = new ArrayList<>();
            traces.add(m("accept_station", "【" + o.get("express_company") + "】卖家已发货，运单号 " + r.s("express_no"), "accept_time", now(), "remark", ""));
            o.put("express", traces);
            return okMsg("发货成功");
        });
        a.pub("/driver/twoShop/getExpress", (r, u) -> {
            Map<String, Object> o = a.shopOrders.get(r.s("order_no"));
            if (o == null) return fail("订单不存在");
            if (!o.containsKey("express_no")) return fail("订单尚未发货");
            return ok("list", m("express_no", o.get("express_no"), "express_company", o.get("express_company"), "traces", o.get("express")));
        });
        a.pub("/driver/file/uploads", (r, u) -> {
            if (r.files.isEmpty()) return fail("请选择图片");
            List<Object> l = new ArrayList<>();
            for (Server.Upload f : r.files) { String p = a.srv.store(f); l.add(m("path", p, "url", a.srv.url(p))); }
            return okMsg("上传成功", "list", l);
        });
        a.pub("/driver/twoShop/findExpressCompany", (r, u) -> {
            String no = r.s("express_no").toUpperCase();
            for (Map<String, Object> c : maps(a.seed.get("express_companies")))
                for (Object p : list(c.get("prefixes")))
                    if (!no.isEmpty() && no.startsWith(str(p))) return ok("list", m("ShipperName", c.get("ShipperName"), "ShipperCode", c.get("ShipperCode")));
            return okMsg("未识别快递公司");
        });
    }

    // ---------------- wallets, deposits, withdrawals, coupons, recharge ----------------

    static Object withdraw(User u, Server.Req r, boolean shop) {
        if ((shop ? u.openShop : u.openDriver) == null) return fail("未绑定");
        double q = r2(r.d("quota"));
        if (q <= 0) return fail("请输入提现金额");
        if (q > (shop ? u.shopMoney : u.driverMoney)) return fail("余额不足");
        if (shop) u.shopMoney = r2(u.shopMoney - q);
        else u.driverMoney = r2(u.driverMoney - q);
        u.log(shop ? "shopWithdraw" : "withdraw").add(0, m("created_at", now(), "money", q, "status", 1, "status_desc", "提现至微信"));
        return okMsg("提现申请已提交");
    }

    static Map<String, Object> couponView(Api a, Map<String, Object> cp) {
        Map<String, Object> v = new LinkedHashMap<>(cp);
        v.put("status", a.couponStatus(cp));
        v.put("coupon_value", cp.get("value"));
        v.put("expiry_time", cp.get("effective_at"));
        return v;
    }

    static void wallet(Api a) {
        a.on("/driver/twoShop/getWallet", (r, u) -> ok("money", u.shopMoney, "deposit", u.shopDeposit));
        a.on("/driver/trans/wallet", (r, u) -> ok("money", u.driverMoney, "deposit", u.driverDeposit, "pay_deposit", num(a.seed.get("driver_deposit"))));
        a.on("/driver/twoShop/isBindWxOpenId", (r, u) -> u.openShop != null ? okMsg("已绑定") : fail("未绑定"));
        a.on("/driver/trans/isSaveOpenId", (r, u) -> u.openDriver != null ? okMsg("已绑定") : fail("未绑定"));
        a.on("/driver/twoShop/bindWxOpenId", (r, u) -> {
            if (!r.has("open_id")) return fail("微信授权失败");
            if (u.auth != 2) return fail("请先去司机认证");
            u.openShop = r.s("open_id");
            return okMsg("绑定成功");
        });
        a.on("/driver/trans/saveOpenId", (r, u) -> {
            if (!r.has("open_id")) return fail("微信授权失败");
            if (u.cert != 2) return fail("请先去司机认证");
            u.openDriver = r.s("open_id");
            return okMsg("绑定成功");
        });
        a.on("/driver/twoShop/withdraw", (r, u) -> withdraw(u, r, true));
        a.on("/driver/trans/withdraw", (r, u) -> withdraw(u, r, false));
        a.on("/driver/trans/depositLog", (r, u) -> ok("list", page(u.log("deposit"), r.i("page"), 10)));
        a.on("/driver/trans/incomeLog", (r, u) -> ok("list", page(u.log("income"), r.i("page"), 10)));
        a.on("/driver/trans/withdrawLog", (r, u) -> ok("list", page(u.log("withdraw"), r.i("page"), 10)));
        a.on("/driver/twoShop/getWithdrawLog", (r, u) -> ok("list", u.log("shopWithdraw")));
        a.on("/driver/twoShop/getWalletLog", (r, u) -> ok("list", u.log("shopWallet")));
        a.on("/driver/coupon/list", (r, u) -> {
            int s = r.i("status");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> cp : u.log("coupons")) if (s == 0 || a.couponStatus(cp) == s) l.add(couponView(a, cp));
            return ok("list", page(l, r.i("page"), 10));
        });
        a.on("/driver/coupon/effectiveList", (r, u) -> {
            int fu = r.i("for_use");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> cp : u.log("coupons"))
                if (a.couponStatus(cp) == 1 && num(cp.get("min")) <= r.d("money") && (fu == 0 || inum(cp.get("for_use")) == 0 || inum(cp.get("for_use")) == fu))
                    l.add(couponView(a, cp));
            return ok("list", page(l, r.i("page"), r.i("limit")));
        });
        a.on("/driverApi/coupon/get-coupon-list", (r, u) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> cp : u.log("coupons")) l.add(couponView(a, cp));
            return ok("list", l);
        });
        a.pub("/driverApi/driver/recharge-detail", (r, u) -> ok("recharge_val", a.seed.get("recharge_val")));
        a.pub("/driverApi/driver/charge-pay-fee", (r, u) -> ok("recharge_val", a.seed.get("charge_pay_fee")));
        a.on("/driverApi/driver/recharge", (r, u) -> {
            int pt = r.i("paytype"), use = r.i("for_use");
            if (pt != 1 && pt != 2) return fail("请选择支付方式");
            List<String> refs = new ArrayList<>(r.all("order_no"));
            double amt = r2(r.d("money"));
            String kind = "topup";
            if (use == 8) {
                kind = "deposit";
                amt = r2(num(a.seed.get("driver_deposit")) - u.driverDeposit);
                if (amt <= 0) return fail("押金已缴纳");
            } else if (use == 2) {
                kind = "mall";
                amt = 0;
                for (String no : refs) {
                    Map<String, Object> o = Older.mallOrder(a, u, no);
                    if (o == null || inum(o.get("order_status")) != 0) return fail("订单" + no + "不可支付");
                    amt += num(o.get("sum"));
                }
                amt = r2(amt);
            } else if (use != 1 && use != 9) return fail("参数错误");
            if (amt <= 0) return fail("请输入正确的金额");
            return a.payAnswer(a.payRecord(u, kind, amt, pt, refs, "for_use", use));
        });
        a.on("/driverApi/driver/query-pay-status", (r, u) -> {
            Map<String, Object> p = a.pays.get(r.i("log_id"));
            if (p == null || !own(p, u, "_uid")) return env(2, 0, "没有此单据");
            return inum(p.get("status")) == 1 ? okMsg("支付成功") : fail("未支付");
        });
        a.on("/driverApi/driver/recharge-list", (r, u) -> ok("list", u.log("recharge")));
        a.on("/driverApi/driver/get-invite-code", (r, u) -> ok("invite_code", "D" + u.id,
                "download_url", a.srv.url(str(a.seed.get("invite_download_url")) + "?invite=D" + u.id)));
        a.on("/driverApi/driver/get-invite-list", (r, u) -> ok("list", new ArrayList<>(), "count", 0));
    }

    // ---------------- stations ----------------

    static void stations(Api a) {
        a.pub("/driverApi/station/get-station", (r, u) -> ok("list", a.stationsNear(r, "lat", "lon")));
        a.pub("/driverApi/station/search-station", (r, u) -> {
            String q = r.s("name");
            List<Map<String, Object>> l = where(a.stationsNear(r, "lat", "lon"),
                    v -> q.isEmpty() || str(v.get("name")).contains(q) || str(v.get("address")).contains(q));
            return ok("list", page(l, r.i("page"), 10));
        });
        a.pub("/driverApi/station/station-detail", (r, u) -> {
            for (Map<String, Object> v : a.stationsNear(r, "lat", "lon")) if (str(v.get("id")).equals(r.s("id"))) return ok("list", v);
            return fail("充电站不存在");
        });
        a.pub("/driverApi/station/navigation", (r, u) -> {
            List<Map<String, Object>> l = a.stationsNear(r, "lat", "lon");
            return l.isEmpty() ? fail("附近没有充电站") : ok("list", l.get(0));
        });
        a.on("/driverApi/station/get-used-station", (r, u) -> {
            Map<Object, Map<String, Object>> used = new LinkedHashMap<>();
            for (Map<String, Object> c : newest(new ArrayList<>(a.charges.values())))
                if (own(c, u, "_uid") && inum(c.get("order_status")) > 1 && !used.containsKey(c.get("station_id"))) {
                    for (Map<String, Object> v : a.stationsNear(r, "lat", "lon"))
                        if (v.get("id").equals(c.get("station_id"))) { v.put("addtime", c.get("start_charging_date")); used.put(c.get("station_id"), v); }
                }
            return ok("list", new ArrayList<>(used.values()));
        });
        a.pub("/api/station/find-station", (r, u) -> {
            int fast = r.i("is_fast"), type = r.i("address_type"), free = r.i("is_free"), idle = r.i("is_idle");
            List<Map<String, Object>> l = where(a.stationsNear(r, "latitude", "longitude"), v ->
                    (fast == 0 || inum(v.get("is_fast")) == fast) && (type == 0 || inum(v.get("address_type")) == type)
                            && (free == 0 || inum(v.get("is_free")) == free) && (idle == 0 || inum(v.get("free_count")) > 0));
            if ("cheap".equals(r.s("sort_by"))) l.sort(Comparator.comparingDouble(v -> num(v.get("price"))));
            return ok("list", page(l, r.i("page"), 10));
        });
        a.on("/api/station/apply-station", (r, u) -> {
            if (!r.has("username") || !r.has("phone") || !r.has("address")) return fail("请填写完整信息");
            a.stationApply.add(0, m("_uid", u.id, "username", r.s("username"), "phone", r.s("phone"), "station_name", r.s("address"),
                    "address", r.s("address"), "note", r.s("note"), "image", "", "apply_time", now(), "status", 2));
            return okMsg("申请已提交");
        });
        H mine = (r, u) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> s : a.stationApply) if (own(s, u, "_uid")) l.add(view(s));
            return ok("list", l);
        };
        a.on("/api/station/get-my-station /driverApi/station/get-my-invest", mine);
    }

    // ---------------- points mall, rx certification check ----------------

    static Map<String, Object> giftView(Api a, Map<String, Object> g) {
        Map<String, Object> v = new LinkedHashMap<>(g);
        v.put("image", a.srv.url(str(g.get("image"))));
        return v;
    }

    static void points(Api a) {
        a.pub("/api/jifen/gifts", (r, u) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> g : a.gifts.values()) l.add(giftView(a, g));
            return ok("list", l);
        });
        a.pub("/api/jifen/gift-detail", (r, u) -> {
            Map<String, Object> g = a.gifts.get(r.s("code"));
            if (g == null) return fail("礼品不存在");
            return ok("list", giftView(a, g), "detail", giftView(a, g));
        });
        a.on("/driverApi/jifen/my-jifen", (r, u) -> {
            boolean signed = today().equals(u.lastSign);
            String yesterday = time(System.currentTimeMillis() - 86_400_000L).substring(0, 10);
            int streak = signed || yesterday.equals(u.lastSign) ? u.signDays : 0;
            return ok("jifen", u.jifen, "today", m("grade", streak, "jifen", signPoints(a, signed ? streak : streak + 1), "today_signed", signed ? 1 : 0));
        });
        a.on("/driverApi/jifen/sign", (r, u) -> {
            if (today().equals(u.lastSign)) return fail("今天已经签到过了");
            String yesterday = time(System.currentTimeMillis() - 86_400_000L).substring(0, 10);
            u.signDays = yesterday.equals(u.lastSign) ? u.signDays + 1 : 1;
            u.lastSign = today();
            int pts = signPoints(a, u.signDays);
            u.jifen += pts;
            u.log("jifen").add(0, m("jifen", pts, "add_time", now(), "remark", "签到"));
            return okMsg("签到成功，获得" + pts + "积分", "jifen", pts);
        });
        a.on("/driverApi/jifen/my-gifts", (r, u) -> ok("list", u.log("gifts")));
        a.on("/driverApi/jifen/exchange", (r, u) -> {
            Map<String, Object> g = a.gifts.get(r.s("code"));
            int q = Math.max(1, r.i("quantity"));
            if (g == null) return fail("礼品不存在");
            if (inum(g.get("quantity")) < q) return fail("库存不足");
            int cost = inum(g.get("jifen")) * q;
            if (u.jifen < cost) return fail("积分不足");
            for (String k : new String[]{"consignee_name", "consignee_mobile", "consignee_address"}) if (!r.has(k)) return fail("请填写收货信息");
            u.jifen -= cost;
            g.put("quantity", inum(g.get("quantity")) - q);
            u.log("gifts").add(0, m("code", g.get("code"), "title", g.get("title"), "image", a.srv.url(str(g.get("image"))), "jifen", cost,
                    "quantity", q, "status", 1, "status_desc", "待发货", "consignee_name", r.s("consignee_name"), "consignee_mobile", r.s("consignee_mobile"),
                    "consignee_address", r.s("consignee_address"), "consignee_region", r.s("consignee_region"), "add_time", now()));
            return okMsg("兑换成功");
        });
        a.on("/driverApi/driver/certification", (r, u) -> {
            // real-name verification for leasing: 0 none (or refused), 1 in review, 2 passed
            int st = u.log("realname").isEmpty() ? 0 : inum(u.log("realname").get(0).get("status"));
            return ok("certification", st == 3 ? 0 : st);
        });
    }

    static int signPoints(Api a, int day) {
        List<Object> p = list(a.seed.get("sign_points"));
        return day <= 0 ? 0 : inum(p.get(Math.min(day, p.size()) - 1));
    }

    /** Payments of the older screens (mall orders, leasing, store membership). */
    static void paidOther(Api a, User u, Map<String, Object> p) { Older.paid(a, u, p); }
}
