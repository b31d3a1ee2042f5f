package cn.ralvefen.liteavsdk.play;

/**
 * A live stream player. T is the implementing item, handed back to its TXLivePlayListener.
 */
public interface PlayItem<T> {
    void startPlay(String playUrl);

    void resumePlay();

    void pausePlay();

    void stopPlay(boolean clear);

    void destroyPlay();

    /**
     * The TXLivePlayer play type for the url.
     */
    int getPlayType(String url);

    void setMute(boolean mute);

    void setTXLivePlayListener(TXLivePlayListener<T> listener);
}
