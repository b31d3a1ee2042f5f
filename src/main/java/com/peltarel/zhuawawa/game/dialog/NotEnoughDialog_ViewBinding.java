/*
 * Binds NotEnoughDialog's close icon and two buttons from the dialog window and sends each click
 * to onViewClicked through a debouncing listener. The three clickable views are also kept here, so
 * unbind can remove their listeners, which hold the dialog, after the dialog's fields are nulled.
 */
package com.peltarel.zhuawawa.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltarel.zhuawawa.R;

public class NotEnoughDialog_ViewBinding implements Unbinder {
  private NotEnoughDialog target;

  private View mIvCloseView;
  private View mBtnEarnView;
  private View mBtnRechargeView;

  @UiThread
  public NotEnoughDialog_ViewBinding(NotEnoughDialog dialog) {
    // The decor view is the lookup root, so setContentView must have run first.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public NotEnoughDialog_ViewBinding(final NotEnoughDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not of the
    // named class; the quoted text names the field in that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    mIvCloseView = view;
    // Rapid repeat clicks are filtered, so one tap maps to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_earn, "field 'mBtnEarn' and method 'onViewClicked'");
    target.mBtnEarn = Utils.castView(view, R.id.btn_earn, "field 'mBtnEarn'", Button.class);
    mBtnEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'mBtnRecharge' and method 'onViewClicked'");
    target.mBtnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'mBtnRecharge'", Button.class);
    mBtnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotEnoughDialog target = this.target;
    // Guards against a second unbind, which would otherwise dereference the views already set to
    // null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mBtnEarn = null;
    target.mBtnRecharge = null;

    mIvCloseView.setOnClickListener(null);
    mIvCloseView = null;
    mBtnEarnView.setOnClickListener(null);
    mBtnEarnView = null;
    mBtnRechargeView.setOnClickListener(null);
    mBtnRechargeView = null;
  }
}
