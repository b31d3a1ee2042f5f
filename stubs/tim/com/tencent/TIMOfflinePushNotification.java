// Replacement for Tencent IM's TIMOfflinePushNotification: a message to notify while offline. The
// relay brings none (messages wait for the next poll), so nothing makes one.
package com.tencent;

import android.content.Context;

public class TIMOfflinePushNotification {
    private TIMGroupReceiveMessageOpt groupReceiveMsgOpt = TIMGroupReceiveMessageOpt.ReceiveAndNotify;

    public TIMGroupReceiveMessageOpt getGroupReceiveMsgOpt() {
        return groupReceiveMsgOpt;
    }

    public void doNotify(Context context, int iconResId) {
    }
}
