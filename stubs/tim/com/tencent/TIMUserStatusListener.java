// Replacement for Tencent IM's TIMUserStatusListener. The relay neither forces a user offline nor
// expires signatures, so this replacement reports nothing to it.
package com.tencent;

public interface TIMUserStatusListener {
}
