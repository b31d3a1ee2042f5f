/*
 * Connects SignActivity's view fields to the views of its layout and releases them again. The
 * one-argument constructor searches the window's decor view; the two-argument one takes any root
 * view and assigns each field by id, requiring the found view to have the declared type. unbind
 * clears the target reference first, then sets every field to null. A second unbind call throws
 * IllegalStateException, so each binding can be released only once.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.minenia.luckywawa.R;

public class SignActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private SignActivity target;

    @UiThread
    public SignActivity_ViewBinding(SignActivity target) {
        // The decor view is the root of the whole window, so the activity's content must already
        // be set when this runs, or the lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignActivity_ViewBinding(SignActivity target, View source) {
        // The target is stored before the lookups, so unbind can later reach the same activity.
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the layout or has the wrong
        // view type. The titleBar id comes from com.minenia.luckywawa.R, while the other ids come
        // from com.peltarel.zhuawawa.R.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.imgDay1 = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.day1, "field 'imgDay1'", ImageView.class);
        target.imgDay2 = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.day2, "field 'imgDay2'", ImageView.class);
        target.imgDay3 = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.day3, "field 'imgDay3'", ImageView.class);
        target.imgDay4 = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.day4, "field 'imgDay4'", ImageView.class);
        target.imgDay5 = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.day5, "field 'imgDay5'", ImageView.class);
        target.imgDay6 = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.day6, "field 'imgDay6'", ImageView.class);
        target.imgDay7 = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.day7, "field 'imgDay7'", ImageView.class);
        target.labelDay1 = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.dayTips1, "field 'labelDay1'", TextView.class);
        target.labelDay2 = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.dayTips2, "field 'labelDay2'", TextView.class);
        target.labelDay3 = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.dayTips3, "field 'labelDay3'", TextView.class);
        target.labelDay4 = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.dayTips4, "field 'labelDay4'", TextView.class);
        target.labelDay5 = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.dayTips5, "field 'labelDay5'", TextView.class);
        target.labelDay6 = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.dayTips6, "field 'labelDay6'", TextView.class);
        target.labelDay7 = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.dayTips7, "field 'labelDay7'", TextView.class);
        // The layout element with this id must be a CheckBox or a subclass, or the typed lookup
        // throws.
        target.cbNotice = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.checkBox, "field 'cbNotice'", CheckBox.class);
        target.btnGet = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.btnGet, "field 'btnGet'", Button.class);
        target.downlayout = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.downLayout, "field 'downlayout'", FrameLayout.class);
        target.supersigntag = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.supersigntag, "field 'supersigntag'", ImageView.class);
        target.btnRecharge = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.btnRecharge, "field 'btnRecharge'", Button.class);
        target.successViewFrameLayout = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.successview, "field 'successViewFrameLayout'", FrameLayout.class);
        target.imgSuccess1 = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.success1, "field 'imgSuccess1'", ImageView.class);
        target.imgSuccess2 = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.success2, "field 'imgSuccess2'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.labeltips, "field 'tvTips'", TextView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.btnClose, "field 'btnClose'", Button.class);
        target.signTipsTv = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.signTipsTv, "field 'signTipsTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target has already been set to
        // null.
        SignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this before clearing the fields makes any later unbind call fail at the check
        // above.
        this.target = null;

        // Dropping these references lets the views be released with the activity's window instead
        // of staying reachable through its fields.
        target.mTitleBar = null;
        target.imgDay1 = null;
        target.imgDay2 = null;
        target.imgDay3 = null;
        target.imgDay4 = null;
        target.imgDay5 = null;
        target.imgDay6 = null;
        target.imgDay7 = null;
        target.labelDay1 = null;
        target.labelDay2 = null;
        target.labelDay3 = null;
        target.labelDay4 = null;
        target.labelDay5 = null;
        target.labelDay6 = null;
        target.labelDay7 = null;
        target.cbNotice = null;
        target.btnGet = null;
        target.downlayout = null;
        target.supersigntag = null;
        target.btnRecharge = null;
        target.successViewFrameLayout = null;
        target.imgSuccess1 = null;
        target.imgSuccess2 = null;
        target.tvTips = null;
        target.btnClose = null;
        target.signTipsTv = null;
    }
}
