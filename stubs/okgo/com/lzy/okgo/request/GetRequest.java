// Replacement for OkGo's GetRequest: runs the GET on OkHttp's threads and hands the answer to the callback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;

public class GetRequest<T> {

    private final String mUrl;

    public GetRequest(String url) {
        mUrl = url;
    }

    public void execute(final Callback<T> callback) {
        Request request = new Request.Builder().url(mUrl).get().build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkGo hands failures to the callback's onError on the main thread; here a failed,
                // unsuccessful or unreadable answer is only logged, and the callback hears
                // nothing.
                Log.w("OkGo", "GET " + mUrl + " failed", e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        Log.w("OkGo", "GET " + mUrl + " answered " + response.code());
                        return;
                    }
                    final T body = callback.convertResponse(response);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(new com.lzy.okgo.model.Response<>(body));
                        }
                    });
                } catch (Throwable t) {
                    Log.w("OkGo", "GET " + mUrl + " unreadable", t);
                } finally {
                    response.close();
                }
            }
        });
    }
}
