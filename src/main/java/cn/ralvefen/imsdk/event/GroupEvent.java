package cn.ralvefen.imsdk.event;

import com.tencent.IMCoreUserConfig;

/**
 * 群组事件
 * The group events reach the app as messages (MessageEvent); joining and leaving go through
 * TXGroupMgr. init leaves the user config as it is.
 */
public class GroupEvent {
    private static GroupEvent instance = new GroupEvent();

    public static GroupEvent getInstance() {
        return instance;
    }

    private GroupEvent() {
    }

    public IMCoreUserConfig init(IMCoreUserConfig config) {
        return config;
    }
}
