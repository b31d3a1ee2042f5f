/*
 * Binds the views of ExchangeNotesActivity, using Butter Knife's generated pattern. It looks up
 * the title bar, the list, the refresh layout and the empty view in the root view and assigns them
 * to the activity's fields. unbind sets those fields to null again. No click handlers are bound
 * here.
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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.minenia.luckywawa.R;

public class ExchangeNotesActivity_ViewBinding implements Unbinder {
  private ExchangeNotesActivity target;

  @UiThread
  public ExchangeNotesActivity_ViewBinding(ExchangeNotesActivity target) {
    // Uses the window's decor view as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeNotesActivity_ViewBinding(ExchangeNotesActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or has the wrong type, so binding fails
    // before onCreate can use a null view.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRv = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTwinkLy = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.twinkLy, "field 'mTwinkLy'", TwinklingRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeNotesActivity target = this.target;
    // Clearing target first means a second unbind throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRv = null;
    target.mTwinkLy = null;
    target.mEmptyView = null;
  }
}
