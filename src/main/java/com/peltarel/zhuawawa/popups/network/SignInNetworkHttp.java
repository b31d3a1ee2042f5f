/*
 * Wraps the sign-in and activity-list HTTP calls behind one lazily created instance and turns the
 * responses into Rx streams. Each sign-in request carries uid and token from UserHelper, plus
 * sign_ver=1 when MyConstants.isUseNewSign is set. checkSignIn and activityList run the post on
 * the io scheduler and replace a network error with an empty bean. They then build a Dialog on the
 * main thread or fail with ErrorMsgException. updateSignIn refreshes the shared SignComponent
 * record, while addSignIn and updateSignInAlarm hand back the raw post.
 */
package com.peltarel.zhuawawa.popups.network;

import android.app.Dialog;
import android.content.Context;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.utils.LogPlus;
import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.commonlibrary.utils.TimeFormats;

import com.lzy.okgo.model.HttpParams;
import com.peltarel.zhuawawa.MyConstants;
import com.peltarel.zhuawawa.Urls;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.http.WrapHttpProtocol;
import com.peltarel.zhuawawa.popups.bean.ActivityBean;
import com.peltarel.zhuawawa.popups.bean.SignInBean;
import com.peltarel.zhuawawa.popups.bean.SignInResultBean;
import com.peltarel.zhuawawa.popups.component.SignComponent;
import com.peltarel.zhuawawa.popups.dialog.ActivityDialog;
import com.peltarel.zhuawawa.popups.dialog.SignInDialog;
import com.peltarel.zhuawawa.utils.CommonUtil;
import com.peltarel.zhuawawa.utils.helper.UserHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

public final class SignInNetworkHttp extends WrapHttpProtocol {

    /**
     * Returns the single instance held by InstanceHolder; the JVM creates it on the first call,
     * once, even across threads.
     */
    public static SignInNetworkHttp get() {
        return InstanceHolder.sProtocol;
    }

    /**
     * Private so that get() stays the only way to obtain an instance.
     */
    private SignInNetworkHttp() {
    }

    /**
     * context is used only to construct the dialog, after the response is back on the main thread.
     */
    public Observable<Dialog> checkSignIn(final Context context) {
        final HttpParams params = new HttpParams();
        params.put("uid", UserHelper.get().getId());
        params.put("token", UserHelper.get().getToken());
        if (MyConstants.isUseNewSign) {
            params.put("sign_ver", 1);
        }
        return rxPost(Urls.URL_GET_SIGN_IN_LIST, params, SignInBean.class)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends SignInBean>>() {
                    @Override
                    public ObservableSource<? extends SignInBean> apply(Throwable throwable) throws Exception {
                        // Logs the failure and continues with a freshly built bean, so a failed
                        // post does not reach the subscriber as an error; the map step below
                        // decides the outcome from that bean.
                        throwable.printStackTrace();
                        return Observable.just(new SignInBean());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<SignInBean, Dialog>() {
                    // Runs after the switch to the main thread, so the Dialog is built on the UI
                    // thread.
                    @Override
                    public Dialog apply(SignInBean bean) throws Exception {
                        // Gives the sign-in dialog at most once a day; every other path ends in
                        // ErrorMsgException: code 0 when the response has no data, -1 otherwise.
                        if (bean == null || bean.data == null) {
                            throw new ErrorMsgException(0);
                        }

                        // ------------------------- 签到条数 start -------------------------
                        SignComponent.INSTANCE.setSignBean(bean);
                        // ------------------------- 签到条数 end -------------------------

                        String newNow = TimeFormats.FORMAT_6.format(new Date());
                        // By this point the response is already stored in SignComponent, even on
                        // days when no dialog is returned; oldNow is the date a dialog was last
                        // handed out on this device.
                        String oldNow = PrefUtil.getDefault().getString("last_show_sign_date", "");
                        // Both checks are plain string comparisons with today's date: newNow equal
                        // to sign_date (already signed per the server) or equal to oldNow (already
                        // shown today) leads to code -1.
                        if (!newNow.equals(bean.data.sign_info.sign_date) && !newNow.equals(oldNow)) {
                            // Saved before the dialog is returned, so today counts as shown even
                            // if the caller never displays it.
                            PrefUtil.getDefault().putString("last_show_sign_date", newNow).apply();

                            SignInBean.SignInItem item = bean.data.sign_score.get(bean.data.sign_info.curdayindex - 1);
                            String score = item.score + ("1".equals(bean.data.ischarged) ? "x2" : "");
                            return new SignInDialog(context, bean);
                        }
                        throw new ErrorMsgException(-1);
                    }
                });
    }

    /**
     * 更新签到信息，主要目的就是显示最新的消息
     */
    public Observable<SignInBean> updateSignIn() {
        // Same request as checkSignIn, but errors are not replaced, so a failed post reaches the
        // subscriber and SignComponent keeps its previous record.
        final HttpParams params = new HttpParams();
        params.put("uid", UserHelper.get().getId());
        params.put("token", UserHelper.get().getToken());
        if (MyConstants.isUseNewSign) {
            params.put("sign_ver", 1);
        }
        return rxPost(Urls.URL_GET_SIGN_IN_LIST, params, SignInBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<SignInBean, SignInBean>() {
                    @Override
                    public SignInBean apply(SignInBean bean) throws Exception {
                        // ------------------------- 签到条数 start -------------------------
                        SignComponent.INSTANCE.setSignBean(bean);
                        // The bean was stored in SignComponent on the main thread just before
                        // this, even when its data is null, since no check is made here.
                        return bean;
                    }
                });
    }

    /**
     * Asks the charge endpoint (api_name activitylist) for activities matching this app's version
     * name, channel and bundle_name, and emits a dialog for the first entry only.
     */
    public Observable<Dialog> activityList(final Context context, String bundle_name) {
        final String version = CommonUtil.getLocalVersionName(context);// 获取包版本
        final String market = CommonUtil.getApplicationChannel(context);// 获取包渠道
        HttpParams params = new HttpParams();
        params.put("api_name", "activitylist");
        params.put("token", UserHelper.get().getToken());
        params.put("version", version);
        params.put("channel", market);
        params.put("os", "android");
        params.put("bundle_name", bundle_name);// 应用id
        return rxPost(Urls.CHARGE_URL, params, ActivityBean.class)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ActivityBean>>() {
                    @Override
                    public ObservableSource<? extends ActivityBean> apply(Throwable throwable) throws Exception {
                        // As in checkSignIn, a failed post becomes an empty bean so the map step
                        // decides the result.
                        throwable.printStackTrace();
                        return Observable.just(new ActivityBean());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ActivityBean, Dialog>() {
                    @Override
                    public Dialog apply(ActivityBean bean) throws Exception {
                        LogPlus.i("dbg查看数据2  " + bean.code + " , " + bean.msg + " ， "
                                + (bean.data == null ? 0 : bean.data.size()));
                        // A missing or empty list ends the stream with ErrorMsgException code 0;
                        // entries after the first are not shown.
                        if (bean.data == null || bean.data.size() <= 0) {
                            throw new ErrorMsgException(0);
                        }
                        LogPlus.i("dbg查看数据3");
                        return new ActivityDialog(context, bean.data.get(0));
                    }
                });
    }

    /**
     * Posts the sign-in itself; no schedulers or error handling are applied here, so the
     * subscriber picks threads and receives failures.
     */
    public Observable<SignInResultBean> addSignIn() {
        HttpParams params = new HttpParams();
        params.put("uid", UserHelper.get().getId());
        params.put("token", UserHelper.get().getToken());
        if (MyConstants.isUseNewSign) {
            params.put("sign_ver", 1);
        }
        return rxPost(Urls.URL_ADD_SIGN_IN, params, SignInResultBean.class);
    }

    /**
     * Sends the alarm setting as value with the same identity fields and returns the post
     * unchanged, without schedulers.
     */
    public Observable<BaseBean> updateSignInAlarm(String value) {
        HttpParams params = new HttpParams();
        params.put("uid", UserHelper.get().getId());
        params.put("token", UserHelper.get().getToken());
        params.put("value", value);
        if (MyConstants.isUseNewSign) {
            params.put("sign_ver", 1);
        }
        return rxPost(Urls.URL_SET_SIGN_IN_ALARM, params, BaseBean.class);
    }

    /**
     * Its static field is initialised on first access from get(), giving lazy, once-only
     * construction.
     */
    private static final class InstanceHolder {
        private static final SignInNetworkHttp sProtocol = new SignInNetworkHttp();
    }

}
