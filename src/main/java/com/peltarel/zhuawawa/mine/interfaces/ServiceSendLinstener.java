/*
 * Single callback carrying a content string for the implementer to send.
 */
package com.peltarel.zhuawawa.mine.interfaces;

public interface ServiceSendLinstener {

    void sendService(String content);
}
