/*
 * ButterKnife binding that fills SendFragment's three view fields from a root view and clears them
 * again. The constructor looks up each view by id and casts it to the field's type. unbind() drops
 * the fragment reference and nulls the fields, after which SendFragment's load-more callbacks see
 * a null refreshLayout and return early.
 */
package com.peltarel.zhuawawa.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.peltarel.zhuawawa.R;

public class SendFragment_ViewBinding implements Unbinder {
    private SendFragment target;

    @UiThread
    public SendFragment_ViewBinding(SendFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the message
        // names the field.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendFragment target = this.target;
        // A second unbind() fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.refreshLayout = null;
        target.mEmptyView = null;
    }
}
