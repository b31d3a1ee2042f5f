/*
 * Binds ExchangeGiftFragment's list, refresh layout and empty view to the ids rv, trflayout and
 * empty_view inside the fragment's root view. unbind() sets all three back to null and throws if
 * it is called twice.
 */
package com.peltarel.zhuawawa.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.peltarel.zhuawawa.R;

public class ExchangeGiftFragment_ViewBinding implements Unbinder {
  private ExchangeGiftFragment target;

  /**
   * This must run after the fragment's layout exists, because each required lookup throws when its
   * id is missing or its view has the wrong class.
   */
  @UiThread
  public ExchangeGiftFragment_ViewBinding(ExchangeGiftFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTrflayout = Utils.findRequiredViewAsType(source, R.id.trflayout, "field 'mTrflayout'", TwinklingRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat unbind() fail at the check above.
    this.target = null;

    target.mRv = null;
    target.mTrflayout = null;
    target.mEmptyView = null;
  }
}
