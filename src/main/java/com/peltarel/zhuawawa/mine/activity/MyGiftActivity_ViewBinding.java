/*
 * Connects MyGiftActivity's annotated view fields to views found under a given root, and sends
 * clicks on the send view to target.onClick through a debouncing listener. The one-argument
 * constructor uses the activity's window decor view as root; unbind clears every bound field and
 * the listener, and may run only once.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.minenia.luckywawa.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyGiftActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, so a second unbind sees null and throws.
     */
    private MyGiftActivity target;

    /**
     * Held so unbind can remove the click listener installed on it.
     */
    private View viewTvSend;

    @UiThread
    public MyGiftActivity_ViewBinding(MyGiftActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyGiftActivity_ViewBinding(final MyGiftActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing under source or the view has the
        // wrong type. The string argument only names the field in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mImgShow = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.img_show, "field 'mImgShow'", ImageView.class);
        target.mImgSex = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.img_sex, "field 'mImgSex'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.name, "field 'mName'", TextView.class);
        target.mTvNumble = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.tv_numble, "field 'mTvNumble'", TextView.class);
        target.mTvUse = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.tv_use, "field 'mTvUse'", TextView.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // tv_send is looked up once and used both for the field and as the click source.
        view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.tv_send, "field 'mTvSend' and method 'onClick'");
        target.mTvSend = Utils.castView(view, com.peltarel.zhuawawa.R.id.tv_send, "field 'mTvSend'", TextView.class);
        viewTvSend = view;
        // The debouncing listener ignores further clicks that arrive before the previous one is
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        target.mSelectNum = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.select_num, "field 'mSelectNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target has been nulled.
        MyGiftActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mImgShow = null;
        target.mImgSex = null;
        target.mName = null;
        target.mTvNumble = null;
        target.mTvUse = null;
        target.mMagicIndicator = null;
        target.mViewPager = null;
        target.mTvSend = null;
        target.mSelectNum = null;

        // Removing the listener stops the view from keeping a reference to the activity.
        viewTvSend.setOnClickListener(null);
        viewTvSend = null;
    }
}
