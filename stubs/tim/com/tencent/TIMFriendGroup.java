// Replacement for Tencent IM's TIMFriendGroup: a type only; the relay has no friendships.
package com.tencent;

public class TIMFriendGroup {
}
