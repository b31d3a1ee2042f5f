/*
 * Fetches DeliverWaitFragment's three bound views from the inflated layout and assigns them to its
 * fields. unbind drops those references and the stored fragment.
 */
package com.peltarel.zhuawawa.mine.fragment.wawa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.refresh.WawaRefreshLayout;

public class DeliverWaitFragment_ViewBinding implements Unbinder {
  private DeliverWaitFragment target;

  @UiThread
  public DeliverWaitFragment_ViewBinding(DeliverWaitFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view's type does not match, and
    // the message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", WawaRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverWaitFragment target = this.target;
    // Calling unbind twice fails here, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
  }
}
