/*
 * Looks up the ten views of the gift details screen and assigns them to GiftDetailsActivity's
 * fields, then clears those fields on unbind. Each lookup searches the source view by id, casts it
 * to the field type, and fails with the field name when the view is absent or of another type. The
 * two constructors differ only in the lookup root. unbind may be called once; it clears the target
 * reference first, so a second call throws.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.licheedev.rateview.RateImageView;
import com.minenia.luckywawa.R;

public class GiftDetailsActivity_ViewBinding implements Unbinder {
    private GiftDetailsActivity target;

    @UiThread
    public GiftDetailsActivity_ViewBinding(GiftDetailsActivity target) {
        // The decor view spans the whole window, so ids from the content layout are reachable once
        // that layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftDetailsActivity_ViewBinding(GiftDetailsActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        // img_gift must be a RateImageView, because the activity loads the gift picture into this
        // field through Glide.
        target.mImgGift = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.img_gift, "field 'mImgGift'", RateImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.name, "field 'mName'", TextView.class);
        target.mNumble = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.numble, "field 'mNumble'", TextView.class);
        target.mDescribe = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.describe, "field 'mDescribe'", TextView.class);
        target.mRb1 = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.rb1, "field 'mRb1'", RadioButton.class);
        target.mRb2 = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.rb2, "field 'mRb2'", RadioButton.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
        // container is the FrameLayout into which the activity adds its tab fragments by the same
        // id.
        target.mContainer = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.container, "field 'mContainer'", FrameLayout.class);
        target.mBtnNow = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.btn_now, "field 'mBtnNow'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftDetailsActivity target = this.target;
        // The guard rejects a second unbind, because the first one left the stored target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field bound in the constructor is nulled here, so the activity keeps no references
        // to the views after unbinding.
        target.mTitleBar = null;
        target.mImgGift = null;
        target.mName = null;
        target.mNumble = null;
        target.mDescribe = null;
        target.mRb1 = null;
        target.mRb2 = null;
        target.mRadioGroup = null;
        target.mContainer = null;
        target.mBtnNow = null;
    }
}
