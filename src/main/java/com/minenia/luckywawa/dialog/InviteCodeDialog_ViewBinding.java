/*
 * Binds an InviteCodeDialog to its close button, submit button and edit box. The constructor finds
 * each required view by id under the source view and stores it in the dialog's field. Only the two
 * buttons get debouncing listeners, which forward clicks to onViewClicked, and the binder keeps
 * references to just those two. unbind nulls the three fields and removes both listeners, and it
 * throws if called again.
 */
package com.minenia.luckywawa.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellario.clickeffect.CEImageView;
import com.tellario.clickeffect.CETextView;
import com.minenia.luckywawa.R;

public class InviteCodeDialog_ViewBinding implements Unbinder {
  private InviteCodeDialog target;

  private View view2131296377;

  private View view2131296395;

  @UiThread
  public InviteCodeDialog_ViewBinding(InviteCodeDialog target) {
    // Searches the window's decor view, so setContentView must run first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeDialog_ViewBinding(final InviteCodeDialog target, View source) {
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
    view = Utils.findRequiredView(source, R.id.btn_play_again, "field 'mBtnPlayAgain' and method 'onViewClicked'");
    target.mBtnPlayAgain = Utils.castView(view, R.id.btn_play_again, "field 'mBtnPlayAgain'", CETextView.class);
    view2131296395 = view;
    // Debouncing keeps a quick double tap on submit from sending the invite code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit box gets no listener, so it is found and cast in one step and not kept locally.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCodeDialog target = this.target;
    // target is checked and then nulled before any clearing, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnClose = null;
    target.mBtnPlayAgain = null;
    target.editText = null;

    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}
