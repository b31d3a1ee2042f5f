/*
 * Coordinates Tencent login. It covers the TLS account helper, IM SDK login followed by joining
 * group "0", an optional live-streaming (iLive) login, and logout. initTLS must run first, because
 * guestLogin, pwdLogin, reLogin and getUserSig in non-alone mode dereference the static helper.
 * The userSig comes from UserHelper when IS_ALONE_LOGIN_MODE is set and from the TLS helper
 * otherwise. The Rx methods turn callbacks into cold Observables that emit the caller's value
 * once, or an ErrorMsgException whose code is offset by CODE_PREFIX.
 */
package com.peltarel.zhuawawa.txim.manager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.utils.LogPlus;
import cn.ralvefen.commonlibrary.utils.SystemUtil;

import com.peltarel.zhuawawa.mine.interfaces.SuccessFailNoParamListener;
import com.peltarel.zhuawawa.txim.ImConstants;
import com.peltarel.zhuawawa.utils.CommonUtil;
import com.peltarel.zhuawawa.utils.helper.UserHelper;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.TIMUser;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.rtmp.TXLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import tencent.tls.platform.TLSErrInfo;
import tencent.tls.platform.TLSGuestLoginListener;
import tencent.tls.platform.TLSLoginHelper;
import tencent.tls.platform.TLSPwdLoginListener;
import tencent.tls.platform.TLSRefreshUserSigListener;
import tencent.tls.platform.TLSUserInfo;

public class TXLoginMgr {
    public static final String TAG = "TXLoginMgr";

    /**
     * Static and shared by every caller. It stays null until initTLS runs, which isValid reports.
     */
    private static TLSLoginHelper mTLSLoginHelper;

    public static boolean isValid() {
        return mTLSLoginHelper != null;
    }

    public static TXLoginMgr getInstance() {
        return TCLoginMgrHolder.instance;
    }

    private TXLoginMgr() {
    }

    /**
     * 初始化腾讯账号系统
     */
    public void initTLS(Context ctx) {
        // The app's version name is passed to TLS initialization together with the app id and
        // account type.
        String version = SystemUtil.getVersionName(ctx);
        mTLSLoginHelper = TLSLoginHelper.getInstance().init(ctx, ImConstants.SDK_APPID, ImConstants.ACCOUNT_TYPE,
                version);
        // Requests that run past this limit arrive through the listeners' Timeout callbacks, which
        // this class handles like failures.
        mTLSLoginHelper.setTimeOut(3000);
    }

    // 腾讯IM SDK 登录
    public void imLogin(@NonNull final String id, @NonNull final String usersig, final TIMCallBack callBack) {

        // The IM identity is only the identifier. SDK_APPID is supplied to login alongside it.
        TIMUser user = new TIMUser();
        user.setIdentifier(id);

        // On success, group "0" is joined before the caller is told. The join result is not
        // awaited, so the caller's onSuccess may run before the join finishes.
        TIMManager.getInstance().login(ImConstants.SDK_APPID, user, usersig, new TIMCallBack() {

            @Override
            public void onError(int code, String desc) {
                // callBack is used without a null check, so callers of imLogin must pass one.
                callBack.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                TXGroupMgr.getInstance().joinGroupZero();
                callBack.onSuccess();
            }
        });
    }

    /**
     * IM login runs first. If IS_HUDONGZHIBO_MODE is set, an iLive login with the same id and sig
     * follows. t is emitted only after every required step succeeds.
     */
    public <T> Observable<T> rxImLogin(final String id, @NonNull final String usersig, final T t) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull final ObservableEmitter<T> e) throws Exception {
                imLogin(id, usersig, new TIMCallBack() {

                    @Override
                    public void onError(int code, String desc) {
                        LogPlus.e("登录腾讯IM失败,code=" + code + ",desc=" + desc);
                        ErrorMsgException exception = new ErrorMsgException(desc, ImConstants.CODE_PREFIX + code);
                        if (!e.isDisposed()) {
                            e.onError(exception);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        LogPlus.e("登录腾讯IM成功");
                        if (ImConstants.IS_HUDONGZHIBO_MODE) {
                            ILiveLoginManager.getInstance().iLiveLogin(id, usersig, new ILiveCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    e.onNext(t);
                                    e.onComplete();
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    String msg = "登录腾讯互动直播失败iLiveLogin module=" + module + ", errorCode = " + errCode + " , " + errMsg;
                                    LogPlus.e(msg);
                                    // iLive errors are offset by CODE_PREFIX as well, and the
                                    // message carries the failing module name.
                                    ErrorMsgException exception = new ErrorMsgException(msg, ImConstants.CODE_PREFIX + errCode);
                                    if (!e.isDisposed()) {
                                        e.onError(exception);
                                    }
                                }
                            });
                        } else {
                            e.onNext(t);
                            e.onComplete();
                        }
                    }

                });
            }
        });
    }

    /**
     * The logout result is only logged; callers receive no notification.
     */
    public void imLogout() {
        TIMManager.getInstance().logout(new TIMCallBack() {

            @Override
            public void onError(int code, String desc) {
                final String msg = "退出腾讯IM失败,code=" + code + ",desc=" + desc;
                LogPlus.e(msg);
                TXLog.e(TAG, "IMLogout fail ：" + code + ",desc=" + desc);
            }

            @Override
            public void onSuccess() {
                LogPlus.e("退出腾讯IM成功");
            }
        });
    }

    /**
     * Requires initTLS. On guest success, TIMManager.login is called directly instead of imLogin,
     * so group "0" is not joined and SDK_APPID is not passed.
     */
    public void guestLogin(final TIMCallBack callBack) {

        mTLSLoginHelper.TLSGuestLogin(new TLSGuestLoginListener() {

            @Override
            public void OnGuestLoginFail(TLSErrInfo error) {
                callBack.onError(error.ErrCode, error.Msg);
            }

            @Override
            public void OnGuestLoginSuccess(TLSUserInfo userInfo) {
                String id = userInfo.identifier;
                String usersig = TXLoginMgr.this.getUserSig(userInfo.identifier);
                LogPlus.e("腾讯im登录参数,identifier=" + id);
                TIMManager.getInstance().login(id, usersig, callBack);
            }

            @Override
            public void OnGuestLoginTimeout(TLSErrInfo error) {
                callBack.onError(error.ErrCode, error.Msg);
            }

        });

    }

    /**
     * Unlike rxImLogin and rxPwdLogin, there is no iLive step after a successful guest login.
     */
    public <T> Observable<T> rxGuestLogin(final T t) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull final ObservableEmitter<T> e) throws Exception {
                guestLogin(new TIMCallBack() {

                    @Override
                    public void onError(int code, String desc) {
                        LogPlus.e("登录腾讯IM失败,code=" + code + ",desc=" + desc);
                        ErrorMsgException exception = new ErrorMsgException(desc, ImConstants.CODE_PREFIX + code);
                        if (!e.isDisposed()) {
                            e.onError(exception);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        LogPlus.e("登录腾讯IM成功");
                        e.onNext(t);
                        e.onComplete();
                    }

                });
            }
        });
    }

    /**
     * The password is encoded with the platform default charset before it is sent to TLS.
     */
    public void pwdLogin(String username, String password, final TIMCallBack callBack) {
        byte[] pwd = (password.getBytes());
        mTLSLoginHelper.TLSPwdLogin(username, pwd, new TLSPwdLoginListener() {

            @Override
            public void OnPwdLoginReaskImgcodeSuccess(byte[] picData) {
            }

            @Override
            public void OnPwdLoginSuccess(TLSUserInfo userInfo) {
                String id = userInfo.identifier;
                String usersig = TXLoginMgr.this.getUserSig(userInfo.identifier);
                // Continues through imLogin, so a successful password login also joins group "0".
                TXLoginMgr.this.imLogin(id, usersig, callBack);
            }

            @Override
            public void OnPwdLoginNeedImgcode(byte[] picData, TLSErrInfo errInfo) {
                if (callBack != null)
                    callBack.onError(errInfo.ErrCode, errInfo.Msg);
            }

            @Override
            public void OnPwdLoginFail(TLSErrInfo errInfo) {
                if (callBack != null)
                    callBack.onError(errInfo.ErrCode, errInfo.Msg);
            }

            @Override
            public void OnPwdLoginTimeout(TLSErrInfo errInfo) {
                if (callBack != null)
                    callBack.onError(errInfo.ErrCode, errInfo.Msg);
            }

        });
    }

    /**
     * Authentication goes through CommonUtil.rxPwdLogin with a userSig from the caller instead of
     * the TLS helper. The same username and userSig are reused for the iLive login.
     */
    public <T> Observable<T> rxPwdLogin(final String username, final String password, final String userSig, final T t) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull final ObservableEmitter<T> e) throws Exception {
                LogPlus.e("密码账号登录tim,user=" + username);
                CommonUtil.rxPwdLogin(ImConstants.SDK_APPID, username, password, userSig, new TIMCallBack() {
                    @Override
                    public void onError(int code, String message) {
                        LogPlus.e("登录腾讯IM失败,code=" + code + ",desc=" + message);
                        ErrorMsgException exception = new ErrorMsgException(message, ImConstants.CODE_PREFIX + code);
                        if (!e.isDisposed()) {
                            e.onError(exception);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        LogPlus.e("登录腾讯IM成功");
                        if (ImConstants.IS_HUDONGZHIBO_MODE) {
                            ILiveLoginManager.getInstance().iLiveLogin(username, userSig, new ILiveCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    e.onNext(t);
                                    e.onComplete();
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    String msg = "登录腾讯互动直播失败iLiveLogin module=" + module + ", errorCode = " + errCode + " , " + errMsg;
                                    LogPlus.e(msg);
                                    ErrorMsgException exception = new ErrorMsgException(msg, ImConstants.CODE_PREFIX + errCode);
                                    if (!e.isDisposed()) {
                                        e.onError(exception);
                                    }
                                }
                            });
                        } else {
                            e.onNext(t);
                            e.onComplete();
                        }
                    }

                });
            }
        });
    }

    public String getLoginUser() {
        return TIMManager.getInstance().getLoginUser();
    }

    /**
     * 是否需要立即登录
     */
    public boolean needLogin() {
        // A null or empty login user from the IM SDK means no IM session exists.
        return TextUtils.isEmpty(TIMManager.getInstance().getLoginUser());
    }

    /**
     * Returns null before initTLS has run or when TLS holds no cached user.
     */
    public TLSUserInfo getLastUserInfo() {
        if (mTLSLoginHelper != null && mTLSLoginHelper.getLastUserInfo() != null) {
            LogPlus.i("dev获取用户签名2: " + mTLSLoginHelper.getLastUserInfo().identifier);
        }
        return mTLSLoginHelper != null ? mTLSLoginHelper.getLastUserInfo() : null;
    }

    /**
     * There are three outcomes. If already logged in, the listener gets success at once. If no
     * cached TLS user exists, it gets failure. Otherwise imLogin runs with the cached identifier.
     * The listener may be null.
     */
    public void checkAutoLogin(final SuccessFailNoParamListener successFailNoParamListener) {
        if (needLogin()) {
            TLSUserInfo info = getLastUserInfo();
            if (info != null) {
                String usersig;
                // Picks the sig source by the same rule as getUserSig.
                if (ImConstants.IS_ALONE_LOGIN_MODE) {
                    usersig = UserHelper.get().getUserSig();
                } else {
                    usersig = TXLoginMgr.getInstance().getUserSig(info.identifier);
                }
                imLogin(info.identifier, usersig, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        if (successFailNoParamListener != null)
                            successFailNoParamListener.onFail();
                    }

                    @Override
                    public void onSuccess() {
                        if (successFailNoParamListener != null)
                            successFailNoParamListener.onSuccess();
                    }
                });
            } else {
                if (successFailNoParamListener != null)
                    successFailNoParamListener.onFail();
            }
        } else {
            if (successFailNoParamListener != null)
                successFailNoParamListener.onSuccess();
        }
    }

    /**
     * Reflects only the TLS cache, not whether an IM session is active.
     */
    public boolean hasLoginCache() {
        return getLastUserInfo() != null;
    }

    public void logout() {
        if (mTLSLoginHelper != null && mTLSLoginHelper.getLastUserInfo() != null) {
            // Clears the cached TLS user before the IM logout, so hasLoginCache and checkAutoLogin
            // no longer find it.
            mTLSLoginHelper.clearUserInfo(mTLSLoginHelper.getLastUserInfo().identifier);
        }

        imLogout();
    }

    public String getUserSig(String identifier) {
        LogPlus.i("dev获取用户签名1: " + identifier);
        // In alone mode the identifier only appears in the log and the sig comes from UserHelper.
        // Otherwise the TLS helper supplies the sig, which requires initTLS.
        if (ImConstants.IS_ALONE_LOGIN_MODE) {
            return UserHelper.get().getUserSig();
        } else {
            return mTLSLoginHelper.getUserSig(identifier);
        }
    }

    public void reLogin(final TIMCallBack callBack) {
        final TLSUserInfo userInfo = getLastUserInfo();
        if (userInfo == null) {
            // With no cached TLS user, failure is reported as code 0 with an empty message,
            // without contacting the server.
            callBack.onError(0, "");
            return;
        }
        mTLSLoginHelper.TLSRefreshUserSig(userInfo.identifier, new TLSRefreshUserSigListener() {
            @Override
            public void OnRefreshUserSigSuccess(TLSUserInfo tlsUserInfo) {
                // The sig is read back through getUserSig, so in alone mode it comes from
                // UserHelper rather than the refreshed TLS data.
                TXLoginMgr.this.imLogin(tlsUserInfo.identifier, TXLoginMgr.this.getUserSig(tlsUserInfo.identifier), callBack);
            }

            @Override
            public void OnRefreshUserSigFail(TLSErrInfo tlsErrInfo) {
                Log.w(TAG, "OnRefreshUserSigFail->" + tlsErrInfo.ErrCode + "|" + tlsErrInfo.Msg);
                // TLS error details are only logged; the caller always receives code 0 and an
                // empty message.
                callBack.onError(0, "");
            }

            @Override
            public void OnRefreshUserSigTimeout(TLSErrInfo tlsErrInfo) {
                Log.w(TAG, "OnRefreshUserSigTimeout->" + tlsErrInfo.ErrCode + "|" + tlsErrInfo.Msg);
                callBack.onError(0, "");
            }
        });
    }

    /**
     * Holder class whose static field is initialized the first time getInstance runs.
     */
    private static class TCLoginMgrHolder {
        private static TXLoginMgr instance = new TXLoginMgr();
    }
}
