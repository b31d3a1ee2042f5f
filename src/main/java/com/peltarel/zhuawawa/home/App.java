package com.peltarel.zhuawawa.home;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.commonlibrary.utils.ResUtil;

/**
 * The application: does the start-up work that the screens rely on.
 */
public class App extends Application {

    private static App instance;
    private static Handler uiHandler;

    public static App getInstance() {
        return instance;
    }

    public static Handler getUiHandler() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ResUtil.init(this);
        PrefUtil.init(this);
    }
}
