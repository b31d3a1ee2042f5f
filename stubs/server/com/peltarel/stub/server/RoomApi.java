// A plain stand-in for the game's server, which is not rebuilt: room lists, rooms, queues, games and their results, pieces, favourites.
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

final class RoomApi {

    private RoomApi() {
    }

    /** The claw commands (game.model.Cmd values as the app sends them), matched without case. */
    static final List<String> CMDS = Arrays.asList("up", "down", "left", "right", "stop", "rotate", "grab");
    static final int ROTATE_COINS = 5;
    /** Seconds past a game's gametime before the machine grabs by itself. */
    static final int GRACE_SECONDS = 3;
    /** The claw's way down and up: the result comes this long after the grab. */
    static final int RESULT_MILLIS = 1500;
    /** How long the head of a queue may take to start after its turn message. */
    static final int TURN_SECONDS = 15;
    static final String PIECE_WAWA = "105";
    static final String[] PIECES = {"拼图熊·头", "拼图熊·身", "拼图熊·脚"};

    static void register(ClawServer s) {
        s.on("api/mywawa/api", "newwawa_index", r -> rooms(r, null, null));
        s.on("api/mywawa/api", "wawa_room", r -> rooms(r, r.need("wawa_id", "缺少娃娃id"), null));
        s.on("api/mywawa/api", "wawa_index", r -> rooms(r, null, r.p("label_id")));
        s.on("api/mywawa/api", "entrance", r -> Arrays.asList(
                m("img", r.st.img("entry_sign"), "title", "签到抽奖", "type", 0, "url", "wawa://app/signIn"),
                m("img", r.st.img("entry_charge"), "title", "充值", "type", 0, "url", "wawa://app/recharge"),
                m("img", r.st.img("entry_hot"), "title", "爆款", "type", 0, "url", "wawa://app/category?id=3"),
                m("img", r.st.img("entry_fuli"), "title", "福利码", "type", 0, "url", "wawa://app/welfareCode")));
        s.on("api/mywawa/api", "game_audience", RoomApi::audience);
        s.on("api/mywawa/api", "audience_detail", RoomApi::audienceDetail);
        s.on("api/mywawa/api", "audience_wawa", RoomApi::audienceWawa);
        s.on("api/mywawa/api", "piece_details", RoomApi::pieceDetail);
        s.on("api/mywawa/api", "my_piece", RoomApi::myPieces);
        s.on("api/mywawa/api", "piece_compose", RoomApi::compose);
        s.on("api/mywawa/api", "game_history", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Game g : gamesOf(r.st, r.user().id)) {
                out.add(m("name", wawaOf(r.st, g).name, "user_id", g.userId, "ctime", g.ctime, "success", g.success ? "1" : "0",
                        "room_id", g.roomId, "hid", g.id, "img", r.st.img("wawa_" + wawaOf(r.st, g).id)));
            }
            return page(out, r.num("page", 1), r.num("size", 0));
        });
        s.on("api/mywawa/api", "game_detail", r -> {
            Store.Game g = myGame(r, r.need("hid", "缺少游戏id"));
            return m("name", wawaOf(r.st, g).name, "user_id", g.userId, "video", g.video, "ctime", g.ctime,
                    "img", r.st.img("wawa_" + wawaOf(r.st, g).id), "hid", g.id, "room_id", g.roomId, "success", g.success ? "1" : "0");
        });
        s.on("api/mywawa/api", "add_appeal", RoomApi::appeal);

        s.on("api/room/api", "newwawa_room_info", RoomApi::enter);
        s.on("api/room/api", "room_info", RoomApi::enter);
        s.on("api/room/api", "available_room", RoomApi::quickStart);
        s.on("api/room/api", "room_history", r -> history(r, room(r)));
        s.on("api/room/api", "room_history_for_all", r -> history(r, null));
        s.on("api/room/api", "roomwait_edit", RoomApi::book);
        s.on("api/room/api", "newwawa_room_game_start", RoomApi::start);
        s.on("api/room/api", "room_game_start", RoomApi::start);
        s.on("api/room/api", "room_game_cmd", RoomApi::cmd);
        s.on("api/room/api", "room_video_upload", RoomApi::upload);
        s.on("api/room/api", "exit_room", RoomApi::exit);
        s.on("api/room/api", "my_not_continue_room", r -> {
            r.user();
            room(r);
            return null;
        });
        s.on("api/room/api", "game_video_url", r -> {
            r.user();
            Store.Game g = r.st.games.get(r.need("game_id", "缺少游戏id"));
            if (g == null) {
                throw new Fail(0, "游戏不存在");
            }
            return g.video;
        });
        s.on("api/room/api", "get_service_switch", r -> "1");
        s.on("api/room/api", "room_service_text", r -> Arrays.asList(
                m("id", "1", "coin", "0", "content", "娃娃卡住了"), m("id", "2", "coin", "0", "content", "画面卡顿"),
                m("id", "3", "coin", "10", "content", "请帮我摆娃娃")));
        s.on("api/room/api", "room_game_service", r -> {
            r.user();
            room(r);
            r.need("service_text_id", "请选择服务");
            r.msg = "客服已收到，请稍候";
            return null;
        });
        s.on("api/room/api", "show_wawa_ad_coin", r -> {
            r.user();
            return null;
        });
        s.on("api/room/api", "show_wawa_ad_coin2", r -> {
            r.user();
            return null;
        });
        s.on("api/room/api", "wawa_save_ad_log", r -> {
            r.st.bill(r.user(), "广告奖励", 10);
            r.msg = "获得10金币";
            return null;
        });

        s.on("api/favorite/api", "favorite_room", r -> {
            List<Object> out = new ArrayList<>();
            for (String id : r.user().favorites) {
                Store.Room room = r.st.rooms.get(id);
                out.add(m("status", String.valueOf(status(room)), "room_id", room.id, "room_name", room.name,
                        "giftname", r.st.wawas.get(room.wawaId).name, "wawa_id", room.wawaId,
                        "gifticon", r.st.img("wawa_" + room.wawaId), "spendcoin", String.valueOf(room.spendcoin)));
            }
            return out;
        });
        s.on("api/favorite/api", "do_favorite", r -> {
            Store.User u = r.user();
            Store.Room room = room(r);
            boolean added = u.favorites.add(room.id);
            if (!added) {
                u.favorites.remove(room.id);
            }
            r.msg = added ? "收藏成功" : "取消收藏成功";
            return m("is_collection", added ? "1" : "2");
        });
    }

    // ---------------------------------------------------------------- lists

    static int status(Store.Room room) {
        return room.game != null ? 3 : room.status;
    }

    static Store.Wawa wawaOf(Store st, Store.Game g) {
        return st.wawas.get(st.rooms.get(g.roomId).wawaId);
    }

    static int piecesHeld(Store.User u) {
        int kinds = 0;
        for (String p : PIECES) {
            kinds += u.pieces.getOrDefault(p, 0) > 0 ? 1 : 0;
        }
        return kinds;
    }

    /**
     * A doll's rooms one by one (wawa_room); the home and category lists give a doll with several
     * rooms as one entry: room_id "0", the rooms' states in room_status ("7:0,8:3"), rooms and
     * free_rooms counted.
     */
    private static Object rooms(Req r, String wawaId, String label) throws Fail {
        Store.User u = r.user();
        Map<String, List<Store.Room>> byWawa = new LinkedHashMap<>();
        for (Store.Room room : r.st.rooms.values()) {
            if (wawaId != null && !wawaId.equals(room.wawaId)
                    || label != null && !label.isEmpty() && !label.equals("-1") && !label.equals(room.label)) {
                continue;
            }
            byWawa.computeIfAbsent(wawaId != null ? room.id : room.wawaId, k -> new ArrayList<>()).add(room);
        }
        List<Object> out = new ArrayList<>();
        for (List<Store.Room> group : byWawa.values()) {
            Store.Room room = group.get(0);
            Store.Wawa w = r.st.wawas.get(room.wawaId);
            Map<String, Object> entry = m("room_id", room.id, "room_status", "", "wawa_id", w.id, "room_name", room.name,
                    "status", status(room), "wawa_type_id", w.id, "giftname", w.name, "spendcoin", room.spendcoin,
                    "gifticon", r.st.img("wawa_" + w.id), "label", room.label, "wait_nums", room.queue.size(),
                    "rooms", 1, "free_rooms", status(room) == 0 ? 1 : 0, "fac_id", "1", "room_no", "No." + room.id,
                    "total_piece", room.type.equals("1") ? String.valueOf(PIECES.length) : "0",
                    "user_haved", room.type.equals("1") ? String.valueOf(piecesHeld(u)) : "0", "room_type", room.type);
            if (group.size() > 1) {
                StringBuilder states = new StringBuilder();
                int free = 0;
                for (Store.Room member : group) {
                    states.append(states.length() == 0 ? "" : ",").append(member.id).append(':').append(status(member));
                    free += status(member) == 0 ? 1 : 0;
                }
                entry.putAll(m("room_id", "0", "room_status", states.toString(), "room_name", w.name, "rooms", group.size(),
                        "free_rooms", free, "room_no", ""));
            }
            out.add(entry);
        }
        return wawaId != null ? out : page(out, r.num("page", 1), r.num("size", 0));
    }

    static Store.Room room(Req r) throws Fail {
        Store.Room room = r.st.rooms.get(r.need("room_id", "缺少房间id"));
        if (room == null) {
            throw new Fail(0, "房间不存在");
        }
        return room;
    }

    // ---------------------------------------------------------------- room and queue

    /** The room as RoomInfoBean.Info reads it, seen by one user. */
    static Map<String, Object> info(Store st, Store.Room room, Store.User u) {
        Store.Wawa w = st.wawas.get(room.wawaId);
        Store.Game g = room.game;
        Store.User player = g == null ? null : st.users.get(g.userId);
        int pos = room.queue.indexOf(u.id);
        boolean free = g == null && room.status == 0;
        int rownum = free && (room.queue.isEmpty() || pos == 0) ? 1 : pos >= 0 ? pos + 2 : 0;
        Map<String, Object> out = m("id", room.id, "wawa_num", "10", "room_no", "No." + room.id, "room_name", room.name,
                "max_user", "100", "count", String.valueOf(room.viewers.size()), "spendcoin", room.spendcoin,
                "play_user_id", player == null ? "0" : player.id, "play_user_avatar", player == null ? "" : player.avatar,
                "needcoin", w.needcoin, "device_id", "dev" + room.id, "img", Arrays.asList(st.img("wawa_" + w.id), st.img("wawa_" + w.id + "_2")),
                "giftname", w.name, "is_favorite", u.favorites.contains(room.id) ? "1" : "2", "fac_id", "1",
                "user_id", u.id, "bgmusic", "", "all_wait_num", String.valueOf(room.queue.size()), "is_show", "1",
                "type_id", w.id, "status", String.valueOf(status(room)), "proba_model", room.mode, "convert", String.valueOf(w.needcoin),
                "zhuazhong_count", String.valueOf(room.catches), "claw_count", String.valueOf(room.games),
                "front_anchor", "anchor" + room.id + "front", "side_anchor", "anchor" + room.id + "side",
                "video1_pull", "rtmp://127.0.0.1/live/room" + room.id + "_front", "video2_pull", "rtmp://127.0.0.1/live/room" + room.id + "_side",
                "audio_pull", "rtmp://127.0.0.1/live/room" + room.id + "_audio", "audio_push", "rtmp://127.0.0.1/live/room" + room.id + "_audio",
                "channel_no", String.valueOf(1000 + Integer.parseInt(room.id)), "front_wait_num", pos >= 0 ? pos : room.queue.size(),
                "my_wait_rownum", rownum, "yx_shibai", st.base + "sound/shibai.wav", "gifticon", st.img("wawa_" + w.id), "ctime", "0", "game_config_id", "1");
        // now_user and now_game tell of a booked game (one started from the queue) or of the viewer's
        // own; others see a game started at once only as play_user_id and play_user_avatar
        if (player != null && (!g.unbooked || player == u)) {
            out.put("now_user", m("avatar", player.avatar, "id", player.id, "user_nicename", player.nicename, "avatar_thumb", player.avatar));
            out.put("now_game", m("id", g.id, "user_id", g.userId, "room_id", g.roomId, "status", "1", "ctime", g.ctime,
                    "gametime", String.valueOf(g.gametime), "video", "", "img", st.img("wawa_" + w.id), "name", w.name,
                    "success", "0", "totals", "0", "usetime", "0", "coin", String.valueOf(room.spendcoin), "coin_sys_give", "0"));
        }
        return out;
    }

    private static Object enter(Req r) throws Fail {
        Store.User u = r.user();
        Store.Room room = room(r);
        if (room.status == 4) {
            throw new Fail(0, "机器已下线");
        }
        room.viewers.add(u.id);
        return info(r.st, room, u);
    }

    private static Object quickStart(Req r) throws Fail {
        Store.User u = r.user();
        for (Store.Room room : r.st.rooms.values()) {
            if (room.status == 0 && room.game == null && room.queue.isEmpty() && room.type.equals("0")) {
                room.viewers.add(u.id);
                return info(r.st, room, u);
            }
        }
        throw new Fail(0, "暂无空闲机器，请稍后再试");
    }

    private static Object book(Req r) throws Fail {
        Store.User u = r.user();
        Store.Room room = room(r);
        if (room.queue.remove(u.id)) {
            r.msg = "已取消预约";
            nextTurn(r.st, room);
            return null;
        }
        if (room.status != 0) {
            throw new Fail(0, "机器维护中，无法预约");
        }
        room.queue.add(u.id);
        r.msg = "预约成功，前面还有" + (room.queue.size() - 1) + "人";
        if (room.game == null && room.queue.size() == 1) {
            nextTurn(r.st, room);
        }
        return null;
    }

    private static Object exit(Req r) throws Fail {
        Store.User u = r.user();
        Store.Room room = room(r);
        room.viewers.remove(u.id);
        int pos = room.queue.indexOf(u.id);
        if (pos >= 0) {
            room.queue.remove(pos);
            if (pos == 0) {
                nextTurn(r.st, room);
            } else {
                r.st.post(room.id, m("type", 14, "room_id", room.id));
            }
        }
        return null;
    }

    /**
     * After a game or a queue change in a free room: the head of the queue gets its turn (type 11,
     * to the global group, which the home screen and the room both hear); with nobody queued, the
     * room's group hears that the machine is free (type 14). A head that does not start within
     * TURN_SECONDS loses its place.
     */
    static void nextTurn(Store st, Store.Room room) {
        if (room.game != null) {
            return;
        }
        if (room.queue.isEmpty()) {
            st.post(room.id, m("type", 14, "room_id", room.id));
            return;
        }
        String head = room.queue.get(0);
        Store.User u = st.users.get(head);
        st.post("0", m("type", 11, "user_id", head, "room_id", room.id, "name", u.nicename, "avatar", u.avatar));
        st.post(room.id, m("type", 14, "room_id", room.id));
        int games = room.games;
        st.later(TURN_SECONDS * 1000L, () -> {
            if (room.game == null && room.games == games && !room.queue.isEmpty() && room.queue.get(0).equals(head)) {
                room.queue.remove(0);
                nextTurn(st, room);
            }
        });
    }

    static void postStatus(Store st, Store.Room room) {
        st.post("0", m("type", 16, "room_status", m(room.id, status(room))));
    }

    // ---------------------------------------------------------------- games

    private static Object start(Req r) throws Fail {
        Store.User u = r.user();
        Store.Room room = room(r);
        if (room.status == 1) {
            throw new Fail(0, "补货中...玩其他机器吧");
        }
        if (room.status != 0) {
            throw new Fail(0, "机器维护中...无法开始");
        }
        if (room.game != null) {
            throw new Fail(0, room.game.userId.equals(u.id) ? "游戏进行中" : "有人正在游戏中，请稍候");
        }
        if (!room.queue.isEmpty() && !room.queue.get(0).equals(u.id)) {
            throw new Fail(0, "前面还有人在排队，请稍候");
        }
        if (u.coin < room.spendcoin) {
            throw new Fail(-1, "金币不足，请先充值");
        }
        r.st.bill(u, "游戏消费：" + room.name, -room.spendcoin);
        boolean booked = room.queue.remove(u.id);
        room.viewers.add(u.id);
        Store.Game g = new Store.Game();
        g.id = r.st.id();
        g.roomId = room.id;
        g.userId = u.id;
        g.unbooked = !booked;
        r.st.games.put(g.id, g);
        room.game = g;
        room.games++;
        postStatus(r.st, room);
        r.st.later((g.gametime + GRACE_SECONDS) * 1000L, () -> {
            if (!g.grabbed) {
                grab(r.st, g);
            }
        });
        r.msg = "游戏开始";
        return m("id", g.id, "room_id", room.id, "user_id", u.id, "name", r.st.wawas.get(room.wawaId).name,
                "img", r.st.img("wawa_" + room.wawaId), "video", "", "success", "0", "gametime", String.valueOf(g.gametime),
                "usetime", "0", "ctime", String.valueOf(g.ctime));
    }

    private static Object cmd(Req r) throws Fail {
        Store.User u = r.user();
        Store.Room room = room(r);
        String cmd = r.need("cmd", "缺少指令").toLowerCase();
        if (!CMDS.contains(cmd)) {
            throw new Fail(0, "未知指令：" + cmd);
        }
        Store.Game g = room.game;
        if (g == null || !g.userId.equals(u.id)) {
            throw new Fail(0, "当前没有你的游戏");
        }
        if (g.grabbed) {
            throw new Fail(0, "已经下抓了");
        }
        if (cmd.equals("rotate")) {
            if (u.coin < ROTATE_COINS) {
                throw new Fail(-1002, "金币不足，甩抓失败");
            }
            r.st.bill(u, "甩抓", -ROTATE_COINS);
        }
        if (cmd.equals("grab")) {
            grab(r.st, g);
        }
        return null;
    }

    /**
     * Decides the result from the room's mode (win, lose, or alternate: lose, win, lose ...),
     * and finishes the game RESULT_MILLIS later.
     */
    static void grab(Store st, Store.Game g) {
        Store.Room room = st.rooms.get(g.roomId);
        g.grabbed = true;
        if (room.mode.equals("alternate")) {
            g.success = room.flip;
            room.flip = !room.flip;
        } else {
            g.success = room.mode.equals("win");
        }
        st.later(RESULT_MILLIS, () -> finish(st, g));
    }

    /** Credits the prize, posts the result (type 10) to the room, frees the machine, gives the next turn. */
    static void finish(Store st, Store.Game g) {
        if (g.done) {
            return;
        }
        g.done = true;
        Store.Room room = st.rooms.get(g.roomId);
        Store.User u = st.users.get(g.userId);
        Store.Wawa w = st.wawas.get(room.wawaId);
        String won = w.name;
        if (g.success) {
            room.catches++;
            if (room.type.equals("1")) {
                String piece = PIECES[u.pieceCatches++ % PIECES.length];
                u.pieces.merge(piece, 1, Integer::sum);
                g.prize = piece;
                won = piece;
            } else {
                Store.Doll d = st.doll(u, w.id, "");
                d.gameId = g.id;
                d.roomId = room.id;
                g.prize = d.id;
            }
            st.notice(u, "恭喜抓中", "你在" + room.name + "抓中了" + won + "，已放入寄存。");
            st.rollRecords.add(0, m("avatar", u.avatar, "card_num", "0", "user_nicename", u.nicename));
        }
        room.game = null;
        st.post(room.id, m("type", 10, "success", g.success ? "1" : "0", "user_id", u.id, "user_nicename", u.nicename,
                "name", u.nicename, "avatar", u.avatar, "game_id", g.id, "room_id", room.id,
                "message", g.success ? "抓中了" + won : "没有抓中"));
        if (g.success) {
            st.post("0", m("type", 12, "new_notice", m("notice_id", g.id, "user_id", u.id, "user", u.nicename,
                    "avatar_thumb", u.avatar, "type", "1", "ctime", Store.now(), "title", "抓中啦",
                    "content", u.nicename + "在" + room.name + "抓中了" + won, "status", "0")));
        }
        postStatus(st, room);
        nextTurn(st, room);
    }

    private static Object upload(Req r) throws Fail {
        r.user();
        room(r);
        Store.Game g = myGame(r, r.need("game_id", "缺少游戏id"));
        if (r.files.isEmpty()) {
            throw new Fail(0, "请上传录像文件");
        }
        g.video = r.st.base + "video/" + g.id + ".mp4";
        r.msg = "上传成功";
        return null;
    }

    static Store.Game myGame(Req r, String id) throws Fail {
        Store.Game g = r.st.games.get(id);
        if (g == null || !g.userId.equals(r.user().id)) {
            throw new Fail(0, "游戏记录不存在");
        }
        return g;
    }

    static List<Store.Game> gamesOf(Store st, String userId) {
        List<Store.Game> out = new ArrayList<>();
        for (Store.Game g : st.games.values()) {
            if (g.done && g.userId.equals(userId)) {
                out.add(0, g);
            }
        }
        return out;
    }

    private static Object history(Req r, Store.Room only) throws Fail {
        r.user();
        List<Object> out = new ArrayList<>();
        for (Store.Game g : r.st.games.values()) {
            if (g.done && (only == null || only.id.equals(g.roomId))) {
                Store.User u = r.st.users.get(g.userId);
                out.add(0, m("hid", g.id, "video", g.video, "img", r.st.img("wawa_" + wawaOf(r.st, g).id), "room_id", g.roomId,
                        "user_id", u.id, "ctime", g.ctime, "passtime", Store.time(g.ctime), "success", g.success ? 1 : 0,
                        "user_nicename", u.nicename, "avatar_thumb", u.avatar));
            }
        }
        return out;
    }

    private static Object appeal(Req r) throws Fail {
        Store.Game g = myGame(r, r.need("hid", "缺少游戏id"));
        r.need("appeal_type", "请选择申诉原因");
        if (g.success) {
            throw new Fail(0, "这一局已经抓中了");
        }
        if (g.appealed) {
            throw new Fail(0, "这一局已经申诉过了");
        }
        g.appealed = true;
        r.msg = "申诉已提交，客服会尽快处理";
        return null;
    }

    // ---------------------------------------------------------------- audience

    private static Object audience(Req r) throws Fail {
        r.user();
        Store.Room room = room(r);
        List<Object> out = new ArrayList<>();
        for (String id : room.viewers) {
            Store.User v = r.st.users.get(id);
            out.add(m("user_id", v.id, "avatar", v.avatar, "user_nicename", v.nicename, "video", "", "ctime", Store.now()));
        }
        r.top.put("total", out.size());
        return page(out, r.num("page", 1), r.num("size", 0));
    }

    private static Store.User other(Req r) throws Fail {
        r.user();
        Store.User v = r.st.users.get(r.need("user_id", "缺少用户id"));
        if (v == null) {
            throw new Fail(0, "用户不存在");
        }
        return v;
    }

    private static Object audienceDetail(Req r) throws Fail {
        Store.User v = other(r);
        int caught = 0;
        List<Store.Game> played = gamesOf(r.st, v.id);
        for (Store.Game g : played) {
            caught += g.success ? 1 : 0;
        }
        int given = 0;
        int received = 0;
        for (Store.Doll d : r.st.dolls) {
            given += v.id.equals(d.from) ? 1 : 0;
            received += v.id.equals(d.owner) && !d.from.isEmpty() ? 1 : 0;
        }
        // ztotal: the dolls this player gave; gtotal: the dolls given to this player
        return m("user_id", v.id, "user_nicename", v.nicename, "avatar", v.avatar, "sex", v.sex,
                "total", caught, "ztotal", given, "gtotal", received);
    }

    private static Object audienceWawa(Req r) throws Fail {
        Store.User v = other(r);
        List<Object> out = new ArrayList<>();
        for (Store.Doll d : r.st.dollsOf(v, null)) {
            Store.Wawa w = r.st.wawas.get(d.wawaId);
            Store.Game g = r.st.games.get(d.gameId);
            out.add(m("w_id", d.id, "video", g == null ? "" : g.video, "ctime", d.ctime, "giftname", w.name,
                    "gifticon", r.st.img("wawa_" + w.id), "status", d.status, "needcoin", w.needcoin,
                    "is_receive", d.from.isEmpty() ? 0 : 1));
        }
        return page(out, r.num("page", 1), 10);
    }

    // ---------------------------------------------------------------- pieces

    private static Object pieceDetail(Req r) throws Fail {
        Store.User u = r.user();
        Store.Wawa w = r.st.wawas.get(r.need("wawa_id", "缺少娃娃id"));
        if (w == null || !w.id.equals(PIECE_WAWA)) {
            throw new Fail(0, "没有这个碎片娃娃");
        }
        Store.Room room = r.st.rooms.get("5");
        List<Object> pieces = new ArrayList<>();
        for (int i = 0; i < PIECES.length; i++) {
            String p = PIECES[i];
            pieces.add(m("name", p, "count", String.valueOf(u.pieces.getOrDefault(p, 0)), "gifticon", r.st.img("piece_" + (i + 1)),
                    "piece_status", room.status == 0 ? "0" : "1", "room_id", room.id));
        }
        return m("giftname", w.name, "gifticon", r.st.img("wawa_" + w.id), "sy_cost", "59",
                "piece_need_count", String.valueOf(PIECES.length), "tip", "集齐" + PIECES.length + "块不同的碎片即可合成" + w.name, "pieces", pieces);
    }

    private static Object myPieces(Req r) throws Fail {
        Store.User u = r.user();
        Store.Wawa w = r.st.wawas.get(PIECE_WAWA);
        if (u.pieces.isEmpty()) {
            return new ArrayList<>();
        }
        return Arrays.asList(m("giftname", w.name, "gifticon", r.st.img("wawa_" + w.id), "wawa_id", w.id,
                "my_piece_num", String.valueOf(piecesHeld(u)), "my_total_piece", String.valueOf(PIECES.length)));
    }

    private static Object compose(Req r) throws Fail {
        Store.User u = r.user();
        if (!PIECE_WAWA.equals(r.need("wawa_id", "缺少娃娃id"))) {
            throw new Fail(0, "没有这个碎片娃娃");
        }
        if (piecesHeld(u) < PIECES.length) {
            throw new Fail(0, "碎片不足，还不能合成");
        }
        for (String p : PIECES) {
            u.pieces.merge(p, -1, Integer::sum);
        }
        u.pieces.values().removeIf(n -> n <= 0);
        r.st.doll(u, PIECE_WAWA, "");
        r.msg = "合成成功，" + r.st.wawas.get(PIECE_WAWA).name + "已放入寄存";
        return null;
    }
}
