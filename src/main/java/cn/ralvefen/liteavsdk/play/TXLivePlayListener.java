package cn.ralvefen.liteavsdk.play;

import android.os.Bundle;

/**
 * A play item's player events, with the item and the url it plays.
 */
public interface TXLivePlayListener<T> {
    void onPlayEvent(T item, String url, int eventId, Bundle param);

    void onNetStatus(T item, String url, Bundle status);
}
