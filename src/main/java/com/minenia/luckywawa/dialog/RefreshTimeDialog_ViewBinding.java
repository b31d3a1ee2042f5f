/*
 * Connects a RefreshTimeDialog to its layout through ButterKnife. The constructor looks up eight
 * views by id and stores each in the dialog's fields. Clicks on seven of them go to the dialog's
 * single onViewClicked method, which receives the clicked view. Those seven views are also kept in
 * this object so unbind can later detach their listeners. Binding must run on the UI thread after
 * the dialog's content is set, and unbind may be called only once.
 */
package com.minenia.luckywawa.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minenia.luckywawa.R;

public class RefreshTimeDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks this binding as already
   * released.
   */
  private RefreshTimeDialog target;

  /**
   * Each of these seven fields holds one clickable view so unbind can remove its listener; the
   * recycler view gets no listener and so has no field here.
   */
  private View view2131296377;

  private View view2131296630;

  private View view2131297242;

  private View view2131297233;

  private View view2131296403;

  private View view2131296395;

  private View view2131296711;

  @UiThread
  public RefreshTimeDialog_ViewBinding(RefreshTimeDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be
    // inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefreshTimeDialog_ViewBinding(final RefreshTimeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, with an error built from the description string, if the layout has
    // no view with this id; castView fails the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", ImageView.class);
    view2131296377 = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // pending, so a fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_show, "field 'mImgShow' and method 'onViewClicked'");
    target.mImgShow = Utils.castView(view, R.id.img_show, "field 'mImgShow'", ImageView.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_result, "field 'mTvResult' and method 'onViewClicked'");
    target.mTvResult = Utils.castView(view, R.id.tv_result, "field 'mTvResult'", TextView.class);
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_code, "field 'mTvMyCode' and method 'onViewClicked'");
    target.mTvMyCode = Utils.castView(view, R.id.tv_my_code, "field 'mTvMyCode'", TextView.class);
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onViewClicked'");
    target.mBtnShare = Utils.castView(view, R.id.btn_share, "field 'mBtnShare'", TextView.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play_again, "field 'mBtnPlayAgain' and method 'onViewClicked'");
    target.mBtnPlayAgain = Utils.castView(view, R.id.btn_play_again, "field 'mBtnPlayAgain'", TextView.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_parent, "field 'mLayoutParent' and method 'onViewClicked'");
    target.mLayoutParent = Utils.castView(view, R.id.layout_parent, "field 'mLayoutParent'", LinearLayout.class);
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list is only bound, not given a click listener, so it does not appear in the listener
    // cleanup in unbind.
    target.refresh_time_rv = Utils.findRequiredViewAsType(source, R.id.refresh_time_rv, "field 'refresh_time_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefreshTimeDialog target = this.target;
    // A second unbind fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind take the failure branch above.
    this.target = null;

    target.mBtnClose = null;
    target.mImgShow = null;
    target.mTvResult = null;
    target.mTvMyCode = null;
    target.mBtnShare = null;
    target.mBtnPlayAgain = null;
    target.mLayoutParent = null;
    target.refresh_time_rv = null;

    // Removing each listener drops the anonymous listener's reference to the dialog, so a view
    // that outlives the dialog does not keep it alive.
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
  }
}
