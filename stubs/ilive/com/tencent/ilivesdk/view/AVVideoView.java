// Stand-in for Tencent ILive's AVVideoView: a plain view for one member's video.
package com.tencent.ilivesdk.view;

import android.content.Context;

public class AVVideoView extends BaseVideoView {
    public AVVideoView(Context context) {
        super(context);
    }

    /** Whether the picture follows the device's rotation: nothing is drawn, so nothing turns. */
    public void setRotate(boolean rotate) {
    }

    public void setLocalFullScreen(boolean fullScreen) {
    }
}
