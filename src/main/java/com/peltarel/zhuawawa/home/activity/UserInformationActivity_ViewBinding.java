/*
 * Fills the twelve @BindView fields of UserInformationActivity from its view tree and sets them
 * back to null on unbind.
 */
package com.peltarel.zhuawawa.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.minenia.luckywawa.R;

public class UserInformationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private UserInformationActivity target;

  @UiThread
  public UserInformationActivity_ViewBinding(UserInformationActivity target) {
    // The search starts at the activity's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInformationActivity_ViewBinding(UserInformationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class, and the message
    // names the field given here.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    // Apart from the title bar, these ids come from com.peltarel.zhuawawa.R rather than the
    // imported R class, so both resource classes must define the ids this file uses.
    target.mImgShow = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.img_show, "field 'mImgShow'", ImageView.class);
    target.mImgSex = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.img_sex, "field 'mImgSex'", ImageView.class);
    target.mFragment = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.fragment, "field 'mFragment'", FrameLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.name, "field 'mName'", TextView.class);
    target.mID = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.ID, "field 'mID'", TextView.class);
    target.mCatchNumber = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.catch_number, "field 'mCatchNumber'", TextView.class);
    target.mGiveNumber = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.give_number, "field 'mGiveNumber'", TextView.class);
    target.mGetNumber = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.get_number, "field 'mGetNumber'", TextView.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.tv_send, "field 'mTvSend'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTwinkLy = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.twinkLy, "field 'mTwinkLy'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInformationActivity target = this.target;
    // Clearing target first means any later call to unbind always fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null lets the views be garbage collected while the activity object
    // lives on. Reading these fields after unbind gives null.
    target.mTitleBar = null;
    target.mImgShow = null;
    target.mImgSex = null;
    target.mFragment = null;
    target.mName = null;
    target.mID = null;
    target.mCatchNumber = null;
    target.mGiveNumber = null;
    target.mGetNumber = null;
    target.mTvSend = null;
    target.mRv = null;
    target.mTwinkLy = null;
  }
}
