/*
 * Binds SplashActivity's splashIv and jumpTv to the views with ids splash_imageview and
 * splash_jump_tv under a root view, which defaults to the activity window's decor view.
 * findRequiredViewAsType fails when a view is absent or of another type, and unbind nulls both
 * fields.
 */
package com.peltarel.zhuawawa.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltarel.zhuawawa.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.splashIv = Utils.findRequiredViewAsType(source, R.id.splash_imageview, "field 'splashIv'", ImageView.class);
    target.jumpTv = Utils.findRequiredViewAsType(source, R.id.splash_jump_tv, "field 'jumpTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashIv = null;
    target.jumpTv = null;
  }
}
