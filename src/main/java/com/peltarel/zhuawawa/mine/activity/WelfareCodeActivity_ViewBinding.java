/*
 * Wires WelfareCodeActivity's title bar and code input fields to their views and routes clicks on
 * the exchange button through a debounced listener to onExchange. unbind reverses this, clearing
 * the fields and the listener, and throws if it is run twice.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.minenia.luckywawa.R;

public class WelfareCodeActivity_ViewBinding implements Unbinder {
    private WelfareCodeActivity target;

    /**
     * Holds the exchange button only so unbind can remove its listener.
     */
    private View view2131296383;

    @UiThread
    public WelfareCodeActivity_ViewBinding(WelfareCodeActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelfareCodeActivity_ViewBinding(final WelfareCodeActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mWelfareCode = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.et_welfare_code, "field 'mWelfareCode'", EditText.class);
        // The exchange button has no field; its listener calls onExchange without passing the
        // view.
        view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.btn_exchange, "method 'onExchange'");
        view2131296383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExchange();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WelfareCodeActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mWelfareCode = null;

        // Detaching the listener stops the button from holding a reference to the activity.
        view2131296383.setOnClickListener(null);
        view2131296383 = null;
    }
}
