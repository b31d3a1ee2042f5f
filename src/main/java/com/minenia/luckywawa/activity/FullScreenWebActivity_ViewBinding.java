/*
 * Fills the activity's four view fields by looking up ids under a root view, and sets them back to
 * null on unbind. ButterKnife's findRequiredViewAsType fails with an exception when an id is
 * missing or the view has a different type, so the layout must contain all four. unbind works
 * once; a second call finds target null and throws IllegalStateException.
 */
package com.minenia.luckywawa.activity;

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

public class FullScreenWebActivity_ViewBinding implements Unbinder {
  private FullScreenWebActivity target;

  @UiThread
  public FullScreenWebActivity_ViewBinding(FullScreenWebActivity target) {
    // The one-argument form searches the whole window's decor view, so it must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenWebActivity_ViewBinding(FullScreenWebActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebKitView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressView'", ProgressView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mWebView = null;
    target.mProgressView = null;
    target.mEmptyView = null;
  }
}
