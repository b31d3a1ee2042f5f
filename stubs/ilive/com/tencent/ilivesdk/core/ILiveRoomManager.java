// Stand-in for Tencent ILive's ILiveRoomManager: joining and quitting a room succeed; the video
// is not received (AVRootView shows plain views); a recording records nothing.
package com.tencent.ilivesdk.core;

import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.view.AVRootView;

import java.util.ArrayList;
import java.util.List;

public class ILiveRoomManager {
    private static final ILiveRoomManager INSTANCE = new ILiveRoomManager();

    public static ILiveRoomManager getInstance() {
        return INSTANCE;
    }

    private ILiveRoomManager() {
    }

    public void initAvRootView(AVRootView view) {
    }

    public void joinRoom(int roomId, ILiveRoomOption option, ILiveCallBack callBack) {
        ILiveMain.success(callBack, null);
    }

    public void quitRoom(ILiveCallBack callBack) {
        ILiveMain.success(callBack, null);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void startRecordVideo(ILiveRecordOption option, ILiveCallBack callBack) {
        ILiveMain.success(callBack, null);
    }

    /** Reports no recorded files. */
    public void stopRecordVideo(ILiveCallBack<List<String>> callBack) {
        ILiveMain.success(callBack, new ArrayList<String>());
    }
}
