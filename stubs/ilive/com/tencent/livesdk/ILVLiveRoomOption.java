// Stand-in for Tencent ILive's ILVLiveRoomOption: the live-room options (see ILiveRoomOption).
package com.tencent.livesdk;

import com.tencent.ilivesdk.core.ILiveRoomOption;

public class ILVLiveRoomOption extends ILiveRoomOption {
    public ILVLiveRoomOption(String hostId) {
        super(hostId);
    }
}
