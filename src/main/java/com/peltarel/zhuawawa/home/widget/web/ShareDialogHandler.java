/*
 * Handles the "shareDialog" bridge call by showing a ShareDialog over the hosting activity and
 * replying success.
 */
package com.peltarel.zhuawawa.home.widget.web;

import android.app.Activity;

import com.minenia.luckywawa.dialog.ShareDialog;

import java.lang.ref.WeakReference;

import net.soulwolf.wvjsbridge.WJBridgeHandler;
import net.soulwolf.wvjsbridge.WJCallbacks;

/**
 * 分享
 */
public class ShareDialogHandler implements WJBridgeHandler {

    public final static String NAME = "shareDialog";

    private WeakReference<Activity> mActivity;
    public ShareDialogHandler(Activity activity) {
        mActivity = new WeakReference<Activity>(activity);
    }


    @Override
    public void handler(String message, WJCallbacks callBack) {
        try {
            // Unlike the other handlers, a collected activity is skipped quietly: no dialog is
            // shown, but the reply is still success.
            if (mActivity.get()!= null) {
                new ShareDialog(mActivity.get()).show();
            }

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
