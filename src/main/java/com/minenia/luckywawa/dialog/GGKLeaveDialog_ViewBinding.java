/*
 * Connects GGKLeaveDialog's three click targets, close, cancel_tv and play-again, in the order the
 * fields are declared. Each is found in the source view, cast to its field type and stored both in
 * the dialog and in a local field, and each click goes to the single onViewClicked, which tells
 * them apart by id. unbind clears the dialog's fields and every listener, and throws if run again.
 */
package com.minenia.luckywawa.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellario.clickeffect.CEImageView;
import com.tellario.clickeffect.CETextView;
import com.minenia.luckywawa.R;

public class GGKLeaveDialog_ViewBinding implements Unbinder {
  private GGKLeaveDialog target;

  private View view2131296377;

  /**
   * Holds cancel_tv, the target whose click makes the dialog close the card screen; kept so unbind
   * can detach its listener.
   */
  private View view2131296420;

  private View view2131296395;

  @UiThread
  public GGKLeaveDialog_ViewBinding(GGKLeaveDialog target) {
    // Binding through the decor view relies on the dialog having set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GGKLeaveDialog_ViewBinding(final GGKLeaveDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", CEImageView.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, naming the field in its message.
    target.cancel_tv = Utils.castView(view, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play_again, "field 'mBtnPlayAgain' and method 'onViewClicked'");
    target.mBtnPlayAgain = Utils.castView(view, R.id.btn_play_again, "field 'mBtnPlayAgain'", CETextView.class);
    view2131296395 = view;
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
    GGKLeaveDialog target = this.target;
    // target is checked and nulled before anything else, so a repeated call fails at once and
    // touches no view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnClose = null;
    target.cancel_tv = null;
    target.mBtnPlayAgain = null;

    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}
