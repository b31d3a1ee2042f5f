// Stand-in for Pangle's TTNativeAd: a feed ad; the app only checks that one arrived.
package com.bytedance.sdk.openadsdk;

public class TTNativeAd {
    TTNativeAd() {
    }
}
