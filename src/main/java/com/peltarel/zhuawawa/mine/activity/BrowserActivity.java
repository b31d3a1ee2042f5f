/*
 * In-app web screen. Static helpers put a URL, raw HTML, or one of two flags into an intent and
 * start it; browseExternal instead hands the URL to whatever app handles ACTION_VIEW. onCreate
 * reads those extras, connects the web view's callbacks to the progress bar, empty view and title
 * bar, then requestWeb loads one source in priority order: URL first, then flag, where the server
 * is asked for FAQ or agreement HTML, then raw content. Lifecycle and result callbacks are
 * forwarded to the web view, which is detached and destroyed in onDestroy.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringDef;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.home.App;
import com.peltarel.zhuawawa.home.widget.web.ProgressView;
import com.peltarel.zhuawawa.home.widget.web.WebKitCallback;
import com.peltarel.zhuawawa.home.widget.web.WebKitView;
import com.peltarel.zhuawawa.mine.bean.GetFaqBean;
import com.peltarel.zhuawawa.mine.bean.UserAgreementBean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.minenia.luckywawa.dialog.ShareDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BrowserActivity extends BaseActivity {

    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_FLAG = "extra_flag";
    private static final String EXTRA_CONTENT = "extra_content";
    /**
     * Flag values accepted by browseFlag; requestWeb compares against them to choose which server
     * request to make.
     */
    public static final String FLAG_A = "common_problem";
    public static final String FLAG_B = "user_agreement";
    private String mRequestUrl;
    private String mTitle;
    private String mFlag;
    private String mContent;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(com.minenia.luckywawa.R.id.webView)
    WebKitView mWebView;
    @BindView(R.id.progress)
    ProgressView mProgressView;

    /**
     * Unlike the other helpers, nothing is checked and it always returns true; a null context
     * falls back to the application instance.
     */
    public static boolean browseFlag(Context context, @NonNull @Flags String flag) {
        if (context == null) {
            context = App.getInstance();
        }

        Intent intent = createIntent(context);
        intent.putExtra(EXTRA_FLAG, flag);
        context.startActivity(intent);

        return true;
    }

    public static boolean browse(Context context, String url) {
        return browse(context, url, null);
    }

    /**
     * 跳转到内置的Web页面
     */
    public static boolean browse(Context context, String url, String title) {
        // Returns false without starting anything when the URL is null or empty.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (context == null) {
            context = App.getInstance();
        }

        Intent intent = createIntent(context);
        intent.putExtra(EXTRA_URL, url);
        // A null title is left out so the screen later falls back to the page's own title.
        if (title != null) {
            intent.putExtra(EXTRA_TITLE, title);
        }
        context.startActivity(intent);

        return true;
    }

    public static boolean browseExternal(Context context, String url) {
        return browseExternal(context, url, null);
    }

    /**
     * 打开外部浏览器
     */
    public static boolean browseExternal(Context context, String url, String title) {
        // Returns false for an empty URL; otherwise the intent goes to another app, not this
        // activity.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (context == null) {
            context = App.getInstance();
        }

        // Uri.parse keeps the string as given and passes it whole to the handling app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (title != null) {
            intent.putExtra(Intent.EXTRA_TITLE, title);
        }
        context.startActivity(intent);

        return true;
    }

    public static boolean browseContent(Context context, String content) {
        return browseContent(context, content, null);
    }

    /**
     * 跳转到内置的Web页面
     */
    public static boolean browseContent(Context context, String content, String title) {
        // Empty content returns false so a blank page is never opened.
        if (TextUtils.isEmpty(content)) {
            return false;
        }

        if (context == null) {
            context = App.getInstance();
        }

        Intent intent = createIntent(context);
        intent.putExtra(EXTRA_CONTENT, content);
        if (title != null) {
            intent.putExtra(EXTRA_TITLE, title);
        }
        context.startActivity(intent);

        return true;
    }

    /**
     * A non-Activity context, such as the application instance, can start an activity only with
     * FLAG_ACTIVITY_NEW_TASK, so the flag is added just in that case.
     */
    private static Intent createIntent(Context context) {
        Intent intent = new Intent(context, BrowserActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mRequestUrl = getIntent().getStringExtra(EXTRA_URL);
        mFlag = getIntent().getStringExtra(EXTRA_FLAG);
        mContent = getIntent().getStringExtra(EXTRA_CONTENT);

        // An explicit title is shown only when no flag is set; flag pages get their title in
        // requestWeb.
        if (TextUtils.isEmpty(mFlag) && !TextUtils.isEmpty(mTitle)) {
            mTitleBar.setTitle(mTitle);
        }

        // The retry button reloads whatever the web view last loaded.
        mEmptyView.setActionButton(getString(R.string.reload), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.reload();
            }
        });

        mWebView.setWebKitCallback(new WebKitCallback() {
            @Override
            public void onPageStarted() {
                // Each new page resets the bar to 0 and hides any earlier error view.
                mProgressView.setProgress(0);
                mProgressView.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
            }

            @Override
            public void onProgressChanged(int newProgress) {
                if (mProgressView != null) {
                    mProgressView.setProgress(newProgress);
                }
            }

            @Override
            public void onPageFinished() {
                if (mProgressView != null) {
                    mProgressView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(String title) {
                // The page's own title is used only when neither a flag nor an explicit title
                // chose one.
                if (TextUtils.isEmpty(mFlag) && TextUtils.isEmpty(mTitle)) {
                    mTitleBar.setTitle(title);
                }
            }

            @Override
            public void onReceivedError() {
                // Shows the error view with its reload button over the page.
                if (mEmptyView != null) {
                    mEmptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view follow links itself instead of leaving the
                // app.
                return false;
            }
        });

        requestWeb();
    }

    private void testDialog() {
        ShareDialog dialog = new ShareDialog(this);
        dialog.show();
    }

    /**
     * Exactly one source is loaded: when both URL and content are set, the URL wins and the
     * content is ignored.
     */
    private void requestWeb() {
        if (!TextUtils.isEmpty(mRequestUrl)) {
            // The two-argument fromHtml exists only from Android N on, so older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Html.fromHtml strips tags and decodes entities, e.g. "a&amp;b" becomes "a&b".
                // FROM_HTML_MODE_LEGACY matches the older one-argument call.
                mWebView.loadUrl(Html.fromHtml(mRequestUrl, Html.FROM_HTML_MODE_LEGACY).toString());
            } else {
                mWebView.loadUrl(Html.fromHtml(mRequestUrl).toString());//移除html标签
            }
        } else if (!TextUtils.isEmpty(mFlag)) {
            // The title is set before the request, so it shows while the FAQ HTML loads.
            if (FLAG_A.equals(mFlag)) {
                // 常见问题
                mTitleBar.titleText.setText(getString(R.string.text71));
                MineNetWorkHttp.get().getFaq(new HttpProtocol.Callback<GetFaqBean>() {
                    @Override
                    public void onSuccess(GetFaqBean bean) {
                        loadContent(bean.data);
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException e) {
                        // On failure only a toast is shown and the page stays blank.
                        showToast(e.getMessage());
                    }
                });

            } else if (FLAG_B.equals(mFlag)) {
                // 用户协议
                mTitleBar.titleText.setText(getString(R.string.text72));
                MineNetWorkHttp.get().getAgreement(new HttpProtocol.Callback<UserAgreementBean>() {
                    @Override
                    public void onSuccess(UserAgreementBean bean) {
                        loadContent(bean.data);
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException e) {
                        showToast(e.getMessage());

                    }
                });

            }
        } else if (!TextUtils.isEmpty(mContent)) {
            loadContent(mContent);
        }
    }

    /**
     * Server or caller HTML is loaded as a page with a null base URL, so relative links in it have
     * no base to resolve against.
     */
    private void loadContent(String data) {
        // The null check matters because a server reply may arrive after onDestroy has cleared
        // mWebView.
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_webview;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded unchanged to the web view after the base class sees them.
        mWebView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mWebView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching the view before destroy and then nulling the field lets late callbacks skip
        // work through the null checks.
        super.onDestroy();
        if (mWebView != null) {
            if (mWebView.getParent() != null) {
                ViewGroup parent = (ViewGroup) mWebView.getParent();
                parent.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * SOURCE retention means only lint checks browseFlag's flag argument against these two
     * constants; nothing enforces it at runtime.
     */
    @StringDef({FLAG_A, FLAG_B})
    @Retention(RetentionPolicy.SOURCE)
    @interface Flags {

    }
}
