package com.peltarel.zhuawawa.game.model;

import com.peltarel.zhuawawa.game.model.intfc.MessageItem;

/**
 * A chat line of the room: who wrote it, whether it is mine, and the text.
 */
public class ChatMessage implements MessageItem {
    private String mName;
    private boolean mIsMe;
    private String mMessage;

    public ChatMessage() {
    }

    @Override
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setMe(boolean me) {
        mIsMe = me;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }
}
