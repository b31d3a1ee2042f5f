/*
 * Handles the "popWindow" bridge call by finishing the activity that hosts the page and replying
 * success.
 */
package com.peltarel.zhuawawa.home.widget.web;

import android.app.Activity;

import java.lang.ref.WeakReference;

import net.soulwolf.wvjsbridge.WJBridgeHandler;
import net.soulwolf.wvjsbridge.WJCallbacks;

/**
 * 关闭/返回当前页面
 */
public class PopWindowHandler implements WJBridgeHandler {

    public final static String NAME = "popWindow";

    private WeakReference<Activity> mActivity;

    public PopWindowHandler(Activity context) {
        mActivity = new WeakReference<Activity>(context);
    }

    @Override
    public void handler(String message, WJCallbacks callBack) {
        try {
            mActivity.get().finish();
            // Because the reference is cleared, a second call finds null, throws inside the try
            // and replies with an error instead of finishing again.
            mActivity.clear();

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
