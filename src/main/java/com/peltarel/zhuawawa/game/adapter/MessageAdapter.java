/*
 * Keeps a chat-style list of at most MAX_COUNT messages. Each message is rendered as HTML from the
 * name_message template, filled with the sender name and the text. New messages are appended at
 * the end, and the RecyclerView is scrolled to show them.
 */
package com.peltarel.zhuawawa.game.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.game.model.intfc.MessageItem;

/**
 * Description:消息列表适配器
 */

public class MessageAdapter<T extends MessageItem> extends BaseRecyclerAdapter<T> {
    private final RecyclerView mRecyclerView;
    private static final int MAX_COUNT = 20;

    public MessageAdapter(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_message;
    }

    @Override
    public void onBindViewHolder(CommonHolder viewHolder, int position) {
        MessageItem info = getItem(position);

        TextView messageView = (TextView) viewHolder.getText(R.id.tv_message);
        // Html.fromHtml lets the name_message template style the name and message parts.
        messageView.setText(Html.fromHtml(viewHolder.getResource().getString(R.string.name_message, info.getName(), info.getMessage())));
    }

    @Override
    public void addData(T data) {
        // Once 20 items are shown, the oldest item at index 0 is removed before anything is
        // appended, so the count stays at 20.
        if (getItemCount() == MAX_COUNT) {
            mData.remove(0);
            notifyItemRemoved(0);
        }
        if (data == null) {
            return;
        }
        mData.add(data);
        notifyItemInserted(mData.size() - 1);
        // Scrolling after the insert notification keeps the newest message in view.
        mRecyclerView.scrollToPosition(getItemCount() - 1);
    }


}
