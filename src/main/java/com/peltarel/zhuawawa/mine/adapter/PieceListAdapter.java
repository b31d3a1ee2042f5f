/*
 * Lists per-item piece progress in piece_list_list_item rows, with an owned/total count and a
 * compose button whose look and action depend on the owned count. With 3 or more pieces, tapping
 * the button opens a confirmation dialog, and confirming calls CommonProto.composePiece with the
 * item's wawa_id. On success the host's SynthesisSuccessCallback runs and the server message is
 * toasted. On failure the error message is toasted.
 */
package com.peltarel.zhuawawa.mine.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.dialog.AddressDialog;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.home.ComposePiece;
import com.peltarel.zhuawawa.home.PieceListBean;
import com.peltarel.zhuawawa.mine.activity.MyGamePieceActivity;

/**
 * 我的碎片合成列表数据adapter
 */

public class PieceListAdapter extends BaseRecyclerAdapter<PieceListBean.DataBean> {


    private final MyGamePieceActivity mContext;
    /**
     * Has to be non-null, because it is invoked without a check when composing succeeds.
     */
    private SynthesisSuccessCallback synthesisSuccessCallback;

    public PieceListAdapter(MyGamePieceActivity context, SynthesisSuccessCallback callback) {
        this.synthesisSuccessCallback = callback;
        mContext = context;
    }

    @Override
    public void onBindViewHolder(final CommonHolder holder, int position) {
        holder.getContext();
        final PieceListBean.DataBean dataBean = mData.get(position);
        holder.setText(R.id.name_tv, dataBean.getGiftname());
        // Shows owned over total, for example "2/5".
        holder.setText(R.id.price_tv, dataBean.getMy_piece_num() + "/" + dataBean.getMy_total_piece());
        TextView textView = holder.getText(R.id.have_pieces_tv);
        // my_piece_num is parsed as an int and compared with 3; the total is not consulted. Below
        // 3 the button gets the not-owned background and a do-nothing listener. That replaces the
        // listener left by the holder's previous item, so a recycled row cannot start composing.
        if (Integer.parseInt(dataBean.getMy_piece_num()) < 3) {
            textView.setBackground(mContext.getResources().getDrawable(R.mipmap.no_have_tv_bg));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        } else {
            textView.setBackground(mContext.getResources().getDrawable(R.mipmap.have_piece_bg));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dataBean is captured per bind, so the dialog uses this row's wawa_id.
                    showSynthesisDialog(dataBean.getWawa_id());
                }
            });
        }
        // Loads the item icon with the activity as Glide context, a placeholder, no animation and
        // full disk caching.
        Glide.with(mContext)
                .load(dataBean.getGifticon())
                .placeholder(R.mipmap.ic_home_placeholder)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new ImageViewTarget<GlideDrawable>(holder.getImage(R.id.piece_detail_list_item_iv)) {
                    @Override
                    protected void setResource(GlideDrawable resource) {
                        holder.getImage(R.id.piece_detail_list_item_iv).setImageDrawable(resource);
                    }
                });

    }

    /**
     * Only a positive button is configured here, and confirming it calls sureSynthesis with the
     * captured id.
     */
    private void showSynthesisDialog(final String wawa_id) {
        AddressDialog.Builder builder = new AddressDialog.Builder(mContext);
        builder.setTitle("是否进行合成？");
        builder.setPositiveButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sureSynthesis(wawa_id);
            }
        });
        builder.show();
    }

    private void sureSynthesis(final String wawa_id) {

        // The request is asynchronous, and one of the two callbacks runs after it completes, using
        // mContext for the toast.
        CommonProto.get().composePiece(wawa_id, new HttpProtocol.Callback<ComposePiece>() {
            @Override
            public void onSuccess(ComposePiece bean) {
                // The host is notified before the server's message is shown.
                synthesisSuccessCallback.onSynthesisSuccess();
                Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(int code, ErrorMsgException throwable) {
                Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.piece_list_list_item;
    }

    /**
     * Implemented by the host to react after pieces have been composed successfully.
     */
    public interface SynthesisSuccessCallback {
        void onSynthesisSuccess();
    }

}
