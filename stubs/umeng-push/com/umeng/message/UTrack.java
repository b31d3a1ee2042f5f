// Stand-in for Umeng push's UTrack: only its callback type, which the alias calls answer through.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
