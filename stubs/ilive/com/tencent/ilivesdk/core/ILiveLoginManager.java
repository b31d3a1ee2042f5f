// Stand-in for Tencent ILive's ILiveLoginManager: login and logout always succeed.
package com.tencent.ilivesdk.core;

import com.tencent.ilivesdk.ILiveCallBack;

public class ILiveLoginManager {
    private static final ILiveLoginManager INSTANCE = new ILiveLoginManager();

    private volatile String myUserId;

    public static ILiveLoginManager getInstance() {
        return INSTANCE;
    }

    private ILiveLoginManager() {
    }

    /**
     * userSig goes unchecked here, whereas the real SDK verifies it at login.
     */
    public void iLiveLogin(String identifier, String userSig, ILiveCallBack callBack) {
        myUserId = identifier;
        ILiveMain.success(callBack, null);
    }

    public void iLiveLogout(ILiveCallBack callBack) {
        myUserId = null;
        ILiveMain.success(callBack, null);
    }

    /** The logged-in identifier, or null. */
    public String getMyUserId() {
        return myUserId;
    }
}
