// Stand-in for Tencent ILive's ILiveRecordOption: the options of a server-side recording; the
// stand-in records nothing.
package com.tencent.ilivesdk.core;

import com.tencent.av.TIMAvManager;

public class ILiveRecordOption {
    public ILiveRecordOption fileName(String name) {
        return this;
    }

    public ILiveRecordOption classId(int id) {
        return this;
    }

    public ILiveRecordOption recordType(TIMAvManager.RecordType type) {
        return this;
    }
}
