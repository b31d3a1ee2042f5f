package com.peltarel.zhuawawa.widget;

import android.content.Context;

/**
 * Size conversions for views.
 */
public class Utils {

    /**
     * dp to whole pixels for the context's screen density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
