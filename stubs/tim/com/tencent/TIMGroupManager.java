// Replacement for Tencent IM's TIMGroupManager: joins and leaves groups through the IM relay.
package com.tencent;

/**
 * Join and quit queue a relay-thread task that fails unless someone is logged in, else posts user
 * and group; callBack hears success on the main thread.
 */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    private TIMGroupManager() {
    }

    /** Joins at once (the relay makes the group if needed); the reason is not sent. */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        groupCall("join", groupId, callBack);
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        groupCall("quit", groupId, callBack);
    }

    private void groupCall(final String action, final String groupId, final TIMCallBack callBack) {
        final ImRelay.Failure failure = TIMManager.failure(callBack);
        ImRelay.THREAD.execute(new Runnable() {
            @Override
            public void run() {
                String user = TIMManager.getInstance().user();
                if (user == null) {
                    ImRelay.fail(failure, ImRelay.ERR_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                ImRelay.callHere(action, new String[]{"user", user, "group", groupId}, new ImRelay.Answer() {
                    @Override
                    public void onData(Object data) {
                        ImRelay.toMain(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onSuccess();
                                }
                            }
                        });
                    }
                }, failure);
            }
        });
    }
}
