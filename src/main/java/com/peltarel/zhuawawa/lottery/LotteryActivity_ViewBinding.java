/*
 * Binds LotteryActivity's titleBar field: the one-argument constructor looks the view up in the
 * window's decor view, and unbind() nulls the field again.
 */
package com.peltarel.zhuawawa.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.minenia.luckywawa.R;

public class LotteryActivity_ViewBinding implements Unbinder {
    private LotteryActivity target;

    @UiThread
    public LotteryActivity_ViewBinding(LotteryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LotteryActivity_ViewBinding(LotteryActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LotteryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind() call hit the exception above.
        this.target = null;

        target.titleBar = null;
    }
}
