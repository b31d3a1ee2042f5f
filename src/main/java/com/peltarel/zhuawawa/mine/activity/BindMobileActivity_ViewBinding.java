/*
 * Looks up the four views of BindMobileActivity and stores them in its fields. Both the confirm
 * view and the send-code view forward clicks to the single onViewClicked handler. Unbind clears
 * the fields and both listeners, and only the first call is allowed.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellario.clickeffect.CETextView;
import com.peltarel.zhuawawa.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  /**
   * Both click views are kept so unbind can remove their listeners.
   */
  private View sureBindTvView;

  private View bindSmsTvView;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first because it serves both as a field and as a click target;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.sure_bind_tv, "field 'sure_bind_tv' and method 'onViewClicked'");
    target.sure_bind_tv = Utils.castView(view, R.id.sure_bind_tv, "field 'sure_bind_tv'", CETextView.class);
    sureBindTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.bind_mobile_phone_et = Utils.findRequiredViewAsType(source, R.id.bind_mobile_phone_et, "field 'bind_mobile_phone_et'", EditText.class);
    // Same pattern as the confirm view: one lookup feeds both the field and the listener.
    view = Utils.findRequiredView(source, R.id.bind_mobile_send_sms_tv, "field 'bind_mobile_send_sms_tv' and method 'onViewClicked'");
    target.bind_mobile_send_sms_tv = Utils.castView(view, R.id.bind_mobile_send_sms_tv, "field 'bind_mobile_send_sms_tv'", CETextView.class);
    bindSmsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bind_mobile_sms_et = Utils.findRequiredViewAsType(source, R.id.bind_mobile_sms_et, "field 'bind_mobile_sms_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileActivity target = this.target;
    // Fails fast on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sure_bind_tv = null;
    target.bind_mobile_phone_et = null;
    target.bind_mobile_send_sms_tv = null;
    target.bind_mobile_sms_et = null;

    // Detaching the listeners releases their hold on the activity.
    sureBindTvView.setOnClickListener(null);
    sureBindTvView = null;
    bindSmsTvView.setOnClickListener(null);
    bindSmsTvView = null;
  }
}
