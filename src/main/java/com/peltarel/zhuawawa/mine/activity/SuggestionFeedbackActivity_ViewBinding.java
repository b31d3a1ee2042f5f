/*
 * Connects SuggestionFeedbackActivity's fields to its layout views and routes commit-button clicks
 * to onViewClicked. The button is looked up once and serves both as the mBtnCommit field and as
 * the click source, through a debouncing listener. unbind nulls the target reference and the
 * fields, then removes the click listener. A second unbind call throws IllegalStateException.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.minenia.luckywawa.R;

public class SuggestionFeedbackActivity_ViewBinding implements Unbinder {
    private SuggestionFeedbackActivity target;

    /**
     * The commit button is kept here so unbind can remove its listener even after the target's
     * fields are cleared.
     */
    private View btnCommitView;

    @UiThread
    public SuggestionFeedbackActivity_ViewBinding(SuggestionFeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuggestionFeedbackActivity_ViewBinding(final SuggestionFeedbackActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.et_phone, "field 'mEtPhone'", EditText.class);
        // findRequiredView then castView keeps a single lookup for both the field and the
        // listener; a view that is not a Button throws.
        View view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
        target.mBtnCommit = Utils.castView(view, com.peltarel.zhuawawa.R.id.btn_commit, "field 'mBtnCommit'", Button.class);
        btnCommitView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so fast repeated
        // taps do not send several feedback requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SuggestionFeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mEtContent = null;
        target.mEtPhone = null;
        target.mBtnCommit = null;

        // Removing the listener stops the button from calling into the activity after unbind.
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
