// Replacement for Tencent IM's TIMCallBack: the result of a login, logout, join or quit.
package com.tencent;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
