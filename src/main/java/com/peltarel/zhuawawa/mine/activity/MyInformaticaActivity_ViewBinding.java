/*
 * Connects a MyInformaticaActivity to its layout views through ButterKnife's Unbinder contract.
 * The constructor looks up five views by resource id and stores each in the matching activity
 * field. It then finds three row views and gives each a debounced click listener that forwards to
 * the activity's single onViewClicked handler. It keeps those three rows in its own fields so
 * unbind can detach their listeners later. Only one unbind is allowed; a second call throws.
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

import com.minenia.luckywawa.R;

public class MyInformaticaActivity_ViewBinding implements Unbinder {
  private MyInformaticaActivity target;

  /**
   * Holds the first clickable row so unbind can remove its listener; the two fields below do the
   * same for the other rows.
   */
  private View view2131296589;

  private View view2131296801;

  private View view2131296977;

  @UiThread
  public MyInformaticaActivity_ViewBinding(MyInformaticaActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInformaticaActivity_ViewBinding(final MyInformaticaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout mismatch fails here, not at first use.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mImgHead = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.img_head, "field 'mImgHead'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.name, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.sex, "field 'mSex'", TextView.class);
    target.imgNameArrow = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.namearrow, "field 'imgNameArrow'", ImageView.class);
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.head_item, "method 'onViewClicked'");
    view2131296589 = view;
    // The debouncing listener suppresses a repeated click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three rows share this handler, so onViewClicked must tell them apart by the clicked
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.name_item, "method 'onViewClicked'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.sex_item, "method 'onViewClicked'");
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInformaticaActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails fast instead of
    // dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mImgHead = null;
    target.mName = null;
    target.mSex = null;
    target.imgNameArrow = null;

    // Removing the listener drops the anonymous class that captured the activity, so the row no
    // longer holds the activity through it.
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
  }
}
