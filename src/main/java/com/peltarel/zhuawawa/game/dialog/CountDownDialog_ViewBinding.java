/*
 * Connects CountDownDialog's annotated fields to views in the dialog window and routes both button
 * clicks to its onViewClicked through debouncing listeners. The clickable views are also kept
 * here, so unbind can detach their listeners after the dialog's fields are cleared.
 */
package com.peltarel.zhuawawa.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltarel.zhuawawa.R;

public class CountDownDialog_ViewBinding implements Unbinder {
  private CountDownDialog target;

  private View mBtnCancelView;
  private View mBtnStartNowView;

  @UiThread
  public CountDownDialog_ViewBinding(CountDownDialog dialog) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public CountDownDialog_ViewBinding(final CountDownDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has the wrong type; the quoted text names
    // the field in that error.
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    mBtnCancelView = view;
    // A debouncing listener filters clicks that arrive in quick succession, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_now, "field 'mBtnStartNow' and method 'onViewClicked'");
    target.mBtnStartNow = Utils.castView(view, R.id.btn_start_now, "field 'mBtnStartNow'", Button.class);
    mBtnStartNowView = view;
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
    CountDownDialog target = this.target;
    // A second unbind fails here instead of reaching the views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCountDown = null;
    target.mBtnCancel = null;
    target.mBtnStartNow = null;

    mBtnCancelView.setOnClickListener(null);
    mBtnCancelView = null;
    mBtnStartNowView.setOnClickListener(null);
    mBtnStartNowView = null;
  }
}
