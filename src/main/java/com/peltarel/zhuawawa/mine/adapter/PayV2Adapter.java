/*
 * Lists payment methods in payv2_adapter rows, giving each id a label, an icon and a checkbox
 * whose tick comes from the static clickPosition. Each id is tied to a fixed slot rather than to
 * its row position: "1" to 0, "2" to 1, "3" to 2 and "5" to 3. Because clickPosition is static,
 * one value is shared by every instance of this adapter.
 */
package com.peltarel.zhuawawa.mine.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.bean.PayBean;

/**
 * 支付使用
 */
public class PayV2Adapter extends BaseRecyclerAdapter<PayBean.DataBean> {

    /**
     * Shared selection slot that nothing in this class writes. It starts at 0, so unless it is set
     * elsewhere the "1" row is the ticked one.
     */
    public static int clickPosition;

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        Context context = holder.itemView.getContext();
        PayBean.DataBean itemData = getItem(position);
        TextView tv = holder.getText(R.id.tv);
        ImageView img = holder.getImage(R.id.img);
        CheckBox checkBox = holder.getView(R.id.payv2_adapter_cb);
        View view = holder.itemView;
        // Ids other than "1", "2", "3" and "5" match no case, so the text, icon and checkbox keep
        // whatever the holder showed before.
        switch (itemData.id) {
            case "1":
                tv.setText(context.getString(R.string.wexin_pay));
                img.setImageResource(R.drawable.wechat_img);
                // The slot is compared regardless of where the item sits in the list. If "2" is
                // the first item and clickPosition is 0, that first row stays unticked.
                if (clickPosition == 0) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                break;

            case "2":
                tv.setText(context.getString(R.string.alipay));
                img.setImageResource(R.drawable.alipay_img);
                if (clickPosition == 1) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                break;
            case "3":
                tv.setText(context.getString(R.string.paypal_pay));
                img.setImageResource(R.mipmap.ic_paypal);
                if (clickPosition == 2) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                break;
            case "5":
                tv.setText(context.getString(R.string.huaweipayfunc));
                img.setImageResource(R.mipmap.huawei_pay);
                if (clickPosition == 3) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                // When "5" is the only method in the list, it is ticked whatever clickPosition
                // holds.
                if (getData().size() == 1) {
                    checkBox.setChecked(true);
                }
                break;
        }
    }

    /**
     * 设置背景
     */
    private void setItemViewBackground(View view, int resId) {
        if (view.getBackground() != null) {
            GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground();
            gradientDrawable.setColor(resId);
        } else {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(resId);
            gradientDrawable.setCornerRadius(view.getResources().getDimensionPixelSize(R.dimen.normal_100dp));
            ViewCompat.setBackground(view, gradientDrawable);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.payv2_adapter;
    }
}
