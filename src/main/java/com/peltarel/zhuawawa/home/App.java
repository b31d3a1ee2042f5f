/*
 * Runs once per process, in onCreate, and sets up resources, preferences, the server URLs, HTTP,
 * ads, push and the Tencent IM SDK in that order. It also exposes the application object and a
 * main-thread Handler as statics for code that has no Context.
 */
package com.peltarel.zhuawawa.home;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.ralvefen.commonlibrary.utils.LogPlus;
import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.imsdk.TxImInitializer;

import com.lzy.okgo.OkGo;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.Urls;
import com.peltarel.zhuawawa.toutiaoad.TTAdManagerHolder;
import com.peltarel.zhuawawa.txim.manager.TXLoginMgr;
import com.tencent.TIMUserStatusListener;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * The application: does the start-up work that the screens rely on.
 */
public class App extends Application {

    private static App instance;
    private static Handler uiHandler;

    public static App getInstance() {
        return instance;
    }

    /**
     * Created on the first call and reused after that; it is bound to the main looper, so anything
     * posted to it runs on the UI thread.
     */
    public static Handler getUiHandler() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other set-up step, so code run during set-up can already use getInstance;
        // before onCreate, getInstance returns null.
        instance = this;
        ResUtil.init(this);
        PrefUtil.init(this);

        // 服务器地址（以"/"结尾）；没有设置时用 Urls 的默认地址
        String baseUrl = System.getProperty("zhuawawa.base_url");
        // Uses the base URL from a JVM system property if one is set; a missing or empty value
        // keeps the default in Urls.
        if (!TextUtils.isEmpty(baseUrl)) {
            Urls.BASE_URL = baseUrl;
        }
        // Called only after BASE_URL is settled, so it sees any override.
        Urls.initUrls();

        // 网络请求
        OkGo.getInstance().init(this);

        // 穿山甲广告
        TTAdManagerHolder.init(this);

        // 友盟推送
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogPlus.i("push registered: " + deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
                LogPlus.e("push registration failed: " + code + " " + message);
            }
        });

        // 腾讯IM和账号系统
        TxImInitializer.initImsdk(this);
        TxImInitializer.initUserConfig(this, new TIMUserStatusListener() {
        });
        TxImInitializer.initNotification(this, R.mipmap.ic_launcher);
        // The account login set-up runs last, after the IM SDK, its user config and its
        // notifications are initialised.
        TXLoginMgr.getInstance().initTLS(this);
    }
}
