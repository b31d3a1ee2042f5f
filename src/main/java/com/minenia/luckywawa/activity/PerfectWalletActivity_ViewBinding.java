/*
 * Binds PerfectWalletActivity's annotated fields to views found under a source view, and routes
 * clicks on the submit view to perfectWallet. Each required lookup throws if its id is missing or
 * the view has the wrong type, and the message names the field. unbind undoes all of this and may
 * run only once per binding.
 */
package com.minenia.luckywawa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.tellario.clickeffect.CETextView;
import com.peltarel.zhuawawa.widget.NiceImageView;
import com.minenia.luckywawa.R;

public class PerfectWalletActivity_ViewBinding implements Unbinder {
  private PerfectWalletActivity target;

  private View perfectWalletView;

  @UiThread
  public PerfectWalletActivity_ViewBinding(PerfectWalletActivity target) {
    // With only an activity, the whole window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectWalletActivity_ViewBinding(final PerfectWalletActivity target, View source) {
    this.target = target;

    View view;
    target.perfect_wallet_name_et = Utils.findRequiredViewAsType(source, R.id.perfect_wallet_name_et, "field 'perfect_wallet_name_et'", EditText.class);
    target.perfect_wallet_code_et = Utils.findRequiredViewAsType(source, R.id.perfect_wallet_code_et, "field 'perfect_wallet_code_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.perfect_wallet_tv, "field 'perfect_wallet_tv' and method 'perfectWallet'");
    target.perfect_wallet_tv = Utils.castView(view, R.id.perfect_wallet_tv, "field 'perfect_wallet_tv'", CETextView.class);
    // Keeps the clicked view so unbind can remove its listener after the target field is cleared.
    perfectWalletView = view;
    // The debouncing listener drops repeated taps that come in quick succession, so a fast double
    // tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.perfectWallet();
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rule_rv = Utils.findRequiredViewAsType(source, R.id.rule_rv, "field 'rule_rv'", RecyclerView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", NiceImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectWalletActivity target = this.target;
    // A second unbind call fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.perfect_wallet_name_et = null;
    target.perfect_wallet_code_et = null;
    target.perfect_wallet_tv = null;
    target.titleBar = null;
    target.rule_rv = null;
    target.image = null;

    // Removing the listener breaks the view's reference back to the activity through the anonymous
    // click handler.
    perfectWalletView.setOnClickListener(null);
    perfectWalletView = null;
  }
}
