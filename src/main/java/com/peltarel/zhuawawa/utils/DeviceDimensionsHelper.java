package com.peltarel.zhuawawa.utils;

import android.content.Context;

/**
 * Sizes of the device's screen.
 */
public class DeviceDimensionsHelper {

    /**
     * The screen width in pixels.
     */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
