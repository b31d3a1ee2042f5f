// Stand-in for the QQ connect entry point bundled with Umeng share: an instance for an app id.
package com.umeng.qq.tencent;

import android.content.Context;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }
}
