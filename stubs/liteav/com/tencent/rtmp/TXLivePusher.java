// Stand-in for LiteAV's TXLivePusher: pushes nothing.
package com.tencent.rtmp;

import android.content.Context;

public class TXLivePusher {
    public TXLivePusher(Context context) {
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
    }

    public void setConfig(TXLivePushConfig config) {
    }

    /**
     * Returns 0 for any url; nothing is streamed.
     */
    public int startPusher(String url) {
        return 0;
    }

    public void pausePusher() {
    }

    public void resumePusher() {
    }

    public void stopPusher() {
    }
}
