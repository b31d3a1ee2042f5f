/*
 * Binds shipment records to rows that show the waybill number, recipient name and phone, address,
 * time, a status label and the goods in a nested list. Status codes 1, 2 and 3 set the label, its
 * color, the courier line and whether the button row shows. A tap on the confirm control goes to
 * the listener from setListener, together with the record and its position.
 */
package com.peltarel.zhuawawa.mine.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.activity.AllWaybillActivity;
import com.peltarel.zhuawawa.mine.bean.AllWayBillBean;
import com.peltarel.zhuawawa.mine.interfaces.SureGetGiftLinstener;

import java.text.SimpleDateFormat;

/**
 * 我的运送记录
 */
public class AllWayBillAdapter extends BaseRecyclerAdapter<AllWayBillBean.DataBean> {

    private final AllWaybillActivity mContext;
    /**
     * One formatter is shared by all rows; its pattern breaks the date and the time onto two
     * lines.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd\nHH:mm:ss");
    private SureGetGiftLinstener listener;

    public AllWayBillAdapter(AllWaybillActivity context) {
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        AllWayBillBean.DataBean data = getItem(position);
        holder.setText(R.id.item_numble, data.waybillno);
        holder.setText(R.id.item_name, data.uname + " " + data.phone);
        // The address and its detail are joined with no separator between them.
        holder.setText(R.id.item_address, data.addr + data.addr_info);
        // ctime is in seconds and is scaled by 1000L to milliseconds before formatting.
        holder.setText(R.id.item_time1, mFormat.format(data.ctime * 1000L));
        RelativeLayout btnly = holder.getView(R.id.btn_ly);

        TextView status = holder.getText(R.id.item_status);

        switch (data.status) {
            case "1":
                // 正在运送
                status.setText(mContext.getResources().getString(R.string.tv_my_gift_4));
                holder.setText(R.id.item_bill_num, mContext.getResources().getString(R.string.text16));
                btnly.setVisibility(View.GONE);
                status.setTextColor(mContext.getResources().getColor(R.color.btn_pink));
                break;
            case "2":
                // 已完成，已发货
                status.setText(mContext.getResources().getString(R.string.tv_my_gift_5));
                // The courier line reads the text17 string, two spaces, the tracking number, a
                // space and the courier name.
                holder.setText(R.id.item_bill_num, mContext.getResources().getString(R.string.text17) + "  " + data.kdno
                        + " " + data.kdname);
                // Only status 2 shows the button row; statuses 1 and 3 hide it.
                btnly.setVisibility(View.VISIBLE);
                status.setTextColor(mContext.getResources().getColor(R.color.sended));
                break;
            case "3":
                // 已确认收货
                status.setText(mContext.getResources().getString(R.string.alsure));
                holder.setText(R.id.item_bill_num,
                        mContext.getString(R.string.text17) + "  " + data.kdno + " " + data.kdname);
                status.setTextColor(mContext.getResources().getColor(R.color.color_999));
                btnly.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Each bind builds a fresh inner adapter and layout manager for the record's goods, so a
        // recycled row never shows the goods of the record it held before.
        GiftListAdapter giftListAdapter = new GiftListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        giftListAdapter.setNewData(data.getGoods());
        recyclerView.setAdapter(giftListAdapter);
        RecyclerViewUtil.setNestedScrolling(recyclerView);

        holder.getText(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must be set before this tap, or the call throws a NullPointerException.
                listener.sureGet(data, position);
            }
        });
    }

    public void setListener(SureGetGiftLinstener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_all_waybill;
    }
}
