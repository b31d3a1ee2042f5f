// A plain stand-in for the game's server, which is not rebuilt: its in-memory state, seeded data and IM groups.
package com.peltarel.stub.server;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static com.peltarel.stub.server.ClawServer.m;

/** All state; every access holds the Store's lock (the server takes it around each request). */
final class Store {

    static final class User {
        String id, token = "", nicename, avatar, sex = "1", mobile = "", email = "", pass = "";
        String openid = "", unionid = "";
        boolean guest;
        boolean fresh;               // made by a sign-up; its first login answer reports the sign-up coins
        long coin, money;            // money in cents
        String code, inputCode = "";
        String lan = "1", bgmusic = "1", yx = "1", notify = "1";
        String wxCode = "", realName = "";
        boolean newWithdrawDone, rated, profitSaved;
        int signDays, draws, pieceCatches;
        int adViewsLeft = 3;
        long online;                 // last heartbeat (seconds)
        String signDate = "", drawDate = "";
        final long ctime = now();
        final Set<String> favorites = new LinkedHashSet<>();
        final Map<String, Integer> pieces = new LinkedHashMap<>();
        final Set<String> scratched = new LinkedHashSet<>();
        final Set<String> welfareUsed = new LinkedHashSet<>();
        final List<Address> addresses = new ArrayList<>();
        final List<Notice> notices = new ArrayList<>();
        final List<Map<String, Object>> bills = new ArrayList<>();
        final List<Map<String, Object>> moneyLog = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
        final List<UserGift> gifts = new ArrayList<>();
        final List<Map<String, Object>> exchanges = new ArrayList<>();
        final List<Card> cards = new ArrayList<>();
    }

    static final class Wawa {
        final String id, name;
        final int needcoin;

        Wawa(String id, String name, int needcoin) {
            this.id = id;
            this.name = name;
            this.needcoin = needcoin;
        }
    }

    static final class Room {
        String id, name, wawaId, type = "0", label, mode;   // mode: win, lose or alternate
        int spendcoin, status;                              // 0 free, 1 restocking, 2 maintenance, 4 offline
        boolean flip;                                       // alternate mode: the next game wins
        int catches, games;
        Game game;
        final List<String> queue = new ArrayList<>();
        final Set<String> viewers = new LinkedHashSet<>();
    }

    static final class Game {
        String id, roomId, userId, video = "";
        long ctime = now();
        int gametime = 30;
        boolean grabbed, done, success, appealed;
        boolean unbooked;                                   // not started from the queue: room info leaves out now_user
                                                            // and now_game for all but its player
        String prize = "";                                  // doll id or piece name won
    }

    static final class Doll {
        String id, owner, wawaId, status = "0", gameId = "", roomId = "", from = "";   // 0 kept, 1 to ship, 2 shipped, 3 exchanged, 5 received
        long ctime = now();
    }

    static final class Address {
        String id, username, mobile, addr, addr_info, isDefault = "0";
    }

    static final class Waybill {
        String no, owner, status = "1", remark = "", kdname = "", kdno = "";   // 1 waiting, 2 shipped, 3 received
        String uname, phone, addr, addr_info;
        long ctime = now(), fhtime, shtime;
        final List<Map<String, Object>> goods = new ArrayList<>();
        final List<Doll> dolls = new ArrayList<>();
    }

    static final class Notice {
        String id, title, desc, content, url = "";
        long ctime = now();
        boolean read;
    }

    static final class Order {
        String oid, chargeId, type;
        float money;
        int coin;
        long ctime = now();
    }

    static final class Gift {
        final String id, name, content;
        final int convertNum, quantity;

        Gift(String id, String name, int convertNum, int quantity, String content) {
            this.id = id;
            this.name = name;
            this.convertNum = convertNum;
            this.quantity = quantity;
            this.content = content;
        }
    }

    static final class UserGift {
        String id, giftId, type = "1";                      // 1 kept, 2 to ship, 3 shipped
        long ctime = now();
    }

    static final class Card {
        String id, noticeId, name, desc;
        int percent;
        long end;
    }

    final String base;
    private final ScheduledExecutorService timer;
    String versionStatus = "1";
    String openScreenAd = "0";
    final Map<String, String> settings = new HashMap<>();   // version_status fields set by a test
    final List<String[]> payTypes = new ArrayList<>(java.util.Arrays.asList(ShopApi.PAY_TYPES));
    final List<Map<String, Object>> contentBanners = new ArrayList<>();
    int next = 20000;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();          // mobile, mail or bind key -> code sent
    final Map<String, Wawa> wawas = new LinkedHashMap<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final Map<String, Game> games = new LinkedHashMap<>();
    final List<Doll> dolls = new ArrayList<>();
    final List<Waybill> waybills = new ArrayList<>();
    final Map<String, Gift> gifts = new LinkedHashMap<>();
    final List<Map<String, Object>> rollRecords = new ArrayList<>();

    Store(String base, ScheduledExecutorService timer) {
        this.base = base;
        this.timer = timer;
        seed();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String day(long sec) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(sec * 1000));
    }

    static String time(long sec) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(sec * 1000));
    }

    String id() {
        return String.valueOf(++next);
    }

    String img(String name) {
        return base + "img/" + name + ".png";
    }

    /** Runs later under the lock (game results, timeouts). */
    void later(long millis, Runnable job) {
        timer.schedule(() -> {
            synchronized (this) {
                job.run();
            }
        }, millis, TimeUnit.MILLISECONDS);
    }

    // ---------------------------------------------------------------- users

    User byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    User find(String login) {
        for (User u : users.values()) {
            if (!login.isEmpty() && (login.equals(u.mobile) || login.equals(u.email))) {
                return u;
            }
        }
        return null;
    }

    User newUser(String id, String name, long coin) {
        User u = new User();
        u.id = id;
        u.nicename = name;
        u.avatar = img("avatar_" + id);
        u.coin = coin;
        u.code = "Y" + id;
        users.put(id, u);
        notice(u, "欢迎来抓娃娃", "新人福利已到账，快去抓一个吧！");
        Card c = new Card();
        c.id = "1";
        c.noticeId = "c" + id;
        c.name = "充值加赠10%";
        c.desc = "充值任意金币加赠10%";
        c.percent = 10;
        c.end = now() + 30 * 86400L;
        u.cards.add(c);
        return u;
    }

    String login(User u) {
        u.token = "tk" + u.id + "x" + (++next);
        return u.token;
    }

    void notice(User u, String title, String content) {
        Notice n = new Notice();
        n.id = id();
        n.title = title;
        n.desc = content;
        n.content = content;
        u.notices.add(0, n);
    }

    void bill(User u, String title, long coins) {
        u.coin += coins;
        u.bills.add(0, m("id", id(), "type", coins < 0 ? "expend" : "income", "action", title, "uid", u.id,
                "totalcoin", String.valueOf(Math.abs(coins)), "addtime", now(), "actiontitle", title,
                "realmoney", 0, "givemoney", "0", "givecoin", 0));
    }

    void earn(User u, String action, long cents) {
        u.money += cents;
        u.moneyLog.add(0, m("action", action, "money", String.valueOf(cents), "ctime", time(now())));
    }

    Doll doll(User u, String wawaId, String from) {
        Doll d = new Doll();
        d.id = id();
        d.owner = u.id;
        d.wawaId = wawaId;
        d.from = from;
        dolls.add(0, d);
        return d;
    }

    List<Doll> dollsOf(User u, String status) {
        List<Doll> out = new ArrayList<>();
        for (Doll d : dolls) {
            if (d.owner.equals(u.id) && (status == null || status.equals(d.status))) {
                out.add(d);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- IM relay

    private final Map<String, List<Map<String, Object>>> inbox = new HashMap<>();
    private final Map<String, Set<String>> groups = new HashMap<>();
    private long seq;

    void imLogin(String user) {
        inbox.computeIfAbsent(user, k -> new ArrayList<>());
    }

    void imJoin(String user, String group) {
        imLogin(user);
        groups.computeIfAbsent(group, k -> new LinkedHashSet<>()).add(user);
    }

    void imQuit(String user, String group) {
        Set<String> members = groups.get(group);
        if (members != null) {
            members.remove(user);
        }
    }

    Map<String, Object> imSend(String from, String type, String peer, String text) {
        Map<String, Object> msg = m("seq", ++seq, "type", type, "peer", peer, "from", from, "text", text, "time", now());
        if (type.equals("Group")) {
            for (String member : groups.getOrDefault(peer, new LinkedHashSet<>())) {
                inbox.computeIfAbsent(member, k -> new ArrayList<>()).add(msg);
            }
        } else {
            inbox.computeIfAbsent(peer, k -> new ArrayList<>()).add(m("seq", msg.get("seq"), "type", type,
                    "peer", from, "from", from, "text", text, "time", msg.get("time")));
        }
        return m("seq", msg.get("seq"), "time", msg.get("time"));
    }

    List<Map<String, Object>> imPoll(String user) {
        List<Map<String, Object>> out = inbox.put(user, new ArrayList<>());
        return out == null ? new ArrayList<>() : out;
    }

    private static final Gson GSON = new Gson();

    /** The server's own room message (TextMsg JSON) from "admin" to a group. */
    void post(String group, Map<String, Object> textMsg) {
        imSend("admin", "Group", group, GSON.toJson(textMsg));
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        wawas.put("101", new Wawa("101", "棕色小熊", 80));
        wawas.put("102", new Wawa("102", "粉色兔子", 120));
        wawas.put("103", new Wawa("103", "橘色小猫", 60));
        wawas.put("104", new Wawa("104", "绿色恐龙", 150));
        wawas.put("105", new Wawa("105", "拼图熊", 200));
        wawas.put("106", new Wawa("106", "黄色小鸭", 50));
        room("1", "小熊专场", "101", 10, 0, "0", "2", "win");
        room("2", "兔子乐园", "102", 20, 0, "0", "3", "lose");
        room("3", "猫咪之家", "103", 10, 0, "0", "4", "alternate");
        room("4", "恐龙世界", "104", 30, 2, "0", "5", "alternate");
        room("5", "拼图熊碎片", "105", 10, 0, "1", "6", "alternate");
        room("6", "小鸭补货中", "106", 10, 1, "0", "2", "alternate");
        wawas.put("107", new Wawa("107", "蓝色海豚", 90));
        room("7", "海豚一号机", "107", 10, 0, "0", "2", "alternate");
        room("8", "海豚二号机", "107", 10, 0, "0", "2", "alternate");
        gifts.put("201", new Gift("201", "精美抱枕", 3, 50, "<p>用3个娃娃兑换一个精美抱枕。</p>"));
        gifts.put("202", new Gift("202", "蓝牙耳机", 5, 20, "<p>用5个娃娃兑换一副蓝牙耳机。</p>"));

        User a = newUser("10001", "玩家小明", 500);
        a.mobile = "13800000001";
        a.pass = "123456";
        a.money = 350;
        Address ad = new Address();
        ad.id = id();
        ad.username = "小明";
        ad.mobile = "13800000001";
        ad.addr = "广东省 深圳市 南山区";
        ad.addr_info = "科技园路1号";
        ad.isDefault = "1";
        a.addresses.add(ad);
        doll(a, "101", "");
        doll(a, "101", "");
        doll(a, "103", "");
        Doll sent = doll(a, "102", "");
        sent.status = "2";
        Waybill w = new Waybill();
        w.no = "W" + id();
        w.owner = a.id;
        w.status = "2";
        w.uname = ad.username;
        w.phone = ad.mobile;
        w.addr = ad.addr;
        w.addr_info = ad.addr_info;
        w.fhtime = now();
        w.kdname = "顺丰速运";
        w.kdno = "SF1000000001";
        w.goods.add(m("wawa_id", "102", "gifticon", img("wawa_102"), "name", wawas.get("102").name, "num", 1, "nums", 1));
        w.dolls.add(sent);
        waybills.add(w);
        UserGift g = new UserGift();
        g.id = id();
        g.giftId = "201";
        a.gifts.add(g);
        earn(a, "刮刮卡奖励", 350);

        User b = newUser("10002", "玩家小红", 200);
        b.mobile = "13800000002";
        b.pass = "123456";
        b.inputCode = a.code;
        b.sex = "2";
        User c = newUser("10003", "玩家小刚", 50);
        c.email = "player3@example.com";
        c.pass = "123456";
        rollRecords.add(m("avatar", b.avatar, "card_num", "500", "user_nicename", b.nicename));
        rollRecords.add(m("avatar", c.avatar, "card_num", "120", "user_nicename", c.nicename));
    }

    private void room(String id, String name, String wawaId, int spend, int status, String type, String label, String mode) {
        Room r = new Room();
        r.id = id;
        r.name = name;
        r.wawaId = wawaId;
        r.spendcoin = spend;
        r.status = status;
        r.type = type;
        r.label = label;
        r.mode = mode;
        rooms.put(id, r);
    }
}
