package com.peltarel.zhuawawa.utils.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import cn.ralvefen.commonlibrary.utils.ToastUtil;

import com.peltarel.zhuawawa.home.App;
import com.peltarel.zhuawawa.login.activity.WelcomeLoginActivity;
import com.peltarel.zhuawawa.mine.interfaces.SuccessFailNoParamListener;
import com.peltarel.zhuawawa.txim.manager.TXLoginMgr;

/**
 * Decides at start whether the user is still signed in, and sends the user back to the login
 * screen when the server no longer accepts the token.
 */
public class LoginHelper {

    public interface CheckLoginCallback {
        /** Signed in: the token is kept and the IM session runs. */
        void notNeedLogin();

        /**
         * Not signed in. isLogoutServer: a stored account could not be resumed, so its data has
         * to be dropped too.
         */
        void needLogin(boolean isLogoutServer);
    }

    private final Activity mActivity;

    public LoginHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * After delayMillis: without a token the user has to log in; with one, the IM session is
     * resumed (TXLoginMgr.checkAutoLogin) and the user counts as signed in once it runs. The
     * answer is dropped when the asking screen has closed meanwhile.
     */
    public void checkLogin(int delayMillis, final CheckLoginCallback callback) {
        App.getUiHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mActivity.isFinishing()) {
                    return;
                }
                if (TextUtils.isEmpty(UserHelper.get().getToken())) {
                    callback.needLogin(false);
                    return;
                }
                TXLoginMgr.getInstance().checkAutoLogin(new SuccessFailNoParamListener() {
                    @Override
                    public void onSuccess() {
                        if (!mActivity.isFinishing()) {
                            callback.notNeedLogin();
                        }
                    }

                    @Override
                    public void onFail() {
                        if (!mActivity.isFinishing()) {
                            callback.needLogin(true);
                        }
                    }
                });
            }
        }, delayMillis);
    }

    /**
     * The session is over (token error): signs out locally and from IM, and opens the login screen
     * in a new task, telling why. The other requests of that session, failing the same way, find
     * it signed out already and do nothing.
     */
    public static void goLoginAgain(Context context, @StringRes int msgResId) {
        if (TextUtils.isEmpty(UserHelper.get().getToken())) {
            return;
        }
        TXLoginMgr.getInstance().logout();
        UserHelper.get().logout();
        ToastUtil.show(context, msgResId);
        Intent intent = new Intent(context, WelcomeLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
