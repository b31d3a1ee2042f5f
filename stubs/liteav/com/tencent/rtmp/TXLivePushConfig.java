// Stand-in for LiteAV's TXLivePushConfig: the pusher's settings; the stand-in needs none.
package com.tencent.rtmp;

public class TXLivePushConfig {
    public void enablePureAudioPush(boolean audioOnly) {
    }
}
