// Stand-in for LiteAV's TXLivePlayer: plays nothing; startPlay reports the play-begin event to the
// listener on the main thread, as a stream that starts at once would.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_LIVE_RTMP_ACC = 2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;

    public TXLivePlayer(Context context) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setRenderMode(int mode) {
    }

    public void enableHardwareDecode(boolean enable) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    /** 0 when started, -1 for an empty url. */
    public int startPlay(String url, int playType) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        main.removeCallbacksAndMessages(null);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
                }
            }
        });
        return 0;
    }

    public void pause() {
    }

    public void resume() {
    }

    /** Drops an event not yet reported. */
    public int stopPlay(boolean clearLastFrame) {
        main.removeCallbacksAndMessages(null);
        return 0;
    }

    public void setMute(boolean mute) {
    }
}
