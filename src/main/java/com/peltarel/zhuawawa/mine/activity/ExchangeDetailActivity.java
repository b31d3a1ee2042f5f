/*
 * Displays an HTML string supplied by the caller in a WebView. newIntent puts the string under
 * EXTRA_CONTENT; onCreate reads it back in resolveIntent and then hands it to the WebView in
 * initData, so that order must be kept.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.minenia.luckywawa.R;

public class ExchangeDetailActivity extends BaseActivity {

    private static final String EXTRA_CONTENT = "extra_content";

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(com.peltarel.zhuawawa.R.id.web)
    WebView mWeb;
    private String content;
    /**
     * 启动
     */
    public static Intent newIntent(Context context, String content) {
        Intent intent = new Intent(context, ExchangeDetailActivity.class);
        intent.putExtra(EXTRA_CONTENT, content);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return com.peltarel.zhuawawa.R.layout.activity_exchange_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        resolveIntent();
        initData();
    }

    private void resolveIntent() {
        // Without an intent, content stays null.
        if (getIntent() != null) {
            content = getIntent().getStringExtra(EXTRA_CONTENT);
        }
    }

    private void initData() {
        WebSettings settings = mWeb.getSettings();
        // Single-column layout, a wide viewport and overview mode together make the page lay out
        // to fit the screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The HTML is loaded as data with no base URL, declared as text/html in UTF-8.
        mWeb.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
