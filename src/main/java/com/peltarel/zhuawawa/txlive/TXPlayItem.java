/*
 * Plays one stream into a view and carries a fixed index from its constructor, so a caller can
 * tell several players apart; restartPlay always stops and restarts the saved URL.
 */
package com.peltarel.zhuawawa.txlive;

import android.text.TextUtils;

import cn.ralvefen.liteavsdk.LiveUrlWarpper;
import cn.ralvefen.liteavsdk.play.PlayItemImpl;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXPlayItem extends PlayItemImpl<TXPlayItem> {

    /**
     * Set once in the constructor and only read through getIndex.
     */
    private int mIndex;

    public TXPlayItem(TXCloudVideoView videoRender, int index) {
        super(videoRender);
        this.mIndex = index;
    }

    public int getIndex() {
        return mIndex;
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
        // Restarts even while playing: it stops with the view hidden and starts the saved URL
        // again, and does nothing only if no URL was saved.
        if (TextUtils.isEmpty(mPlayUrl)) {
            return;
        }
        stopPlay(true);
        startPlay(mPlayUrl);
    }

    @Override
    protected TXPlayItem getThis() {
        return this;
    }

    @Override
    protected boolean hideViewOnStop() {
        return true;
    }

}
