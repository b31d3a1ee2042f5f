// Stand-in for Pangle's TTAdConstant: the interaction type of an ad that downloads an app (4, as the
// app's own comments give it).
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
