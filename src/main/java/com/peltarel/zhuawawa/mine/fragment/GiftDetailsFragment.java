/*
 * Displays the HTML content of the gift bean held by the host GiftDetailsActivity in a WebView,
 * scaled to fit the view's width.
 */
package com.peltarel.zhuawawa.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.peltarel.zhuawawa.base.fragment.BaseFragment;
import com.peltarel.zhuawawa.mine.activity.GiftDetailsActivity;
import com.peltarel.zhuawawa.mine.bean.GiftDetailsBean;
import com.minenia.luckywawa.R;

/**
 * 兑换详情Fragment
 */
public class GiftDetailsFragment extends BaseFragment {

    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return com.peltarel.zhuawawa.R.layout.fragment_gift_details;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host to be GiftDetailsActivity; any other activity causes a
        // ClassCastException.
        GiftDetailsBean.DataBean bean = ((GiftDetailsActivity) getActivity()).getGiftBean();

        WebSettings settings = mWebView.getSettings();
        // Single-column layout, wide viewport and overview mode together lay the page out and then
        // zoom it out to fit the view's width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // The HTML string is shown directly, with no network request, using a null base and
        // history URL.
        mWebView.loadDataWithBaseURL(null, bean.content, "text/html", "utf-8", null);
    }

}
