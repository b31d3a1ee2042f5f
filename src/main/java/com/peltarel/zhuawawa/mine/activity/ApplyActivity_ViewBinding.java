/*
 * Looks up the views of an ApplyActivity screen, stores them in the activity's fields, and routes
 * clicks on the apply view to the activity's onViewClicked. The constructor must run after the
 * layout is set so the ids resolve. Unbind undoes every assignment and detaches the listener, and
 * it may be called only once.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.minenia.luckywawa.R;

public class ApplyActivity_ViewBinding implements Unbinder {
  private ApplyActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View applyView;

  @UiThread
  public ApplyActivity_ViewBinding(ApplyActivity target) {
    // Searches the whole window view tree, so every id must be somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mImg = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.img, "field 'mImg'", ImageView.class);
    target.mPlayVideo = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.play_video, "field 'mPlayVideo'", ImageView.class);
    target.mBreakOff = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.break_off, "field 'mBreakOff'", CheckBox.class);
    target.mPictureFrames = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.Picture_frames, "field 'mPictureFrames'", CheckBox.class);
    target.mMachineError = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.machine_error, "field 'mMachineError'", CheckBox.class);
    target.tvHasVideo = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.tvHasVIdeo, "field 'tvHasVideo'", TextView.class);
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.apply, "method 'onViewClicked'");
    applyView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked does not run twice for
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyActivity target = this.target;
    // A second unbind call fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mImg = null;
    target.mPlayVideo = null;
    target.mBreakOff = null;
    target.mPictureFrames = null;
    target.mMachineError = null;
    target.tvHasVideo = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
