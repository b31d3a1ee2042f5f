/*
 * Looks up PersonServiceActivity's title bar and list views under a root view, by default the
 * window's decor view, and assigns them to its fields. A missing or mistyped view raises an error
 * that names the field. unbind clears both fields once and throws if the bindings were already
 * cleared.
 */
package com.peltarel.zhuawawa.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.minenia.luckywawa.R;

public class PersonServiceActivity_ViewBinding implements Unbinder {
  private PersonServiceActivity target;

  @UiThread
  public PersonServiceActivity_ViewBinding(PersonServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonServiceActivity_ViewBinding(PersonServiceActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call fail.
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
  }
}
