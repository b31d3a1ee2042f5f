/*
 * Binds the login screen's views to WelcomeLoginActivity and undoes that binding on unbind. The
 * constructor looks up each required view in the source tree and casts it into the activity's
 * field. For clickable views it keeps the view here and sets a listener that forwards to
 * onViewClicked. unbind clears the activity fields first, then drops each listener, and allows
 * only one call.
 */
package com.peltarel.zhuawawa.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellario.clickeffect.CEButton;
import com.peltarel.zhuawawa.R;

public class WelcomeLoginActivity_ViewBinding implements Unbinder {
  private WelcomeLoginActivity target;

  private View viewWeChatLogin;

  private View viewMobileLogin;

  private View viewHuaweiLogin;

  private View viewGuestLogin;

  private View viewMailLogin;

  private View viewLinkItem;

  @UiThread
  public WelcomeLoginActivity_ViewBinding(WelcomeLoginActivity target) {
    // With only the activity given, views are looked up under its window's decor view, so the
    // content has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeLoginActivity_ViewBinding(final WelcomeLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent, and castView checks the
    // type, so the layout must have a CEButton at weChat_login.
    view = Utils.findRequiredView(source, R.id.weChat_login, "field 'mWeChatLogin' and method 'onViewClicked'");
    target.mWeChatLogin = Utils.castView(view, R.id.weChat_login, "field 'mWeChatLogin'", CEButton.class);
    viewWeChatLogin = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick, which hands
    // the view to onViewClicked so its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_login, "field 'mMobileLogin' and method 'onViewClicked'");
    target.mMobileLogin = Utils.castView(view, R.id.mobile_login, "field 'mMobileLogin'", CEButton.class);
    viewMobileLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.huawei_login, "field 'mHuaweiLogin' and method 'onViewClicked'");
    target.mHuaweiLogin = Utils.castView(view, R.id.huawei_login, "field 'mHuaweiLogin'", CEButton.class);
    viewHuaweiLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guest_login, "field 'mGuestLogin' and method 'onViewClicked'");
    target.mGuestLogin = Utils.castView(view, R.id.guest_login, "field 'mGuestLogin'", CEButton.class);
    viewGuestLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mail_login, "field 'mMailLogin' and method 'onViewClicked'");
    // Unlike the four buttons, mail_login is cast to a plain TextView.
    target.mMailLogin = Utils.castView(view, R.id.mail_login, "field 'mMailLogin'", TextView.class);
    viewMailLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // link is bound only as a field and gets no listener; taps go through link_item, which has a
    // listener but no field.
    target.mLink = Utils.findRequiredViewAsType(source, R.id.link, "field 'mLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.link_item, "method 'onViewClicked'");
    viewLinkItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeLoginActivity target = this.target;
    // target is also the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeChatLogin = null;
    target.mMobileLogin = null;
    target.mHuaweiLogin = null;
    target.mGuestLogin = null;
    target.mMailLogin = null;
    target.mLink = null;

    // Each kept view loses its listener, so it no longer holds the anonymous listener that
    // captured the activity.
    viewWeChatLogin.setOnClickListener(null);
    viewWeChatLogin = null;
    viewMobileLogin.setOnClickListener(null);
    viewMobileLogin = null;
    viewHuaweiLogin.setOnClickListener(null);
    viewHuaweiLogin = null;
    viewGuestLogin.setOnClickListener(null);
    viewGuestLogin = null;
    viewMailLogin.setOnClickListener(null);
    viewMailLogin = null;
    viewLinkItem.setOnClickListener(null);
    viewLinkItem = null;
  }
}
