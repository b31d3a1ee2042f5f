/*
 * Binds recycler_view into WawaDetailFragment.mRecyclerView and tv_price into mTvPrice when
 * constructed, and nulls both on unbind. A missing view or a view of the wrong type makes the
 * constructor throw.
 */
package com.peltarel.zhuawawa.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltarel.zhuawawa.R;

public class WawaDetailFragment_ViewBinding implements Unbinder {
  private WawaDetailFragment target;

  @UiThread
  public WawaDetailFragment_ViewBinding(WawaDetailFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WawaDetailFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvPrice = null;
  }
}
