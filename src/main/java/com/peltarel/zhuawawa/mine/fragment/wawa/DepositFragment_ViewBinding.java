/*
 * Binds DepositFragment's views for Butter Knife, on top of what SendFragment_ViewBinding already
 * binds. It finds the send_wawa and exchange_wawa views and routes taps on both to the fragment's
 * single onViewClicked, so that method must tell them apart by view id. unbind() first clears
 * these two listeners and references, then lets the superclass clear its own; calling it twice
 * throws.
 */
package com.peltarel.zhuawawa.mine.fragment.wawa;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.fragment.SendFragment_ViewBinding;

public class DepositFragment_ViewBinding extends SendFragment_ViewBinding {
  private DepositFragment target;

  private View viewSendWawa;

  private View viewExchangeWawa;

  @UiThread
  public DepositFragment_ViewBinding(final DepositFragment target, View source) {
    // The superclass binds its own views first. findRequiredView throws if either id is missing
    // from source.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.send_wawa, "method 'onViewClicked'");
    viewSendWawa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_wawa, "method 'onViewClicked'");
    viewExchangeWawa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSendWawa.setOnClickListener(null);
    viewSendWawa = null;
    viewExchangeWawa.setOnClickListener(null);
    viewExchangeWawa = null;

    super.unbind();
  }
}
