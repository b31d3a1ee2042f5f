package cn.ralvefen.liteavsdk.push;

/**
 * A live stream pusher.
 */
public interface PushItem {
    void startPush(String url);

    void resumePush();

    void pausePush();

    void stopPush();

    void destroyPush();
}
