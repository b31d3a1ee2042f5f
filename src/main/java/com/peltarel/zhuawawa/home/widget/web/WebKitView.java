/*
 * Turns on JavaScript, DOM storage and geolocation, registers the bridge handlers, then installs a
 * WebViewClient and a WebChromeClient that pass page events to the optional callback. Picking a
 * file and getting location permission each take two steps: the chrome client stores a pending
 * callback and starts a request, and the matching public method, called by the host screen,
 * answers that callback and clears it. The two request codes tell the results apart.
 */
package com.peltarel.zhuawawa.home.widget.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.soulwolf.wvjsbridge.WJBridge;

/**
 * The WebView of the browser screens. It tells its WebKitCallback of the page's progress, and
 * gives the pages the app's JS-bridge handlers (home/widget/web) by their names: a page calls
 * WJBridge.callHandler(name, data, callback) once the page has loaded. A page may pick a file
 * (the result comes back through onActivityResult) and ask for the location (the permission
 * answer comes back through onRequestPermissionsResult); the screen forwards both.
 */
public class WebKitView extends WebView {
    /**
     * Request codes for startActivityForResult and requestPermissions; results that carry other
     * codes are ignored.
     */
    private static final int REQUEST_FILE_CHOOSER = 0x5701;
    private static final int REQUEST_LOCATION = 0x5702;

    /**
     * Created once per view, with every handler registered before any page loads.
     */
    private final WJBridge mBridge;
    private WebKitCallback mWebKitCallback;

    /**
     * At most one file request waits at a time: it is set in onShowFileChooser and cleared when it
     * is answered.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * The pending location prompt is held until the permission result arrives.
     */
    private String mGeolocationOrigin;
    private GeolocationPermissions.Callback mGeolocationCallback;

    public WebKitView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public WebKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);

        mBridge = new WJBridge(this);
        // May be null when the context wraps no Activity; the handlers that take an activity then
        // receive null.
        Activity activity = findActivity(context);
        mBridge.registerHandler(AppInfoHandler.NAME, new AppInfoHandler());
        mBridge.registerHandler(InviteRecordHandler.NAME, new InviteRecordHandler(context));
        mBridge.registerHandler(MoneyRecordHandler.NAME, new MoneyRecordHandler(context));
        mBridge.registerHandler(LoginHandler.NAME, new LoginHandler(context));
        mBridge.registerHandler(PopWindowHandler.NAME, new PopWindowHandler(activity));
        mBridge.registerHandler(PushWindowHandler.NAME, new PushWindowHandler(context));
        mBridge.registerHandler(ShareDialogHandler.NAME, new ShareDialogHandler(activity));
        mBridge.registerHandler(UserInfoHandler.NAME, new UserInfoHandler());
        mBridge.registerHandler(WechatLoginHandler.NAME, new WechatLoginHandler(activity, this));
        mBridge.registerHandler(WechatLoginCallbackHandler.NAME, new WechatLoginCallbackHandler(activity, this));

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mWebKitCallback != null) {
                    mWebKitCallback.onPageStarted();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bridge script is injected again after each page finishes, since every new
                // page starts without it.
                mBridge.inject();
                if (mWebKitCallback != null) {
                    mWebKitCallback.onPageFinished();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (mWebKitCallback != null) {
                    mWebKitCallback.onReceivedError();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Without a callback this returns false, so the WebView loads the URL itself.
                return mWebKitCallback != null && mWebKitCallback.shouldOverrideUrlLoading(view, url);
            }
        });

        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mWebKitCallback != null) {
                    mWebKitCallback.onProgressChanged(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mWebKitCallback != null) {
                    mWebKitCallback.onReceivedTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Activity host = findActivity(getContext());
                // Without an Activity there is no way to start the picker; returning false tells
                // the WebView the request was not handled.
                if (host == null) {
                    return false;
                }
                // An earlier unanswered request is answered with null, meaning cancelled, before
                // the new one replaces it, so that page is not left waiting.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                try {
                    // createIntent builds the picker intent from the page's request. If starting
                    // it throws, the pending callback is cleared and false is returned.
                    host.startActivityForResult(fileChooserParams.createIntent(), REQUEST_FILE_CHOOSER);
                } catch (Exception e) {
                    mFilePathCallback = null;
                    return false;
                }
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                Activity host = findActivity(getContext());
                // Answers at once when runtime permissions do not apply (below API 23), when there
                // is no Activity, or when the permission is already granted. Access is allowed
                // only if an Activity exists, and the answer is never remembered.
                if (Build.VERSION.SDK_INT < 23 || host == null
                        || host.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    callback.invoke(origin, host != null, false);
                    return;
                }
                // Otherwise the origin and callback are stored and the user is asked;
                // onRequestPermissionsResult gives the answer later.
                mGeolocationOrigin = origin;
                mGeolocationCallback = callback;
                host.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            }
        });
    }

    public void setWebKitCallback(WebKitCallback callback) {
        mWebKitCallback = callback;
    }

    /** Hands a picked file to the page that asked for it (a cancel hands it none). */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILE_CHOOSER && mFilePathCallback != null) {
            // parseResult gives null for a cancel or a failed result, which the page takes as no
            // file.
            mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            mFilePathCallback = null;
        }
    }

    /** Tells the page that asked for the location whether it was allowed. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_LOCATION && mGeolocationCallback != null) {
            // An empty grantResults array, as for an interrupted request, counts as denied.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            mGeolocationCallback.invoke(mGeolocationOrigin, granted, false);
            mGeolocationCallback = null;
            mGeolocationOrigin = null;
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps contexts until an Activity is found; reaching a context that is not a wrapper,
        // as under an application context, ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
