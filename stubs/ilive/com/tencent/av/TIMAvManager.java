// Stand-in for Tencent ILive's TIMAvManager: only the recording types are used.
package com.tencent.av;

public class TIMAvManager {
    public enum RecordType {
        VIDEO
    }
}
