// Replacement for Tencent IM's TIMSNSChangeInfo: a type only; the relay has no friendships.
package com.tencent;

public class TIMSNSChangeInfo {
}
