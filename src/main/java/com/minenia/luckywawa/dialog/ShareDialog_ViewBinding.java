/*
 * Binds a ShareDialog's close button and six share buttons through ButterKnife. The constructor
 * finds each view by id, stores it in the dialog's field with the expected type, and attaches a
 * listener that forwards the click to ShareDialog.onViewClicked, where the view id picks the
 * action. Each of the seven views is also kept here so unbind can clear the dialog's fields and
 * detach every listener. unbind may run only once; a second call throws.
 */
package com.minenia.luckywawa.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellario.clickeffect.CETextView;
import com.minenia.luckywawa.R;

public class ShareDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private ShareDialog target;

  /**
   * These fields exist so unbind can reach each clicked view again to remove its listener.
   */
  private View view2131296377;

  private View view2131297299;

  private View view2131297297;

  private View view2131297296;

  private View view2131296896;

  private View view2131296901;

  private View view2131296542;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Searches the dialog window's decor view, so ShareDialog must call setContentView before
    // binding, as its constructor does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // If the dialog layout has no view with this id the lookup fails, and the description string
    // names the missing field and method.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", ImageView.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_share_tv, "field 'wechat_share_tv' and method 'onViewClicked'");
    // castView checks the type as well, so the view must be a CETextView for this assignment to
    // succeed.
    target.wechat_share_tv = Utils.castView(view, R.id.wechat_share_tv, "field 'wechat_share_tv'", CETextView.class);
    view2131297299 = view;
    // Debounced, so a quick double tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_people_share_tv, "field 'wechat_people_share_tv' and method 'onViewClicked'");
    target.wechat_people_share_tv = Utils.castView(view, R.id.wechat_people_share_tv, "field 'wechat_people_share_tv'", CETextView.class);
    view2131297297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_circle_share_tv, "field 'wechat_circle_share_tv' and method 'onViewClicked'");
    target.wechat_circle_share_tv = Utils.castView(view, R.id.wechat_circle_share_tv, "field 'wechat_circle_share_tv'", CETextView.class);
    view2131297296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_share_tv, "field 'qq_share_tv' and method 'onViewClicked'");
    target.qq_share_tv = Utils.castView(view, R.id.qq_share_tv, "field 'qq_share_tv'", CETextView.class);
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qzone_share_tv, "field 'qzone_share_tv' and method 'onViewClicked'");
    target.qzone_share_tv = Utils.castView(view, R.id.qzone_share_tv, "field 'qzone_share_tv'", CETextView.class);
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.face_share_tv, "field 'face_share_tv' and method 'onViewClicked'");
    target.face_share_tv = Utils.castView(view, R.id.face_share_tv, "field 'face_share_tv'", CETextView.class);
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // Rejects a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields lets the views be released along with the window.
    target.mBtnClose = null;
    target.wechat_share_tv = null;
    target.wechat_people_share_tv = null;
    target.wechat_circle_share_tv = null;
    target.qq_share_tv = null;
    target.qzone_share_tv = null;
    target.face_share_tv = null;

    // Detaching the listeners removes their reference to the dialog.
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
    view2131297296.setOnClickListener(null);
    view2131297296 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
  }
}
