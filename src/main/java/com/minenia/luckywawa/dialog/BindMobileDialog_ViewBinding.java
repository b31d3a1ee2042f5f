/*
 * Wires BindMobileDialog's two buttons: the constructor finds each view in the given source view,
 * stores it in the dialog's field and in a local field, and routes its clicks through a debouncing
 * listener to onViewClicked. unbind undoes this once and throws if called again.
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

public class BindMobileDialog_ViewBinding implements Unbinder {
  private BindMobileDialog target;

  /**
   * Kept so unbind can clear the close button's listener after the dialog's own field is nulled.
   */
  private View view2131296377;

  private View view2131296395;

  @UiThread
  public BindMobileDialog_ViewBinding(BindMobileDialog target) {
    // The one-argument form binds against the dialog's decor view, so the dialog's content view
    // must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileDialog_ViewBinding(final BindMobileDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, if the layout lacks
    // this view.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", CEImageView.class);
    view2131296377 = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a fast double
    // tap calls onViewClicked once.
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
    BindMobileDialog target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnClose = null;
    target.mBtnPlayAgain = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which refer to
    // the dialog.
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}
