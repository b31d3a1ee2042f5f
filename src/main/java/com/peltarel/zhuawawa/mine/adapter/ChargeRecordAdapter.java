/*
 * Fills the rows of a payment record list with a time, amount, message, result label and channel
 * icon, and hands a tapped row's record to the ChargeRecordListener set through setListener.
 * Status 1 shows success with the message, and status 0 shows failure with the message hidden.
 * Other values keep the recycled row's previous styling.
 */
package com.peltarel.zhuawawa.mine.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.activity.ChargeRecordActivity;
import com.peltarel.zhuawawa.mine.bean.ChargeRecordBean;
import com.peltarel.zhuawawa.mine.interfaces.ChargeRecordListener;

import java.text.SimpleDateFormat;

public class ChargeRecordAdapter extends BaseRecyclerAdapter<ChargeRecordBean.DataBean> {

    private ChargeRecordListener listener;
    private final ChargeRecordActivity mContext;
    private final SimpleDateFormat mFormat;

    public ChargeRecordAdapter(ChargeRecordActivity context) {
        this.mContext = context;
        // The pattern's newline splits the date and the time onto two lines; the device's default
        // locale and time zone apply.
        mFormat = new SimpleDateFormat("yyyy-MM-dd\nHH:mm:ss");
    }

    public void setListener(ChargeRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ChargeRecordBean.DataBean item = getItem(position);
        // ctime is a string of seconds: parseLong throws on non-numeric text, and multiplying by
        // 1000L gives milliseconds, so "90" becomes 90000.
        holder.setText(R.id.time, mFormat.format(Long.parseLong(item.ctime) * 1000L));
        // The amount always shows with a leading minus and the 元 suffix, whatever its sign in the
        // data.
        holder.setText(R.id.money, "-" + item.money + "元");
        holder.setText(R.id.msg, item.log);

        TextView result = holder.getText(R.id.result);

        switch (item.status) {
            case "1":
                result.setText(mContext.getResources().getString(R.string.charge_sucess));
                result.setTextColor(mContext.getResources().getColor(R.color.charge_success));

                holder.getText(R.id.money).setGravity(Gravity.BOTTOM);
                holder.getText(R.id.msg).setVisibility(View.VISIBLE);
                break;

            case "0":
                result.setText(R.string.charge_fail);
                result.setTextColor(mContext.getResources().getColor(R.color.charge_fail));

                // Centering the amount fills the space that the hidden message leaves.
                holder.getText(R.id.money).setGravity(Gravity.CENTER);
                holder.getText(R.id.msg).setVisibility(View.GONE);
                break;

            default:
                break;

        }

        ImageView img = holder.getView(R.id.img);
        // 支付通道 1微信 2支付宝 3paypal 5华为支付
        switch (item.type) {
            case "1":
                img.setImageResource(R.mipmap.ic_wechatpay);
                break;

            case "2":
                img.setImageResource(R.mipmap.ic_alipay);
                break;

            case "5":
                img.setImageResource(R.mipmap.huaweipay);
                break;

            case "3":
                img.setImageResource(R.mipmap.ic_paypal);
                break;

            // A type other than 1, 2, 3 or 5 keeps the icon from the row's previous binding.
            default:
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must be set before a row is tapped, or this call throws a
                // NullPointerException.
                listener.ChargeRecordItemClick(item);
            }
        });
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.charge_record_item;
    }
}
