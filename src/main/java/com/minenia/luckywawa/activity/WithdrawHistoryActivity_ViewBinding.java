/*
 * Binds the activity's annotated view fields by id and routes clicks on go_to_cash_tv to gotoCash,
 * then undoes both in unbind. Each lookup is required, so a missing id or a wrong view type throws
 * with the quoted field description. The one-argument constructor searches the window's decor
 * view, so the content layout must already be set when it runs.
 */
package com.minenia.luckywawa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.tellario.clickeffect.CETextView;
import com.minenia.luckywawa.R;

public class WithdrawHistoryActivity_ViewBinding implements Unbinder {
  private WithdrawHistoryActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been cleared.
   */
  private View goToCashView;

  @UiThread
  public WithdrawHistoryActivity_ViewBinding(WithdrawHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public WithdrawHistoryActivity_ViewBinding(final WithdrawHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.withdraw_history_rv = Utils.findRequiredViewAsType(source, R.id.withdraw_history_rv, "field 'withdraw_history_rv'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.empty_view_llt = Utils.findRequiredViewAsType(source, R.id.empty_view_llt, "field 'empty_view_llt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.go_to_cash_tv, "field 'go_to_cash_tv' and method 'gotoCash'");
    target.go_to_cash_tv = Utils.castView(view, R.id.go_to_cash_tv, "field 'go_to_cash_tv'", CETextView.class);
    goToCashView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so a fast double
    // tap calls gotoCash only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCash();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawHistoryActivity target = this.target;
    // Nulling target first makes a second unbind call throw here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdraw_history_rv = null;
    target.titleBar = null;
    target.empty_view_llt = null;
    target.go_to_cash_tv = null;

    goToCashView.setOnClickListener(null);
    goToCashView = null;
  }
}
