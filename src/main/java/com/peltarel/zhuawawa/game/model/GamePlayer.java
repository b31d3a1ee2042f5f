package com.peltarel.zhuawawa.game.model;

import com.peltarel.zhuawawa.game.bean.RoomInfoBean;
import com.peltarel.zhuawawa.txim.msgbean.TextMsg;

/**
 * The player on the machine and the game being played.
 */
public class GamePlayer {
    public String id;
    public String gameId;
    public String name;
    public String avatar;

    public GamePlayer(String id, String gameId, String name, String avatar) {
        this.id = id;
        this.gameId = gameId;
        this.name = name;
        this.avatar = avatar;
    }

    /**
     * The room's current player, or null when nobody plays (no user or no game in the room info).
     */
    public static GamePlayer from(RoomInfoBean.Info.NowUser user, RoomInfoBean.Info.NowGame game) {
        if (user == null || game == null) {
            return null;
        }
        return new GamePlayer(user.id, game.id, user.user_nicename, user.avatar);
    }

    /**
     * The player announced by a player message (TextMsg.newPlayerText).
     */
    public static GamePlayer from(TextMsg msg) {
        return new GamePlayer(msg.user_id, msg.game_id, msg.name, msg.avatar);
    }

    @Override
    public String toString() {
        return "GamePlayer{" +
                "id='" + id + '\'' +
                ", gameId='" + gameId + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
