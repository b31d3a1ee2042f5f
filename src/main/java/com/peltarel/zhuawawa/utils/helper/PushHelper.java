package com.peltarel.zhuawawa.utils.helper;

import android.text.TextUtils;

import cn.ralvefen.commonlibrary.utils.LogPlus;

import com.peltarel.zhuawawa.home.App;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import io.reactivex.schedulers.Schedulers;

/**
 * Ties the push service's device registration to the signed-in user: the user id is the device's
 * alias, so the server can push to a user.
 */
public class PushHelper {

    private static final String ALIAS_TYPE = "user_id";

    private static final PushHelper INSTANCE = new PushHelper();

    private PushHelper() {
    }

    public static PushHelper get() {
        return INSTANCE;
    }

    /** On an IO thread: binds the signed-in user's id to this device's push registration. */
    public void uploadDeviceTokenAndAliasOnIO() {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                String userId = UserHelper.get().getId();
                PushAgent pushAgent = PushAgent.getInstance(App.getInstance());
                if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(pushAgent.getRegistrationId())) {
                    return;
                }
                pushAgent.setAlias(userId, ALIAS_TYPE, new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        LogPlus.i("push alias set: " + isSuccess + " " + message);
                    }
                });
            }
        });
    }

    /** Unbinds the user (at logout) so the device no longer gets the user's pushes. */
    public void removeUserAlias(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        PushAgent.getInstance(App.getInstance()).deleteAlias(userId, ALIAS_TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                LogPlus.i("push alias removed: " + isSuccess + " " + message);
            }
        });
    }
}
