// Stand-in for LiteAV's TXLivePlayConfig: the player's settings; the stand-in needs none.
package com.tencent.rtmp;

public class TXLivePlayConfig {
}
