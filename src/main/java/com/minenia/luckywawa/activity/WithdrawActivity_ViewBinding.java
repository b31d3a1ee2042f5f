/*
 * Connects WithdrawActivity's annotated fields to views in its layout, routes clicks on the
 * withdraw button to nowWithdraw, and undoes all of it on unbind. Each lookup is required, so a
 * missing or wrongly typed view throws at bind time instead of leaving a field null.
 */
package com.minenia.luckywawa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.tellario.clickeffect.CETextView;
import com.minenia.luckywawa.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    private WithdrawActivity target;

    private View nowWithdrawView;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Uses the window's decor view as the root, so views anywhere in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity withdrawActivity, View view) {
        this.target = withdrawActivity;
        withdrawActivity.notice_rv = Utils.findRequiredViewAsType(view, R.id.notice_rv, "field 'notice_rv'", RecyclerView.class);
        withdrawActivity.withdraw_new_user_jine_rv = Utils.findRequiredViewAsType(view, R.id.withdraw_new_user_jine_rv, "field 'withdraw_new_user_jine_rv'", RecyclerView.class);
        withdrawActivity.withdraw_jine_rv = Utils.findRequiredViewAsType(view, R.id.withdraw_jine_rv, "field 'withdraw_jine_rv'", RecyclerView.class);
        // One lookup serves both the field and the click method; the view is kept so unbind can
        // remove its listener.
        View nowWithdrawTv = Utils.findRequiredView(view, R.id.now_withdraw_tv, "field 'now_withdraw_tv' and method 'nowWithdraw'");
        withdrawActivity.now_withdraw_tv = Utils.castView(nowWithdrawTv, R.id.now_withdraw_tv, "field 'now_withdraw_tv'", CETextView.class);
        nowWithdrawView = nowWithdrawTv;
        // ButterKnife's debouncing listener ignores a repeat click that arrives before the
        // previous one was handled, on top of nowWithdraw's own isClick guard.
        nowWithdrawTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                withdrawActivity.nowWithdraw();
            }
        });
        withdrawActivity.money_tv = Utils.findRequiredViewAsType(view, R.id.money_tv, "field 'money_tv'", TextView.class);
        withdrawActivity.withdraw_name_tv= Utils.findRequiredViewAsType(view, R.id.withdraw_name_tv, "field 'withdraw_name_tv'", TextView.class);
        withdrawActivity.titleBar = Utils.findRequiredViewAsType(view, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        withdrawActivity.new_user_rlt=Utils.findRequiredViewAsType(view, R.id.new_user_rlt, "field 'new_user_rlt'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawActivity withdrawActivity = target;
        // A binding can be unbound only once; a second call throws because target is already null.
        if (withdrawActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        withdrawActivity.notice_rv = null;
        withdrawActivity.withdraw_new_user_jine_rv = null;
        withdrawActivity.withdraw_jine_rv = null;
        withdrawActivity.now_withdraw_tv = null;
        withdrawActivity.money_tv = null;
        withdrawActivity.withdraw_name_tv=null;
        withdrawActivity.titleBar = null;
        withdrawActivity.new_user_rlt=null;

        // Removes the listener so the button no longer points back to the activity.
        nowWithdrawView.setOnClickListener(null);
        nowWithdrawView = null;
    }
}
