/*
 * Connects AddNewAddressActivity's annotated fields and click handlers to views in its layout, in
 * the form of a ButterKnife binding. The constructor looks up each required view, stores it in the
 * activity's field, and attaches click listeners that forward to the activity's handler methods.
 * unbind undoes all of this. The binding keeps the clickable views itself, so unbind can detach
 * their listeners after clearing the activity's fields.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.minenia.luckywawa.R;
import com.suke.widget.SwitchButton;

public class AddNewAddressActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target means the binding has already been released.
     */
    private AddNewAddressActivity target;

    /**
     * Kept only so unbind can remove their listeners, since the activity has no fields for these
     * views.
     */
    private View nameClearView;
    private View phoneClearView;
    private View contentClearView;
    private View addressLyView;
    private View submitView;

    @UiThread
    public AddNewAddressActivity_ViewBinding(AddNewAddressActivity target) {
        // Binds against the window's decor view, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddNewAddressActivity_ViewBinding(final AddNewAddressActivity target, View view) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view has another type. A layout change therefore fails at bind time rather than as a
        // later null.
        target.mTitleBar = Utils.findRequiredViewAsType(view, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mAddressName = Utils.findRequiredViewAsType(view, com.peltarel.zhuawawa.R.id.address_name, "field 'mAddressName'", EditText.class);
        target.mAddressPhone = Utils.findRequiredViewAsType(view, com.peltarel.zhuawawa.R.id.address_phone, "field 'mAddressPhone'", EditText.class);
        target.mAddressPrefix = Utils.findRequiredViewAsType(view, com.peltarel.zhuawawa.R.id.address_prefix, "field 'mAddressPrefix'", TextView.class);
        target.mAddressContent = Utils.findRequiredViewAsType(view, com.peltarel.zhuawawa.R.id.address_content, "field 'mAddressContent'", EditText.class);
        target.mAddressDefault = Utils.findRequiredViewAsType(view, com.peltarel.zhuawawa.R.id.address_default, "field 'mAddressDefault'", SwitchButton.class);
        target.mDefaultLayout = Utils.findRequiredViewAsType(view, com.peltarel.zhuawawa.R.id.default_layout, "field 'mDefaultLayout'", LinearLayout.class);
        target.mAddressTip = Utils.findRequiredViewAsType(view, com.peltarel.zhuawawa.R.id.address_tip, "field 'mAddressTip'", TextView.class);
        target.isCanCheckBtn = Utils.findRequiredViewAsType(view, com.peltarel.zhuawawa.R.id.is_can_check_btn, "field 'isCanCheckBtn'", Button.class);

        nameClearView = Utils.findRequiredView(view, com.peltarel.zhuawawa.R.id.name_clear, "method 'onNameClear'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // and reset on the main thread, which keeps a quick double tap from, for example,
        // submitting the form twice.
        nameClearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNameClear();
            }
        });

        phoneClearView = Utils.findRequiredView(view, com.peltarel.zhuawawa.R.id.phone_clear, "method 'onPhoneClear'");
        phoneClearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhoneClear();
            }
        });

        contentClearView = Utils.findRequiredView(view, com.peltarel.zhuawawa.R.id.content_clear, "method 'onContentClear'");
        contentClearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentClear();
            }
        });

        addressLyView = Utils.findRequiredView(view, com.peltarel.zhuawawa.R.id.address_ly, "method 'onSelectClick'");
        addressLyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectClick();
            }
        });

        submitView = Utils.findRequiredView(view, com.peltarel.zhuawawa.R.id.btn_sure, "method 'onSubmitClick'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddNewAddressActivity target = this.target;
        // Calling unbind a second time throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mAddressName = null;
        target.mAddressPhone = null;
        target.mAddressPrefix = null;
        target.mAddressContent = null;
        target.mAddressDefault = null;
        target.mDefaultLayout = null;
        target.mAddressTip = null;
        target.isCanCheckBtn = null;

        // The listeners are removed before the views are dropped, so the anonymous listeners,
        // which capture target, no longer keep the activity reachable through these views.
        nameClearView.setOnClickListener(null);
        nameClearView = null;
        phoneClearView.setOnClickListener(null);
        phoneClearView = null;
        contentClearView.setOnClickListener(null);
        contentClearView = null;
        addressLyView.setOnClickListener(null);
        addressLyView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
