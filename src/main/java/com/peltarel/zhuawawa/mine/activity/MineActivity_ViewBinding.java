/*
 * Binds the views of the MineActivity screen to its fields and routes their clicks, then releases
 * both on unbind. The constructor looks up each required view in the source view and assigns it to
 * the matching field. Clickable views get a debouncing listener that forwards the clicked view to
 * the single target.onViewClicked method, so the activity tells clicks apart by the view it
 * receives. Each clickable view is also kept in a field of this class so that unbind can detach
 * its listener. unbind is valid exactly once: it clears the activity's fields and listeners, and a
 * second call throws.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.tellario.clickeffect.CELinearLayout;
import com.peltarel.zhuawawa.ad.widget.MineAdView;
import com.minenia.luckywawa.R;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only while bindings are live; unbind sets it to null, and that null is how
   * a repeated unbind is detected.
   */
  private MineActivity target;

  /**
   * Each viewNNN field keeps a view that received a click listener, so unbind can remove that
   * listener without another lookup; the activity has no field of its own for some of these views.
   */
  private View view2131296605;

  private View view2131296562;

  private View view2131296798;

  private View view2131296796;

  private View view2131296792;

  private View view2131296806;

  private View view2131296781;

  private View view2131296779;

  private View view2131296782;

  private View view2131296974;

  private View view2131296325;

  private View view2131297270;

  private View view2131297271;

  private View view2131296797;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    // A single local is reused for each view that needs both a field assignment and a listener, so
    // the same found instance is cast into the field and stored for unbind.
    View view;
    // Only the title bar id is taken from the imported R class; the other ids are read through the
    // fully qualified com.peltarel.zhuawawa.R.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mMessageNum = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.message_num, "field 'mMessageNum'", TextView.class);
    // The view is looked up untyped first because it is needed twice: castView stores it in the
    // typed field, and the raw reference is kept below for listener cleanup.
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.image, "field 'mImage' and method 'onViewClicked'");
    target.mImage = Utils.castView(view, com.peltarel.zhuawawa.R.id.image, "field 'mImage'", ImageView.class);
    view2131296605 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still being handled, which prevents double-taps from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view on this screen calls this same handler with the tapped view.
        target.onViewClicked(p0);
      }
    });
    target.mSex = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.sex, "field 'mSex'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.name, "field 'mName'", TextView.class);
    target.mID = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.ID, "field 'mID'", TextView.class);
    target.reward_invite_ad = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.reward_invite_ad, "field 'reward_invite_ad'", TextView.class);
    target.mMyCoins = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.myCoins, "field 'mMyCoins'", TextView.class);
    target.mRewardInviteFriend = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.reward_invite_friend, "field 'mRewardInviteFriend'", TextView.class);
    target.mRewardAppComment = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.reward_app_comment, "field 'mRewardAppComment'", TextView.class);
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.fulima, "field 'mFulima' and method 'onViewClicked'");
    target.mFulima = Utils.castView(view, com.peltarel.zhuawawa.R.id.fulima, "field 'mFulima'", CELinearLayout.class);
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ad view is bound as a field only and gets no click listener here.
    target.mAdView = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.ad_view, "field 'mAdView'", MineAdView.class);
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.myyouhui, "field 'offercard' and method 'onViewClicked'");
    target.offercard = Utils.castView(view, com.peltarel.zhuawawa.R.id.myyouhui, "field 'offercard'", CELinearLayout.class);
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.mycollect, "field 'mycollect' and method 'onViewClicked'");
    target.mycollect = Utils.castView(view, com.peltarel.zhuawawa.R.id.mycollect, "field 'mycollect'", CELinearLayout.class);
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.myad_cellt, "field 'myad_cellt' and method 'onViewClicked'");
    target.myad_cellt = Utils.castView(view, com.peltarel.zhuawawa.R.id.myad_cellt, "field 'myad_cellt'", CELinearLayout.class);
    view2131296792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no type check, since only its View behaviour is used through the
    // field.
    target.myad_cellt_line = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.myad_cellt_line, "field 'myad_cellt_line'");
    // From here on, views are bound only for their clicks: the activity gets no field for them, so
    // the viewNNN field here is the only reference kept.
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.nameorid, "method 'onViewClicked'");
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.myCoins_item, "method 'onViewClicked'");
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.myChild, "method 'onViewClicked'");
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.myInvitation, "method 'onViewClicked'");
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.setting, "method 'onViewClicked'");
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.appComment, "method 'onViewClicked'");
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.user_messages, "method 'onViewClicked'");
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.user_service, "method 'onViewClicked'");
    view2131297271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.mysp, "method 'onViewClicked'");
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    // A second unbind finds target already null and fails instead of clearing views silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-field work, so even if a later line throws, the binding still counts
    // as released.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected even while the activity
    // object lives on.
    target.mTitleBar = null;
    target.mMessageNum = null;
    target.mImage = null;
    target.mSex = null;
    target.mName = null;
    target.mID = null;
    target.reward_invite_ad = null;
    target.mMyCoins = null;
    target.mRewardInviteFriend = null;
    target.mRewardAppComment = null;
    target.mFulima = null;
    target.mAdView = null;
    target.offercard = null;
    target.mycollect = null;
    target.myad_cellt = null;
    target.myad_cellt_line = null;

    // Each listener is an anonymous class that captures target, so removing it breaks the path
    // from the view back to the activity before the reference is dropped.
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
  }
}
