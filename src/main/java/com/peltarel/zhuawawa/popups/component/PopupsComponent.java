/*
 * Builds a queue of startup popups with RxJava and shows them on the main thread. One PopupsQueue
 * passes through chained flatMap stages: a novice reward dialog read from preferences, then a
 * sign-in dialog from the network, then an activity-list dialog when requested. Each network stage
 * falls back to the unchanged queue on error, so a failed request does not stop the later stages.
 * The queue reaches execute() only if something was added to it.
 */
package com.peltarel.zhuawawa.popups.component;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import cn.ralvefen.commonlibrary.utils.LogPlus;
import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.peltarel.zhuawawa.popups.dialog.NoviceDialog;
import com.peltarel.zhuawawa.popups.network.SignInNetworkHttp;
import com.peltarel.zhuawawa.popups.queue.PopupsQueue;
import com.peltarel.zhuawawa.utils.helper.UserHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class PopupsComponent {

    /**
     * Static utility holder; the constructor throws, so even reflective instantiation fails.
     */
    private PopupsComponent() {
        throw new AssertionError("no instance!");
    }

    /**
     * 检查并显示弹窗
     *
     * @param showActivity 是否需要显示 活动列表
     */
    public static void checkAndShowPopups(final Activity context, final String packageName, final boolean showActivity) {
        // The queue starts empty, and each stage passes on whatever addToQueue returns. Dialogs
        // are therefore added in the order novice, sign-in, activity.
        Observable<PopupsQueue> flowable = Observable.just(new PopupsQueue())

                // 新手
                .flatMap(new Function<PopupsQueue, ObservableSource<PopupsQueue>>() {
                    @Override
                    public ObservableSource<PopupsQueue> apply(PopupsQueue popupsQueue) throws Exception {
                        //将新手信息存入sp，提示后删除
                        String coinKey = "novice_register_coins_" + UserHelper.get().getId();
                        String moneyKey = "novice_register_money_" + UserHelper.get().getId();
                        final String coins =
                                PrefUtil.getDefault().getString(coinKey, null);
                        String moneys =
                                PrefUtil.getDefault().getString(moneyKey, null);

                        // Missing or empty coins means no pending reward. The coin key is cleared
                        // before the review check, so the reward is used up once even when review
                        // mode suppresses the dialog.
                        if (!TextUtils.isEmpty(coins)) {
                            PrefUtil.getDefault().saveString(coinKey, null);
                            if (PrefUtil.getDefault().getBoolean("isReview", false)){
                                return Observable.just(popupsQueue);
                            } else {
                                return Observable.just(popupsQueue.addToQueue(new NoviceDialog(context, coins, moneys)));
                            }
                        }
                        return Observable.just(popupsQueue);
                    }
                })

                // 签到
                .flatMap(new Function<PopupsQueue, ObservableSource<PopupsQueue>>() {
                    @Override
                    public ObservableSource<PopupsQueue> apply(final PopupsQueue popupsQueue) throws Exception {
                        // Each emitted Dialog is appended to the queue. On any error, including
                        // one thrown inside the map, the original queue is passed on, so the
                        // activity stage and final display still run.
                        return SignInNetworkHttp.get()
                                .checkSignIn(context)
                                .map(new Function<Dialog, PopupsQueue>() {
                                    @Override
                                    public PopupsQueue apply(Dialog dialog) throws Exception {
                                        return popupsQueue.addToQueue(dialog);
                                    }
                                })
                                .onErrorResumeNext(
                                        new Function<Throwable, ObservableSource<? extends PopupsQueue>>() {
                                            @Override
                                            public ObservableSource<? extends PopupsQueue> apply(Throwable throwable) throws Exception {
                                                return Observable.just(popupsQueue);
                                            }
                                        }
                                );
                    }
                });


        LogPlus.i("popups查看数据-1");
        // The activity stage is attached only when requested, and it comes after sign-in, so its
        // dialog is queued last.
        if (showActivity) {
            LogPlus.i("popups查看数据0");
            flowable = flowable
                    .flatMap(new Function<PopupsQueue, ObservableSource<PopupsQueue>>() {
                        @Override
                        public ObservableSource<PopupsQueue> apply(final PopupsQueue popupsQueue) throws Exception {
                            LogPlus.i("popups查看数据1");
                            // Same pattern as sign-in: append the returned dialog, or pass the
                            // queue through unchanged on error.
                            return SignInNetworkHttp.get()
                                    .activityList(context, packageName)
                                    .map(new Function<Dialog, PopupsQueue>() {
                                        @Override
                                        public PopupsQueue apply(Dialog dialog) throws Exception {
                                            return popupsQueue.addToQueue(dialog);
                                        }
                                    })
                                    .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends PopupsQueue>>() {
                                        @Override
                                        public ObservableSource<? extends PopupsQueue> apply(Throwable throwable) throws Exception {
                                            return Observable.just(popupsQueue);
                                        }
                                    });
                        }
                    });
        }

        flowable
                // 转换成一个队列去执行
                .filter(new Predicate<PopupsQueue>() {
                    @Override
                    public boolean test(PopupsQueue popupsQueue) throws Exception {
                        return !popupsQueue.isEmpty();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PopupsQueue>() {
                    @Override
                    public void accept(PopupsQueue popupsQueue) throws Exception {
                        popupsQueue.execute();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
}
