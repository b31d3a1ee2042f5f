/*
 * Runs a background heartbeat for as long as the service exists. An RxJava interval on the io
 * scheduler ticks one second after creation and then every 60 seconds. Ticks are dropped while
 * UserHelper holds no token, and each remaining tick calls LoginNetWorkHttp's rxOnline. Any
 * failure from that call is swapped for an empty BaseBean, so the stream keeps running. The one
 * subscription is kept in mDisposable: onCreate clears it before subscribing, and onDestroy
 * disposes it, so stopping the service ends the heartbeat.
 */
package com.peltarel.zhuawawa.home.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.ralvefen.commonlibrary.utils.LogPlus;

import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.login.LoginNetWorkHttp;
import com.peltarel.zhuawawa.utils.helper.UserHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class OnlineStateService extends Service {

    private Disposable mDisposable;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // No binder is offered, so the heartbeat is driven only by onCreate and onDestroy.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogPlus.e("开始");

        // Cancels any earlier subscription before a new one starts. The interval's first argument
        // is the initial delay, so the first beat goes out about one second after creation.
        dispose();
        // 每分钟发送一次心跳
        Observable.interval(1, 60, TimeUnit.SECONDS, Schedulers.io())
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                        // This check runs on every tick, so beats resume by themselves once a
                        // token appears and pause while the token is empty.
                        return !TextUtils.isEmpty(UserHelper.get().getToken());
                    }
                })
                .flatMap(new Function<Long, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(@io.reactivex.annotations.NonNull Long aLong) throws Exception {

                        return LoginNetWorkHttp.get()
                                .rxOnline()
                                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BaseBean>>() {
                                    @Override
                                    public ObservableSource<? extends BaseBean> apply(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                                        // Without this fallback, an rxOnline error would pass
                                        // through flatMap and end the whole interval; the
                                        // placeholder bean keeps later beats going.
                                        return Observable.just(new BaseBean());
                                    }
                                });
                    }
                })
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable disposable) {
                        // Kept so that dispose() can cancel the interval from onDestroy.
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        LogPlus.e("发送心跳");
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                        LogPlus.e("心跳结束了");
                    }
                });

    }

    private void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispose();
    }
}
