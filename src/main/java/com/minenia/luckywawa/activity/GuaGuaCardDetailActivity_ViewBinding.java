/*
 * Binds GuaGuaCardDetailActivity's annotated view fields to views found under a root view. It also
 * wires the close and textRequest views to the activity's close() and testRequest() methods. The
 * constructor does every lookup, and each one fails if the id is absent or the view has the wrong
 * type. unbind() clears all fields and detaches both click listeners, and it may be called only
 * once.
 */
package com.minenia.luckywawa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellario.clickeffect.CEImageView;
import com.peltarel.customwidget.ScratchView;
import com.peltarel.zhuawawa.widget.NiceImageView;
import com.minenia.luckywawa.R;
import com.minenia.luckywawa.view.CustomScrollView;

public class GuaGuaCardDetailActivity_ViewBinding implements Unbinder {
  private GuaGuaCardDetailActivity target;

  /**
   * Holds the close view so unbind can detach its click listener.
   */
  private View view2131296450;

  /**
   * Holds the textRequest view for the same reason.
   */
  private View view2131297046;

  @UiThread
  public GuaGuaCardDetailActivity_ViewBinding(GuaGuaCardDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuaGuaCardDetailActivity_ViewBinding(final GuaGuaCardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.scratch_view = Utils.findRequiredViewAsType(source, R.id.scratch_view, "field 'scratch_view'", ScratchView.class);
    target.ggk_detail_rv = Utils.findRequiredViewAsType(source, R.id.ggk_detail_rv, "field 'ggk_detail_rv'", RecyclerView.class);
    // A plain lookup followed by castView lets the same view serve as both the bound field and the
    // click target.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", CEImageView.class);
    view2131296450 = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so
    // close() is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.ggk_rule_tv = Utils.findRequiredViewAsType(source, R.id.ggk_rule_tv, "field 'ggk_rule_tv'", TextView.class);
    target.my_cash_tv = Utils.findRequiredViewAsType(source, R.id.my_cash_tv, "field 'my_cash_tv'", TextView.class);
    target.my_coin_tv = Utils.findRequiredViewAsType(source, R.id.my_coin_tv, "field 'my_coin_tv'", TextView.class);
    target.notice_1_tv = Utils.findRequiredViewAsType(source, R.id.notice_1_tv, "field 'notice_1_tv'", TextView.class);
    target.notice_3_tv = Utils.findRequiredViewAsType(source, R.id.notice_3_tv, "field 'notice_3_tv'", TextView.class);
    target.notice_2_iv = Utils.findRequiredViewAsType(source, R.id.notice_2_iv, "field 'notice_2_iv'", NiceImageView.class);
    target.loading_iv = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loading_iv'", ImageView.class);
    target.loading_rlt = Utils.findRequiredViewAsType(source, R.id.loading_rlt, "field 'loading_rlt'", RelativeLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", CustomScrollView.class);
    view = Utils.findRequiredView(source, R.id.textRequest, "field 'textRequest' and method 'testRequest'");
    target.textRequest = Utils.castView(view, R.id.textRequest, "field 'textRequest'", Button.class);
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testRequest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuaGuaCardDetailActivity target = this.target;
    // A second unbind finds target already null and throws, which keeps the teardown single.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scratch_view = null;
    target.ggk_detail_rv = null;
    target.close = null;
    target.ggk_rule_tv = null;
    target.my_cash_tv = null;
    target.my_coin_tv = null;
    target.notice_1_tv = null;
    target.notice_3_tv = null;
    target.notice_2_iv = null;
    target.loading_iv = null;
    target.loading_rlt = null;
    target.scroll_view = null;
    target.textRequest = null;

    // Detaching the listeners removes their references to the activity, so the views no longer
    // keep it alive.
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
  }
}
