/*
 * Turns a URI string or Uri into a screen change. Every overload ends in navigate(context, type,
 * uri, title), which works out the type from the scheme when it is unknown and then hands the URI
 * to one of three handlers. wawa URIs open app screens named by their first path segment, html,
 * http and https go to the in-app browser, and any other scheme becomes a system ACTION_VIEW
 * intent. Each handler returns false when it cannot act, so the caller learns whether anything was
 * opened.
 */
package com.peltarel.zhuawawa.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.peltarel.zhuawawa.game.activity.GameActivity;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.home.activity.RoomsActivity;
import com.peltarel.zhuawawa.lottery.LotteryActivity;
import com.peltarel.zhuawawa.mine.activity.BrowserActivity;
import com.peltarel.zhuawawa.mine.activity.CoinsMallActivity;
import com.peltarel.zhuawawa.mine.activity.WelfareCodeActivity;
import com.peltarel.zhuawawa.utils.CommonUtil;

import java.util.List;

/**
 * 路由组件
 */
public final class RouterComponent {
    /**
     * 未知跳转类型
     */
    public final static int TYPE_UNKNOWN = 0;
    /**
     * APP内部跳转
     */
    public final static int TYPE_APP = 1;
    /**
     * 跳转WEB
     */
    public final static int TYPE_WEB = 2;
    /**
     * 触发动作
     */
    public final static int TYPE_ACTION = 3;

    public final static String PATH_HOME = "home";
    public final static String PATH_SIGN_IN = "signIn";
    public final static String PATH_RECHARGE = "recharge";
    public final static String PATH_FULIMA = "fulima";
    public final static String PATH_ROOM = "room";
    public final static String PATH_CATEGORY = "category";
    /**
     * 进入福利码
     */
    public final static String PATH_WELFARE_CODE = "welfareCode";
    /**
     * 对接前端的 跳转充值
     */
    public final static String PATH_CHARGE = "charge";
    public static final String HTML_SCHEME = "html";
    public static final String APP_SCHEME = "wawa";

    public static Uri getUriFromContent(String content) {
        //noinspection ConstantConditions
        Uri.Builder builder = Uri.parse(HTML_SCHEME + "://html_content").buildUpon();
        builder.appendQueryParameter("content", content);
        return builder.build();
    }

    /**
     * If parsing gives null, the main overload returns false.
     */
    public static boolean navigate(Context context, String uriString) {
        return navigate(context, CommonUtil.parseUriOrNull(uriString));
    }

    public static boolean navigate(Context context, Uri uri) {
        return navigate(context, uri, null);
    }

    public static boolean navigate(Context context, String uriString, String title) {
        return navigate(context, CommonUtil.parseUriOrNull(uriString), title);
    }

    /**
     * Defaulting to TYPE_UNKNOWN lets the scheme choose the handler.
     */
    public static boolean navigate(Context context, Uri uri, String title) {
        return navigate(context, TYPE_UNKNOWN, uri, title);
    }

    public static boolean navigate(Context context, int type, String uriString, String title) {
        return navigate(context, type, CommonUtil.parseUriOrNull(uriString), title);
    }

    /**
     * @param context
     * @param type
     * @param uri
     * @param title
     * @return 是否成功打开URI
     */
    public static boolean navigate(Context context, int type, Uri uri, String title) {
        if (context == null || uri == null) {
            return false;
        }

        // The type is worked out only when it is unknown; an explicit type skips the scheme check,
        // so a caller can force, for example, TYPE_WEB on any URI.
        if (TYPE_UNKNOWN == type) {
            String scheme = uri.getScheme();
            if (scheme == null) {
                return false;
            }
            // The match is case-sensitive, so "HTTP" or "Wawa" fall to the default case and become
            // an intent.
            switch (scheme) {
                case APP_SCHEME:
                    type = TYPE_APP;
                    break;
                case HTML_SCHEME:
                case "http":
                case "https":
                    type = TYPE_WEB;
                    break;
                default:
                    type = TYPE_ACTION;
                    break;
            }
        }

        switch (type) {
            case TYPE_APP:
                return navigateAppInternal(context, uri, title);
            case TYPE_WEB:
                return navigateBrowser(context, uri, title);
            case TYPE_ACTION:
                return navigateIntent(context, uri, title);
        }
        // Reached only when an explicit type is none of the three constants.
        return false;
    }

    private static boolean navigateIntent(Context context, Uri uri, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        if (title != null) {
            intent.putExtra(Intent.EXTRA_TITLE, title);
        }

        // Checks first that some app can handle the intent, because startActivity would otherwise
        // throw ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }

        // Starting an activity from a non-Activity context, such as an application or service
        // context, needs NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);

        return true;
    }

    private static boolean navigateBrowser(Context context, Uri uri, String title) {
        // html URIs carry inline content built by getUriFromContent rather than a page address.
        if (HTML_SCHEME.equals(uri.getScheme())) {
            return BrowserActivity.browseContent(context, uri.getQueryParameter("content"), title);
        }

        return BrowserActivity.browse(context, uri.toString(), title);
    }

    private static boolean navigateAppInternal(Context context, Uri uri, String title) {
        List<String> segments = uri.getPathSegments();
        if (segments == null || segments.isEmpty()) {
            return false;
        }

        String path = segments.get(0);
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        switch (path) {
            case PATH_HOME:
                HomeActivity.launch(context);
                return true;
            case PATH_RECHARGE:
            case PATH_CHARGE:
                CoinsMallActivity.launch(context);
                return true;
            case PATH_FULIMA:
            case PATH_WELFARE_CODE:
                WelfareCodeActivity.launch(context, title);
                return true;
            case PATH_SIGN_IN:
                Intent intent = new Intent(context, LotteryActivity.class);
                context.startActivity(intent);
                return true;
            case PATH_ROOM:
                // A missing id is passed on as null, and this case still returns true.
                String roomId = uri.getQueryParameter("id");
                GameActivity.launchGame(context, roomId, false);
                return true;
            case PATH_CATEGORY:
                String id = uri.getQueryParameter("id");
                RoomsActivity.launchCategoryRooms(context, title, id);
                return true;
        }

        // Any other path returns false and launches nothing.
        return false;
    }
}
