/*
 * Shows one message-centre notice as HTML in a WebView. onCreate configures the WebView, raises
 * the default font size on higher-density screens, then fetches the notice named by the notice_id
 * extra and loads its content with no base URL. A failed fetch shows a toast.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.mine.bean.MessageCentreDetailsBean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.minenia.luckywawa.R;

/**
 * 消息中心详情
 */

public class MessageCentreDetailsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitleBar.leftExit(this);


        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to an external browser.
        mWebView.setWebViewClient(new WebViewClient());

        mWebView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = mWebView.getSettings();
        // Wide viewport plus overview mode lays the page out at its declared width and zooms out
        // to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Screens denser than DENSITY_HIGH (240) get a default font size of 40; lower densities
        // keep the WebView default.
        if (dm.densityDpi > 240) {
            webSettings.setDefaultFontSize(40);
        }

        String id = getIntent().getStringExtra("notice_id");

        MineNetWorkHttp.get().getMyMessageDetail(id, new HttpProtocol.Callback<MessageCentreDetailsBean>() {
            @Override
            public void onSuccess(MessageCentreDetailsBean json) {
                // Skips loading if mWebView has been cleared by the time the reply arrives.
                if (mWebView != null) {
                    // With a null base URL, relative links in the content have no base to resolve
                    // against.
                    mWebView.loadDataWithBaseURL(null, json.data.content, "text/html", "utf-8", null);
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException error) {
                showToast(error.getMessage());
            }
        });

    }

    @Override
    protected int getLayoutID() {
        return com.peltarel.zhuawawa.R.layout.activity_message_centre_details;
    }
}
