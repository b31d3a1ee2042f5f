/*
 * Connects MyCollectActivity's four view fields to views found under a root view, and clears them
 * again. The one-argument constructor searches the activity window's decor view. The two-argument
 * one looks up each id and casts the view to the field's type. unbind nulls the fields and drops
 * the activity, so a second call throws IllegalStateException.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.peltarel.zhuawawa.base.refresh.WawaRefreshLayout;
import com.minenia.luckywawa.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when a required view is not found.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.refreshLayout, "field 'mRefreshLayout'", WawaRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that a repeated unbind reaches the throw
    // above; the local copy still reaches the activity.
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
  }
}
