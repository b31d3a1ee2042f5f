/*
 * Connects MyGamePieceActivity's recycler, title bar and empty view fields to views under a root
 * view, and releases them. Without an explicit root, the activity window's decor view is searched.
 * unbind drops the activity reference first, so any later call throws IllegalStateException
 * instead of touching the fields again.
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

import com.peltarel.zhuawawa.R;

public class MyGamePieceActivity_ViewBinding implements Unbinder {
  private MyGamePieceActivity target;

  @UiThread
  public MyGamePieceActivity_ViewBinding(MyGamePieceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGamePieceActivity_ViewBinding(MyGamePieceActivity target, View source) {
    this.target = target;

    // Each id is looked up in the source view and cast to the field's type; the quoted name labels
    // the error if the view is missing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, com.minenia.luckywawa.R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGamePieceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled; the local copy still reaches the activity for the
    // assignments below.
    this.target = null;

    target.recyclerView = null;
    target.titleBar = null;
    target.emptyView = null;
  }
}
