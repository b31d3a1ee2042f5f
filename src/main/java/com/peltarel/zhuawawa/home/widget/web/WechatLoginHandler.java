/*
 * Answers the page's appLogin bridge call by running WeChat authorization through the Umeng share
 * API and handing the resulting profile back to the page. handler() only starts the flow. The
 * shared umAuthListener receives the authorization result and asks for the user's profile with the
 * same listener. When the profile arrives, it builds a JSON object of WeChat fields plus the
 * stored session token and delivers it by calling the page's getAppInfo function on the web view.
 * The activity is held weakly and read on each use, while the web view is held directly.
 */
package com.peltarel.zhuawawa.home.widget.web;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.webkit.ValueCallback;
import android.widget.Toast;

import cn.ralvefen.commonlibrary.utils.LogPlus;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.peltarel.zhuawawa.home.App;
import com.peltarel.zhuawawa.utils.helper.UserHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.Map;

import net.soulwolf.wvjsbridge.WJBridgeHandler;
import net.soulwolf.wvjsbridge.WJCallbacks;

/**
 * 微信登录
 * 对应JS中是  appLogin
 */
public class WechatLoginHandler implements WJBridgeHandler {

    public static final String NAME = "appLogin";
    /**
     * Weak so that a pending login does not keep the activity alive; each use calls get() afresh,
     * which yields null once the activity has been collected.
     */
    private WeakReference<Activity> mContext;
    /**
     * Target for the result script, held strongly and used from the listener long after handler()
     * has returned.
     */
    private WebKitView webKitView;

    public WechatLoginHandler(Activity activity,WebKitView webView) {
        mContext = new WeakReference<>(activity);
        webKitView = webView;
    }

    @Override
    public void handler( String data, WJCallbacks callbacks ) {
        try {
            Toast.makeText(mContext.get(), "请求微信登录测试！", Toast.LENGTH_SHORT).show();
            Log.e("jsandroid", "js调用了Android wechatlogin");

            // Starts authorization only; its outcome comes back asynchronously through
            // umAuthListener, not through callbacks.
            UMShareAPI.get(mContext.get()).doOauthVerify( mContext.get(), SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform, umAuthListener );
        } catch (Exception e) {
            // The bridge callback is used only when starting the flow throws; a successful login
            // reaches the page through getAppInfo instead.
            if (callbacks != null) {
                callbacks.onCallback( FuncResult.error(e) );
            }
        }
    }


    /**
     * One listener instance serves both the authorization request and the follow-up profile
     * request, so onComplete receives both results and tells them apart by action.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogPlus.e("授权开始");
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            switch (action) {
                // After authorization, requests the profile with this same listener, so the
                // profile comes back in a later onComplete call, handled by case 2.
                case 0:
                    //请求数据
                    UMShareAPI.get(mContext.get()).getPlatformInfo(mContext.get(), platform, umAuthListener);
                    break;

                case 1:
                    break;

                case 2:
                    //接受数据
                    for (Map.Entry<String, String> entry : data.entrySet()) {
                        LogPlus.e("第三方数据 = Key = " + entry.getKey() + ", Value = " + entry.getValue());
                    }

                    // 微信授权成功  要携带的数据
                    if (platform == SHARE_MEDIA.WEIXIN) {
                        App appInstance = App.getInstance();
                        JsonObject jsonObject = new JsonObject();

                        jsonObject.add("openid", new JsonPrimitive(data.get("openid")));
                        jsonObject.add("profile_image_url", new JsonPrimitive(data.get("profile_image_url")));
                        jsonObject.add("screen_name", new JsonPrimitive(data.get("screen_name")));
                        jsonObject.add("gender", new JsonPrimitive(data.get("gender")));
                        // The app's current session token travels with the WeChat fields, read at
                        // the moment the profile arrives.
                        jsonObject.add("token", new JsonPrimitive(UserHelper.get().getToken()));
                        jsonObject.add("code", new JsonPrimitive(0));
                        jsonObject.add("msg", new JsonPrimitive("success"));

                        Log.e("jsandroid", "android 给js传值 wechatlogin");
                        Toast.makeText(appInstance, "Android给js传值", Toast.LENGTH_SHORT).show();

                        // Posting moves script evaluation onto the web view's thread, where
                        // WebView calls must run. The JSON is passed to getAppInfo as a quoted,
                        // escaped string, so the page receives text to parse, e.g.
                        // getAppInfo("{\"openid\":...,\"code\":0,...}").
                        webKitView.post( new Runnable() {
                            // evaluateJavascript exists from API level 19; this annotation records
                            // that for lint and does not check it at run time.
                            @RequiresApi( api = Build.VERSION_CODES.KITKAT )
                            @Override
                            public void run() {
                                // 以转义后的字符串字面量传入，避免用户数据破坏脚本
                                webKitView.evaluateJavascript( "javascript:getAppInfo(" + new JsonPrimitive(jsonObject.toString()).toString() + ")", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue( String value ) {
                                        Toast.makeText(mContext.get(), jsonObject.toString(), Toast.LENGTH_SHORT).show();
                                    }
                                } );
                            }
                        } );
                    }
                    break;
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(mContext.get(), "请确认是否安装微信", Toast.LENGTH_SHORT).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mContext.get(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };
}
