// Replacement for Tencent IM's TIMElemType: this replacement carries text elements only.
package com.tencent;

public enum TIMElemType {
    Text
}
