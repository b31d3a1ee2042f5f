/*
 * Lists payment methods in pay_adapter rows, mapping each item's id to a label and icon, and marks
 * one row with a selected radio image. The selection is a single index in mSelected that starts at
 * 0. setSelected changes it and redraws all rows, and getSelectedDataBean returns the item at that
 * index.
 */
package com.peltarel.zhuawawa.mine.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.bean.PayBean;

/**
 * 支付使用
 */
public class PayAdapter extends BaseRecyclerAdapter<PayBean.DataBean> {

    private final Activity mContext;
    private int mSelected = 0;

    public PayAdapter(Activity context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        PayBean.DataBean itemData = getItem(position);
        TextView tv = holder.getText(R.id.tv);
        ImageView img = holder.getImage(R.id.img);
        // Ids "1", "2", "3" and "5" get a label and icon. Any other id leaves the text and image
        // views as the holder last had them.
        switch (itemData.id) {
            case "1":
                tv.setText(mContext.getString(R.string.weixin));
                img.setImageResource(R.mipmap.ic_wechatpay);
                break;

            case "2":
                tv.setText(mContext.getString(R.string.zhifubao));
                img.setImageResource(R.mipmap.ic_alipay);
                break;

            case "3":
                tv.setText("PayPal");
                img.setImageResource(R.mipmap.ic_paypal);
                break;
            case "5":
                tv.setText(mContext.getString(R.string.huaweipayfunc));
                img.setImageResource(R.mipmap.huaweipay);
                break;
            default:
                break;
        }

        ImageView checkbox = holder.getImage(R.id.checkbox);
        // Rows are compared by position with the stored index. Because mSelected starts at 0, the
        // first row shows as selected before any call to setSelected.
        if (mSelected == position) {
            checkbox.setImageResource(R.mipmap.radio_pro);
        } else {
            checkbox.setImageResource(R.mipmap.radio_nor);
        }
    }

    /**
     * 设置选择
     */
    public void setSelected(int selected) {
        mSelected = selected;
        // Every row is redrawn because both the previously selected row and the new one need their
        // radio image swapped.
        notifyDataSetChanged();
    }

    /**
     * 获取选择的下标
     */
    public int getSelectIndex() {
        return mSelected;
    }

    /**
     * 获取选择的内容
     */
    public PayBean.DataBean getSelectedDataBean() {
        // A negative index, such as -1 passed to setSelected, returns null. Any non-negative value
        // goes straight to getItem.
        if (mSelected >= 0) {
            return getItem(mSelected);
        }
        return null;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.pay_adapter;
    }
}
