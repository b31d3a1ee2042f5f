// A plain stand-in for the game's server, which is not rebuilt: coins and charge orders (never paid), cards, dolls, addresses, waybills, gifts.
package com.peltarel.stub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.peltarel.stub.server.ClawServer.Fail;
import static com.peltarel.stub.server.ClawServer.Req;
import static com.peltarel.stub.server.ClawServer.m;
import static com.peltarel.stub.server.ClawServer.page;

final class ShopApi {

    private ShopApi() {
    }

    static final String CHARGE = "index.php?m=Record";
    /** Charge items: id, name, coins, coins given, price in yuan, days (0 = not a daily card). */
    static final Object[][] ITEMS = {
            {"1", "60金币", 60, 0, 6f, 0}, {"2", "300金币", 300, 30, 30f, 0}, {"3", "980金币", 980, 120, 98f, 0},
            {"11", "周卡", 300, 50, 30f, 7}, {"12", "月卡", 980, 50, 98f, 30}};
    static final String[][] PAY_TYPES = {{"1", "微信支付"}, {"2", "支付宝"}};

    static void register(ClawServer s) {
        // charge: orders are made and stay unpaid
        s.on(CHARGE, "gold", ShopApi::chargeList);
        s.on(CHARGE, "recharge", ShopApi::order);
        s.on(CHARGE, "recharge_h5", ShopApi::order);
        s.on(CHARGE, "newwawa_recharge", ShopApi::order);
        s.on(CHARGE, "newwawa_recharge_h5", ShopApi::order);
        s.on(CHARGE, "recordList", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Order o : r.user().orders) {
                out.add(orderJson(r.user(), o));
            }
            return page(out, r.num("page", 1), r.num("size", 0));
        });
        s.on(CHARGE, "recordDetails", r -> {
            String oid = r.need("o_id", "缺少订单号");
            for (Store.Order o : r.user().orders) {
                if (o.oid.equals(oid)) {
                    return orderJson(r.user(), o);
                }
            }
            throw new Fail(0, "订单不存在");
        });
        s.on(CHARGE, "check_recharge_status", ShopApi::unpaid);
        s.on(CHARGE, "newwawa_bodyBill", r -> m("coin", String.valueOf(r.user().coin),
                "list", page(r.user().bills, r.num("page", 1), r.num("size", 0))));
        s.on(CHARGE, "activitylist", r -> Arrays.asList(m("bg", r.st.img("activity"), "cmd", "wawa://app/recharge", "title", "充值有礼")));
        s.on(CHARGE, "giftConvert", r -> exchange(r, wList(r.need("w_list", "请选择要兑换的娃娃"))));
        s.on("i", "get_paytype_list", r -> {
            List<Object> out = new ArrayList<>();
            for (String[] p : r.st.payTypes) {
                out.add(m("id", p[0], "paytype", p[1]));
            }
            return out;
        });

        // offer cards
        s.on("api/card/api", "get_cards", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Card c : r.user().cards) {
                out.add(m("id", c.id, "card_notice_id", c.noticeId, "card_name", c.name, "card_description", c.desc,
                        "card_end_date", Store.day(c.end), "card_img", r.st.img("card_" + c.id), "num", "1"));
            }
            return out;
        });
        s.on("api/card/api", "reckon_coin", r -> {
            Store.Card c = card(r.user(), r.need("card_id", "请选择优惠卡"));
            Object[] item = item(r.need("coin_type_id", "请选择充值项"));
            int coin = (Integer) item[2];
            int give = (Integer) item[3] + coin * c.percent / 100;
            return m("coin", String.valueOf(coin), "give_coin", String.valueOf(give), "total_coin", String.valueOf(coin + give));
        });

        // dolls
        s.on("api/mywawa/api", "get_info", r -> {
            Store.User u = r.user();
            List<Store.Game> games = RoomApi.gamesOf(r.st, u.id);
            int caught = 0;
            for (Store.Game g : games) {
                caught += g.success ? 1 : 0;
            }
            return m("avatar", u.avatar, "gtotal", String.valueOf(games.size()), "ztotal", String.valueOf(caught), "total", caught,
                    "user_id", u.id, "sex", u.sex, "user_nicename", u.nicename);
        });
        s.on("api/mywawa/api", "my", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Doll d : r.st.dollsOf(r.user(), r.p("status").isEmpty() ? null : r.p("status"))) {
                Store.Wawa w = r.st.wawas.get(d.wawaId);
                Store.Game g = r.st.games.get(d.gameId);
                out.add(m("w_id", d.id, "giftname", w.name, "gifticon", r.st.img("wawa_" + w.id), "status", d.status,
                        "ctime", d.ctime, "video", g == null ? "" : g.video, "is_receive", d.from.isEmpty() ? 0 : 1,
                        "caution", "寄存30天后自动兑换为金币", "needcoin", String.valueOf(w.needcoin)));
            }
            return page(out, r.num("page", 1), r.num("size", 0));
        });
        s.on("api/mywawa/newwawa_detail", "newwawa_detail", ShopApi::dollDetail);
        s.on("api/mywawa/api", "get_wawa_list", r -> kept(r, false));
        s.on("api/mywawa/api", "my_donation_wawa", r -> kept(r, true));
        s.on("api/mywawa/api", "set_coin", ShopApi::toCoins);
        s.on("api/mywawa/api", "set_mail", r -> ship(r, r.need("addr_id", "请选择收货地址"), r.p("remark")));
        s.on("api/mywawa/api", "mail", r -> ship(r, "", ""));
        s.on("api/mywawa/api", "donation_wawa", ShopApi::give);

        // addresses
        s.on("api/addr/api", "addr_list", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Address a : r.user().addresses) {
                out.add(m("addr_id", a.id, "username", a.username, "mobile", a.mobile, "addr", a.addr,
                        "addr_info", a.addr_info, "is_default", a.isDefault));
            }
            return out;
        });
        s.on("api/addr/api", "addr_add", r -> saveAddress(r, new Store.Address()));
        s.on("api/addr/api", "addr_update", r -> saveAddress(r, address(r.user(), r.need("addr_id", "缺少地址id"))));
        s.on("api/addr/api", "addr_del", r -> {
            Store.User u = r.user();
            u.addresses.remove(address(u, r.need("addr_id", "缺少地址id")));
            r.msg = "删除成功";
            return new ArrayList<>();
        });

        // waybills
        s.on("api/waybill/api", "waybill_list", r -> {
            Store.User u = r.user();
            List<String> want = Arrays.asList(r.p("status").split(","));
            List<Object> out = new ArrayList<>();
            for (Store.Waybill w : r.st.waybills) {
                if (w.owner.equals(u.id) && (r.p("status").isEmpty() || want.contains(w.status))) {
                    out.add(waybillJson(w));
                }
            }
            return page(out, r.num("page", 1), r.num("pagesize", 0));
        });
        s.on("api/waybill/api", "waybill_detail", r -> waybillJson(waybill(r)));
        s.on("api/waybill/api", "confirm", r -> {
            Store.Waybill w = waybill(r);
            if (!w.status.equals("2")) {
                throw new Fail(0, w.status.equals("3") ? "已确认收货" : "还未发货，不能确认收货");
            }
            w.status = "3";
            w.shtime = Store.now();
            for (Store.Doll d : w.dolls) {
                d.status = "5";
            }
            r.msg = "已确认收货";
            return null;
        });

        // gifts for dolls
        s.on("i", "convertNum", r -> {
            Store.User u = r.user();
            return m("id", u.id, "name", u.nicename, "sex", u.sex, "avatar", u.avatar, "number", u.gifts.size(),
                    "body_num", r.st.dollsOf(u, "0").size());
        });
        s.on("i", "giftList", r -> {
            Store.User u = r.user();
            String type = r.p("type");
            List<Object> out = new ArrayList<>();
            for (Store.UserGift g : u.gifts) {
                if (type.isEmpty() || type.equals("0") || type.equals(g.type)) {
                    Store.Gift gift = r.st.gifts.get(g.giftId);
                    out.add(m("id", g.id, "gift_id", gift.id, "user_id", u.id, "type", g.type, "ctime", String.valueOf(g.ctime),
                            "name", gift.name, "img", r.st.img("gift_" + gift.id)));
                }
            }
            return page(out, r.num("page", 1), r.num("size", 0));
        });
        s.on("i", "mailGift", ShopApi::mailGift);
        s.on("i", "giftConverList", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (Store.Gift g : r.st.gifts.values()) {
                out.add(giftJson(r.st, g));
            }
            return page(out, r.num("page", 1), r.num("size", 0));
        });
        s.on("i", "convertList", r -> page(r.user().exchanges, r.num("page", 1), r.num("size", 0)));
        s.on("i", "giftDetails", r -> {
            r.user();
            Store.Gift g = gift(r);
            return m("id", g.id, "name", g.name, "gift_img", Arrays.asList(r.st.img("gift_" + g.id)),
                    "convert_num", String.valueOf(g.convertNum), "body_name", "任意娃娃", "content", g.content);
        });
        s.on("i", "sameGfitList", r -> {
            r.user();
            Store.Gift g = gift(r);
            List<Object> out = new ArrayList<>();
            for (Store.User u : r.st.users.values()) {
                for (Map<String, Object> e : u.exchanges) {
                    if (g.id.equals(e.get("gift_id"))) {
                        out.add(m("user_id", u.id, "avatar", u.avatar, "user_nicename", u.nicename, "ctime", e.get("ctime")));
                    }
                }
            }
            return page(out, r.num("page", 1), r.num("size", 0));
        });
        s.on("i", "bodyNum", r -> {
            Store.User u = r.user();
            Store.Gift g = gift(r);
            List<Object> body = new ArrayList<>();
            for (Map.Entry<String, Integer> e : grouped(r.st, u).entrySet()) {
                body.add(m("body_id", e.getKey(), "body_img", r.st.img("wawa_" + e.getKey()),
                        "body_name", r.st.wawas.get(e.getKey()).name, "count", e.getValue(), "checkCount", 0));
            }
            return m("convert_num", String.valueOf(g.convertNum), "gfit_id", g.id, "user_id", u.id, "gfit_name", g.name,
                    "gfit_img", r.st.img("gift_" + g.id), "body", body);
        });
        s.on("i", "giftConvert", r -> {
            Map<String, Integer> list = new LinkedHashMap<>();
            list.put(r.need("body_id", "请选择娃娃"), r.num("body_num", 0));
            exchange(r, list);
            r.top.put("mgs", r.msg);
            return null;
        });
    }

    // ---------------------------------------------------------------- charge

    private static Object[] item(String id) throws Fail {
        for (Object[] item : ITEMS) {
            if (item[0].equals(id)) {
                return item;
            }
        }
        throw new Fail(0, "充值项不存在");
    }

    private static Object chargeList(Req r) throws Fail {
        Store.User u = r.user();
        List<Object> charge = new ArrayList<>();
        List<Object> daily = new ArrayList<>();
        for (Object[] i : ITEMS) {
            int days = (Integer) i[5];
            Map<String, Object> item = m("charge_id", i[0], "name", i[1], "img", r.st.img("charge_" + i[0]), "money", i[4],
                    "money_before", i[4], "bodyCoin", i[2], "number", 1, "label", i[0].equals("2") ? "热销" : "",
                    "bodycoin", i[2], "give_coin", i[3]);
            if (days == 0) {
                charge.add(item);
            } else {
                item.put("days", days);
                item.put("total_coin", (Integer) i[2] + (Integer) i[3] * days);
                daily.add(item);
            }
        }
        return m("user_id", u.id, "coin", String.valueOf(u.coin), "firstgive", m("money", "6", "firstgive", "0"),
                "charge", charge, "presenter", new ArrayList<>(), "daily", daily);
    }

    /** Makes an order; the pay fields answer WxPaybean, ZfbPaybean, PaypalBean and HuaweiPaybean. It is never paid. */
    private static Object order(Req r) throws Fail {
        Store.User u = r.user();
        Object[] item = item(r.need("coin_id", "请选择充值项"));
        String type = r.need("type", "请选择支付方式");
        if (!r.p("card_id").isEmpty() && !r.p("card_id").equals("0")) {   // "0": no card
            card(u, r.p("card_id"));
        }
        Store.Order o = new Store.Order();
        o.oid = "O" + Store.day(Store.now()).replace("-", "") + r.st.id();
        o.chargeId = (String) item[0];
        o.type = type;
        o.money = (Float) item[4];
        o.coin = (Integer) item[2];
        u.orders.add(0, o);
        String amount = String.format("%.2f", o.money);
        r.msg = "订单已创建";
        return m("oid", o.oid, "appid", "", "partnerid", "", "prepayid", "", "package", "", "noncestr", "",
                "timestamp", String.valueOf(Store.now()), "paySign", "", "sign", "",
                "mweb_url", r.st.base + "pay/h5?oid=" + o.oid, "paydomain", r.st.base, "paycode", "",
                "money", amount, "amount", amount, "notifyurl", r.st.base + "pay/notify", "productName", item[1],
                "productDesc", item[1], "currency", "CNY", "country", "CN", "url", r.st.base + "pay/notify");
    }

    private static Map<String, Object> orderJson(Store.User u, Store.Order o) {
        return m("id", o.oid, "oid", o.oid, "pay_id", "0", "log", "充值" + o.coin + "金币", "user_id", u.id,
                "ctime", String.valueOf(o.ctime), "money", String.format("%.2f", o.money), "status", "0", "type", o.type,
                "coin", String.valueOf(o.coin), "daily_end", "");
    }

    private static Object unpaid(Req r) throws Fail {
        String oid = r.need("oid", "缺少订单号");
        for (Store.Order o : r.user().orders) {
            if (o.oid.equals(oid)) {
                throw new Fail(0, "订单未支付");
            }
        }
        throw new Fail(0, "订单不存在");
    }

    private static Store.Card card(Store.User u, String id) throws Fail {
        for (Store.Card c : u.cards) {
            if (c.id.equals(id) || c.noticeId.equals(id)) {
                return c;
            }
        }
        throw new Fail(0, "优惠卡不存在");
    }

    // ---------------------------------------------------------------- dolls

    /** Parses "wawa_id:n,wawa_id:n". */
    private static Map<String, Integer> wList(String raw) throws Fail {
        Map<String, Integer> out = new LinkedHashMap<>();
        for (String part : raw.split(",")) {
            String[] kv = part.trim().split(":");
            try {
                out.merge(kv[0], kv.length > 1 ? Integer.parseInt(kv[1]) : 1, Integer::sum);
            } catch (NumberFormatException e) {
                throw new Fail(0, "娃娃列表格式不正确");
            }
        }
        return out;
    }

    /** Kept dolls counted by kind. */
    private static Map<String, Integer> grouped(Store st, Store.User u) {
        Map<String, Integer> out = new LinkedHashMap<>();
        for (Store.Doll d : st.dollsOf(u, "0")) {
            out.merge(d.wawaId, 1, Integer::sum);
        }
        return out;
    }

    /** Takes n kept dolls of each kind in the list, or fails when there are fewer. */
    private static List<Store.Doll> take(Store st, Store.User u, Map<String, Integer> list) throws Fail {
        List<Store.Doll> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : list.entrySet()) {
            int want = e.getValue();
            if (want <= 0) {
                continue;
            }
            for (Store.Doll d : st.dollsOf(u, "0")) {
                if (want > 0 && d.wawaId.equals(e.getKey())) {
                    out.add(d);
                    want--;
                }
            }
            if (want > 0) {
                throw new Fail(0, "寄存的娃娃数量不足");
            }
        }
        if (out.isEmpty()) {
            throw new Fail(0, "请选择娃娃");
        }
        return out;
    }

    private static Object dollDetail(Req r) throws Fail {
        Store.User u = r.user();
        String id = r.need("wawa_id", "缺少娃娃id");
        for (Store.Doll d : r.st.dollsOf(u, null)) {
            if (d.id.equals(id)) {
                Store.Wawa w = r.st.wawas.get(d.wawaId);
                Store.Game g = r.st.games.get(d.gameId);
                Store.User from = r.st.users.get(d.from);
                return m("id", d.id, "giftname", w.name, "gifticon", r.st.img("wawa_" + w.id), "caution", "寄存30天后自动兑换为金币",
                        "status", d.status, "ctime", String.valueOf(d.ctime), "video", g == null || g.video.isEmpty() ? "无" : g.video, "msg", "",
                        "old_id", "", "ex_num", String.valueOf(w.needcoin), "fromsource", from == null ? "抓取" : "好友赠送",
                        "nums", "1", "express", "", "is_receive", from == null ? "0" : "1", "is_charged", "0", "remarks", "",
                        "source", from == null ? null : m("user_nicename", from.nicename, "uid", from.id, "avatar_thumb", from.avatar));
            }
        }
        throw new Fail(0, "娃娃不存在");
    }

    private static Object kept(Req r, boolean asText) throws Fail {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : grouped(r.st, r.user()).entrySet()) {
            Store.Wawa w = r.st.wawas.get(e.getKey());
            out.add(m("wawa_id", w.id, "giftname", w.name, "gifticon", r.st.img("wawa_" + w.id), "needcoin", w.needcoin,
                    "total", asText ? String.valueOf(e.getValue()) : e.getValue(), "checkCount", 0));
        }
        return out;
    }

    private static Object toCoins(Req r) throws Fail {
        Store.User u = r.user();
        int coins = 0;
        for (Store.Doll d : take(r.st, u, wList(r.need("w_list", "请选择要兑换的娃娃")))) {
            d.status = "3";
            coins += r.st.wawas.get(d.wawaId).needcoin;
        }
        r.st.bill(u, "娃娃兑换金币", coins);
        r.msg = "兑换成功，获得" + coins + "金币";
        return null;
    }

    /** A shipping request: the dolls wait for shipment (status 1) in a new waybill. */
    private static Object ship(Req r, String addrId, String remark) throws Fail {
        Store.User u = r.user();
        Store.Address a = null;
        for (Store.Address x : u.addresses) {
            if (x.id.equals(addrId) || addrId.isEmpty() && "1".equals(x.isDefault)) {
                a = x;
            }
        }
        if (a == null) {
            throw new Fail(0, "请选择收货地址");
        }
        List<Store.Doll> sent = take(r.st, u, wList(r.need("w_list", "请选择要发货的娃娃")));
        Store.Waybill w = new Store.Waybill();
        w.no = "W" + r.st.id();
        w.owner = u.id;
        w.uname = a.username;
        w.phone = a.mobile;
        w.addr = a.addr;
        w.addr_info = a.addr_info;
        w.remark = remark;
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Store.Doll d : sent) {
            d.status = "1";
            w.dolls.add(d);
            counts.merge(d.wawaId, 1, Integer::sum);
        }
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            w.goods.add(m("wawa_id", e.getKey(), "gifticon", r.st.img("wawa_" + e.getKey()),
                    "name", r.st.wawas.get(e.getKey()).name, "num", e.getValue(), "nums", e.getValue()));
        }
        r.st.waybills.add(0, w);
        r.st.notice(u, "发货申请已提交", "运单" + w.no + "已提交，我们会尽快发货。");
        r.msg = "发货申请已提交";
        return w.no;
    }

    private static Object give(Req r) throws Fail {
        Store.User u = r.user();
        Store.User to = r.st.users.get(r.need("to_user_id", "请选择赠送对象"));
        if (to == null || to == u) {
            throw new Fail(0, "赠送对象不存在");
        }
        for (Store.Doll d : take(r.st, u, wList(r.need("w_list", "请选择要赠送的娃娃")))) {
            d.owner = to.id;
            d.from = u.id;
        }
        r.st.notice(to, "收到赠送", u.nicename + "送了你娃娃：" + r.p("msg"));
        r.msg = "赠送成功";
        return null;
    }

    // ---------------------------------------------------------------- addresses and waybills

    private static Store.Address address(Store.User u, String id) throws Fail {
        for (Store.Address a : u.addresses) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        throw new Fail(0, "地址不存在");
    }

    private static Object saveAddress(Req r, Store.Address a) throws Fail {
        Store.User u = r.user();
        String name = r.need("username", "请填写收货人");
        String mobile = r.need("mobile", "请填写手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail(0, "手机号格式不正确");
        }
        String addr = r.need("addr", "请选择所在地区");
        String info = r.need("addr_info", "请填写详细地址");
        a.username = name;
        a.mobile = mobile;
        a.addr = addr;
        a.addr_info = info;
        if (a.id == null) {
            a.id = r.st.id();
            u.addresses.add(a);
        }
        if ("1".equals(r.p("is_default")) || u.addresses.size() == 1) {
            for (Store.Address x : u.addresses) {
                x.isDefault = x == a ? "1" : "0";
            }
        } else if (a.isDefault.equals("1") && "0".equals(r.p("is_default"))) {
            a.isDefault = "0";
        }
        r.msg = "保存成功";
        return new ArrayList<>();
    }

    private static Store.Waybill waybill(Req r) throws Fail {
        Store.User u = r.user();
        String no = r.need("waybillno", "缺少运单号");
        for (Store.Waybill w : r.st.waybills) {
            if (w.no.equals(no) && w.owner.equals(u.id)) {
                return w;
            }
        }
        throw new Fail(0, "运单不存在");
    }

    private static Map<String, Object> waybillJson(Store.Waybill w) {
        return m("waybill_id", w.no, "waybillno", w.no, "phone", w.phone, "addr", w.addr, "addr_info", w.addr_info,
                "status", w.status, "sys_remark", "", "remark", w.remark, "ctime", w.ctime, "fhtime", w.fhtime,
                "shtime", w.shtime, "uname", w.uname, "kdname", w.kdname, "kdno", w.kdno, "goods", w.goods);
    }

    // ---------------------------------------------------------------- gifts

    private static Store.Gift gift(Req r) throws Fail {
        Store.Gift g = r.st.gifts.get(r.need("gift_id", "缺少礼品id"));
        if (g == null) {
            throw new Fail(0, "礼品不存在");
        }
        return g;
    }

    private static Map<String, Object> giftJson(Store st, Store.Gift g) {
        return m("id", g.id, "name", g.name, "img", st.img("gift_" + g.id), "convert_num", String.valueOf(g.convertNum),
                "quantity", g.quantity);
    }

    /** Exchanges exactly the gift's number of kept dolls for the gift. */
    private static Object exchange(Req r, Map<String, Integer> list) throws Fail {
        Store.User u = r.user();
        Store.Gift g = gift(r);
        int n = 0;
        for (int c : list.values()) {
            n += Math.max(c, 0);
        }
        if (n != g.convertNum) {
            throw new Fail(0, "需要" + g.convertNum + "个娃娃才能兑换");
        }
        List<Object> body = new ArrayList<>();
        for (Store.Doll d : take(r.st, u, list)) {
            d.status = "3";
        }
        for (Map.Entry<String, Integer> e : list.entrySet()) {
            body.add(m("body_id", e.getKey(), "body_name", r.st.wawas.get(e.getKey()).name, "body_num", String.valueOf(e.getValue())));
        }
        Store.UserGift ug = new Store.UserGift();
        ug.id = r.st.id();
        ug.giftId = g.id;
        u.gifts.add(0, ug);
        u.exchanges.add(0, m("id", ug.id, "name", g.name, "img", r.st.img("gift_" + g.id), "user_id", u.id,
                "ctime", String.valueOf(ug.ctime), "gift_id", g.id, "number", 1, "body", body));
        r.msg = "兑换成功";
        return null;
    }

    private static Object mailGift(Req r) throws Fail {
        Store.User u = r.user();
        address(u, r.need("address_id", "请选择收货地址"));
        List<Store.UserGift> picked = new ArrayList<>();
        for (String id : r.need("gift_id", "请选择礼品").split(",")) {
            Store.UserGift found = null;
            for (Store.UserGift g : u.gifts) {
                if (g.id.equals(id.trim()) && g.type.equals("1")) {
                    found = g;
                }
            }
            if (found == null) {
                throw new Fail(0, "礼品不可发货");
            }
            picked.add(found);
        }
        for (Store.UserGift g : picked) {
            g.type = "2";
        }
        r.msg = "发货申请已提交";
        return "ok";
    }
}
