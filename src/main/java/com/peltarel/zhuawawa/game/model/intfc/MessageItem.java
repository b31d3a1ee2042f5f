package com.peltarel.zhuawawa.game.model.intfc;

/**
 * A line of the room's message list: sender name and text.
 */
public interface MessageItem {
    String getName();

    String getMessage();
}
