/*
 * Wires ThrowTipDialog to its layout: each view is looked up by id, cast into the matching dialog
 * field, and given a debouncing click listener that forwards to onViewClicked. The click views are
 * kept so unbind can later clear the fields and listeners. unbind may run only once.
 */
package com.peltarel.zhuawawa.home.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltarel.zhuawawa.R;

public class ThrowTipDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private ThrowTipDialog target;

  /**
   * Kept, like the four click-view fields below, so unbind can remove its listener.
   */
  private View ivCloseClickView;

  private View tvTextClickView;

  private View btnIKnowClickView;

  private View btnRechargeClickView;

  private View layoutParentClickView;

  @UiThread
  public ThrowTipDialog_ViewBinding(ThrowTipDialog target) {
    // With no explicit source, views are searched in the dialog window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThrowTipDialog_ViewBinding(final ThrowTipDialog target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from source, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    // Fails with the field name if the view found is not an ImageView.
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseClickView = view;
    // After a click, further clicks on any debounced view are ignored until the next main-loop
    // pass; then doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'mTvText' and method 'onViewClicked'");
    target.mTvText = Utils.castView(view, R.id.tv_text, "field 'mTvText'", TextView.class);
    tvTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_i_know, "field 'mBtnIKnow' and method 'onViewClicked'");
    target.mBtnIKnow = Utils.castView(view, R.id.btn_i_know, "field 'mBtnIKnow'", Button.class);
    btnIKnowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'mBtnRecharge' and method 'onViewClicked'");
    target.mBtnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'mBtnRecharge'", Button.class);
    btnRechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_parent, "field 'mLayoutParent' and method 'onViewClicked'");
    target.mLayoutParent = Utils.castView(view, R.id.layout_parent, "field 'mLayoutParent'", LinearLayout.class);
    layoutParentClickView = view;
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
    ThrowTipDialog target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvText = null;
    target.mBtnIKnow = null;
    target.mBtnRecharge = null;
    target.mLayoutParent = null;

    // Listeners are removed from the kept views so they no longer call into the dialog.
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
    tvTextClickView.setOnClickListener(null);
    tvTextClickView = null;
    btnIKnowClickView.setOnClickListener(null);
    btnIKnowClickView = null;
    btnRechargeClickView.setOnClickListener(null);
    btnRechargeClickView = null;
    layoutParentClickView.setOnClickListener(null);
    layoutParentClickView = null;
  }
}
