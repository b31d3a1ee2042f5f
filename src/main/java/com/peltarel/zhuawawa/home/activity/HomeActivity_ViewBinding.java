/*
 * Binds HomeActivity's views to its fields and routes clicks on seven of them to the single
 * onViewClicked method, then undoes both in unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument one accepts any root view. Each clickable view is
 * also kept in a field of this class, so unbind can still detach its listener after the activity's
 * own fields are nulled. Construction must happen on the UI thread once the layout is set, and
 * unbind may run only once.
 */
package com.peltarel.zhuawawa.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;

import com.tellario.clickeffect.CEImageButton;
import com.tellario.clickeffect.CETextView;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.refresh.WawaRefreshLayout;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what the repeat-call check tests.
   */
  private HomeActivity target;

  /**
   * Kept apart from target.mBtnMine so the listener can still be removed after the target's field
   * is nulled; the six view fields below serve the same purpose for their buttons.
   */
  private View btnMineView;

  private View btnExchangeView;

  private View quickStartView;

  private View quickSignView;

  private View tabWawaTvView;

  private View tabMakemoneyTvView;

  private View tabMineTvView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this ID exists under source; the description string
    // is used only in that error message.
    view = Utils.findRequiredView(source, R.id.btn_mine, "field 'mBtnMine' and method 'onViewClicked'");
    // castView throws if the view is not an ImageButton, so a type change in the layout shows up
    // at bind time rather than on first use.
    target.mBtnMine = Utils.castView(view, R.id.btn_mine, "field 'mBtnMine'", ImageButton.class);
    btnMineView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. All seven views
    // share one handler, which must tell them apart by the clicked view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'mBtnExchange' and method 'onViewClicked'");
    target.mBtnExchange = Utils.castView(view, R.id.btn_exchange, "field 'mBtnExchange'", ImageButton.class);
    btnExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so this class keeps no reference to them for unbind.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", WawaRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.quick_start, "field 'quick_start' and method 'onViewClicked'");
    target.quick_start = Utils.castView(view, R.id.quick_start, "field 'quick_start'", CEImageButton.class);
    quickStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so any view type with this ID is accepted.
    target.quick_start_mask = Utils.findRequiredView(source, R.id.quick_start_mask, "field 'quick_start_mask'");
    view = Utils.findRequiredView(source, R.id.quick_sign, "field 'quick_sign' and method 'onViewClicked'");
    target.quick_sign = Utils.castView(view, R.id.quick_sign, "field 'quick_sign'", CEImageButton.class);
    quickSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.tab_wawa_tv, "field 'tab_wawa_tv' and method 'onViewClicked'");
    target.tab_wawa_tv = Utils.castView(view, R.id.tab_wawa_tv, "field 'tab_wawa_tv'", CETextView.class);
    tabWawaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_makemoney_tv, "field 'tab_makemoney_tv' and method 'onViewClicked'");
    target.tab_makemoney_tv = Utils.castView(view, R.id.tab_makemoney_tv, "field 'tab_makemoney_tv'", CETextView.class);
    tabMakemoneyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine_tv, "field 'tab_mine_tv' and method 'onViewClicked'");
    target.tab_mine_tv = Utils.castView(view, R.id.tab_mine_tv, "field 'tab_mine_tv'", CETextView.class);
    tabMineTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.top_bar_llt = Utils.findRequiredViewAsType(source, R.id.top_bar_llt, "field 'top_bar_llt'", LinearLayout.class);
    target.tab_makemoney_top_iv = Utils.findRequiredViewAsType(source, R.id.tab_makemoney_top_iv, "field 'tab_makemoney_top_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws at once instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor so the activity no longer holds these views.
    target.mBtnMine = null;
    target.mBtnExchange = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.quick_start = null;
    target.quick_start_mask = null;
    target.quick_sign = null;
    target.mEmptyView = null;
    target.tab_wawa_tv = null;
    target.tab_makemoney_tv = null;
    target.tab_mine_tv = null;
    target.top_bar_llt = null;
    target.tab_makemoney_top_iv = null;

    // Each anonymous listener captures target, so removing it drops the view's reference to the
    // activity.
    btnMineView.setOnClickListener(null);
    btnMineView = null;
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
    quickStartView.setOnClickListener(null);
    quickStartView = null;
    quickSignView.setOnClickListener(null);
    quickSignView = null;
    tabWawaTvView.setOnClickListener(null);
    tabWawaTvView = null;
    tabMakemoneyTvView.setOnClickListener(null);
    tabMakemoneyTvView = null;
    tabMineTvView.setOnClickListener(null);
    tabMineTvView = null;
  }
}
