// Replacement for Tencent IM's TIMConversation: a group or one-to-one conversation; sends text
// messages through the IM relay.
package com.tencent;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /**
     * Sends the message's text (its first text element). On the relay's answer the message gets
     * this conversation and the sender, and callBack.onSuccess gets it on the main thread.
     */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        final ImRelay.Failure failure = new ImRelay.Failure() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError(code, desc);
                }
            }
        };
        ImRelay.THREAD.execute(new Runnable() {
            @Override
            public void run() {
                final String user = TIMManager.getInstance().user();
                if (user == null) {
                    ImRelay.fail(failure, ImRelay.ERR_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                if (type == TIMConversationType.Invalid) {
                    ImRelay.fail(failure, ImRelay.ERR_NETWORK, "no conversation");
                    return;
                }
                String[] form = {"user", user, "type", type.name(), "peer", peer, "text", msg.text()};
                ImRelay.callHere("send", form, new ImRelay.Answer() {
                    @Override
                    public void onData(Object data) {
                        msg.sent(user, TIMConversation.this);
                        ImRelay.toMain(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onSuccess(msg);
                                }
                            }
                        });
                    }
                }, failure);
            }
        });
    }

    /**
     * Acknowledges a received message: marks it read. The relay keeps no read state, so nothing is
     * sent; callBack (may be null) hears of success on the main thread.
     */
    public void sendLikeMessage(TIMMessage msg, final TIMCallBack callBack) {
        msg.markRead();
        if (callBack != null) {
            ImRelay.toMain(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess();
                }
            });
        }
    }
}
