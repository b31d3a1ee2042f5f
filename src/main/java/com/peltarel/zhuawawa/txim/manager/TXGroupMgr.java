/*
 * Singleton wrapper around TIMGroupManager for joining and leaving groups. Each operation has a
 * callback form and an RxJava form. The Rx form emits the value the caller passed in once the SDK
 * reports success, then completes. On failure it emits an ErrorMsgException whose code is the SDK
 * code plus CODE_PREFIX. joinGroupZero is called by the IM login flow after every successful
 * imLogin.
 */
package com.peltarel.zhuawawa.txim.manager;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.utils.LogPlus;

import com.peltarel.zhuawawa.txim.ImConstants;
import com.tencent.TIMCallBack;
import com.tencent.TIMGroupManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class TXGroupMgr {
    public static final String TAG = "TXGroupMgr";

    private TXGroupMgr() {
    }

    public static TXGroupMgr getInstance() {
        // The instance is created lazily and thread-safely through class loading of the holder.
        return TXGroupMgr.TXGroupMgrMgrHolder.instance;
    }

    public void joinGroup(String groupId, TIMCallBack callBack) {
        // Every join request sends the same fixed reason text.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "no reason", callBack);
    }

    /**
     * Joins group "0" without reporting back; a failure is ignored and a success is only logged.
     */
    public void joinGroupZero() {
        joinGroup("0", new TIMCallBack() {

            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
                LogPlus.e("加入群0成功");
            }
        });
    }


    /**
     * Cold Observable: each subscription sends a new join request. The value t is passed through
     * unchanged, so the Observable can be chained after earlier steps.
     */
    public <T> Observable<T> rxJoinGroup(final String groupId, final T t) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<T> e) throws Exception {
                joinGroup(groupId, new TIMCallBack() {

                    @Override
                    public void onError(int code, String desc) {
                        LogPlus.e("加群失败,code=" + code + ",desc=" + desc);
                        // The SDK error code is offset by CODE_PREFIX, so code 10010 becomes
                        // 233010010.
                        ErrorMsgException exception = new ErrorMsgException(desc, ImConstants.CODE_PREFIX + code);
                        if (!e.isDisposed()) {
                            e.onError(exception);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        LogPlus.e("加群成功");
                        e.onNext(t);
                        e.onComplete();
                    }

                });
            }
        });
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        TIMGroupManager.getInstance().quitGroup(groupId, callBack);
    }

    /**
     * Works like rxJoinGroup but sends a quit request for each subscription.
     */
    public <T> Observable<T> rxQuitGroup(final String groupId, final T t) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<T> e) throws Exception {
                quitGroup(groupId, new TIMCallBack() {

                    @Override
                    public void onError(int code, String desc) {
                        LogPlus.e("退群失败,code=" + code + ",desc=" + desc);
                        ErrorMsgException exception = new ErrorMsgException(desc, ImConstants.CODE_PREFIX + code);
                        if (!e.isDisposed()) {
                            e.onError(exception);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        LogPlus.e("退群成功");
                        e.onNext(t);
                        e.onComplete();
                    }

                });
            }
        });
    }

    /**
     * Holder class whose static field is initialized the first time getInstance runs.
     */
    private static class TXGroupMgrMgrHolder {
        private static TXGroupMgr instance = new TXGroupMgr();
    }
}
