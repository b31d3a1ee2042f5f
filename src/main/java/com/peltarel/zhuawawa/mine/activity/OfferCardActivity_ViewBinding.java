/*
 * Binds six views of OfferCardActivity's layout into its fields: the title bar, list, refresh
 * layout, empty view, help dismiss button and help card. Each lookup is required and type-checked,
 * so a missing id or a view of another type fails at construction, not at first use. unbind nulls
 * all six fields after clearing its target and throws if called again.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.peltarel.zhuawawa.base.refresh.WawaRefreshLayout;
import com.minenia.luckywawa.R;

public class OfferCardActivity_ViewBinding implements Unbinder {
  private OfferCardActivity target;

  @UiThread
  public OfferCardActivity_ViewBinding(OfferCardActivity target) {
    // Searches from the window's decor view, so the activity's content must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferCardActivity_ViewBinding(OfferCardActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.refreshLayout, "field 'mRefreshLayout'", WawaRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    // The field is declared as a Button, so the view with this id must be a Button or a subclass.
    target.isShowHelpBtn = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.help_miss_btn, "field 'isShowHelpBtn'", Button.class);
    target.helpCv = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.help_cv, "field 'helpCv'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferCardActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from referencing views after unbind.
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.isShowHelpBtn = null;
    target.helpCv = null;
  }
}
