// Replacement for Tencent IM's TIMUserProfile: a type only; the relay carries no profiles.
package com.tencent;

public class TIMUserProfile {
}
