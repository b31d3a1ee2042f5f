/*
 * Holds one instant-message payload whose int type selects which of its public fields are
 * meaningful. The static factories build the outgoing kinds (chat, player, appoint-game, enter or
 * leave room) by setting the type and only the fields that kind uses. The other fields, such as
 * success, new_notice and room_status, are left unset by every factory here and are only filled on
 * messages read from elsewhere.
 */
package com.peltarel.zhuawawa.txim.msgbean;

import com.peltarel.zhuawawa.home.bean.NewNotice;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public class TextMsg {

    public static final int TYPE_CHAT = 1;
    public static final int TYPE_PLAYER = 2;
    public static final int TYPE_ENTER_ROOM = 3;
    public static final int TYPE_LEAVE_ROOM = 4;
    public static final int TYPE_APPOINT_GAME = 5;
    public static final int TYPE_CONTROL = 10;
    public static final int TYPE_MY_GAME = 11;
    /**
     * 通知
     */
    public static final int TYPE_NOTICE = 12;
    /** 服务器告诉你要重新拉房间信息的 */
    public static final int TYPE_SERVER_NEED_FETCH_ROOMINFO = 13;
    /** 服务器通知所有人这个游戏机不能玩了 */
    public static final int TYPE_SERVER_NOTIFY_ALL_GAME_CANNOT_PLAY = 14;
    /** 游戏状态
     * @Deprecated 由 {@link #TYPE_ROOM_STATUS_V2} 代替
     *  */
    @Deprecated
    public static final int TYPE_ROOM_STATUS = 15;
    /**
     * 游戏状态
     */
    public static final int TYPE_ROOM_STATUS_V2 = 16;

    /**
     * Retention is SOURCE, so this marker never reaches bytecode; it lists no allowed values, so
     * it documents the int parameters without restricting them.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {
    }

    public int type;
    /**
     * Kept as a String rather than a boolean, so toString prints whatever text it holds, or null.
     */
    public String success;
    public String name;
    public String avatar;
    public String message;
    public String room_id;
    public String game_id;
    public String user_id;
    public String user_nicename;
    /** 通知 */
    public NewNotice new_notice;
    /** 游戏状态 */
    public Map<String,Integer> room_status;

    /**
     * Leaves type at 0, a value none of the TYPE_ constants uses, and every other field null.
     */
    public TextMsg() {
    }

    public TextMsg(@Type int type) {
        this.type = type;
    }

    /**
     * Sets only user_id, name and message; avatar, room_id and game_id stay null.
     */
    public static TextMsg newChatText(String userId, String userName, String content) {
        TextMsg textMsg = new TextMsg(TextMsg.TYPE_CHAT);
        textMsg.user_id = userId;
        textMsg.name = userName;
        textMsg.message = content;
        return textMsg;
    }

    public static TextMsg newPlayerText(String userId, String gameId, String userName, String avatar) {
        TextMsg textMsg = new TextMsg(TextMsg.TYPE_PLAYER);
        textMsg.user_id = userId;
        textMsg.game_id = gameId;
        textMsg.name = userName;
        textMsg.avatar = avatar;
        return textMsg;
    }

    /**
     * Unlike the chat and player factories, no name is set here, only the user and room ids.
     */
    public static TextMsg newAppointGameText(String userId,String roomId) {
        TextMsg textMsg = new TextMsg(TYPE_APPOINT_GAME);
        textMsg.user_id = userId;
        textMsg.room_id = roomId;
        return textMsg;
    }

    /**
     * One factory covers both directions; for example, enter=false yields type 4 (TYPE_LEAVE_ROOM)
     * with only user_id filled.
     */
    public static TextMsg newEnterLeaveRoomText(boolean enter, String userId) {
        @Type int type;
        if (enter) {
            type = TYPE_ENTER_ROOM;
        } else {
            type = TYPE_LEAVE_ROOM;
        }
        TextMsg textMsg = new TextMsg(type);
        textMsg.user_id = userId;
        return textMsg;
    }

    /**
     * Prints every field except user_nicename and room_status.
     */
    @Override
    public String toString() {
        return "TextMsg{" +
                "type=" + type +
                ", success=" + success +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", message='" + message + '\'' +
                ", room_id='" + room_id + '\'' +
                ", game_id='" + game_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", new_notice=" + new_notice +
                '}';
    }
}
