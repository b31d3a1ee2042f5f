// Replacement for Tencent IM's TIMMessageListener: receives the messages the IM relay brings.
package com.tencent;

import java.util.List;

public interface TIMMessageListener {
    /** Called on the main thread with the new messages of one poll, oldest first. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
