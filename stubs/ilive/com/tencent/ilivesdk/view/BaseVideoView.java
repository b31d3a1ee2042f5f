// Stand-in for Tencent ILive's BaseVideoView: a plain view where a video would be drawn.
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.view.View;

public class BaseVideoView extends View {
    public BaseVideoView(Context context) {
        super(context);
    }

    public void setDiffDirectionRenderMode(BaseRenderMode mode) {
    }

    public void setSameDirectionRenderMode(BaseRenderMode mode) {
    }

    public enum BaseRenderMode {
        SCALE_TO_FIT
    }
}
