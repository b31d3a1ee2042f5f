/*
 * Connects a WithdrawSuccessDialog's two buttons and two title TextViews to its fields, and sends
 * clicks on both buttons to onViewClicked. Every lookup happens in the constructor against a root
 * view. Only the two clickable views are also kept here, because they carry listeners that unbind
 * must remove; unbind clears everything once.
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

public class WithdrawSuccessDialog_ViewBinding implements Unbinder {
  private WithdrawSuccessDialog target;

  private View view2131296377;

  private View view2131296395;

  @UiThread
  public WithdrawSuccessDialog_ViewBinding(WithdrawSuccessDialog target) {
    // Binds against the dialog window's decor view, which holds the layout that the dialog
    // constructor set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawSuccessDialog_ViewBinding(final WithdrawSuccessDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a layout
    // missing either button fails at bind time and not at the first click.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", CEImageView.class);
    view2131296377 = view;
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
    // The titles get no listener, so no reference to them is kept beyond the dialog's own fields.
    target.title1_tv = Utils.findRequiredViewAsType(source, R.id.title1_tv, "field 'title1_tv'", TextView.class);
    target.title2_tv = Utils.findRequiredViewAsType(source, R.id.title2_tv, "field 'title2_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the check above and throws, instead of
    // touching views that are already null.
    this.target = null;

    target.mBtnClose = null;
    target.mBtnPlayAgain = null;
    target.title1_tv = null;
    target.title2_tv = null;

    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}
