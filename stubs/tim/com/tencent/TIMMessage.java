// Replacement for Tencent IM's TIMMessage: elements, sender, conversation and read state.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    /** The conversation of a message made here and not sent yet. */
    private static final TIMConversation UNSENT = new TIMConversation(TIMConversationType.Invalid, "");

    private final List<TIMElem> elements = new ArrayList<>();
    private String sender = "";
    private TIMConversation conversation = UNSENT;
    private volatile boolean read;

    /** Adds an element: 0 on success, 1 for a null element. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public long getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public String getSender() {
        return sender;
    }

    /** The relay carries no profiles. */
    public TIMUserProfile getSenderProfile() {
        return null;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public boolean isRead() {
        return read;
    }

    void received(String from, TIMConversation conv) {
        sender = from;
        conversation = conv;
    }

    void sent(String from, TIMConversation conv) {
        sender = from;
        conversation = conv;
        read = true;
    }

    void markRead() {
        read = true;
    }

    /** The text the relay carries: the first text element's. */
    String text() {
        for (TIMElem elem : elements) {
            if (elem instanceof TIMTextElem) {
                return ((TIMTextElem) elem).getText();
            }
        }
        return "";
    }
}
