/*
 * Wires a UserWithdrawDialog's close and play-again views into its fields and sends clicks on both
 * to its onViewClicked. The constructor finds each required view under the given root, stores it
 * on the dialog and keeps its own reference so that unbind can later detach the listener. unbind
 * then clears all of these links and may run only once per binding.
 */
package com.minenia.luckywawa.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellario.clickeffect.CEImageView;
import com.tellario.clickeffect.CETextView;
import com.minenia.luckywawa.R;

public class UserWithdrawDialog_ViewBinding implements Unbinder {
  private UserWithdrawDialog target;

  /**
   * Kept here so that unbind can still reach the close button and remove its listener after the
   * dialog's field has been cleared.
   */
  private View view2131296377;

  private View view2131296395;

  @UiThread
  public UserWithdrawDialog_ViewBinding(UserWithdrawDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWithdrawDialog_ViewBinding(final UserWithdrawDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", CEImageView.class);
    view2131296377 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so quick repeated taps do not reach onViewClicked twice.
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
    UserWithdrawDialog target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnClose = null;
    target.mBtnPlayAgain = null;

    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}
