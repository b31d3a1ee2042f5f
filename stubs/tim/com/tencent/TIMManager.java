// Replacement for Tencent IM's TIMManager (old API): login and logout, conversations, and a poll
// loop that brings the IM relay's messages to the registered TIMMessageListeners on the main thread.
package com.tencent;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import tencent.tls.platform.TLSLoginHelper;

/**
 * Messages come from polling the relay (im/poll) every POLL_MS while a user is logged in. The relay
 * hands a sender its own messages back too; the real service tells a client of its own message
 * through the send's answer only, and the app shows its own messages itself when it wants them
 * (MessageBusiness.sendTextMessage with addLocal). So this replacement reports a sent message
 * through sendMessage's callback and leaves its echo out of what the listeners get.
 */
public class TIMManager {
    static final long POLL_MS = 300;

    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String loginUser;
    private ScheduledFuture<?> poll;
    private boolean pollFailing;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    private TIMManager() {
    }

    // Settings of the real service that the relay has no use for.
    public void init(Context context, int sdkAppId, String accountType) {
    }

    public void setLogPrintEnable(boolean enable) {
    }

    public void disableCrashReport() {
    }

    public void disableStorage() {
    }

    public void enableReadReceipt() {
    }

    public void enableFriendshipStorage(boolean enable) {
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
    }

    public void setOfflinePushListener(TIMOfflinePushListener listener) {
    }

    public void setFriendshipProxyListener(TIMFriendshipProxyListener listener) {
    }

    public void setRefreshListener(TIMRefreshListener listener) {
    }

    public void setUserConfig(IMCoreUserConfig config) {
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public void login(int sdkAppId, TIMUser user, String userSig, TIMCallBack callBack) {
        login(user.getIdentifier(), userSig, callBack);
    }

    /** Registers the user with the relay; the signature is not checked. */
    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        ImRelay.call("login", new String[]{"user", identifier}, new ImRelay.Answer() {
            @Override
            public void onData(Object data) {
                loginUser = identifier;
                // The IM service signs its users in through the sign-in service, which keeps them.
                TLSLoginHelper.getInstance().keepLastUser(identifier);
                startPolling();
                ImRelay.toMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    }
                });
            }
        }, failure(callBack));
    }

    public void logout(final TIMCallBack callBack) {
        ImRelay.THREAD.execute(new Runnable() {
            @Override
            public void run() {
                loginUser = null;
                if (poll != null) {
                    poll.cancel(false);
                    poll = null;
                }
                ImRelay.toMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    }
                });
            }
        });
    }

    /** The logged-in identifier, or "" when nobody is logged in. */
    public String getLoginUser() {
        String user = loginUser;
        return user == null ? "" : user;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    static ImRelay.Failure failure(final TIMCallBack callBack) {
        return new ImRelay.Failure() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError(code, desc);
                }
            }
        };
    }

    /** The logged-in identifier, or null; read on the relay thread. */
    String user() {
        return loginUser;
    }

    /** On the relay thread. */
    private void startPolling() {
        if (poll == null) {
            poll = ImRelay.THREAD.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    pollOnce();
                }
            }, 0, POLL_MS, TimeUnit.MILLISECONDS);
        }
    }

    private void pollOnce() {
        final String user = loginUser;
        if (user == null) {
            return;
        }
        final List<TIMMessage> received = new ArrayList<>();
        try {
            JSONObject answer = ImRelay.post("poll", new String[]{"user", user});
            if (answer.optInt("code") != 1) {
                throw new IllegalStateException(answer.optInt("code") + " " + answer.optString("msg"));
            }
            JSONArray items = answer.optJSONArray("data");
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                String from = item.optString("from");
                if (user.equals(from)) {
                    continue; // the echo of a message sent from here
                }
                boolean group = "Group".equals(item.optString("type"));
                TIMConversation conversation = group
                        ? new TIMConversation(TIMConversationType.Group, item.optString("peer"))
                        : new TIMConversation(TIMConversationType.C2C, from);
                TIMTextElem text = new TIMTextElem();
                text.setText(item.optString("text"));
                TIMMessage message = new TIMMessage();
                message.addElement(text);
                message.received(from, conversation);
                received.add(message);
            }
            pollFailing = false;
        } catch (Exception e) {
            if (!pollFailing) {
                Log.w(ImRelay.TAG, "poll failed: " + e);
            }
            pollFailing = true;
            return;
        }
        if (received.isEmpty()) {
            return;
        }
        ImRelay.toMain(new Runnable() {
            @Override
            public void run() {
                if (!user.equals(loginUser)) {
                    return; // logged out or switched user meanwhile
                }
                for (TIMMessageListener listener : listeners) {
                    listener.onNewMessages(received);
                }
            }
        });
    }
}
