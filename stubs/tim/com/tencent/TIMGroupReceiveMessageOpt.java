// Replacement for Tencent IM's TIMGroupReceiveMessageOpt: how a group's messages are notified.
package com.tencent;

public enum TIMGroupReceiveMessageOpt {
    ReceiveAndNotify
}
