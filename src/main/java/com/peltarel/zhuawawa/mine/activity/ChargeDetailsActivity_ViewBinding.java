/*
 * Binds ChargeDetailsActivity's seven view fields by looking up ids under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root.
 * Every lookup is required, so a missing id or a view of the wrong type fails at bind time, and
 * the quoted field name appears in that error.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.minenia.luckywawa.R;

public class ChargeDetailsActivity_ViewBinding implements Unbinder {
  private ChargeDetailsActivity target;

  @UiThread
  public ChargeDetailsActivity_ViewBinding(ChargeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeDetailsActivity_ViewBinding(ChargeDetailsActivity target, View source) {
    this.target = target;

    // The title bar id comes from the com.minenia.luckywawa R class, and the other ids come from
    // com.peltarel.zhuawawa.R, as in the activity's @BindView annotations.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mChargeMoney = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.charge_money, "field 'mChargeMoney'", TextView.class);
    target.mPayStatus = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.pay_status, "field 'mPayStatus'", TextView.class);
    target.mPayType = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.pay_type, "field 'mPayType'", TextView.class);
    target.mProduct = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.product, "field 'mProduct'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.order_number, "field 'mOrderNumber'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeDetailsActivity target = this.target;
    // Bindings can be cleared only once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so a repeated call fails fast instead of
    // clearing them again.
    this.target = null;

    target.mTitleBar = null;
    target.mChargeMoney = null;
    target.mPayStatus = null;
    target.mPayType = null;
    target.mProduct = null;
    target.mOrderNumber = null;
    target.mTime = null;
  }
}
