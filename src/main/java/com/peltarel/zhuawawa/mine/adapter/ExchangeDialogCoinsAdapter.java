/*
 * Binds each DialogExchangeGiftBean.DataBean into item_dialog_exhcange_coins with its name, an "x"
 * total, a circular icon and a chosen-count stepper. bean.checkCount holds the selection. On bind,
 * the counter text and the enabled state of both buttons are set from it, and they are refreshed
 * after every click. Each accepted step reports bean.needcoin and the pressed button to the
 * ChangeCoinListener given through setLsitener.
 */
package com.peltarel.zhuawawa.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;
import cn.ralvefen.commonlibrary.utils.glide.transform.CircleTransform;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.bean.DialogExchangeGiftBean;
import com.peltarel.zhuawawa.mine.interfaces.ChangeCoinListener;
import com.peltarel.zhuawawa.utils.CommonUtil;

import java.util.Locale;

public class ExchangeDialogCoinsAdapter extends BaseRecyclerAdapter<DialogExchangeGiftBean.DataBean> {

    /**
     * Shared Glide builder with full disk caching; the circle transform is added per load, not
     * here.
     */
    private final DrawableRequestBuilder<String> mRequestBuilder;
    private ChangeCoinListener mListener;

    public ExchangeDialogCoinsAdapter(Object host) {
        mRequestBuilder = GlideUtil.getRequestManager(host).fromString()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    public int getItemLayoutId(int type) {
        return R.layout.item_dialog_exhcange_coins;
    }

    @Override
    public void onBindViewHolder(final CommonHolder holder, int position) {
        final DialogExchangeGiftBean.DataBean bean = getItem(position);
        holder.setText(R.id.item_title, bean.giftname);
        // total is an int formatted with %d, so 5 becomes "x5"; the default locale decides how the
        // digits are written.
        holder.setText(R.id.item_numble, String.format(Locale.getDefault(), "x%d", bean.total));
        // Each bind creates a new CircleTransform from the holder's context to crop the icon
        // round.
        mRequestBuilder.load(bean.gifticon)
                .transform(new BitmapTransformation[]{new CircleTransform(holder.getContext())})
                .into(holder.getImage(R.id.item_img));

        final TextView cnumble = holder.getText(R.id.item_cnumble);

        // At bind time the counter text and button states come from bean.checkCount.
        int Total = bean.checkCount;
        cnumble.setText(String.valueOf(Total));

        final ImageView subtract = holder.getView(R.id.item_subtract);
        // Subtract is disabled at 0 and add is disabled once the count reaches total; with
        // checkCount 2 of total 2, subtract is enabled and add is disabled.
        subtract.setEnabled(Total > 0);

        final ImageView add = holder.getView(R.id.item_add);
        add.setEnabled(Total < bean.total);

        subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the count through CommonUtil.parseInt on the counter text, while the add
                // handler uses Integer.parseInt.
                int Total = CommonUtil.parseInt(cnumble.getText());
                if (Total > 0) {
                    Total--;
                    holder.setText(R.id.item_cnumble, String.valueOf(Total));
                    // Reports the per-item needcoin, not the count, for each step down.
                    mListener.subtract(bean.needcoin, subtract);
                    if (bean.checkCount > 0)
                        bean.checkCount--;
                }
                // Button states are recomputed even when no step was taken, so they always match
                // the counter after a click.
                subtract.setEnabled(Total > 0);
                add.setEnabled(Total < bean.total);
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int Total = Integer.parseInt(holder.getText(R.id.item_cnumble).getText().toString());

                // A step up happens only while the count is below total.
                if (bean.total > Total) {
                    Total++;
                    holder.setText(R.id.item_cnumble, String.valueOf(Total));
                    mListener.add(bean.needcoin, add);
                    bean.checkCount++;
                }
                subtract.setEnabled(Total > 0);
                add.setEnabled(Total < bean.total);
            }
        });
    }

    public void setLsitener(ChangeCoinListener mlistener) {
        this.mListener = mlistener;
    }
}
