/*
 * Connects the three view fields of GetChildFragment to views in its layout and clears them again
 * on unbind.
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

public class GetChildFragment_ViewBinding implements Unbinder {
  private GetChildFragment target;

  @UiThread
  public GetChildFragment_ViewBinding(GetChildFragment target, View source) {
    this.target = target;

    // Each view is found by id in source and cast; if one is missing, ButterKnife throws instead
    // of leaving the field null.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because target is already null. Once refreshLayout is null, the
    // fragment's load-more callbacks return early.
    this.target = null;

    target.mRv = null;
    target.refreshLayout = null;
    target.mEmptyView = null;
  }
}
