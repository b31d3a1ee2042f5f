/*
 * Connects MailLoginActivity's annotated fields to views in its layout and sends clicks on the
 * four buttons to onViewClicked. It keeps each clicked view so unbind can detach it. Every lookup
 * is required, so the content view must be set before construction; a missing id throws an
 * exception that names the field. unbind undoes the work once, and a second call throws
 * IllegalStateException.
 */
package com.peltarel.zhuawawa.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltarel.zhuawawa.R;

public class MailLoginActivity_ViewBinding implements Unbinder {
  private MailLoginActivity target;

  private View loginClickView;
  private View registTvClickView;
  private View forgetPsdClickView;
  private View weiXinLoginClickView;

  @UiThread
  public MailLoginActivity_ViewBinding(MailLoginActivity target) {
    // Uses the window's decor view, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailLoginActivity_ViewBinding(final MailLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mMail_number = Utils.findRequiredViewAsType(source, R.id.mail_number, "field 'mMail_number'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // The description names both the field and the method, so an error about a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", Button.class);
    loginClickView = view;
    // The debouncing listener ignores clicks that follow too closely on one another, so a quick
    // double tap does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_tv, "field 'mRegistTv' and method 'onViewClicked'");
    target.mRegistTv = Utils.castView(view, R.id.regist_tv, "field 'mRegistTv'", TextView.class);
    registTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_psd, "field 'mForgetPsd' and method 'onViewClicked'");
    target.mForgetPsd = Utils.castView(view, R.id.forget_psd, "field 'mForgetPsd'", TextView.class);
    forgetPsdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weiXin_login, "field 'mWeiXinLogin' and method 'onViewClicked'");
    target.mWeiXinLogin = Utils.castView(view, R.id.weiXin_login, "field 'mWeiXinLogin'", ImageView.class);
    weiXinLoginClickView = view;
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
    MailLoginActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the view fields already set to
    // null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMail_number = null;
    target.mEtPassword = null;
    target.mLogin = null;
    target.mRegistTv = null;
    target.mForgetPsd = null;
    target.mWeiXinLogin = null;

    // Removing the listeners drops their references to the activity, so the views stop calling
    // into it.
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    registTvClickView.setOnClickListener(null);
    registTvClickView = null;
    forgetPsdClickView.setOnClickListener(null);
    forgetPsdClickView = null;
    weiXinLoginClickView.setOnClickListener(null);
    weiXinLoginClickView = null;
  }
}
