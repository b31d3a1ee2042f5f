// Stand-in for Umeng analytics' MobclickAgent (the served AAR's classes fail verification here, see
// README): page times, events and sign-off go to the Android log, not to a statistics service.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }

    public static void onProfileSignOff() {
        Log.d(TAG, "sign off");
    }

    /** For the app's click events (CommonUtil.sendUmengClickEvent). */
    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    /** For the app's click events with parameters (CommonUtil.sendUmengClickEventWithParams). */
    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        Log.d(TAG, "event " + eventId + " " + params);
    }
}
