// Replacement for OkGo's Response: holds what the callback made of the HTTP answer.
package com.lzy.okgo.model;

public class Response<T> {

    private final T mBody;

    public Response(T body) {
        mBody = body;
    }

    public T body() {
        return mBody;
    }
}
