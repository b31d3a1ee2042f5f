package com.peltarel.zhuawawa.home.widget.web;

import android.webkit.WebView;

public interface WebKitCallback {

    /**
     * 加载失败
     */
    void onReceivedError();

    /**
     * WebKitView 进度变化
     *
     * @param progress 进度，最大100
     */
    void onProgressChanged(int progress);

    /**
     * 页面开始加载
     */
    void onPageStarted();

    /**
     * 页面加载结束
     */
    void onPageFinished();

    /**
     * 加载 URL 之前拦截回调
     *
     * @param view WebKitView
     * @param url  url
     * @return 是否拦截
     */
    boolean shouldOverrideUrlLoading(WebView view, String url);

    /**
     * onReceivedTitle
     *
     * @param title title
     */
    void onReceivedTitle(String title);


}
