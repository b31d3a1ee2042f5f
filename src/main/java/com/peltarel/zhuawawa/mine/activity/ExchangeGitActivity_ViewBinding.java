/*
 * Binds the views of ExchangeGitActivity, using Butter Knife's generated pattern. It looks up the
 * title bar, the list, the refresh layout and the banner image in the given root view and stores
 * them in the activity's fields. It also routes banner clicks to the activity's onClick. unbind
 * releases all of these references.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.minenia.luckywawa.R;

public class ExchangeGitActivity_ViewBinding implements Unbinder {
  private ExchangeGitActivity target;

  private View imgExchangeView;

  @UiThread
  public ExchangeGitActivity_ViewBinding(ExchangeGitActivity target) {
    // When no root view is given, the window's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeGitActivity_ViewBinding(final ExchangeGitActivity target, View source) {
    this.target = target;

    View view;
    // These required lookups throw if the view is missing from the layout, so a layout change
    // shows up at bind time and not later as a null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRv = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.rv, "field 'mRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.twinkLy, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.img_exchange, "field 'mImgExchange' and method 'onClick'");
    target.mImgExchange = Utils.castView(view, com.peltarel.zhuawawa.R.id.img_exchange, "field 'mImgExchange'", ImageView.class);
    // The banner view is kept so that unbind can detach its click listener.
    imgExchangeView = view;
    // Butter Knife's debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeGitActivity target = this.target;
    // A second call to unbind fails fast, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRv = null;
    target.refreshLayout = null;
    target.mImgExchange = null;

    imgExchangeView.setOnClickListener(null);
    imgExchangeView = null;
  }
}
