/*
 * Binds InviteBrowserActivity's four view fields by id, searching the window's decor view when
 * only the activity is passed, and clears them in unbind. A missing view, or one of the wrong
 * type, makes construction fail, and a second unbind throws IllegalStateException. There are no
 * click listeners, so unbind only nulls fields.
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

public class InviteBrowserActivity_ViewBinding implements Unbinder {
  private InviteBrowserActivity target;

  @UiThread
  public InviteBrowserActivity_ViewBinding(InviteBrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteBrowserActivity_ViewBinding(InviteBrowserActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebKitView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressView'", ProgressView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteBrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    // Clearing mWebView here is separate from onDestroy's own clearing; loadContent and the
    // lifecycle null checks handle either order.
    target.mWebView = null;
    target.mProgressView = null;
    target.mEmptyView = null;
  }
}
