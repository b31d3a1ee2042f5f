/*
 * Binds the dialog's fields to views in its window and sends clicks on the four clickable views to
 * onViewClicked; unbind undoes this. Every lookup is required, so a missing id or a view of the
 * wrong type throws at bind time, with the field named in the message. Clicks go through
 * DebouncingOnClickListener, which lets one click through and ignores the ones that follow until
 * it re-enables itself.
 */
package com.peltarel.zhuawawa.home.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltarel.zhuawawa.R;

public class CatchSuccessDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses this to detect a second call.
     */
    private CatchSuccessDialog target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View btnCloseView;
    private View btnShareView;
    private View btnPlayAgainView;
    private View layoutParentView;

    @UiThread
    public CatchSuccessDialog_ViewBinding(CatchSuccessDialog target) {
        // Searches from the window's decor view, so setContentView must have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CatchSuccessDialog_ViewBinding(final CatchSuccessDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView and then castView: the plain view is kept for the listener, and the
        // cast view goes into the typed field.
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
        target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", ImageView.class);
        btnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that take no clicks are found and cast in a single step.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
        target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onViewClicked'");
        target.mBtnShare = Utils.castView(view, R.id.btn_share, "field 'mBtnShare'", TextView.class);
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_play_again, "field 'mBtnPlayAgain' and method 'onViewClicked'");
        target.mBtnPlayAgain = Utils.castView(view, R.id.btn_play_again, "field 'mBtnPlayAgain'", TextView.class);
        btnPlayAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_parent, "field 'mLayoutParent' and method 'onViewClicked'");
        target.mLayoutParent = Utils.castView(view, R.id.layout_parent, "field 'mLayoutParent'", LinearLayout.class);
        layoutParentView = view;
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
        CatchSuccessDialog target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the dialog no longer holds the views after unbinding.
        target.mBtnClose = null;
        target.mTvTitle = null;
        target.mIvGift = null;
        target.mTvCode = null;
        target.mBtnShare = null;
        target.mBtnPlayAgain = null;
        target.mLayoutParent = null;

        // Removing the listeners stops clicks from reaching a dialog whose fields are already
        // null.
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
        btnPlayAgainView.setOnClickListener(null);
        btnPlayAgainView = null;
        layoutParentView.setOnClickListener(null);
        layoutParentView = null;
    }
}
