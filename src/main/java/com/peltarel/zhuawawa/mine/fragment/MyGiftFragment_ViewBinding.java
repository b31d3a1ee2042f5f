/*
 * Connects the list and refresh-layout fields of MyGiftFragment to its view tree and clears them
 * on unbind.
 */
package com.peltarel.zhuawawa.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.peltarel.zhuawawa.R;

public class MyGiftFragment_ViewBinding implements Unbinder {
  private MyGiftFragment target;

  @UiThread
  public MyGiftFragment_ViewBinding(MyGiftFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type makes these lookups throw instead of leaving the fields
    // null.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTrflayout = Utils.findRequiredViewAsType(source, R.id.trflayout, "field 'mTrflayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws. Once mTrflayout is null, the getData callbacks in the fragment
    // return early.
    this.target = null;

    target.mRv = null;
    target.mTrflayout = null;
  }
}
