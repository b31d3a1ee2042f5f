// Replacement for Tencent IM's network layer: the client of the server stand-in's IM relay
// (form POSTs to <zhuawawa.base_url>im/<action>, answers {"code":1,"msg":"","data":...}).
package com.tencent;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Every relay call runs on one background thread, in order, so a sent message's answer is read
 * before the next poll can bring its echo. Results go to the main thread.
 */
final class ImRelay {
    static final String TAG = "ImRelay";
    /** Error code for a relay that cannot be reached or answers something unreadable. */
    static final int ERR_NETWORK = -1;
    /** Error code for a call that needs a login made before it. */
    static final int ERR_NOT_LOGGED_IN = -2;

    interface Answer {
        /** Runs on the relay thread with the answer's "data" (JSONObject, JSONArray or null). */
        void onData(Object data) throws Exception;
    }

    interface Failure {
        void onError(int code, String desc);
    }

    static final ScheduledExecutorService THREAD = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "im-relay");
            t.setDaemon(true);
            return t;
        }
    });

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private ImRelay() {
    }

    static void toMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void fail(final Failure failed, final int code, final String desc) {
        if (failed != null) {
            toMain(new Runnable() {
                @Override
                public void run() {
                    failed.onError(code, desc);
                }
            });
        }
    }

    /**
     * Runs the action on the relay thread. On success answer gets the data there; on failure
     * failed gets the code and message on the main thread (failed may be null).
     */
    static void call(final String action, final String[] form, final Answer answer, final Failure failed) {
        THREAD.execute(new Runnable() {
            @Override
            public void run() {
                callHere(action, form, answer, failed);
            }
        });
    }

    /** As call, for code already on the relay thread. */
    static void callHere(String action, String[] form, Answer answer, Failure failed) {
        int code;
        String msg;
        try {
            JSONObject json = post(action, form);
            if (json.optInt("code") == 1) {
                answer.onData(json.isNull("data") ? null : json.get("data"));
                return;
            }
            code = json.optInt("code");
            msg = json.optString("msg");
        } catch (Exception e) {
            code = ERR_NETWORK;
            msg = "im relay: " + e;
        }
        Log.w(TAG, action + " failed: " + code + " " + msg);
        fail(failed, code, msg);
    }

    /** One POST, on the calling thread. The base URL is read each time, as tests may set it late. */
    static JSONObject post(String action, String[] form) throws Exception {
        String base = System.getProperty("zhuawawa.base_url");
        if (base == null || base.isEmpty()) {
            throw new IOException("zhuawawa.base_url is not set");
        }
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i + 1 < form.length; i += 2) {
            body.add(form[i], form[i + 1] == null ? "" : form[i + 1]);
        }
        Request request = new Request.Builder().url(base + "im/" + action).post(body.build()).build();
        Response response = CLIENT.newCall(request).execute();
        try {
            return new JSONObject(response.body().string());
        } finally {
            response.close();
        }
    }
}
