/*
 * Lets the user pick items from a list to exchange for coins, shows the running coin total, and
 * submits the exchange after a confirmation dialog. The adapter reports each change through add
 * and subtract with a coin amount, which updates mAllCoins and the HTML-formatted total.
 * updateView must come after onCreate, because the adapter is created there. A successful exchange
 * closes the dialog, calls the success listener and posts MyChildChangeEvent on the default
 * EventBus.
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

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.utils.ToastUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.dialog.AddressDialog;
import com.peltarel.zhuawawa.event.MyChildChangeEvent;
import com.peltarel.zhuawawa.mine.adapter.ExchangeDialogCoinsAdapter;
import com.peltarel.zhuawawa.mine.bean.DialogExchangeGiftBean;
import com.peltarel.zhuawawa.mine.interfaces.ChangeCoinListener;
import com.peltarel.zhuawawa.mine.interfaces.ExchangeCoinSucessListener;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.peltarel.zhuawawa.utils.CommonUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExchangeCoinDialog extends AlertDialog implements View.OnClickListener, ChangeCoinListener {
    private Context mContext;
    private RecyclerView mRecyclerView;
    private Button sure_send;
    private TextView number;
    private ImageView delete;
    private ExchangeDialogCoinsAdapter mAdapter;
    /**
     * Coin sum for the current selection. It drives the label and also blocks confirming when it
     * is zero or below.
     */
    private int mAllCoins = 0;
    private ExchangeCoinSucessListener listener;

    public ExchangeCoinDialog(Context context) {
        super(context, R.style.MyDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchange_coin_dialog);
        mRecyclerView = findViewById(R.id.rv);
        sure_send = findViewById(R.id.sure_send);
        number = findViewById(R.id.number);
        delete = findViewById(R.id.img_delect);

        // Shows the starting total of 0 before any callback arrives.
        updateNumber();

        sure_send.setOnClickListener(this);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExchangeCoinDialog.this.dismiss();
            }
        });

        mAdapter = new ExchangeDialogCoinsAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLsitener(this);

    }

    private void updateNumber() {
        number.setText( CommonUtil.fromHtml(
                mContext.getString(R.string.my_child_text20,mAllCoins)));
    }

    public void updateView(DialogExchangeGiftBean dialogExchangeGiftBean) {
        mAdapter.setNewData(dialogExchangeGiftBean.data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_send:
                // A zero or negative total shows a toast instead of the confirmation.
                if(mAllCoins <= 0){
                    ToastUtil.show(mContext, mContext.getString(R.string.text74));
                    return;
                }

                AddressDialog.Builder builder = new  AddressDialog.Builder(mContext);
                // The title shows the total, formatted with my_child_text21, and the positive
                // button starts the request.
                builder.setTitle( mContext.getString(R.string.my_child_text21,mAllCoins));
                builder.setContent("是否确定兑换？");
                builder.setPositiveButton(R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
                builder.show();


                break;
        }
    }

    private void getData() {
        // Collects id:count pairs for items with checkCount above zero. For example, 3:1,7:2, is
        // cut to 3:1,7:2. At least one checked item is needed, because the cut drops the last
        // character.
        List<DialogExchangeGiftBean.DataBean> checkList = (List<DialogExchangeGiftBean.DataBean>) mAdapter.getData();
        StringBuilder stringBuilder = new StringBuilder();
        for (DialogExchangeGiftBean.DataBean data : checkList) {
            if (data.checkCount > 0) {
                stringBuilder.append(data.wawa_id).append(":").append(data.checkCount).append(",");
            }
        }
        //wawa_id:count,wawa_id:count   娃娃id,数量   用,拼接
        String wawaIdString = stringBuilder.substring(0, stringBuilder.length() - 1);
        MineNetWorkHttp.get().exchangecoins(wawaIdString, new HttpProtocol.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                ExchangeCoinDialog.this.dismiss();
                // listener must have been set through setExchangeSucessListener before an exchange
                // succeeds.
                listener.exchangeCoinSucess();
                EventBus.getDefault().post(new MyChildChangeEvent());
            }

            @Override
            public void onFailed(int errCode, ErrorMsgException errMsg) {
                ToastUtil.show(mContext, errMsg.getMessage());
            }
        });

    }

    public void setExchangeSucessListener(ExchangeCoinSucessListener listener) {

        this.listener = listener;
    }


    @Override
    public void subtract(int allCoin, ImageView add) {
        mAllCoins -= allCoin;
        updateNumber();
    }

    @Override
    public void add(int allCoin, ImageView add) {
        mAllCoins += allCoin;
        updateNumber();

    }
}
