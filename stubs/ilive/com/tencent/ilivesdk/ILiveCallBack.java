// Stand-in for Tencent ILive's ILiveCallBack: the result of a live-video call.
package com.tencent.ilivesdk;

public interface ILiveCallBack<T> {
    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}
