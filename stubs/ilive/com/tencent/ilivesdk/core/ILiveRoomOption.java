// Stand-in for Tencent ILive's ILiveRoomOption: the options of joining a room; the stand-in's
// rooms need none of them.
package com.tencent.ilivesdk.core;

public class ILiveRoomOption {
    public ILiveRoomOption(String hostId) {
    }

    public ILiveRoomOption autoCamera(boolean on) {
        return this;
    }

    public ILiveRoomOption controlRole(String role) {
        return this;
    }

    public ILiveRoomOption authBits(long bits) {
        return this;
    }

    public ILiveRoomOption videoRecvMode(int mode) {
        return this;
    }

    public ILiveRoomOption autoMic(boolean on) {
        return this;
    }

    public ILiveRoomOption autoSpeaker(boolean on) {
        return this;
    }

    /** The listener is kept by the real SDK; the stand-in's rooms never break, so it is never told. */
    public ILiveRoomOption roomDisconnectListener(onRoomDisconnectListener listener) {
        return this;
    }

    /** Told when a room's connection breaks; the stand-in's rooms never break. */
    public interface onRoomDisconnectListener {
        void onRoomDisconnect(int errCode, String errMsg);
    }
}
