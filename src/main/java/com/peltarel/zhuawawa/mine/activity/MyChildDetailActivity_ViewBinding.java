/*
 * Binds the ten views that MyChildDetailActivity fills with detail data into its fields, looking
 * them up under a root view, and sets them back to null on unbind. The single-argument constructor
 * searches from the activity's decor view, so the content view must already be set. unbind clears
 * the stored target first, so a repeated call is rejected.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.minenia.luckywawa.R;

public class MyChildDetailActivity_ViewBinding implements Unbinder {
  private MyChildDetailActivity target;

  @UiThread
  public MyChildDetailActivity_ViewBinding(MyChildDetailActivity target) {
    // Delegates with the decor view as root, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyChildDetailActivity_ViewBinding(MyChildDetailActivity target, View source) {
    this.target = target;

    // The title bar id comes from com.minenia.luckywawa.R, while the others use
    // com.peltarel.zhuawawa.R. Every lookup throws, naming the quoted field, if the view is absent
    // or not of the given class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mChildImg = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.childImg, "field 'mChildImg'", ImageView.class);
    target.mChildName = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.childName, "field 'mChildName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.time, "field 'mTime'", TextView.class);
    target.mVideoPlay = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.ic_play, "field 'mVideoPlay'", ImageView.class);
    target.mGetGame = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.getGame, "field 'mGetGame'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.num, "field 'mNum'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.number, "field 'mNumber'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.status, "field 'mStatus'", TextView.class);
    target.mAutoExchange = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.auto_exchange, "field 'mAutoExchange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChildDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second call stops at the check above.
    this.target = null;

    // Nulling every field leaves the activity holding no view references after unbind.
    target.mTitleBar = null;
    target.mChildImg = null;
    target.mChildName = null;
    target.mTime = null;
    target.mVideoPlay = null;
    target.mGetGame = null;
    target.mNum = null;
    target.mNumber = null;
    target.mStatus = null;
    target.mAutoExchange = null;
  }
}
