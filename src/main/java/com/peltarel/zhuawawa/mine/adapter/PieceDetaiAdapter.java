/*
 * Shows each piece of one item in piece_detail_list_item rows with a name plus row number, the
 * owned count, an owned/not-owned badge and a Glide-loaded icon. Each bind first resets the row to
 * the layout's own styling, captured from the views on that holder's first bind and kept as a view
 * tag. It then applies the "not owned" styling only when the count is "0". Items are read from
 * mData directly, and getItemCount returns its size.
 */
package com.peltarel.zhuawawa.mine.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.PieceDetailBean;
import com.peltarel.zhuawawa.home.activity.PieceDetailActivity;

/**
 * 我的碎片绑定网络数据adapter
 */

public class PieceDetaiAdapter extends BaseRecyclerAdapter<PieceDetailBean.DataBean.PiecesBean> {


    /**
     * Passed to Glide.with, so image loads follow this activity's lifecycle.
     */
    private final PieceDetailActivity mContext;

    public PieceDetaiAdapter(PieceDetailActivity context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(final CommonHolder holder, int position) {
        holder.getContext();
        PieceDetailBean.DataBean.PiecesBean datasBean = mData.get(position);
        // The 1-based row number is appended, so the third row of a piece named "A" reads "A3".
        holder.setText(R.id.name_tv, datasBean.getName()+(position+1));
        holder.setText(R.id.price_tv, "x" + datasBean.getCount());
        // The default badge text is set on every bind so that a reused row does not keep "未拥有"
        // from the zero-count branch.
        holder.setText(R.id.have_pieces_tv, "已拥有");


        // A custom ImageViewTarget puts the loaded drawable on the image view directly, with a
        // placeholder, no animation and full disk caching.
        Glide.with(mContext)
                .load(datasBean.getGifticon())
                .placeholder(R.mipmap.ic_home_placeholder)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new ImageViewTarget<GlideDrawable>(holder.getImage(R.id.piece_detail_list_item_iv)) {
                    @Override
                    protected void setResource(GlideDrawable resource) {
                        holder.getImage(R.id.piece_detail_list_item_iv).setImageDrawable(resource);

                    }
                });
        // Recycled rows start from the layout's own style, kept on the row view on first bind.
        Object[] defaults = (Object[]) holder.getView(R.id.piece_detail_list_item_rlt).getTag(R.id.piece_detail_list_item_rlt);
        // On a holder's first bind there is no tag yet. The row background, three text colour
        // lists, the badge background and the price text's compound drawables are captured into
        // slots 0–5, which is the order the casts below rely on.
        if (defaults == null) {
            defaults = new Object[]{holder.getView(R.id.piece_detail_list_item_rlt).getBackground(),
                    holder.getText(R.id.name_tv).getTextColors(), holder.getText(R.id.price_tv).getTextColors(),
                    holder.getText(R.id.have_pieces_tv).getTextColors(), holder.getText(R.id.have_pieces_tv).getBackground(),
                    holder.getText(R.id.price_tv).getCompoundDrawables()};
            // The tag is stored on the row view under its own id, so the saved style belongs to
            // this holder and survives recycling.
            holder.getView(R.id.piece_detail_list_item_rlt).setTag(R.id.piece_detail_list_item_rlt, defaults);
        }
        // Restoring before the count check is what undoes an earlier "not owned" styling when the
        // holder is reused for an owned piece.
        holder.getView(R.id.piece_detail_list_item_rlt).setBackground((Drawable) defaults[0]);
        holder.getText(R.id.name_tv).setTextColor((ColorStateList) defaults[1]);
        holder.getText(R.id.price_tv).setTextColor((ColorStateList) defaults[2]);
        holder.getText(R.id.have_pieces_tv).setTextColor((ColorStateList) defaults[3]);
        holder.getText(R.id.have_pieces_tv).setBackground((Drawable) defaults[4]);
        Drawable[] compound = (Drawable[]) defaults[5];
        holder.getText(R.id.price_tv).setCompoundDrawables(compound[0], compound[1], compound[2], compound[3]);
        // Only the exact string "0" counts as not owned. A null count or "00" keeps the owned
        // styling.
        if ("0".equals(datasBean.getCount())){
            holder.getView(R.id.piece_detail_list_item_rlt).setBackground(holder.getContext().getResources().getDrawable(R.mipmap.no_have_piece_bg));
            holder.getText(R.id.name_tv).setTextColor(holder.getContext().getResources().getColor(R.color.color_no_have_piece));
            holder.getText(R.id.price_tv).setTextColor(holder.getContext().getResources().getColor(R.color.color_no_have_piece));
            holder.getText(R.id.have_pieces_tv).setTextColor(holder.getContext().getResources().getColor(R.color.white));
            holder.setText(R.id.have_pieces_tv, "未拥有");
            holder.getText(R.id.have_pieces_tv).setBackground(holder.getContext().getResources().getDrawable(R.mipmap.no_have_tv_bg));
            Drawable img = holder.getContext().getResources().getDrawable(R.mipmap.suipian_top);
            // setCompoundDrawables uses the drawable's own bounds, so the bounds are set to its
            // minimum size or the icon would not draw.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            holder.getText(R.id.price_tv).setCompoundDrawables(img,null,null,null);


        }

    }

    @Override
    public int getItemCount() {
        // The size comes straight from mData, which therefore has to be non-null when the list
        // asks for its count.
        return mData.size();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.piece_detail_list_item;
    }

}
