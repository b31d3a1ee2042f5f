/*
 * Binds the three views of MyChildActivity (title bar, tab indicator and view pager) into the
 * activity's fields by looking them up under a root view, and sets those fields back to null on
 * unbind. The content view must be set before construction, because the lookups search the view
 * tree.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.minenia.luckywawa.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyChildActivity_ViewBinding implements Unbinder {
  private MyChildActivity target;

  @UiThread
  public MyChildActivity_ViewBinding(MyChildActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyChildActivity_ViewBinding(MyChildActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the
    // message names the field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChildActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
