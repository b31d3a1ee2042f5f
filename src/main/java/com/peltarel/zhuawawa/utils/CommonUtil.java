/*
 * Gathers static helpers used across the app: the build channel read from manifest meta-data, and
 * the version read from PackageManager. It also covers a server-set list of factory user ids,
 * opening links, Umeng statistics events, HTML and money formatting, the clipboard, a foreground
 * check, and an IM login that joins group "0". The only shared state is sFacUidList, which
 * setFacUidList replaces wholesale and getIsFacUid reads; the other methods depend only on their
 * arguments and on system services.
 */
package com.peltarel.zhuawawa.utils;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import com.peltarel.zhuawawa.home.App;
import com.peltarel.zhuawawa.txim.manager.TXGroupMgr;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.TIMUser;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Small helpers shared by the screens: app version and channel, links, statistics events, text.
 */
public class CommonUtil {

    /** The manifest meta-data that names the channel the package was built for. */
    private static final String CHANNEL_META_DATA = "UMENG_CHANNEL";

    // 厂家的uid列表（服务器配置）
    private static List<String> sFacUidList = new ArrayList<>();

    /**
     * Returns the UMENG_CHANNEL meta-data as text. If the package, its meta-data or the key is
     * missing, it returns "". toString lets a channel stored as a number come back as its digits.
     */
    public static String getApplicationChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get(CHANNEL_META_DATA);
                if (channel != null) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isHuaweiChannel() {
        // Matches by case-insensitive substring, so "Huawei" or "huawei_store" both count; an
        // empty channel gives false.
        return getApplicationChannel(App.getInstance()).toLowerCase().contains("huawei");
    }

    public static String getLocalVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Returns "" when the package info or its versionName is missing, so callers never get
        // null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getLocalVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 means the package info could not be read.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setFacUidList(List<String> facUids) {
        // A null argument resets the field to an empty list, so getIsFacUid never meets null. A
        // non-null list is kept by reference, so later changes the caller makes to it show up
        // here.
        sFacUidList = facUids == null ? new ArrayList<String>() : facUids;
    }

    /** Whether the user id is one of the factory accounts that the server listed. */
    public static boolean getIsFacUid(String uid) {
        // A null uid is never a factory account. The lookup uses exact, case-sensitive string
        // equality.
        return uid != null && sFacUidList.contains(uid);
    }

    /** Opens the link in the browser (or whatever handles it). */
    public static void openUrl(Context context, String url) {
        Uri uri = parseUriOrNull(url);
        // A null or empty url does nothing, and no activity starts.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets a non-activity context, such as the application, start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static Uri parseUriOrNull(String uriString) {
        // Uri.parse does not validate its input, so any non-empty text yields a Uri; a link
        // nothing can handle only fails later, at startActivity.
        return TextUtils.isEmpty(uriString) ? null : Uri.parse(uriString);
    }

    public static void sendUmengClickEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void sendUmengClickEventWithParams(Context context, String eventId, HashMap<String, String> params) {
        MobclickAgent.onEvent(context, eventId, params);
    }

    @SuppressWarnings("deprecation")
    public static CharSequence fromHtml(String html) {
        if (html == null) {
            return "";
        }
        // API 24 added the overload with flags; FROM_HTML_MODE_LEGACY keeps the older spacing of
        // block elements.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /** An amount of money without trailing zeros: 6.0 gives "6", 6.50 gives "6.5". */
    public static String formatMoney(float money) {
        // Going through String.valueOf avoids the float's binary expansion: 6.5f becomes "6.5",
        // not a long decimal. Trailing zeros are then stripped, so "6.50" becomes 6.5.
        BigDecimal value = new BigDecimal(String.valueOf(money)).stripTrailingZeros();
        // For 60, stripping gives 6E+1 with scale -1. setScale(0) brings it back to 60 with scale
        // 0 before printing; a scale of 0 or more prints as it is.
        return value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
    }

    /** The text as an int, or 0 when it is no number. */
    public static int parseInt(CharSequence text) {
        try {
            // trim lets " 12 " give 12.
            return Integer.parseInt(text.toString().trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static void addClipboard(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label and replaces whatever the clipboard held.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /** Now, in seconds since the epoch (the server's time unit). */
    public static long getTime() {
        // Integer division drops the milliseconds: 1999 ms counts as 1 s.
        return System.currentTimeMillis() / 1000;
    }

    /** Whether the app's process is not in the foreground. */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Matches only the process named exactly like the package.
                if (process.processName.equals(context.getPackageName())) {
                    // Any importance other than foreground, including visible, counts as
                    // background.
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // With no process list, or no matching process, the app counts as foreground.
        return false;
    }

    /**
     * The IM login of an account that the app's server signed in: the server's user signature
     * stands for the password. Joins group "0" on success, as TXLoginMgr.imLogin does.
     */
    public static void rxPwdLogin(int sdkAppId, String user, String pwd, String userSig, final TIMCallBack callBack) {
        // pwd is not sent; userSig is the credential passed to the IM login.
        TIMUser timUser = new TIMUser();
        timUser.setIdentifier(user);
        TIMManager.getInstance().login(sdkAppId, timUser, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // Passes the IM error code and text through unchanged, and no group is joined.
                callBack.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                // The group join is started before the caller hears of success; callBack must not
                // be null.
                TXGroupMgr.getInstance().joinGroupZero();
                callBack.onSuccess();
            }
        });
    }
}
