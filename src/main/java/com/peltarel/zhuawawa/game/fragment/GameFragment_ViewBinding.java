/*
 * Connects a GameFragment to its inflated layout. The constructor finds each required view in
 * source by id, checks its type and stores it in the matching fragment field. It gives ten
 * clickable views a debouncing listener that forwards the click to target.onViewClicked. Those ten
 * views are also kept here, so unbind can clear the fragment's fields, detach the listeners and
 * refuse a second call.
 */
package com.peltarel.zhuawawa.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.liteavsdk.widget.LiveVideoView;

import com.tellario.clickeffect.CEImageView;
import com.tellario.clickeffect.CELinearLayout;
import com.tellario.clickeffect.CERelativeLayout;
import com.tellario.clickeffect.CETextView;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.widget.AudienceLayout;
import com.peltarel.zhuawawa.home.widget.GameSliderLayout;
import com.peltarel.zhuawawa.home.widget.longclick.DirectionView;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import master.flame.danmaku.controller.IDanmakuView;

public class GameFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is also how a repeated unbind is detected.
   */
  private GameFragment target;

  /**
   * This field and the view fields after it hold each view that received a click listener, so
   * unbind can later remove exactly those listeners.
   */
  private View view2131296410;

  private View view2131296406;

  private View view2131296401;

  private View view2131296404;

  private View view2131297291;

  private View view2131296389;

  private View view2131296397;

  private View view2131296380;

  private View view2131296566;

  private View view2131296563;

  /**
   * Must run on the main thread. Every lookup is required: a missing id or a view of the wrong
   * type throws at once, and the quoted description text only names the field or method in that
   * error.
   */
  @UiThread
  public GameFragment_ViewBinding(final GameFragment target, View source) {
    this.target = target;

    View view;
    // Looked up without a type check, so mPreviewImg is handled as a plain View.
    target.mPreviewImg = Utils.findRequiredView(source, R.id.preview_img, "field 'mPreviewImg'");
    target.mAudioView = Utils.findRequiredViewAsType(source, R.id.audio_view, "field 'mAudioView'", TXCloudVideoView.class);
    target.mAvRootView = Utils.findRequiredViewAsType(source, R.id.av_root_view, "field 'mAvRootView'", AVRootView.class);
    target.mVideoView2 = Utils.findRequiredViewAsType(source, R.id.video_view2, "field 'mVideoView2'", LiveVideoView.class);
    target.mVideoView1 = Utils.findRequiredViewAsType(source, R.id.video_view1, "field 'mVideoView1'", LiveVideoView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.iv_avatar_rlt = Utils.findRequiredViewAsType(source, R.id.iv_avatar_rlt, "field 'iv_avatar_rlt'", RelativeLayout.class);
    target.avatarName = Utils.findRequiredViewAsType(source, R.id.tv_avatar_name, "field 'avatarName'", TextView.class);
    target.mRoomPersons = Utils.findRequiredViewAsType(source, R.id.room_persons, "field 'mRoomPersons'", TextView.class);
    target.mTopPanel = Utils.findRequiredViewAsType(source, R.id.top_panel, "field 'mTopPanel'", ViewGroup.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewGroup.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.mine_coins, "field 'mTvBalance'", CETextView.class);
    target.mAudienceLayout = Utils.findRequiredViewAsType(source, R.id.audience_layout, "field 'mAudienceLayout'", AudienceLayout.class);
    // A clickable view that is also a field takes two steps: the view is found once, then that
    // same instance is cast for the field, so the field and the listener share one object.
    view = Utils.findRequiredView(source, R.id.btn_switch_camera, "field 'mBtnSwitchCamera' and method 'onViewClicked'");
    target.mBtnSwitchCamera = Utils.castView(view, R.id.btn_switch_camera, "field 'mBtnSwitchCamera'", ImageButton.class);
    // Kept so that unbind can call setOnClickListener(null) on this view.
    view2131296410 = view;
    // The debouncing listener drops a click that arrives before its shared enable flag is reset on
    // the next main-thread pass, so a quick double tap reaches onViewClicked only once; all ten
    // listeners pass the clicked view to the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    target.mLayoutWaiting = Utils.findRequiredViewAsType(source, R.id.layout_waiting, "field 'mLayoutWaiting'", FrameLayout.class);
    target.mLayoutBadSignal = Utils.findRequiredViewAsType(source, R.id.layout_bad_signal, "field 'mLayoutBadSignal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_start_game, "field 'mBtnStartGame' and method 'onViewClicked'");
    target.mBtnStartGame = Utils.castView(view, R.id.btn_start_game, "field 'mBtnStartGame'", CELinearLayout.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStartGame = Utils.findRequiredViewAsType(source, R.id.tv_start_game, "field 'mTvStartGame'", TextView.class);
    target.mTvWaitingNum = Utils.findRequiredViewAsType(source, R.id.tv_waiting_num, "field 'mTvWaitingNum'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLayoutPlaying = Utils.findRequiredViewAsType(source, R.id.layout_playing, "field 'mLayoutPlaying'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_rotate, "field 'mBtnRotate' and method 'onViewClicked'");
    target.mBtnRotate = Utils.castView(view, R.id.btn_rotate, "field 'mBtnRotate'", ImageView.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The direction buttons get no listener here; only their references are bound.
    target.mBtnUp = Utils.findRequiredViewAsType(source, R.id.btn_up, "field 'mBtnUp'", DirectionView.class);
    target.mBtnDown = Utils.findRequiredViewAsType(source, R.id.btn_down, "field 'mBtnDown'", DirectionView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", DirectionView.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", DirectionView.class);
    target.mBtnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'mBtnGo'", DirectionView.class);
    // The danmaku view is bound through its interface type IDanmakuView rather than through a
    // concrete class.
    target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.sv_danmaku, "field 'mDanmakuView'", IDanmakuView.class);
    view = Utils.findRequiredView(source, R.id.btn_share2, "field 'collectCEIV' and method 'onViewClicked'");
    target.collectCEIV = Utils.castView(view, R.id.btn_share2, "field 'collectCEIV'", CEImageView.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.alreadygraped = Utils.findRequiredViewAsType(source, R.id.alreadygraped, "field 'alreadygraped'", TextView.class);
    target.gameSliderLayout = Utils.findRequiredViewAsType(source, R.id.gameslider, "field 'gameSliderLayout'", GameSliderLayout.class);
    // Cast to CERelativeLayout; any other view type under this id throws when the binding is
    // built.
    view = Utils.findRequiredView(source, R.id.wawabi_llt, "field 'wawabi_llt' and method 'onViewClicked'");
    target.wawabi_llt = Utils.castView(view, R.id.wawabi_llt, "field 'wawabi_llt'", CERelativeLayout.class);
    view2131297291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are bound only for their clicks: they are not stored on the fragment, only
    // in the view fields here so the listeners can be detached later.
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'onViewClicked'");
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail, "method 'onViewClicked'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_share_ceiv, "method 'onViewClicked'");
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_back_ceiv, "method 'onViewClicked'");
    view2131296563 = view;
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
    GameFragment target = this.target;
    // Calling unbind twice throws IllegalStateException, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the binding holds no reference to the fragment after
    // this call.
    this.target = null;

    // Nulling every bound field lets the fragment release the old view hierarchy; dereferencing
    // these fields in the fragment afterwards throws NullPointerException.
    target.mPreviewImg = null;
    target.mAudioView = null;
    target.mAvRootView = null;
    target.mVideoView2 = null;
    target.mVideoView1 = null;
    target.mIvAvatar = null;
    target.iv_avatar_rlt = null;
    target.avatarName = null;
    target.mRoomPersons = null;
    target.mTopPanel = null;
    target.mContainer = null;
    target.mTvBalance = null;
    target.mAudienceLayout = null;
    target.mBtnSwitchCamera = null;
    target.mTvCountDown = null;
    target.mLayoutWaiting = null;
    target.mLayoutBadSignal = null;
    target.mBtnStartGame = null;
    target.mTvStartGame = null;
    target.mTvWaitingNum = null;
    target.mTvPrice = null;
    target.mLayoutPlaying = null;
    target.mBtnRotate = null;
    target.mBtnUp = null;
    target.mBtnDown = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mBtnGo = null;
    target.mDanmakuView = null;
    target.collectCEIV = null;
    target.alreadygraped = null;
    target.gameSliderLayout = null;
    target.wawabi_llt = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the fragment reachable; each view field is nulled right after use, which is why this
    // sequence can run only once.
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
  }
}
