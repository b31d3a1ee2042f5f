/*
 * Shows web content full screen, with a title bar, a progress bar and an empty view that offers a
 * reload button. The static browse helpers start this screen with one intent extra (a URL, a flag
 * or a raw HTML string) plus an optional title; browseExternal instead hands a URL to another app.
 * onCreate reads those extras, installs the WebKitCallback that drives the progress bar, error
 * view and title, and then calls requestWeb. requestWeb chooses a source by priority and either
 * loads the URL or loads HTML through loadContent, which for a flag first comes from a network
 * request. The lifecycle overrides pass resume, pause and results on to the web view and tear it
 * down in onDestroy.
 */
package com.minenia.luckywawa.activity;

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

import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.home.App;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.home.widget.web.ProgressView;
import com.peltarel.zhuawawa.home.widget.web.WebKitCallback;
import com.peltarel.zhuawawa.home.widget.web.WebKitView;
import com.peltarel.zhuawawa.mine.bean.GetFaqBean;
import com.peltarel.zhuawawa.mine.bean.UserAgreementBean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.minenia.luckywawa.R;
import com.minenia.luckywawa.bean.ShowInviteBean;
import com.minenia.luckywawa.dialog.InviteCodeDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FullScreenWebActivity extends BaseActivity {
    public static final String FLAG_A = "common_problem";//常见问题
    public static final String FLAG_B = "user_agreement";//用户协议

    /**
     * Intent extra keys, private to this class, so only the static helpers here fill them and only
     * onCreate reads them.
     */
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_FLAG = "extra_flag";
    private static final String EXTRA_CONTENT = "extra_content";

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.webView)
    WebKitView mWebView;
    @BindView(R.id.progress)
    ProgressView mProgressView;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    /**
     * Copied from the intent in onCreate; requestWeb uses them to choose what to load, and the
     * flag and title also decide who sets the title bar.
     */
    private String mTitle;
    private String mRequestUrl;
    private String mFlag;
    private String mContent;

    /**
     * Always returns true and starts the screen. With a null context it falls back to the App
     * instance, and createIntent then adds NEW_TASK.
     */
    public static boolean browseFlag(Context context, @Flags @NonNull String flag) {
        if (context == null) {
            context = App.getInstance();
        }
        Intent intent = createIntent(context);
        intent.putExtra(EXTRA_FLAG, flag);
        context.startActivity(intent);
        return true;
    }

    /**
     * Same as the three-argument form with no title, so the page's own title fills the bar.
     */
    public static boolean browse(Context context, String requestUrl) {
        return browse(context, requestUrl, null);
    }

    /**
     * Returns false and starts nothing when the URL is null or empty. The title extra is added
     * only when non-null, which leaves room for onReceivedTitle to use the page title.
     */
    public static boolean browse(Context context, String requestUrl, String title) {
        if (TextUtils.isEmpty(requestUrl)) {
            return false;
        }
        if (context == null) {
            context = App.getInstance();
        }
        Intent intent = createIntent(context);
        intent.putExtra(EXTRA_URL, requestUrl);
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
     * Builds an implicit ACTION_VIEW intent rather than going through createIntent, so the URL
     * opens in whichever app handles it, not in this screen.
     */
    public static boolean browseExternal(Context context, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (context == null) {
            context = App.getInstance();
        }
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
     * Returns false for null or empty HTML. Otherwise the string travels as an extra and is
     * rendered by loadContent, with no network request.
     */
    public static boolean browseContent(Context context, String content, String title) {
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
     * Starting an activity from a context that is not an Activity, such as the App fallback, needs
     * FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
     */
    private static Intent createIntent(Context context) {
        Intent intent = new Intent(context, FullScreenWebActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_webview_fullscreen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mRequestUrl = getIntent().getStringExtra(EXTRA_URL);
        mFlag = getIntent().getStringExtra(EXTRA_FLAG);
        mContent = getIntent().getStringExtra(EXTRA_CONTENT);

        // When a flag is set, requestWeb sets the title from string resources, so the intent title
        // is applied only when there is no flag.
        if (TextUtils.isEmpty(mFlag)) {
            if (!TextUtils.isEmpty(mTitle)) {
                mTitleBar.setTitle(mTitle);
            }
        }
        mEmptyView.setActionButton(getString(R.string.reload), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.reload();
            }
        });
        mWebView.setWebKitCallback(new WebKitCallback() {
            @Override
            public void onPageStarted() {
                // Each new page restarts the bar at 0 and hides any error view left by an earlier
                // failed load.
                mProgressView.setProgress(0);
                mProgressView.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
            }

            @Override
            public void onProgressChanged(int newProgress) {
                // The view binding's unbind sets these fields to null, so callbacks that arrive
                // late check them first.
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

            // Returning false leaves every link to the web view instead of handling it here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onReceivedError() {
                if (mEmptyView != null) {
                    mEmptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(String title) {
                // The page title is used only when neither a flag nor an explicit title has
                // claimed the bar. For example, browse(ctx, url) with no title shows the
                // document's own title.
                if (TextUtils.isEmpty(mFlag) && TextUtils.isEmpty(mTitle)) {
                    mTitleBar.setTitle(title);
                }
            }
        });

        // Runs after the callback is installed, so the first load already reports progress and
        // errors.
        requestWeb();
    }

    /*
    获取邀请码显示状态
     */
    private void initData() {
        CommonProto.get().getShowInviteBtn(new HttpProtocol.Callback<ShowInviteBean>() {
            @Override
            public void onSuccess(ShowInviteBean bean) {
                if (bean.getData().getIs_show_btn() == 1) {
                    mTitleBar.rightText.setText("填写邀请码");
                    mTitleBar.rightText.setVisibility(View.VISIBLE);
                } else {
                    mTitleBar.rightText.setVisibility(View.GONE);
                    mTitleBar.rightText.setText("");
                }
            }

            @Override
            public void onFailed(int errorCode, ErrorMsgException e) {
            }
        });
    }

    private void showInviteCodeDialog() {
        InviteCodeDialog dialog = new InviteCodeDialog(this);
        dialog.show();
    }

    /**
     * Priority is URL, then flag, then content, and only the first non-empty extra is used. For
     * example, an intent carrying both a URL and content loads only the URL.
     */
    private void requestWeb() {
        if (!TextUtils.isEmpty(mRequestUrl)) {
            // fromHtml unescapes entities in the URL, e.g. "a?x=1&amp;y=2" becomes "a?x=1&y=2".
            // API 24 and later need the mode argument.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String result = Html.fromHtml(mRequestUrl, Html.FROM_HTML_MODE_LEGACY).toString();
                mWebView.loadUrl(result);
            } else {
                mWebView.loadUrl(Html.fromHtml(mRequestUrl).toString());
            }
        } else if (!TextUtils.isEmpty(mFlag)) {
            // FLAG_A fetches the FAQ and FLAG_B fetches the user agreement. Any other flag value
            // sets no title and loads nothing.
            if (FLAG_A.equals(mFlag)) {
                mTitleBar.titleText.setText(getString(R.string.text71));
                MineNetWorkHttp.get().getFaq(new HttpProtocol.Callback<GetFaqBean>() {
                    @Override
                    public void onSuccess(GetFaqBean data) {
                        // The response's data field is an HTML body, rendered locally instead of
                        // navigated to.
                        loadContent(data.data);
                    }

                    @Override
                    public void onFailed(int errorCode, ErrorMsgException e) {
                        // On failure only a toast with the error message appears, and the web view
                        // stays blank.
                        showToast(e.getMessage());
                    }
                });
            } else if (FLAG_B.equals(mFlag)) {
                mTitleBar.titleText.setText(getString(R.string.text72));
                MineNetWorkHttp.get().getAgreement(new HttpProtocol.Callback<UserAgreementBean>() {
                    @Override
                    public void onSuccess(UserAgreementBean data) {
                        loadContent(data.data);
                    }

                    @Override
                    public void onFailed(int errorCode, ErrorMsgException e) {
                        showToast(e.getMessage());
                    }
                });
            }
        } else if (!TextUtils.isEmpty(mContent)) {
            loadContent(mContent);
        }
    }

    /**
     * A null mWebView means onDestroy has already run, so a network reply that arrives after
     * destruction is dropped here.
     */
    private void loadContent(String html) {
        if (mWebView != null) {
            // With a null base URL and null history URL, the HTML is rendered from memory as UTF-8
            // text/html.
            mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The base class sees the result first, and then the web view receives the same codes and
        // data.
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
        super.onDestroy();

        // Removing the view from its parent before destroy detaches it from the window. Setting
        // the field to null afterwards makes loadContent and onResume/onPause skip it.
        if (mWebView != null) {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * Source-retention annotation that limits browseFlag's flag argument to the two constants for
     * lint checks; nothing is enforced at runtime.
     */
    @StringDef(value = {FullScreenWebActivity.FLAG_A,
            FullScreenWebActivity.FLAG_B})
    @Retention(RetentionPolicy.SOURCE)
    @interface Flags {

    }
}
