// Stand-in for Tencent ILive: hands callbacks to the main thread, as the real SDK does.
package com.tencent.ilivesdk.core;

import android.os.Handler;
import android.os.Looper;

import com.tencent.ilivesdk.ILiveCallBack;

final class ILiveMain {
    private ILiveMain() {
    }

    /** Posts onSuccess(data) on the main thread; a null callback is allowed. */
    static <T> void success(final ILiveCallBack<T> callBack, final T data) {
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(data);
            }
        });
    }
}
