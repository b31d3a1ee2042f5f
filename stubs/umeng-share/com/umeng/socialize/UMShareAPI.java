// Stand-in for Umeng share's UMShareAPI, a sign-in service: every platform counts as installed, and
// signing in answers with a user derived from this device (one union id, an open id per platform).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    private UMShareAPI() {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    /** Signs in: onStart, then onComplete with action 0 and the user's ids. */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<>();
        String device = deviceId(activity);
        data.put("openid", openId(platform, device));
        data.put("unionId", "union_" + device);
        answer(platform, ACTION_AUTHORIZE, data, listener);
    }

    /** The profile: onStart, then onComplete with action 2 and the user's ids, name, avatar, gender. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<>();
        String device = deviceId(activity);
        data.put("openid", openId(platform, device));
        data.put("unionId", "union_" + device);
        data.put("screen_name", (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE ? "QQ用户" : "微信用户")
                + device.substring(Math.max(0, device.length() - 4)));
        data.put("profile_image_url", "");
        data.put("gender", "男");
        answer(platform, ACTION_GET_PROFILE, data, listener);
    }

    /** Nothing is started for a result: there is no platform app. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static String openId(SHARE_MEDIA platform, String device) {
        return "openid_" + platform.name().toLowerCase() + "_" + device;
    }

    private static void answer(final SHARE_MEDIA platform, final int action, final Map<String, String> data,
                               final UMAuthListener listener) {
        main(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, action, data);
            }
        });
    }

    static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** This device's id, or a random one kept in the preferences where the device gives none. */
    private static String deviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            SharedPreferences prefs = context.getApplicationContext()
                    .getSharedPreferences("umeng_share_stand_in", Context.MODE_PRIVATE);
            id = prefs.getString("device_id", null);
            if (id == null) {
                id = Long.toHexString(Double.doubleToLongBits(Math.random()));
                prefs.edit().putString("device_id", id).apply();
            }
        }
        return id;
    }
}
