/*
 * A web screen that shows one of three sources in a WebKitView: a URL, a server-fetched document
 * chosen by a flag, or a raw HTML string. The static browse helpers put a single source into
 * intent extras; onCreate reads the extras, wires the progress, reload and title callbacks, and
 * requestWeb then loads the first source present, in the order URL, flag, content. initData
 * separately asks the server whether to show a title-bar button that opens the invite-code dialog.
 * The lifecycle overrides pass resume, pause and result events to the web view and destroy it at
 * the end.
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

public class InviteBrowserActivity extends BaseActivity {
    /**
     * Accepted values of EXTRA_FLAG; the Flags annotation limits browseFlag's argument to these
     * two.
     */
    public static final String FLAG_A = "common_problem";
    public static final String FLAG_B = "user_agreement";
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
     * Unlike the other helpers it has no emptiness check and always returns true. A null context
     * falls back to the App instance, and createIntent adds FLAG_ACTIVITY_NEW_TASK to any context
     * that is not an Activity.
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

    public static boolean browse(Context context, String requestUrl) {
        return browse(context, requestUrl, null);
    }

    /**
     * Returns false and starts nothing for a null or empty URL. A null title leaves EXTRA_TITLE
     * unset, which later lets the page's own title fill the title bar.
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

    public static boolean browseExternal(Context context, String requestUrl) {
        return browseExternal(context, requestUrl, null);
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it, and startActivity throws
     * ActivityNotFoundException if none does. The title goes in the standard EXTRA_TITLE, not this
     * class's key.
     */
    public static boolean browseExternal(Context context, String requestUrl, String title) {
        if (TextUtils.isEmpty(requestUrl)) {
            return false;
        }
        if (context == null) {
            context = App.getInstance();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl));
        if (title != null) {
            intent.putExtra(Intent.EXTRA_TITLE, title);
        }
        context.startActivity(intent);
        return true;
    }

    public static boolean browseContent(Context context, String content) {
        return browseContent(context, content, null);
    }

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
     * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
     * not an Activity.
     */
    private static Intent createIntent(Context context) {
        Intent intent = new Intent(context, InviteBrowserActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }


    /**
     * Filled once in onCreate from the extras; any of them may be null.
     */
    private String mRequestUrl;
    private String mFlag;
    private String mTitle;
    private String mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mRequestUrl = getIntent().getStringExtra(EXTRA_URL);
        mFlag = getIntent().getStringExtra(EXTRA_FLAG);
        mContent = getIntent().getStringExtra(EXTRA_CONTENT);
        // A title from the extras is used only without a flag, because the flag branches in
        // requestWeb set their own title.
        if (TextUtils.isEmpty(mFlag) && !TextUtils.isEmpty(mTitle)) {
            mTitleBar.setTitle(mTitle);
        }
        // The reload button reloads whatever the web view last loaded. Nothing in this class makes
        // the empty view visible; page start hides it.
        mEmptyView.setActionButton(getString(R.string.reload), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWebView.reload();
            }
        });

        // Opens the invite-code dialog; whether the button shows is decided by initData.
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInviteCodeDialog();

            }
        });

        mWebView.setWebKitCallback(new WebKitCallback() {
            @Override
            public void onPageStarted() {
                // Progress restarts from 0 on every page start, including reloads and followed
                // links.
                mProgressView.setProgress(0);
                mProgressView.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
            }

            @Override
            public void onProgressChanged(int newProgress) {
                // These null checks cover callbacks that arrive after unbind has cleared the view
                // fields.
                if (mProgressView != null) {
                    mProgressView.setProgress(newProgress);
                }
            }

            @Override
            public void onPageFinished() {
                if (mProgressView != null) {
                    // INVISIBLE rather than GONE keeps the progress view's layout space, so the
                    // page does not shift when loading ends.
                    mProgressView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(String title) {
                // The page's own title is shown only when neither a flag nor an extra title was
                // given; for example, browse(ctx, url) with no title shows the loaded page's
                // title.
                if (TextUtils.isEmpty(mFlag) && TextUtils.isEmpty(mTitle)) {
                    mTitleBar.setTitle(title);
                }
            }

            @Override
            public void onReceivedError() {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load every link itself instead of passing it
                // to another app.
                return false;
            }
        });


        // requestWeb and initData start independently; the title-bar button can appear before or
        // after the page loads.
        requestWeb();
        initData();

    }

    private void initData() {
        CommonProto.get().getShowInviteBtn(new HttpProtocol.Callback<ShowInviteBean>() {
            @Override
            public void onSuccess(ShowInviteBean showInviteBean) {
                // Only the value 1 shows the button with its label; any other value hides it and
                // clears the text. On failure the button stays as the layout set it.
                if (showInviteBean.getData().getIs_show_btn() == 1) {
                    mTitleBar.rightText.setText("填写邀请码");
                    mTitleBar.rightText.setVisibility(View.VISIBLE);
                } else {
                    mTitleBar.rightText.setVisibility(View.GONE);
                    mTitleBar.rightText.setText("");

                }

            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
            }
        });


    }

    private void showInviteCodeDialog() {
        InviteCodeDialog dialog = new InviteCodeDialog(this);
        dialog.show();
    }

    /**
     * At most one source loads: a URL wins over a flag, and a flag wins over content. If none is
     * set, the web view stays empty.
     */
    private void requestWeb() {
        if (!TextUtils.isEmpty(mRequestUrl)) {
            // The URL is passed through Html.fromHtml, so entity-escaped input like
            // "a?x=1&amp;y=2" loads as "a?x=1&y=2". The single-argument form is deprecated from
            // API 24.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mWebView.loadUrl(Html.fromHtml(mRequestUrl, Html.FROM_HTML_MODE_LEGACY).toString());
            } else {
                mWebView.loadUrl(Html.fromHtml(mRequestUrl).toString());
            }
        } else if (!TextUtils.isEmpty(mFlag)) {
            // A flag that is neither FLAG_A nor FLAG_B sets no title and loads nothing.
            if (FLAG_A.equals(mFlag)) {
                mTitleBar.titleText.setText(getString(R.string.text71));
                MineNetWorkHttp.get().getFaq(new HttpProtocol.Callback<GetFaqBean>() {
                    @Override
                    public void onSuccess(GetFaqBean faqBean) {
                        // The fetched text is shown as HTML through loadContent, not loaded as a
                        // URL.
                        loadContent(faqBean.data);
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException e) {
                        showToast(e.getMessage());
                    }
                });
            } else if (FLAG_B.equals(mFlag)) {
                mTitleBar.titleText.setText(getString(R.string.text72));
                MineNetWorkHttp.get().getAgreement(new HttpProtocol.Callback<UserAgreementBean>() {
                    @Override
                    public void onSuccess(UserAgreementBean userAgreementBean) {
                        loadContent(userAgreementBean.data);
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
     * The null check covers fetch callbacks that complete after onDestroy has nulled mWebView.
     */
    private void loadContent(String content) {
        if (mWebView == null) {
            return;
        }
        // The base URL and the history URL are both null, and the string is read as UTF-8 HTML.
        mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
        // Pauses and resumes the web view along with the activity; the checks cover calls after
        // onDestroy has nulled it.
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
        if (mWebView != null) {
            // The web view is removed from its parent before destroy(), and the field is then
            // nulled so that later callbacks see null and return early.
            if (mWebView.getParent() != null) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * SOURCE retention keeps the annotation only for source checks; it is not present at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({FLAG_A, FLAG_B})
    @interface Flags {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_webview_invite;
    }
}
