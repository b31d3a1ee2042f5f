package com.peltarel.zhuawawa.game;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltarel.zhuawawa.txim.msgbean.TextMsg;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A second client for the game tests: a seeded user logged in to the server stand-in and to its IM
 * relay through plain HTTP posts, as another phone would be.
 */
final class Peer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final String base;
    final String id;
    final String token;
    final String name;
    final String roomId;
    /** Every message of the room's group this peer has received (TextMsg JSON), oldest first. */
    private final List<JsonObject> messages = new ArrayList<>();

    private Peer(String base, String id, String token, String name, String roomId) {
        this.base = base;
        this.roomId = roomId;
        this.id = id;
        this.token = token;
        this.name = name;
    }

    /** Logs a seeded user in (password 123456) and joins the IM group of the room. */
    static Peer inRoom(String base, String login, String roomId) {
        JsonObject data = post(base, "api/public/?service=Login.userLogin", "user_login", login, "user_pass", "123456")
                .getAsJsonObject("data");
        Peer peer = new Peer(base, data.get("id").getAsString(), data.get("token").getAsString(),
                data.get("user_nicename").getAsString(), roomId);
        post(base, "im/join", "user", peer.id, "group", roomId);
        return peer;
    }

    /** An API call of this user on the room endpoint; answers the whole JSON. */
    JsonObject room(String apiName, String... kv) {
        String[] all = new String[kv.length + 4];
        all[0] = "api_name";
        all[1] = apiName;
        all[2] = "token";
        all[3] = token;
        System.arraycopy(kv, 0, all, 4, kv.length);
        return post(base, "api/room/api", all);
    }

    /** Sends a room message as the app builds it. */
    void say(String group, TextMsg msg) {
        post(base, "im/send", "user", id, "type", "Group", "peer", group, "text", GSON.toJson(msg));
    }

    /** An API call of this user about its room. */
    JsonObject ask(String apiName, String... kv) {
        String[] all = new String[kv.length + 2];
        all[0] = "room_id";
        all[1] = roomId;
        System.arraycopy(kv, 0, all, 2, kv.length);
        return room(apiName, all);
    }

    /** Enters the room as the app does: room info, then the enter message. */
    void enter() {
        ask("newwawa_room_info");
        say(roomId, TextMsg.newEnterLeaveRoomText(true, id));
    }

    /** Leaves the room as the app does: exit_room and the leave message. */
    void leave() {
        ask("exit_room");
        say(roomId, TextMsg.newEnterLeaveRoomText(false, id));
    }

    /** Starts a game as the app does: the start request, then the player message; answers the game's id. */
    String play() {
        String gameId = ask("newwawa_room_game_start").getAsJsonObject("data").get("id").getAsString();
        say(roomId, TextMsg.newPlayerText(id, gameId, name, ""));
        return gameId;
    }

    /** Fetches what came for this peer; answers the first room message of this type about this user so far, or null. */
    JsonObject heard(int type, String userId) {
        for (JsonElement e : post(base, "im/poll", "user", id).getAsJsonArray("data")) {
            JsonObject msg = e.getAsJsonObject();
            if (roomId.equals(msg.get("peer").getAsString())) {
                messages.add(JsonParser.parseString(msg.get("text").getAsString()).getAsJsonObject());
            }
        }
        for (JsonObject text : messages) {
            if (text.get("type").getAsInt() == type && text.get("user_id").isJsonPrimitive()
                    && userId.equals(text.get("user_id").getAsString())) {
                return text;
            }
        }
        return null;
    }

    static JsonObject post(String base, String path, String... kv) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
            }
            return JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
