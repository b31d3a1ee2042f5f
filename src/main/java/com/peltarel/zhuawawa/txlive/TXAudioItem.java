/*
 * Wraps one view that can either play a stream or push pure audio, never both at once. tryPush
 * stops playback before pushing, tryPlay refuses while a push is active, and tryStopPush ends the
 * push and then resumes playback from the saved play URL. onPause, onResume and onDestroy forward
 * to the push methods before the play ones. When the player reports a disconnect or end of stream,
 * receivePlayEvent clears the playing flag and starts the same URL again.
 */
package com.peltarel.zhuawawa.txlive;

import android.os.Bundle;
import android.text.TextUtils;

import cn.ralvefen.commonlibrary.utils.LogPlus;
import cn.ralvefen.liteavsdk.LiveUrlWarpper;
import cn.ralvefen.liteavsdk.play.PlayItemImpl;
import cn.ralvefen.liteavsdk.push.PushItem;

import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXAudioItem extends PlayItemImpl<TXAudioItem> implements PushItem {

    private final TXLivePusher mLivePusher;
    private final TXLivePushConfig mLivePushConfig;

    private String mPushUrl;

    private boolean mIsPausePush;
    private boolean mIsPush;
    private boolean mToSetMute;

    public TXAudioItem(TXCloudVideoView videoRender) {
        super(videoRender);

        // The pusher is configured once here for audio only, and the config must be set after its
        // options so the pure-audio flag applies.
        mLivePusher = new TXLivePusher(videoRender.getContext());
        mLivePushConfig = new TXLivePushConfig();
        mLivePushConfig.enablePureAudioPush(true);
        mLivePusher.setVideoQuality(5, false, false);
        mLivePusher.setConfig(mLivePushConfig);
    }

    public void onPause() {
        pausePush();
        pausePlay();
    }

    public void onResume() {
        resumePush();
        resumePlay();
    }

    public void onDestroy() {
        destroyPush();
        destroyPlay();
    }

    public void tryPlay(String url) {
        url = LiveUrlWarpper.wrapUrl(url);
        LogPlus.w("播放url=" + url);
        // The URL is wrapped and logged before the guards, so rejected calls still log; a call
        // while playing or pushing does nothing.
        if (mIsPlay || mIsPush || TextUtils.isEmpty(url)) {
            return;
        }
        startPlay(url);
    }

    /**
     * 重启播放，如果播放地址存在的话
     */
    public void restartPlay() {
        // Unlike tryPlay this does not check mIsPush, so callers end the push first, as
        // tryStopPush does.
        if (mIsPlay || TextUtils.isEmpty(mPlayUrl)) {
            return;
        }

        startPlay(mPlayUrl);
    }

    public void tryPush(String url) {
        url = LiveUrlWarpper.wrapUrl(url);
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // 开始推流就停止播放
        stopPlay(true);

        startPush(url);
    }

    public void tryStopPush() {
        stopPush();

        restartPlay();
    }

    @Override
    public void startPush(String url) {
        // Any earlier push is stopped first, so even an empty URL ends the current push before
        // returning.
        stopPush();

        if (TextUtils.isEmpty(url)) {
            return;
        }

        mIsPush = true;
        mPushUrl = url;

        mLivePusher.startPusher(url);
    }

    @Override
    public void resumePush() {
        // Resuming needs a saved URL, an active push and a prior pause, so a second resume, or one
        // after stopPush, does nothing.
        if (TextUtils.isEmpty(mPushUrl) || !mIsPausePush || !mIsPush) {
            return;
        }
        mIsPausePush = false;
        mLivePusher.resumePusher();
    }

    @Override
    public void pausePush() {
        if (TextUtils.isEmpty(mPushUrl) || !mIsPush) {
            return;
        }
        mIsPausePush = true;
        mLivePusher.pausePusher();
    }

    @Override
    public void stopPush() {
        // Only the flag is cleared; mPushUrl is kept, but pause and resume are blocked because
        // they check mIsPush.
        mIsPush = false;
        mLivePusher.stopPusher();
    }

    @Override
    public void destroyPush() {
        stopPush();
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        super.onPlayEvent(event, param);
    }

    @Override
    protected void receivePlayEvent(int event) {
        switch (event) {
            // 重连次数超过3次就放弃治疗
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                // 标志播放已经停止
                mIsPlay = false;

                stopPlay(hideViewOnStop());
                restartPlay();
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:

                // 标志播放已经停止
                mIsPlay = false;

                stopPlay(hideViewOnStop());
                restartPlay();
                break;
        }
    }

    @Override
    protected TXAudioItem getThis() {
        return this;
    }

}
