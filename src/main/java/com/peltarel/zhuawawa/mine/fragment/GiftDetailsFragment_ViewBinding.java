/*
 * Binds GiftDetailsFragment's mWebView to the WebView with id webView in the given root view;
 * unbind() sets it back to null and throws IllegalStateException on a second call.
 */
package com.peltarel.zhuawawa.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minenia.luckywawa.R;

public class GiftDetailsFragment_ViewBinding implements Unbinder {
  private GiftDetailsFragment target;

  @UiThread
  public GiftDetailsFragment_ViewBinding(GiftDetailsFragment target, View source) {
    this.target = target;

    // Throws when the root has no webView id or that view is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
