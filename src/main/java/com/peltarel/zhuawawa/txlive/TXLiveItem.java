/*
 * Plays a single stream into a view; restartPlay always stops and restarts the current URL, and
 * the view is hidden whenever playback stops.
 */
package com.peltarel.zhuawawa.txlive;

import android.text.TextUtils;

import cn.ralvefen.liteavsdk.LiveUrlWarpper;
import cn.ralvefen.liteavsdk.play.PlayItemImpl;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 直播播放
 */
public class TXLiveItem extends PlayItemImpl<TXLiveItem> {

    public TXLiveItem(TXCloudVideoView videoRender) {
        super(videoRender);
    }

    public void tryPlay(String url) {
        url = LiveUrlWarpper.wrapUrl(url);
        if (mIsPlay || TextUtils.isEmpty(url)) {
            return;
        }
        startPlay(url);
    }

    /**
     * 重启播放，如果播放地址存在的话
     */
    public void restartPlay() {
        // Unlike tryPlay, there is no mIsPlay guard: a playing stream is stopped with its view
        // hidden, then started again from the saved URL.
        if (TextUtils.isEmpty(mPlayUrl)) {
            return;
        }
        stopPlay(true);
        startPlay(mPlayUrl);
    }

    @Override
    protected TXLiveItem getThis() {
        return this;
    }

    /**
     * Returning true makes the base class hide the render view whenever playback stops.
     */
    @Override
    protected boolean hideViewOnStop() {
        return true;
    }
}
