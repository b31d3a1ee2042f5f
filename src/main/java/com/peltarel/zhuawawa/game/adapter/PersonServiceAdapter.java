/*
 * Lists service offers, each showing its content text and its coin cost. When a row's putChild
 * area is tapped, the item's id is passed to the ServiceSendLinstener given via setListener. The
 * listener field is read only at click time, so it must be set before any row is tapped.
 */
package com.peltarel.zhuawawa.game.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.bean.PersonServiceBean;
import com.peltarel.zhuawawa.mine.interfaces.ServiceSendLinstener;

/**
 * Description:服务列表适配器
 */

public class PersonServiceAdapter extends BaseRecyclerAdapter<PersonServiceBean.DataBean> {
    private final Context mContext;

    private ServiceSendLinstener listener;

    public PersonServiceAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.person_service_item;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        final PersonServiceBean.DataBean item = getItem(position);

        TextView   textView   = (TextView) holder.getText(R.id.content);
        TextView   coinsView  = holder.getText(R.id.coins);
        textView.setText(item.content);
        // The coin count is followed directly by the wawa_coins string; for example, 10 becomes
        // "10" plus that suffix, with no space added.
        coinsView.setText(item.coin+mContext.getResources().getString(R.string.wawa_coins));

        LinearLayout putChild=holder.getView(R.id.putChild);

        // A new listener is attached on every bind, so a recycled row sends the id of the item it
        // currently shows.
        putChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.sendService(item.id);
            }
        });

    }

    /**
     * Replaces any earlier listener; rows that are already bound use the new one, because they
     * read the field on each click.
     */
    public void setListener(ServiceSendLinstener linstener){
        listener=linstener;
    }


}
