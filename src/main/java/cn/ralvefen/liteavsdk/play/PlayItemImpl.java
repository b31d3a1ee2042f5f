/*
 * Wraps a TXLivePlayer that renders into a given TXCloudVideoView, tracking whether a url is
 * playing and whether it was paused. The start, pause, resume and stop methods check that state
 * before driving the player and view. The player reports back through onPlayEvent and onNetStatus,
 * which update state and then forward to the optional listener along with the url and the concrete
 * item from getThis. Playback that ends or loses its network is stopped here automatically.
 */
package cn.ralvefen.liteavsdk.play;

import android.os.Bundle;
import android.text.TextUtils;

import cn.ralvefen.liteavsdk.LiveUrlWarpper;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * T is the concrete subclass, so listener callbacks receive it without a cast.
 */
public abstract class PlayItemImpl<T extends PlayItemImpl> implements PlayItem<T>, ITXLivePlayListener {
    protected TXCloudVideoView mVideoView;
    protected TXLivePlayer mTXLivePlayer;
    protected TXLivePlayConfig mTXLivePlayConfig;

    protected TXLivePlayListener<T> mTXLivePlayListener;
    /*
     * 是否正在播放，true表示是；false表示不是
     */
    protected boolean mIsPlay;
    /*
     * 是否点击了暂停，true表示是；false表示不是
     */
    protected boolean mIsPausePlay;
    /*
     * 播放地址
     */
    protected String mPlayUrl = "";

    protected PlayItemImpl(TXCloudVideoView videoView) {
        mVideoView = videoView;

        mTXLivePlayConfig = new TXLivePlayConfig();
        mTXLivePlayer = new TXLivePlayer(videoView.getContext());
        // Registering this as the listener routes all player events through onPlayEvent and
        // onNetStatus until destroyPlay detaches it.
        mTXLivePlayer.setPlayListener(this);
        mTXLivePlayer.setPlayerView(mVideoView);
        mTXLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        mTXLivePlayer.enableHardwareDecode(true);
        mTXLivePlayer.setConfig(mTXLivePlayConfig);
    }

    @Override
    public void startPlay(String playUrl) {
        // An empty url is ignored and leaves the previous url and state untouched.
        if (!TextUtils.isEmpty(playUrl)) {
            mIsPlay = true;
            mPlayUrl = playUrl;
            int type = getPlayType(playUrl);
            System.out.println("url=" + playUrl + ",type=" + type);
            mTXLivePlayer.startPlay(playUrl, type);
        }
    }

    @Override
    public void resumePlay() {
        // Resuming needs a prior pause while still playing; after a stop, mIsPlay is false and
        // nothing happens.
        if (!TextUtils.isEmpty(mPlayUrl) && mIsPausePlay && mIsPlay) {
            mIsPausePlay = false;
            mVideoView.onResume();
            mTXLivePlayer.resume();
        }
    }

    @Override
    public void pausePlay() {
        if (!TextUtils.isEmpty(mPlayUrl) && mIsPlay) {
            mIsPausePlay = true;
            mVideoView.onPause();
            mTXLivePlayer.pause();
        }
    }

    @Override
    public void stopPlay(boolean clear) {
        if (!TextUtils.isEmpty(mPlayUrl)) {
            mIsPlay = false;
            mVideoView.onPause();
            mTXLivePlayer.stopPlay(clear);
        }
    }

    @Override
    public void destroyPlay() {
        // Stopping with clear set comes before the view is destroyed, and unregistering the
        // listener afterwards stops further callbacks to this item.
        stopPlay(true);
        mVideoView.onDestroy();
        mTXLivePlayer.setPlayListener(null);
    }

    @Override
    public int getPlayType(String url) {
        // A url carrying txSecret selects accelerated RTMP even before the rtmp check, any other
        // rtmp url selects plain RTMP, and everything else selects FLV.
        int type = TXLivePlayer.PLAY_TYPE_LIVE_FLV;

        if (url != null) {
            if (url.contains(LiveUrlWarpper.TX_SECRET)) {
                type = TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC;
            } else if (url.contains("rtmp")) {
                type = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
            }
        }

        return type;
    }

    @Override
    public void setMute(boolean mute) {
        mTXLivePlayer.setMute(mute);
    }

    @Override
    public void setTXLivePlayListener(TXLivePlayListener<T> listener) {
        mTXLivePlayListener = listener;
    }

    /*************************************************** 播放器回调 ***************************************************/
    @Override
    public void onPlayEvent(int event, Bundle param) {
        // State is updated first, so a listener reading isPlay sees the stopped state for end or
        // disconnect events.
        receivePlayEvent(event);

        if (mTXLivePlayListener != null && !TextUtils.isEmpty(mPlayUrl)) {
            mTXLivePlayListener.onPlayEvent(getThis(), mPlayUrl, event, param);
        }
    }

    protected abstract T getThis();

    @Override
    public void onNetStatus(Bundle status) {
        if (mTXLivePlayListener != null && mPlayUrl != null && mPlayUrl.length() > 0) {
            mTXLivePlayListener.onNetStatus(getThis(), mPlayUrl, status);
        }
    }

    protected void receivePlayEvent(int event) {
        if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT
                || event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            mIsPlay = false;
            // hideViewOnStop becomes the clear flag; subclasses may override it to clear the view
            // when playback ends.
            stopPlay(hideViewOnStop());
        }
    }

    public boolean isPlay() {
        return mIsPlay;
    }

    public boolean isPausePlay() {
        return mIsPausePlay;
    }

    protected boolean hideViewOnStop() {
        return false;
    }
}
