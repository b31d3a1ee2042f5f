/*
 * Binds CoinsMallActivity's title bar, recycler view and container under a root view, and nulls
 * the three fields on unbind. The one-argument constructor uses the window's decor view as the
 * root. Each required lookup fails at bind time if its id is missing or the view has the wrong
 * type.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.minenia.luckywawa.R;

public class CoinsMallActivity_ViewBinding implements Unbinder {
  private CoinsMallActivity target;

  @UiThread
  public CoinsMallActivity_ViewBinding(CoinsMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinsMallActivity_ViewBinding(CoinsMallActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The container is bound only as a ViewGroup, so any layout type with this id satisfies the
    // check.
    target.mContainer = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.container, "field 'mContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinsMallActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mContainer = null;
  }
}
