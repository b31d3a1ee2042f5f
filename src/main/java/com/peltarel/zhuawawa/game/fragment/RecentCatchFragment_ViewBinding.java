/*
 * Binds the RecyclerView with id rv_caught into RecentCatchFragment.mRvCaught when constructed and
 * nulls it on unbind, so the field is valid only between the two calls.
 */
package com.peltarel.zhuawawa.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltarel.zhuawawa.R;

public class RecentCatchFragment_ViewBinding implements Unbinder {
  private RecentCatchFragment target;

  @UiThread
  public RecentCatchFragment_ViewBinding(RecentCatchFragment target, View source) {
    this.target = target;

    target.mRvCaught = Utils.findRequiredViewAsType(source, R.id.rv_caught, "field 'mRvCaught'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentCatchFragment target = this.target;
    // Because the first unbind clears target, a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCaught = null;
  }
}
