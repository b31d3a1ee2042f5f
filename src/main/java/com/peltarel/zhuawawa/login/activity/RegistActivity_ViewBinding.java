/*
 * Binds RegistActivity's eight annotated fields to layout views and sends clicks on the code,
 * register, login and eye views to onViewClicked. Each lookup is required, so the layout must
 * contain every id when the constructor runs, or it throws an exception naming the field. The four
 * clicked views are kept so unbind can remove their listeners. unbind clears those views and the
 * fields once and throws on a second call.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  private View getCodeClickView;
  private View registClickView;
  private View loginClickView;
  private View isLookClickView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // Fields without a click handler are only looked up and cast, so mProfileImage gets no
    // listener.
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", CircleImageView.class);
    target.mMail = Utils.findRequiredViewAsType(source, R.id.mail, "field 'mMail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.getCode, "field 'mGetCode'", TextView.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPassword = Utils.findRequiredViewAsType(source, com.minenia.luckywawa.R.id.password, "field 'mPassword'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regist, "field 'mRegist' and method 'onViewClicked'");
    target.mRegist = Utils.castView(view, R.id.regist, "field 'mRegist'", Button.class);
    registClickView = view;
    // Debounced like the other views, so a fast double tap on register does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.islook, "field 'mIslook' and method 'onViewClicked'");
    target.mIslook = Utils.castView(view, R.id.islook, "field 'mIslook'", ImageView.class);
    isLookClickView = view;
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
    RegistActivity target = this.target;
    // A null target means the binding was already released, so a repeat call fails at once instead
    // of touching views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileImage = null;
    target.mMail = null;
    target.mGetCode = null;
    target.mPassword = null;
    target.mCode = null;
    target.mRegist = null;
    target.mLogin = null;
    target.mIslook = null;

    // Removing the listeners drops the anonymous classes that hold the activity reference.
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    registClickView.setOnClickListener(null);
    registClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    isLookClickView.setOnClickListener(null);
    isLookClickView = null;
  }
}
