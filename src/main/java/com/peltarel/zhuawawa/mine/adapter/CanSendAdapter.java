/*
 * Lists gifts with a quantity picker: each row shows the gift's name, its total as "x" plus the
 * number, a round icon, and a chosen count with minus and plus buttons. The chosen count is kept
 * in the item's checkCount, so it survives rebinding. Each step also reports the gift's coin cost
 * to the ChangeCoinListener set through setLsitener. The buttons keep the count between 0 and
 * total.
 */
package com.peltarel.zhuawawa.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;
import cn.ralvefen.commonlibrary.utils.glide.transform.CircleTransform;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.bean.DialogExchangeGiftBean;
import com.peltarel.zhuawawa.mine.interfaces.ChangeCoinListener;
import com.peltarel.zhuawawa.utils.CommonUtil;

import java.util.Locale;

public class CanSendAdapter extends BaseRecyclerAdapter<DialogExchangeGiftBean.DataBean> {

    /**
     * Built once with full disk caching and reused for every row's icon, with each load adding a
     * circle transform.
     */
    private final DrawableRequestBuilder<String> mRequestBuilder;
    private ChangeCoinListener mListener;

    public CanSendAdapter(Context context) {
        mRequestBuilder = GlideUtil.getRequestManager(context).fromString().diskCacheStrategy(DiskCacheStrategy.ALL);
    }


    @Override
    public void onBindViewHolder(CommonHolder holder, int i) {
        final DialogExchangeGiftBean.DataBean item = getItem(i);
        holder.setText(R.id.item_title, item.giftname);
        // The default locale formats the total, so 4 becomes x4.
        holder.setText(R.id.item_numble, String.format(Locale.getDefault(), "x%d", item.total));
        mRequestBuilder.load(item.gifticon).transform(new CircleTransform(holder.getContext())).into(holder
                .getImage(R.id.item_img));

        final TextView cnumble = holder.getText(R.id.item_cnumble);
        final ImageView subtract = holder.getView(R.id.item_subtract);
        final ImageView add = holder.getView(R.id.item_add);

        // The count text and starting button state come from the item's chosen count. For example,
        // total 3 with count 3 disables add.
        cnumble.setText(String.valueOf(item.checkCount));
        int number = CommonUtil.parseInt(cnumble.getText());
        subtract.setEnabled(number > 0);
        add.setEnabled(number < item.total);

        holder.getView(R.id.item_subtract).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = CommonUtil.parseInt(cnumble.getText());
                if (number > 0) {
                    // The shown number and checkCount move together; checkCount is lowered only
                    // while positive, so it never goes below 0.
                    number--;
                    holder.setText(R.id.item_cnumble, String.valueOf(number));
                    // mListener must be set before any tap; it receives the gift's coin cost and
                    // the button that was pressed.
                    mListener.subtract(item.needcoin, subtract);
                    // 兑换的数量大于0
                    if (item.checkCount > 0) {
                        item.checkCount = item.checkCount - 1;
                    }
                }

                subtract.setEnabled(number > 0);
                add.setEnabled(number < item.total);
            }
        });

        holder.getView(R.id.item_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = Integer.parseInt(holder.getText(R.id.item_cnumble).getText().toString());
                // Example: with total 3, a shown 2 becomes 3 and add is disabled; at 3 nothing
                // changes and the listener is not called.
                if (item.total > number) {
                    number++;
                    holder.setText(R.id.item_cnumble, String.valueOf(number));
                    mListener.add(item.needcoin, add);
                    item.checkCount = item.checkCount + 1;
                }
                subtract.setEnabled(number > 0);
                add.setEnabled(number < item.total);
            }
        });
    }

    public void setLsitener(ChangeCoinListener listener) {
        this.mListener = listener;
    }

    public void clear() {
        // Empties the backing list without notifying the view, so the caller must refresh the
        // adapter afterward.
        getData().clear();
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_dialog_exhcange_gift;
    }
}
