// Stand-in for Tencent ILive's AVRootView: a plain layout holding one plain AVVideoView for each
// member bound to it; no video is received.
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AVRootView extends FrameLayout {
    private static final int MAX_VIEWS = 10;

    private final AVVideoView[] views = new AVVideoView[MAX_VIEWS];
    private onSubViewCreatedListener subCreatedListener;

    public AVRootView(Context context) {
        super(context);
    }

    public AVRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Layout settings of the real video surface, which this plain view has no use for.
    public void setGravity(int gravity) {
    }

    public void setLocalFullScreen(boolean fullScreen) {
    }

    public void setAutoOrientation(boolean auto) {
    }

    public void setSubMarginX(int margin) {
    }

    public void setSubMarginY(int margin) {
    }

    public void setSubPadding(int padding) {
    }

    public void setSubWidth(int width) {
    }

    public void setSubHeight(int height) {
    }

    /** The picture shown until video comes: here, always. */
    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }

    public void setSubCreatedListener(onSubViewCreatedListener listener) {
        subCreatedListener = listener;
    }

    /** The view at index, or null when none was bound there. */
    public AVVideoView getViewByIndex(int index) {
        return index >= 0 && index < MAX_VIEWS ? views[index] : null;
    }

    /**
     * Shows the member's video at index: makes that view if needed, then tells the listener (on the
     * main thread, after this call) that sub views were made.
     */
    public boolean bindIdAndView(int index, int srcType, String identifier) {
        if (index < 0 || index >= MAX_VIEWS) {
            return false;
        }
        if (views[index] == null) {
            views[index] = new AVVideoView(getContext());
            addView(views[index], LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            post(new Runnable() {
                @Override
                public void run() {
                    if (subCreatedListener != null) {
                        subCreatedListener.onSubViewCreated();
                    }
                }
            });
        }
        views[index].setContentDescription(identifier);
        return true;
    }

    /** Exchanges the two views; the one at index 0 is the one in front. */
    public void swapVideoView(int a, int b) {
        if (a < 0 || b < 0 || a >= MAX_VIEWS || b >= MAX_VIEWS) {
            return;
        }
        AVVideoView view = views[a];
        views[a] = views[b];
        views[b] = view;
        if (views[0] != null) {
            views[0].bringToFront();
        }
    }

    public interface onSubViewCreatedListener {
        void onSubViewCreated();
    }
}
