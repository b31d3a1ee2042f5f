// Replacement for Tencent IM's TIMFriendshipSettings: settings the relay has no use for.
package com.tencent;

public class TIMFriendshipSettings {
}
