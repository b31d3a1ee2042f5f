/*
 * Looks up the title bar, web view, progress view and empty view of BrowserActivity and stores
 * them in its fields. Unbind clears all four fields, and it may run only once.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.peltarel.zhuawawa.home.widget.web.ProgressView;
import com.peltarel.zhuawawa.home.widget.web.WebKitView;
import com.minenia.luckywawa.R;

public class BrowserActivity_ViewBinding implements Unbinder {
  private BrowserActivity target;

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target) {
    // Searches the whole window view tree, so the layout must contain all four ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebKitView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.progress, "field 'mProgressView'", ProgressView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserActivity target = this.target;
    // A repeated unbind fails here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity's null checks skip work once the bindings are cleared.
    target.mTitleBar = null;
    target.mWebView = null;
    target.mProgressView = null;
    target.mEmptyView = null;
  }
}
