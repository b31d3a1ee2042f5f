// Replacement for Tencent IM's TIMFriendshipProxyStatus: a type only; the relay has no friendships.
package com.tencent;

public enum TIMFriendshipProxyStatus {
}
