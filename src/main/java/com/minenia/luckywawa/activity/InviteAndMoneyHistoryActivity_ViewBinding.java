/*
 * Connects InviteAndMoneyHistoryActivity's view fields to views found by id in a view tree, and
 * routes clicks on the two tabs and the two action views to its onViewClicked. The constructor
 * looks up each view; a missing view or one of the wrong type makes construction fail. The four
 * clickable views are also kept in fields here so that unbind can remove their listeners after
 * clearing the activity's fields. unbind may run only once per instance.
 */
package com.minenia.luckywawa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.tellario.clickeffect.CETextView;
import com.minenia.luckywawa.R;

public class InviteAndMoneyHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; its being null is how a second unbind is detected.
   */
  private InviteAndMoneyHistoryActivity target;

  /**
   * The clickable views are held here, apart from the activity's fields, because unbind clears
   * those fields before it removes the listeners.
   */
  private View inviteView;

  private View moneyView;

  private View yaoqingView;

  private View zhuanqianView;

  @UiThread
  public InviteAndMoneyHistoryActivity_ViewBinding(InviteAndMoneyHistoryActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteAndMoneyHistoryActivity_ViewBinding(final InviteAndMoneyHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.invite_rv = Utils.findRequiredViewAsType(source, R.id.invite_rv, "field 'invite_rv'", RecyclerView.class);
    target.money_rv = Utils.findRequiredViewAsType(source, R.id.money_rv, "field 'money_rv'", RecyclerView.class);
    // The view is found untyped first and cast separately because the untyped reference is also
    // needed for the listener and for inviteView.
    view = Utils.findRequiredView(source, R.id.invite_tv, "field 'invite_tv' and method 'onViewClicked'");
    target.invite_tv = Utils.castView(view, R.id.invite_tv, "field 'invite_tv'", TextView.class);
    inviteView = view;
    // All four listeners forward to the same onViewClicked, which tells the clicks apart by view
    // id; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_tv, "field 'money_tv' and method 'onViewClicked'");
    target.money_tv = Utils.castView(view, R.id.money_tv, "field 'money_tv'", TextView.class);
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.no_invite_llt = Utils.findRequiredViewAsType(source, R.id.no_invite_llt, "field 'no_invite_llt'", LinearLayout.class);
    target.no_money_llt = Utils.findRequiredViewAsType(source, R.id.no_money_llt, "field 'no_money_llt'", LinearLayout.class);
    target.money_rlt = Utils.findRequiredViewAsType(source, R.id.money_rlt, "field 'money_rlt'", RelativeLayout.class);
    target.invite_rlt = Utils.findRequiredViewAsType(source, R.id.invite_rlt, "field 'invite_rlt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.yaoqing_tv, "field 'yaoqing_tv' and method 'onViewClicked'");
    target.yaoqing_tv = Utils.castView(view, R.id.yaoqing_tv, "field 'yaoqing_tv'", CETextView.class);
    yaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanqian_tv, "field 'zhuanqian_tv' and method 'onViewClicked'");
    target.zhuanqian_tv = Utils.castView(view, R.id.zhuanqian_tv, "field 'zhuanqian_tv'", CETextView.class);
    zhuanqianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteAndMoneyHistoryActivity target = this.target;
    // this.target is cleared right after this check, so a second call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invite_rv = null;
    target.money_rv = null;
    target.invite_tv = null;
    target.money_tv = null;
    target.no_invite_llt = null;
    target.no_money_llt = null;
    target.money_rlt = null;
    target.invite_rlt = null;
    target.yaoqing_tv = null;
    target.zhuanqian_tv = null;
    target.titleBar = null;

    // The anonymous listeners capture the activity, so removing them drops the views' references
    // to it.
    inviteView.setOnClickListener(null);
    inviteView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
    yaoqingView.setOnClickListener(null);
    yaoqingView = null;
    zhuanqianView.setOnClickListener(null);
    zhuanqianView = null;
  }
}
