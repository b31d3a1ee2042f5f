/*
 * Base activity that forces portrait orientation, lets content draw under the status bar, applies
 * the language saved in UserHelper and starts push reporting. onCreate creates mHandler, delegates
 * to the superclass, then reapplies the saved language. onStart starts the push agent and uploads
 * the device token each time. Subclasses can override isTranslucentStatus, call setDarkTheme, and
 * use the time and permission helpers.
 */
package com.peltarel.zhuawawa.base.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;

import cn.ralvefen.commonlibrary.ui.activity.BaseCommonActivity;
import cn.ralvefen.commonlibrary.utils.LogPlus;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.utils.helper.PushHelper;
import com.peltarel.zhuawawa.utils.helper.UserHelper;
import com.umeng.message.PushAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class BaseActivity extends BaseCommonActivity {

    protected Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it is already set for anything the superclass runs
        // during creation.
        mHandler = new Handler();
        super.onCreate(savedInstanceState);
        switchLanguage(UserHelper.get().getLanguage());
    }

    /**
     * Only "zh-rCN" and "zh-rTW" change the locale; any other value keeps the current one but is
     * still saved as the choice. language must not be null, since equals is called on it.
     */
    protected void switchLanguage(String language) {
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (language.equals("zh-rCN"))
            config.locale = Locale.SIMPLIFIED_CHINESE;
        else if (language.equals("zh-rTW"))
            config.locale = Locale.TRADITIONAL_CHINESE;
        resources.updateConfiguration(config, dm);
        UserHelper.get().saveLanguage(language);
    }

    /**
     * 关闭应用所有的Activity
     */
    private Set<Activity> allActivities;

    protected void removeAllActivity() {
        if (allActivities != null) {
            synchronized (allActivities) {
                for (Activity act : allActivities) {
                    act.finish();
                }
            }
        }
        if (allActivities != null) {
            allActivities.clear();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each start, so the token upload repeats whenever any subclass activity starts,
        // not just once per launch.
        PushAgent.getInstance(this).onAppStart();
        //上传token
        PushHelper.get().uploadDeviceTokenAndAliasOnIO();
        LogPlus.i("token=" + UserHelper.get().getToken());
    }

    @Override
    protected void beforeSetContentView() {
        // Requests portrait only when it differs from the current request.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setTranslucentStatus(isTranslucentStatus());
    }

    /**
     * Read by beforeSetContentView; return false to keep the default status-bar layout.
     */
    protected boolean isTranslucentStatus() {
        return true;
    }

    protected void setTranslucentStatus(boolean isTranslucent) {
        // Below API 21 nothing changes; the two flags let the layout extend under the status bar
        // while keeping insets stable.
        if (isTranslucent && Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    protected void setDarkTheme() {
        // setSystemUiVisibility replaces all flags, so LAYOUT_STABLE is dropped here while dark
        // status-bar icons are added; API 21 and 22 lack the light status-bar flag, so the bar is
        // tinted with line_color instead, and below 21 nothing happens.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.line_color));

        }
    }

    /**
     * time is seconds since the epoch as a decimal string: "1500000000" becomes 1500000000000 ms,
     * printed in the default time zone as yyyy-MM-dd HH:mm. Null or non-numeric input throws
     * NumberFormatException.
     */
    protected String formartTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(Long.parseLong(time) * 1000);
    }

    @TargetApi(23)
    protected void checkAndRequestPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            // Only permissions not yet granted are collected, so nothing is requested when all
            // three are already held.
            List<String> permissions = new ArrayList<>();

            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }

            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if (permissions.size() != 0) {
                String[] strings = new String[permissions.size()];
                permissions.toArray(strings);
                // Results arrive in onRequestPermissionsResult with request code 1024.
                requestPermissions(strings, 1024);
            }
        }
    }
}
