/*
 * Binds a GGKSuccessDialog to its views. The constructor finds each required view by id under the
 * source view, casts it and stores it in the dialog's fields. It also sends clicks on the close
 * button, cancel_tv and the play-again button to the dialog's onViewClicked through debouncing
 * listeners. It keeps its own references to those three clickable views so that unbind can remove
 * their listeners later. unbind may run only once: it clears the dialog's fields and the
 * listeners, and a second call throws.
 */
package com.minenia.luckywawa.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellario.clickeffect.CEImageView;
import com.tellario.clickeffect.CETextView;
import com.minenia.luckywawa.R;

public class GGKSuccessDialog_ViewBinding implements Unbinder {
  private GGKSuccessDialog target;

  /**
   * Holds the close button so unbind can remove its click listener after the dialog's own field is
   * nulled.
   */
  private View view2131296377;

  private View view2131296420;

  private View view2131296395;

  @UiThread
  public GGKSuccessDialog_ViewBinding(GGKSuccessDialog target) {
    // Searches the dialog window's decor view, so the dialog's content view must already be set;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GGKSuccessDialog_ViewBinding(final GGKSuccessDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and method
    // given in this description string.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", CEImageView.class);
    view2131296377 = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'onViewClicked'");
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
    // These four views get no click handler, so each is found and cast in one step and no local
    // reference is kept.
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.everyday_tv = Utils.findRequiredViewAsType(source, R.id.everyday_tv, "field 'everyday_tv'", TextView.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and then nulled, so a repeated unbind finds null and throws
    // instead of clearing a dialog twice.
    GGKSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnClose = null;
    target.cancel_tv = null;
    target.mBtnPlayAgain = null;
    target.number_tv = null;
    target.type_tv = null;
    target.everyday_tv = null;
    target.banner_container = null;

    // Removing each listener drops its hidden reference to the dialog, so the view no longer keeps
    // the dialog alive.
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}
