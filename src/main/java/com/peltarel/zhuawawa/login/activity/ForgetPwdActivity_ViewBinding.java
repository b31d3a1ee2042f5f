/*
 * Connects ForgetPwdActivity's seven view fields to views under a root view. It sends clicks on
 * the code, eye and submit views to the activity's single onViewClicked, which switches on the
 * clicked view's id. unbind clears all fields and listeners.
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

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.minenia.luckywawa.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * These three fields hold the clickable views, so unbind can detach their listeners later.
   */
  private View view2131296568;

  private View view2131296653;

  private View view2131297023;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Binds against the activity's decor view, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception that names the field if the id is missing or the
    // view has another type. Binding therefore stops at the first layout mismatch.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mMail = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.mail, "field 'mMail'", EditText.class);
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.getCode, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, com.peltarel.zhuawawa.R.id.getCode, "field 'mGetCode'", TextView.class);
    view2131296568 = view;
    // Each listener passes the clicked view through, so the activity's switch can tell the three
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code and new-password inputs only get fields; they have no click handling.
    target.mCode = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.code, "field 'mCode'", EditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.new_password, "field 'mNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.islook, "field 'mIslook' and method 'onViewClicked'");
    target.mIslook = Utils.castView(view, com.peltarel.zhuawawa.R.id.islook, "field 'mIslook'", ImageView.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.sure, "field 'mSure' and method 'onViewClicked'");
    target.mSure = Utils.castView(view, com.peltarel.zhuawawa.R.id.sure, "field 'mSure'", Button.class);
    view2131297023 = view;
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
    ForgetPwdActivity target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mMail = null;
    target.mGetCode = null;
    target.mCode = null;
    target.mNewPassword = null;
    target.mIslook = null;
    target.mSure = null;

    // Clearing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
  }
}
