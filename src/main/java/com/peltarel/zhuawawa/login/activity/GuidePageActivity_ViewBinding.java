/*
 * Wires GuidePageActivity's pager and indicator container to views under a root view. It routes
 * start-button clicks to onStartClick, and unbind reverses this.
 */
package com.peltarel.zhuawawa.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltarel.zhuawawa.R;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  /**
   * The start button has no field in the activity; this reference exists only so unbind can remove
   * its listener.
   */
  private View view2131296584;

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePageActivity_ViewBinding(final GuidePageActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.guide_layout, "field 'mViewPager'", ViewPager.class);
    target.mPagerIndicators = Utils.findRequiredViewAsType(source, R.id.pager_indicators, "field 'mPagerIndicators'", LinearLayout.class);
    // Only the method is bound here, so the view is fetched without a type cast.
    view = Utils.findRequiredView(source, R.id.guide_btn, "method 'onStartClick'");
    view2131296584 = view;
    // Debouncing drops quick repeat taps, which avoids running the login check twice from one
    // press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePageActivity target = this.target;
    // Guards against unbinding twice; target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mPagerIndicators = null;

    view2131296584.setOnClickListener(null);
    view2131296584 = null;
  }
}
