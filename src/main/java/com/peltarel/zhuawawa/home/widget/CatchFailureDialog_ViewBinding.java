/*
 * Binds CatchFailureDialog's views. The constructor finds each required view in the source,
 * assigns it to the dialog's fields, and routes clicks on the close, play-again and parent views
 * to onViewClicked through debouncing listeners. It keeps its own references to those three views,
 * so unbind can detach their listeners and clear every field it set. unbind may run only once.
 */
package com.peltarel.zhuawawa.home.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltarel.zhuawawa.R;

public class CatchFailureDialog_ViewBinding implements Unbinder {
    private CatchFailureDialog target;

    /**
     * These views are held only so that unbind can remove their click listeners.
     */
    private View btnCloseView;
    private View btnPlayAgainView;
    private View layoutParentView;

    @UiThread
    public CatchFailureDialog_ViewBinding(CatchFailureDialog target) {
        // Uses the dialog window's decor view as the search root, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CatchFailureDialog_ViewBinding(final CatchFailureDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout, and the message names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
        target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", ImageView.class);
        btnCloseView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not reach
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_play_again, "field 'mBtnPlayAgain' and method 'onViewClicked'");
        target.mBtnPlayAgain = Utils.castView(view, R.id.btn_play_again, "field 'mBtnPlayAgain'", TextView.class);
        btnPlayAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_parent, "field 'mLayoutParent' and method 'onViewClicked'");
        target.mLayoutParent = Utils.castView(view, R.id.layout_parent, "field 'mLayoutParent'", LinearLayout.class);
        layoutParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // banner_container is found and cast in one step and gets no click listener.
        target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CatchFailureDialog target = this.target;
        // A second unbind throws, because the first unbind cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnClose = null;
        target.mBtnPlayAgain = null;
        target.mLayoutParent = null;
        target.banner_container = null;

        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        btnPlayAgainView.setOnClickListener(null);
        btnPlayAgainView = null;
        layoutParentView.setOnClickListener(null);
        layoutParentView = null;
    }
}
