/*
 * Assigns InputMethodDialog's four view fields from the dialog window and clears them on unbind.
 * It attaches no click listeners, because the dialog's constructor sets its own.
 */
package com.peltarel.zhuawawa.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lankton.flowlayout.FlowLayout;

import com.peltarel.zhuawawa.R;

public class InputMethodDialog_ViewBinding implements Unbinder {
  private InputMethodDialog target;

  @UiThread
  public InputMethodDialog_ViewBinding(InputMethodDialog dialog) {
    // Uses the decor view, so the content view must already be set.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public InputMethodDialog_ViewBinding(InputMethodDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", FlowLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'mBtnSend'", Button.class);
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'mInputLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputMethodDialog target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;
    target.mEtContent = null;
    target.mBtnSend = null;
    target.mInputLayout = null;
  }
}
