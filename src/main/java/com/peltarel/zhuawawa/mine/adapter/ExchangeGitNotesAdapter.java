/*
 * Shows GetConvertListBean.DataBean records as item_exchange_gift_note rows with name, time,
 * image, and a multi-line text listing the record's body entries. Each body entry becomes one line
 * in the form body_name*body_num.
 */
package com.peltarel.zhuawawa.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.bean.GetConvertListBean;

import java.text.SimpleDateFormat;

public class ExchangeGitNotesAdapter extends BaseRecyclerAdapter<GetConvertListBean.DataBean> {

    private final DrawableRequestBuilder<String> mRequestBuilder;

    public ExchangeGitNotesAdapter(Object host) {
        mRequestBuilder = GlideUtil.getRequestManager(host).fromString()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

    }

    @Override
    public int getItemLayoutId(int type) {
        return R.layout.item_exchange_gift_note;
    }

    @Override
    public void onBindViewHolder(final CommonHolder holder, final int position) {
        GetConvertListBean.DataBean bean = getItem(position);
        holder.setText(R.id.item_name, bean.name);
        // ctime is in seconds, so it is multiplied by 1000 before formatting; a new formatter is
        // built on every bind.
        holder.setText(R.id.item_time, new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss").format(Long.parseLong(bean.ctime) * 1000));
        mRequestBuilder.load(bean.img)
                .into(holder.getImage(R.id.img_show));

        TextView addlys = holder.getView(R.id.add_ly);

        // With no body entries add_ly is cleared and this returns early.
        if (bean.body == null || bean.body.size() <= 0) {
            addlys.setText("");
            return;
        }

        // For entries A with 2 and B with 1, the text is "A*2\nB*1\n", which ends with a newline.
        StringBuilder sb = new StringBuilder();
        for (GetConvertListBean.DataBean.BodyBean bb : bean.body) {
            sb.append(bb.body_name).append("*").append(bb.body_num).append("\n");
        }
        addlys.setText(sb.toString());
    }


    /**
     * Inflates layout_add_view with no parent and sets its text; the caller must attach the
     * returned view, and only the holder's context is used.
     */
    public View addView(String text, CommonHolder holder) {
        LayoutInflater mInflater = LayoutInflater.from(holder.getContext());
        View view = mInflater.inflate(R.layout.layout_add_view, null);
        TextView textView = view.findViewById(R.id.text);
        textView.setText(text);
        return view;
    }
}
