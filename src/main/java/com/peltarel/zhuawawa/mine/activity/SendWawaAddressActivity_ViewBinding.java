/*
 * Binds the annotated fields of SendWawaAddressActivity to views found under a root view, and
 * routes clicks on the sure and address_layout views to its onClick. The constructor must run
 * before the activity uses those fields. unbind nulls the fields and removes both click listeners,
 * and a second call throws.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.minenia.luckywawa.R;

public class SendWawaAddressActivity_ViewBinding implements Unbinder {
  private SendWawaAddressActivity target;

  private View view2131297023;

  private View view2131296310;

  @UiThread
  public SendWawaAddressActivity_ViewBinding(SendWawaAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendWawaAddressActivity_ViewBinding(final SendWawaAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mWawaList = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.wawa_list, "field 'mWawaList'", ListView.class);
    target.mWawaDivider = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.wawa_divider, "field 'mWawaDivider'");
    target.mAddressName = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.address_name, "field 'mAddressName'", TextView.class);
    target.mAddressPhone = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.address_phone, "field 'mAddressPhone'", TextView.class);
    target.mAddressContent = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.address_content, "field 'mAddressContent'", TextView.class);
    target.mAddressEmpty = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.address_empty, "field 'mAddressEmpty'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.editText, "field 'mRemark'", EditText.class);
    target.mWordCount = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.word_count, "field 'mWordCount'", TextView.class);
    // Each click view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.sure, "method 'onClick'");
    view2131297023 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.address_layout, "method 'onClick'");
    view2131296310 = view;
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
    SendWawaAddressActivity target = this.target;
    // A null target means unbind has already run, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mWawaList = null;
    target.mWawaDivider = null;
    target.mAddressName = null;
    target.mAddressPhone = null;
    target.mAddressContent = null;
    target.mAddressEmpty = null;
    target.mRemark = null;
    target.mWordCount = null;

    // Removing the listeners drops their references to the activity, along with the nulled fields.
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
  }
}
