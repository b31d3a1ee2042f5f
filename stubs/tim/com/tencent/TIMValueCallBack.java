// Replacement for Tencent IM's TIMValueCallBack: the result of a call that gives a value back.
package com.tencent;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
