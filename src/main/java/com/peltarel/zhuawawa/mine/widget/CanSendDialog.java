/*
 * Dialog where the user picks how many of each wawa to ship and confirms the shipment.
 * CanSendAdapter renders the items and calls add or subtract on this dialog for each step, which
 * keeps a running total in mSandNumber and refreshes the label. Confirming needs a total of at
 * least two; the items with a positive checkCount are then copied into Wawa objects and passed to
 * SendWawaAddressActivity. dismiss clears the adapter and the total, so each showing starts empty
 * and must be refilled through updateView.
 */
package com.peltarel.zhuawawa.mine.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.ToastUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.activity.SendWawaAddressActivity;
import com.peltarel.zhuawawa.mine.adapter.CanSendAdapter;
import com.peltarel.zhuawawa.mine.bean.DialogExchangeGiftBean;
import com.peltarel.zhuawawa.mine.bean.Wawa;
import com.peltarel.zhuawawa.mine.interfaces.ChangeCoinListener;
import com.peltarel.zhuawawa.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class CanSendDialog extends AlertDialog implements View.OnClickListener , ChangeCoinListener {
    private RecyclerView mRecyclerView;
    private CanSendAdapter mAdapter;
    private Button sure_send;
    private Context mContext;
    private TextView number;
    private ImageView delete;
    /**
     * Running total of chosen units, changed only by add, subtract and the reset in dismiss; it
     * has no bounds of its own.
     */
    private int mSandNumber = 0;
    public CanSendDialog(Context context) {
        super(context , R.style.MyDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.can_send_dialog);
        mRecyclerView = findViewById(R.id.rv);
        sure_send = findViewById(R.id.sure_send);
        number = findViewById(R.id.number);
        delete = findViewById(R.id.img_delect);
        // Shows the starting total of 0 before the adapter exists, so the label is never left
        // blank.
        updateNumber();
        sure_send.setOnClickListener(this);
        delete.setOnClickListener(this);
        mAdapter = new CanSendAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Registers this dialog as the adapter's ChangeCoinListener; without it, add and subtract
        // are never called and the total stays 0.
        mAdapter.setLsitener(this);
    }

    private void updateNumber() {
        // The string resource is formatted with the total and rendered as HTML, so the markup in
        // the resource text is applied.
        number.setText(CommonUtil.fromHtml(mContext.getString(R.string.my_child_text22 ,Integer.valueOf(mSandNumber))));
    }

    /**
     * mAdapter is created in onCreate, which runs on the first show; calling this before show
     * throws NullPointerException.
     */
    public void updateView(DialogExchangeGiftBean dialogExchangeGiftBean) {
        mAdapter.setNewData(dialogExchangeGiftBean.data);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.sure_send) {//确认发货
            // Zero gets the text77 toast here; a total of exactly 1 passes this check and is
            // rejected in getData with text86.
            if (mSandNumber > 0) {
                getData();
            } else {
                ToastUtil.show(mContext, mContext.getString(R.string.text77));
            }

        } else if (i == R.id.img_delect) {//销毁
            dismiss();
        }
    }

    @Override
    public void subtract(int position, ImageView imageView) {
        // Not clamped at zero; the total matches the adapter only while it calls subtract once for
        // each unit it removes.
        mSandNumber--;
        updateNumber();
    }

    @Override
    public void add(int position, ImageView imageView) {
        mSandNumber++;
        updateNumber();
    }

    private void getData() {
        // For example, a total of 1 shows the text86 toast and returns without building any list
        // or launching anything.
        if(mSandNumber < 2) {
            ToastUtil.show(mContext ,mContext.getString(R.string.text86));
            return;
        }

        List<DialogExchangeGiftBean.DataBean> data = mAdapter.getData();
        ArrayList<Wawa> wawas = new ArrayList<>();
        for (DialogExchangeGiftBean.DataBean datum : data) {
            // Only items the user chose are sent. For example, checkCounts 2, 0 and 1 give two
            // Wawa entries with num 2 and num 1.
            if (datum.checkCount > 0) {
                Wawa wawa = new Wawa();
                wawa.wawa_id = datum.wawa_id;
                wawa.gifticon = datum.gifticon;
                wawa.giftname = datum.giftname;
                wawa.num = datum.checkCount;
                wawas.add(wawa);
            }
        }
        // On a true result the dialog closes and resets; on false the toast shows and the
        // selections stay, so the user can retry.
        if (SendWawaAddressActivity.launch(mContext, wawas)) {
            dismiss();
        } else {
            ToastUtil.show(mContext, R.string.get_fail);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the adapter and total on every dismiss means data from updateView lasts for one
        // showing only.
        mAdapter.clear();
        mSandNumber = 0;
        updateNumber();
    }

    @Override
    public void show() {
        super.show();
    }
}
