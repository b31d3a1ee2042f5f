// A plain stand-in for the game's server, which is not rebuilt: HTTP on the JDK's server, the IM relay, the routing.
package com.peltarel.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Answers every path and api_name (or service) the app sends with {"code","msg","data"} from the
 * in-memory {@link Store}; carries the IM relay under im/; serves a small PNG for GET img/*.
 * Start with {@link #start(int)}, or run main with a port (default 8765).
 */
public final class ClawServer {

    /** One handler: returns the answer's data, or throws {@link Fail}. */
    interface Api {
        Object call(Req r) throws Fail;
    }

    /** A failure answer: code 700 is the token error, any other code a message the app shows. */
    static final class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its form fields (query included), uploaded files, and what the answer adds. */
    static final class Req {
        final Map<String, String> p;
        final Map<String, Integer> files;
        final Store st;
        String msg = "";
        final Map<String, Object> top = new LinkedHashMap<>();

        Req(Map<String, String> p, Map<String, Integer> files, Store st) {
            this.p = p;
            this.files = files;
            this.st = st;
        }

        String p(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        String need(String key, String why) throws Fail {
            String v = p(key);
            if (v.isEmpty()) {
                throw new Fail(0, why);
            }
            return v;
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(p(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        Store.User user() throws Fail {
            Store.User u = st.byToken(p("token"));
            if (u == null) {
                throw new Fail(700, "token error");
            }
            return u;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** A silent WAV (8 kHz, 8-bit mono, 0.1 s): the rooms' sound files. */
    private static final byte[] WAV = silentWav(800);

    private final HttpServer http;
    private final ExecutorService workers;
    private final ScheduledExecutorService timer;
    volatile Store st;
    private final Map<String, Api> routes = new HashMap<>();
    /** For tests: api_name (or service) -> the message its next call fails with. */
    private final Map<String, String> failNext = new HashMap<>();

    private ClawServer(int port) throws IOException {
        // An answer goes out at once, as a real server's does: without TCP_NODELAY the JDK server
        // holds an answer's body behind its headers until the client's delayed ACK (some 40 ms, and
        // varying), so answers to requests sent together land in a random order. The JDK reads this
        // when its first server starts (the test run sets it in pom.xml too).
        System.setProperty("sun.net.httpserver.nodelay", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "claw-server-timer");
            t.setDaemon(true);
            return t;
        });
        st = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/", timer);
        AccountApi.register(this);
        RoomApi.register(this);
        ShopApi.register(this);
        CashApi.register(this);
        http.createContext("/", this::handle);
        workers = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "claw-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(workers);
        http.start();
    }

    public static ClawServer start(int port) {
        try {
            return new ClawServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the server stand-in on port " + port, e);
        }
    }

    public String baseUrl() {
        return st.base;
    }

    /** The version_status answer's status: "1" or "2" go on, "3" offers an update, "4" forces one. */
    public void setVersionStatus(String status) {
        synchronized (st) {
            st.versionStatus = status;
        }
    }

    /** The open-screen ad status: "1" shows the splash ad before the splash data. */
    public void setOpenScreenAd(String status) {
        synchronized (st) {
            st.openScreenAd = status;
        }
    }

    /** Sets one field of the version_status answer (e.g. is_weixin "0"); null gives the default back. */
    public void setting(String key, String value) {
        synchronized (st) {
            if (value == null) {
                st.settings.remove(key);
            } else {
                st.settings.put(key, value);
            }
        }
    }

    public void stop() {
        http.stop(0);
        workers.shutdownNow();
        timer.shutdownNow();
    }

    public static void main(String[] args) {
        ClawServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println(s.baseUrl());
    }

    // ---------------------------------------------------------------- for tests

    /** Puts the state back to the seeded one, as a fresh server has it. */
    public void reset() {
        synchronized (st) {
            failNext.clear();
            st = new Store(st.base, timer);
        }
    }

    /** The next request with this api_name (or service) fails with this message. */
    public void failNext(String action, String msg) {
        synchronized (st) {
            failNext.put(action, msg);
        }
    }

    /** Gives the user one of each piece of the piece doll: enough to compose it. */
    public void givePieces(String userId) {
        synchronized (st) {
            for (String piece : RoomApi.PIECES) {
                st.users.get(userId).pieces.merge(piece, 1, Integer::sum);
            }
        }
    }

    /** Gives the user a kept doll won in a finished game of room 1 whose catch video was recorded; returns the doll's id. */
    public String caughtDollWithVideo(String userId) {
        synchronized (st) {
            Store.Game g = new Store.Game();
            g.id = st.id();
            g.roomId = "1";
            g.userId = userId;
            g.grabbed = g.done = g.success = true;
            g.video = st.base + "video/" + g.id + ".mp4";
            st.games.put(g.id, g);
            Store.Doll d = st.doll(st.users.get(userId), st.rooms.get("1").wawaId, "");
            d.gameId = g.id;
            d.roomId = g.roomId;
            g.prize = d.id;
            return d.id;
        }
    }

    /** Whether the pay-type list answers its pay types or none. */
    public void offerPayTypes(boolean on) {
        synchronized (st) {
            st.payTypes.clear();
            if (on) {
                st.payTypes.addAll(java.util.Arrays.asList(ShopApi.PAY_TYPES));
            }
        }
    }

    /** The user's bills become this many coin bills (10 coins each). */
    public void setBills(String userId, int count) {
        synchronized (st) {
            Store.User u = st.users.get(userId);
            u.bills.clear();
            for (int i = 0; i < count; i++) {
                st.bill(u, "任务奖励", 10);
            }
        }
    }

    /** The user's games become this many finished games in the room, every other one caught (a miss first), each with an uploaded recording. */
    public void setGames(String userId, String roomId, int count) {
        synchronized (st) {
            st.games.values().removeIf(g -> g.userId.equals(userId));
            for (int i = 0; i < count; i++) {
                Store.Game g = new Store.Game();
                g.id = st.id();
                g.roomId = roomId;
                g.userId = userId;
                g.grabbed = true;
                g.success = i % 2 == 1;
                g.video = st.base + "video/" + g.id + ".mp4";
                st.games.put(g.id, g);
                RoomApi.finish(st, g);
            }
        }
    }

    /** Posts a server message (TextMsg JSON) from "admin" into an IM group. */
    public void post(String group, String textMsgJson) {
        synchronized (st) {
            st.imSend("admin", "Group", group, textMsgJson);
        }
    }

    /** The user's last heartbeat (api online), in seconds; 0 when none came. */
    public long lastOnline(String userId) {
        synchronized (st) {
            return st.users.get(userId).online;
        }
    }

    /** Adds a free room with a doll of its own (lists show it last); gives the room id. */
    public String addRoom(String dollName) {
        synchronized (st) {
            String id = st.id();
            st.wawas.put(id, new Store.Wawa(id, dollName, 60));
            Store.Room room = new Store.Room();
            room.id = id;
            room.name = dollName;
            room.wawaId = id;
            room.spendcoin = 10;
            room.label = "2";
            room.mode = "lose";
            st.rooms.put(id, room);
            return id;
        }
    }

    /** Takes the room out of every list. */
    public void removeRoom(String roomId) {
        synchronized (st) {
            st.rooms.remove(roomId);
        }
    }

    /**
     * The user plays in the room from now on, a game nobody booked: the room info names the
     * player (play_user_id) without a game record (now_user, now_game) to anyone but the player; it
     * does not end by itself.
     */
    public void startGame(String userId, String roomId) {
        synchronized (st) {
            Store.Game g = new Store.Game();
            g.id = st.id();
            g.roomId = roomId;
            g.userId = userId;
            g.unbooked = true;
            st.games.put(g.id, g);
            st.rooms.get(roomId).game = g;
            st.rooms.get(roomId).games++;
        }
    }

    /** The user's favourite rooms become these. */
    public void setFavorites(String userId, String... roomIds) {
        synchronized (st) {
            Store.User u = st.users.get(userId);
            u.favorites.clear();
            u.favorites.addAll(java.util.Arrays.asList(roomIds));
        }
    }

    /** The user signed in on this many days in a row, the last one yesterday. */
    public void signedInARow(String userId, int days) {
        synchronized (st) {
            Store.User u = st.users.get(userId);
            u.signDays = days;
            u.signDate = Store.day(Store.now() - 86400);
        }
    }

    /** A new unread notice for the user; url may be empty. */
    public void addNotice(String userId, String title, String content, String url) {
        synchronized (st) {
            st.notice(st.users.get(userId), title, content);
            st.users.get(userId).notices.get(0).url = url;
        }
    }

    /** A home banner, first in the row, that opens this HTML text (slide_content, no link). */
    public void addContentBanner(String title, String html) {
        synchronized (st) {
            st.contentBanners.add(0, m("slide_name", title, "slide_title", title, "slide_content", html,
                    "slide_pic", st.img("banner_notice"), "slide_url", "", "package_name", ""));
        }
    }

    /** Registers a handler for a path (leading/doubled slashes ignored) and an api_name or service. */
    void on(String path, String action, Api api) {
        routes.put(norm(path) + "|" + action, api);
    }

    static String norm(String path) {
        StringBuilder sb = new StringBuilder();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                sb.append(sb.length() == 0 ? "" : "/").append(part);
            }
        }
        return sb.toString();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // The raw target: a path that starts with "//" would read as an authority.
            String target = ex.getRequestURI().toString().replaceFirst("^[a-zA-Z]+://[^/]*", "");
            int q = target.indexOf('?');
            String path = norm(q < 0 ? target : target.substring(0, q));
            Map<String, String> query = new LinkedHashMap<>();
            form(q < 0 ? null : target.substring(q + 1), query);
            Map<String, String> p = new LinkedHashMap<>(query);
            Map<String, Integer> files = new HashMap<>();
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                body(ex, p, files);
            } else if (path.startsWith("img/")) {
                send(ex, 200, "image/png", PNG);
                return;
            } else if (path.startsWith("sound/")) {
                send(ex, 200, "audio/wav", WAV);
                return;
            } else if (!path.startsWith("im/") && !p.containsKey("api_name") && !query.containsKey("service")) {
                send(ex, 200, "text/html; charset=utf-8",
                        "<html><body>stand-in page</body></html>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer;
            synchronized (st) {
                if (!path.equals("im/poll")) {
                    Map<String, String> seen = new LinkedHashMap<>(p);
                    if (path.startsWith("im/")) {
                        seen.put("im", path.substring(3));
                    }
                    requests.add(seen);
                }
                answer = path.startsWith("im/") ? im(path.substring(3), p) : api(path, query, p, files);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(fail(0, "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> api(String path, Map<String, String> query, Map<String, String> p,
                                    Map<String, Integer> files) {
        if (path.equals("index.php")) {
            path = "index.php?m=" + query.get("m");
        }
        String action = p.containsKey("api_name") ? p.get("api_name")
                : query.containsKey("service") ? query.get("service") : "";
        Api api = routes.get(path + "|" + action);
        if (api == null) {
            return fail(0, "未知接口: " + path + " " + action);
        }
        if (failNext.containsKey(action)) {
            return fail(0, failNext.remove(action));
        }
        Req r = new Req(p, files, st);
        try {
            Object data = api.call(r);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("code", 1);
            out.put("msg", r.msg);
            out.put("data", data);
            out.putAll(r.top);
            return out;
        } catch (Fail f) {
            return fail(f.code, f.getMessage());
        }
    }

    /** The IM relay: login, join, quit, send, poll. */
    private Map<String, Object> im(String action, Map<String, String> p) {
        String user = p.getOrDefault("user", "");
        if (user.isEmpty()) {
            return fail(0, "缺少 user");
        }
        Object data = null;
        switch (action) {
            case "login":
                st.imLogin(user);
                break;
            case "join":
            case "quit":
                String group = p.getOrDefault("group", "");
                if (group.isEmpty()) {
                    return fail(0, "缺少 group");
                }
                if (action.equals("join")) {
                    st.imJoin(user, group);
                } else {
                    st.imQuit(user, group);
                }
                break;
            case "send":
                String type = p.getOrDefault("type", "");
                String peer = p.getOrDefault("peer", "");
                if (!type.equals("Group") && !type.equals("C2C") || peer.isEmpty()) {
                    return fail(0, "type 须为 Group 或 C2C，且要有 peer");
                }
                data = st.imSend(user, type, peer, p.getOrDefault("text", ""));
                break;
            case "poll":
                data = st.imPoll(user);
                break;
            default:
                return fail(0, "未知 IM 操作: " + action);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", 1);
        out.put("msg", "");
        out.put("data", data);
        return out;
    }

    static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("msg", msg);
        return out;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                into.put(k, v);
            }
        }
    }

    /** Reads a url-encoded or multipart form; a file part is kept as its size only. */
    private static void body(HttpExchange ex, Map<String, String> p, Map<String, Integer> files) throws IOException {
        byte[] bytes = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || b < 0) {
            form(new String(bytes, StandardCharsets.UTF_8), p);
            return;
        }
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so offsets stay byte offsets.
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attr(headers, "name");
            if (name == null) {
                continue;
            }
            if (attr(headers, "filename") != null) {
                files.put(name, content.length());
            } else {
                p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] silentWav(int samples) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (b.hasRemaining()) {
            b.put((byte) 0x80);
        }
        return b.array();
    }

    /** Builds a JSON object from key, value pairs, in order. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            out.put((String) kv[i], kv[i + 1]);
        }
        return out;
    }

    /** The page of a list: page counts from 1; size 0 means all. */
    static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) {
            return all;
        }
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /**
     * For tests: sets a user's balance in cents; a rise is earned (a money record), and the profit
     * popup may come again.
     */
    public void setMoney(String userId, long cents) {
        synchronized (st) {
            Store.User u = st.users.get(userId);
            if (cents > u.money) {
                st.earn(u, "收益", cents - u.money);
            }
            u.money = cents;
            u.profitSaved = false;
        }
    }

    /** For tests: fills in a user's wallet (WeChat id and real name). */
    public void setWallet(String userId, String wxCode, String realName) {
        synchronized (st) {
            Store.User u = st.users.get(userId);
            u.wxCode = wxCode;
            u.realName = realName;
        }
    }

    private final List<Map<String, String>> requests = new ArrayList<>();

    /**
     * The form fields (api_name or service included) of every request so far but the IM polls,
     * oldest first; an IM request has its action under "im".
     */
    public List<Map<String, String>> requests() {
        synchronized (st) {
            return new ArrayList<>(requests);
        }
    }

    /** A finished game gets its video, as the app's recording upload (room_video_upload) gives it. */
    public void giveVideo(String gameId) {
        synchronized (st) {
            st.games.get(gameId).video = st.base + "video/" + gameId + ".mp4";
        }
    }

    /** Sets a user's coins. */
    public void setCoins(String userId, long coins) {
        synchronized (st) {
            st.users.get(userId).coin = coins;
        }
    }
}
