/*
 * Handles the page's "login" request by logging out both the user session and the TX IM session,
 * then opening the welcome login screen as a fresh task. Success is replied only after the
 * activity has been started. Any exception, including one caused by a collected context, is
 * returned as an error.
 */
package com.peltarel.zhuawawa.home.widget.web;

import android.content.Context;
import android.content.Intent;

import com.peltarel.zhuawawa.login.activity.WelcomeLoginActivity;
import com.peltarel.zhuawawa.txim.manager.TXLoginMgr;
import com.peltarel.zhuawawa.utils.helper.UserHelper;

import java.lang.ref.WeakReference;

import net.soulwolf.wvjsbridge.WJBridgeHandler;
import net.soulwolf.wvjsbridge.WJCallbacks;

/**
 * 主动登陆请求
 */
public class LoginHandler implements WJBridgeHandler {

    public final static String NAME = "login";

    private WeakReference<Context> mContext;
    public LoginHandler(Context context) {
        mContext = new WeakReference<Context>(context);
    }


    @Override
    public void handler(String message, WJCallbacks callBack) {
        try {
            // Both sessions are cleared before navigating, so the login screen opens with no
            // signed-in user.
            UserHelper.get().logout();
            TXLoginMgr.getInstance().logout();

            Intent intent = new Intent(mContext.get(), WelcomeLoginActivity.class);
            // NEW_TASK together with CLEAR_TASK removes the existing activities of the task, so
            // back cannot return to the web page; NEW_TASK also lets a non-activity context start
            // it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.get().startActivity(intent);
            if (callBack != null) {
                callBack.onCallback(FuncResult.success());
            }
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onCallback(FuncResult.error(e));
            }
        }

    }
}
