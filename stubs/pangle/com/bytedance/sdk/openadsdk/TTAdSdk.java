// Stand-in for Pangle's TTAdSdk: where the app's TTAdManagerHolder gets its TTAdManager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    /** Nothing to set up: the stand-in serves placeholder ads for any app id. */
    public static TTAdManager init(Context context, TTAdConfig config) {
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
