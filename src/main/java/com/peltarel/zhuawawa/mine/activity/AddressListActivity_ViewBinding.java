/*
 * Wires AddressListActivity's title bar, list, empty view, add button and empty_view_rlt to the
 * views in a layout, and routes add-button clicks to the activity's onViewClick. The constructor
 * fills the activity's fields and attaches the listener. unbind reverses both, and after it the
 * binding cannot be used again.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.minenia.luckywawa.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  /**
   * Keeps the add-address view so unbind can remove the click listener set on it.
   */
  private View view2131296302;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRv = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.add_address, "field 'mAddAddress' and method 'onViewClick'");
    target.mAddAddress = Utils.castView(view, com.peltarel.zhuawawa.R.id.add_address, "field 'mAddAddress'", Button.class);
    view2131296302 = view;
    // The debouncing wrapper drops rapid repeated taps, so one burst of clicks does not run
    // onViewClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.empty_view_rlt = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.empty_view_rlt, "field 'empty_view_rlt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRv = null;
    target.mEmptyView = null;
    target.mAddAddress = null;
    target.empty_view_rlt = null;

    view2131296302.setOnClickListener(null);
    view2131296302 = null;
  }
}
