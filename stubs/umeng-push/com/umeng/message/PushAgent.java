// Stand-in for Umeng push's PushAgent (the served AAR's classes fail verification here, see README):
// no push channel; app starts are noted in the Android log.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    private PushAgent() {
    }

    public void onAppStart() {
        Log.d("PushAgent", "app start");
    }
}
