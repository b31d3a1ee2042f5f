/*
 * Binds each CansendBean.DataBean into the same item_dialog_exhcange_gift row layout, showing gift
 * name, total, chosen count and icon. The subtract and add buttons move the chosen count between 0
 * and the item's total, keeping the counter text and bean.checkCount in step. Each accepted step
 * is reported to a ChangeCoinListener through subtract or add, along with the parsed total and the
 * button that was pressed. setLsitener must be called before the first accepted click.
 */
package com.peltarel.zhuawawa.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.bean.CansendBean;
import com.peltarel.zhuawawa.mine.interfaces.ChangeCoinListener;

public class DialogSendGitAdapter extends BaseRecyclerAdapter<CansendBean.DataBean> {

    private final DrawableRequestBuilder<String> mRequestBuilder;
    private ChangeCoinListener mListener;
    private final Context mContext;

    public DialogSendGitAdapter(Object host, Context context) {
        mRequestBuilder = GlideUtil.getRequestManager(host).fromString()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        this.mContext = context;
    }

    @Override
    public int getItemLayoutId(int type) {
        return R.layout.item_dialog_exhcange_gift;
    }

    @Override
    public void onBindViewHolder(final CommonHolder holder, final int position) {
        final CansendBean.DataBean bean = getItem(position);
        holder.setText(R.id.item_title, bean.giftname);
        // bean.total is a string: it is concatenated as-is here but parsed with Integer.parseInt
        // in both click handlers, so a value that is not a decimal integer throws
        // NumberFormatException on click.
        String tv=mContext.getResources().getString(R.string.text6) +bean.total+
                (mContext.getResources().getString(R.string.tv_my_gift_8)+"");
        holder.setText(R.id.item_numble,tv);
        // A reused row shows this item's chosen count, not the count of the item it showed before.
        holder.setText(R.id.item_cnumble, "" + bean.checkCount);
        mRequestBuilder.load(bean.gifticon)
                .into(holder.getImage(R.id.item_img));

        // Kept in a final local so the click handler can pass this button view to the listener.
        final ImageView subtract = holder.getView(R.id.item_subtract);
        holder.getView(R.id.item_subtract).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int Total = Integer.parseInt(holder.getText(R.id.item_cnumble).getText().toString());
                // A step down happens only above 0; the listener gets the item's total, not the
                // new count.
                if (Total > 0) {
                    Total--;
                    holder.setText(R.id.item_cnumble, "" + Total);
                    mListener.subtract(Integer.parseInt(bean.total), subtract);
                    if (bean.checkCount > 0)
                        bean.checkCount--;
                }
            }
        });
        // Final local so the add handler can hand this view to the listener.
        final ImageView add = holder.getView(R.id.item_add);
        holder.getView(R.id.item_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int Total = Integer.parseInt(holder.getText(R.id.item_cnumble).getText().toString());

                // The upper bound is total: with total "3" and the counter at 3, the click changes
                // nothing and reports nothing.
                if (Integer.parseInt(bean.total) > Total) {
                    Total++;
                    holder.setText(R.id.item_cnumble, "" + Total);
                    mListener.add(Integer.parseInt(bean.total), add);
                    bean.checkCount++;
                }
            }
        });
    }

    public void setLsitener(ChangeCoinListener mlistener) {
        this.mListener = mlistener;
    }
}
