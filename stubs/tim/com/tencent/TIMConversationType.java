// Replacement for Tencent IM's TIMConversationType. Invalid is the conversation of a message that
// was made here and not yet sent.
package com.tencent;

public enum TIMConversationType {
    Invalid,
    C2C,
    Group
}
