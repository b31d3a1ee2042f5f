/*
 * Replies to the "appLoginToJs" bridge call with a login-result JSON object whose openid,
 * profile_image_url, screen_name and gender come from the class constants, plus code 0 and msg
 * "success". Before replying it shows a short toast and writes an error-level log entry. The
 * message is ignored; the activity is held weakly, and a WebKitView is stored at construction.
 */
package com.peltarel.zhuawawa.home.widget.web;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.peltarel.zhuawawa.home.App;

import java.lang.ref.WeakReference;

import net.soulwolf.wvjsbridge.WJBridgeHandler;
import net.soulwolf.wvjsbridge.WJCallbacks;

/**
 * 微信登录回调
 */
public class WechatLoginCallbackHandler implements WJBridgeHandler {
    public final static String NAME = "appLoginToJs";

    /**
     * These four constants are the values sent to the page; they are fixed and not read from any
     * login result.
     */
    public final static String OPENID = "";
    public final static String PROFILE_IMAGE_URL = "";
    public final static String SCREEN_NAME = "";
    public final static String GENDER = "";

    private WeakReference<Activity> mContext;

    private WebKitView webKitView;


    public WechatLoginCallbackHandler(Activity context, WebKitView v) {
        mContext = new WeakReference<Activity>(context);
        this.webKitView = v;
    }
    /**
     * The result is built first but sent only after the toast and the log call have succeeded.
     */
    @Override
    public void handler(String message, WJCallbacks callBack) {
        try {
            final App context = App.getInstance();
            JsonObject resultJson = new JsonObject();
            resultJson.add("openid", new JsonPrimitive(OPENID));
            resultJson.add("profile_image_url", new JsonPrimitive(PROFILE_IMAGE_URL));
            resultJson.add("screen_name", new JsonPrimitive(SCREEN_NAME));
            resultJson.add("gender", new JsonPrimitive(GENDER));
            resultJson.add("code", new JsonPrimitive(0));
            resultJson.add("msg", new JsonPrimitive("success"));
            // A collected activity makes the toast call throw, so the page then receives the error
            // reply instead of the result.
            Toast.makeText(mContext.get(), "请求微信登录测试！", Toast.LENGTH_SHORT).show();
            Log.e("jsandroid","js调用了Android wechatlogin");
            if (callBack != null) {
                callBack.onCallback(resultJson.toString());
            }
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onCallback(FuncResult.error(e));
            }
        }
    }
}
