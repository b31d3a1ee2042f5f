/*
 * Connects WaybillDetailActivity's annotated view fields and its click handler to the views of its
 * layout, and undoes that in unbind. The constructor looks up each id under source and casts it to
 * the field's type. The confirm, order-copy and express-copy views each get a debounced listener
 * that calls target.onClick, which then switches on the view id. Those three views are kept in
 * fields so unbind can detach their listeners. unbind clears target first and throws if it is
 * called again.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.minenia.luckywawa.R;

public class WaybillDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is set to null in unbind, and a null value marks the bindings as
     * already cleared.
     */
    private WaybillDetailActivity target;

    /**
     * These three fields hold the clickable views only so unbind can remove their listeners.
     */
    private View view2131296852;
    private View view2131296539;
    private View view2131296460;

    @UiThread
    public WaybillDetailActivity_ViewBinding(WaybillDetailActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaybillDetailActivity_ViewBinding(final WaybillDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mAddressName = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.address_name, "field 'mAddressName'", TextView.class);
        target.mAddressPhone = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.address_phone, "field 'mAddressPhone'", TextView.class);
        target.mAddressContent = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.address_content, "field 'mAddressContent'", TextView.class);
        target.mGiftList = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.gift_list, "field 'mGiftList'", ListView.class);
        target.mOrderNumber = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.order_number, "field 'mOrderNumber'", TextView.class);
        target.mTimeTitle = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.time_title, "field 'mTimeTitle'", TextView.class);
        target.mOrderTime = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.order_time, "field 'mOrderTime'", TextView.class);
        target.mExpressTitle = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.express_title, "field 'mExpressTitle'", TextView.class);
        target.mExpressName = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.express_name, "field 'mExpressName'", TextView.class);
        target.mExpressNumberLayout = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.express_number_layout, "field 'mExpressNumberLayout'", RelativeLayout.class);
        target.mExpressNumber = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.express_number, "field 'mExpressNumber'", TextView.class);
        target.mRemarkTitle = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.remark_title, "field 'mRemarkTitle'", TextView.class);
        target.mRemark = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.remark, "field 'mRemark'", TextView.class);
        // confirm_action is both a field and a click target, so it is looked up once, then cast
        // and given a listener.
        view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.confirm_action, "field 'mConfirmAction' and method 'onClick'");
        target.mConfirmAction = Utils.castView(view, com.peltarel.zhuawawa.R.id.confirm_action, "field 'mConfirmAction'", Button.class);
        view2131296460 = view;
        // The debouncing listener drops rapid repeat clicks, so one burst of taps produces a
        // single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The copy views have no field on the activity; only their click listener is attached.
        view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.order_number_copy, "method 'onClick'");
        view2131296852 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.peltarel.zhuawawa.R.id.express_number_copy, "method 'onClick'");
        view2131296539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WaybillDetailActivity target = this.target;
        // A second unbind fails fast instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the views.
        target.mTitleBar = null;
        target.mAddressName = null;
        target.mAddressPhone = null;
        target.mAddressContent = null;
        target.mGiftList = null;
        target.mOrderNumber = null;
        target.mTimeTitle = null;
        target.mOrderTime = null;
        target.mExpressTitle = null;
        target.mExpressName = null;
        target.mExpressNumberLayout = null;
        target.mExpressNumber = null;
        target.mRemarkTitle = null;
        target.mRemark = null;
        target.mConfirmAction = null;

        // Removing the listeners drops the views' references back to the activity.
        view2131296852.setOnClickListener(null);
        view2131296852 = null;
        view2131296539.setOnClickListener(null);
        view2131296539 = null;
        view2131296460.setOnClickListener(null);
        view2131296460 = null;
    }
}
