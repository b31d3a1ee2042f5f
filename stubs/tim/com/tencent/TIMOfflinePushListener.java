// Replacement for Tencent IM's TIMOfflinePushListener. The relay has no offline push (messages wait
// for the next poll), so this replacement never calls it.
package com.tencent;

public interface TIMOfflinePushListener {
    void handleNotification(TIMOfflinePushNotification notification);
}
