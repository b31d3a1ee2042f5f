/*
 * Dialog for trading body pieces for a gift: updateView shows the gift, its required count and the
 * list of pieces the user can pick. The remaining-count TextView holds the counter: the adapter's
 * selectWaWa callback raises or lowers it, and the exchange button is enabled only when it reaches
 * zero. Pressing the button sends the picked pieces with the gift id through MineNetWorkHttp
 * behind a waiting dialog. Success closes this dialog, opens a result dialog and notifies the
 * optional ExchangeScuessListener; failure shows the error and closes this dialog. show must come
 * before updateView, because the views and adapter are created in onCreate.
 */
package com.peltarel.zhuawawa.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.dialog.WaitingDialog;
import cn.ralvefen.commonlibrary.utils.ToastUtil;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.mine.adapter.DialogExchangeGitAdapter;
import com.peltarel.zhuawawa.mine.bean.BodyNumListBean;
import com.peltarel.zhuawawa.mine.interfaces.ExchangeScuessListener;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;

import java.util.List;

public class DialogExchangeGift extends Dialog implements View.OnClickListener {

    private TextView mNums;
    private TextView mName;
    private Context mContext;
    private DialogExchangeGitAdapter mAdapter;
    private RecyclerView mRv;
    private TextView mTvExchange;
    private TextView remainnumber;
    /**
     * Gift id from the last updateView, sent with the exchange request.
     */
    private String mGfitId;
    private ImageView mHeading;
    private ExchangeScuessListener listener;
    /**
     * Last loaded bean, kept so the success dialog can load the gift image after this dialog is
     * gone.
     */
    private BodyNumListBean data;

    public DialogExchangeGift(Context mContext) {
        super(mContext, R.style.MyDialog);
        this.mContext = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange_gift);
        // The order matters: initEvent registers on mAdapter, which getView creates.
        getView();
        initEvent();
    }

    public void getView() {
        ImageView tvClose = findViewById(R.id.img_delect);
        mHeading = findViewById(R.id.heading);
        mName = findViewById(R.id.name);
        mNums = findViewById(R.id.nums);
        mRv = findViewById(R.id.rv);
        mTvExchange = findViewById(R.id.tv_exchange);
        remainnumber = findViewById(R.id.remain_number);
        tvClose.setOnClickListener(this);
        mAdapter = new DialogExchangeGitAdapter(mContext, mContext);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setAdapter(mAdapter);
    }

    public void initEvent() {
        mAdapter.setExchangeWaWatLsitener(new DialogExchangeGitAdapter.ExchangeWaWaListener() {
            @Override
            public void selectWaWa(int status) {
                // The displayed text is the counter's only storage, so it must hold a decimal
                // integer or parseInt throws NumberFormatException.
                int number = Integer.parseInt(remainnumber.getText().toString());
                // Status 1 adds one and any other status subtracts one. For example, remaining 1
                // and status 0 give 0 and enable the button; status 1 would give 2 and keep it
                // disabled.
                if (status == 1) {
                    number++;
                    // The adapter is told the new remaining count on every change.
                    mAdapter.setNeedCout(number);
                } else {
                    number--;
                    mAdapter.setNeedCout(number);
                }
                remainnumber.setText(number + "");
                if (number == 0) {
                    setBtnStatus(true);
                } else {
                    // Every non-zero result, including a negative one, greys the button and shows
                    // the text76 toast.
                    setBtnStatus(false);

                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    public void updateView(BodyNumListBean bodyNumListBean) {
        mName.setText(bodyNumListBean.data.gfit_name);
        // nums shows the count followed by a label string; remainnumber gets the bare count so the
        // callback above can parse it.
        mNums.setText(bodyNumListBean.data.convert_num + mContext.getString(R.string.tv_my_gift_8));
        // convert_num is text; it is parsed as an int below, so it must be a decimal integer.
        remainnumber.setText(bodyNumListBean.data.convert_num);
        GlideUtil.loadImg(mContext, bodyNumListBean.data.gfit_img, mHeading);
        data = bodyNumListBean;
        mAdapter.setNewData(data.data.body);
        // Hands the adapter the starting required count, matching the value just placed in
        // remainnumber.
        mAdapter.setNeedCout(Integer.parseInt(data.data.convert_num));
        mGfitId = bodyNumListBean.data.gfit_id;
    }

    //设置按钮状态
    private void setBtnStatus(boolean enable) {
        if (enable) {
            mTvExchange.setClickable(true);
            mTvExchange.setBackgroundResource(R.drawable.shape_txt_30_pink);
            // Each enabling installs a fresh listener; disabling below only clears clickable, so
            // this listener stays attached.
            mTvExchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExchangeGift();
                }
            });
        } else {
            ToastUtil.show(mContext, mContext.getString(R.string.text76));
            mTvExchange.setClickable(false);
            mTvExchange.setBackgroundResource(R.drawable.shape_txt_30_grey);
        }
    }

    //兑换礼物
    private void ExchangeGift() {
        List<BodyNumListBean.DataBean.BodyBean> data1 = mAdapter.getData();
        StringBuilder builder = new StringBuilder();
        for (BodyNumListBean.DataBean.BodyBean bean : data1
                ) {
            if (bean.checkCount > 0) {
                // Builds pairs like "5:2,7:1," from body 5 picked twice and body 7 picked once.
                builder.append(bean.body_id + ":" + bean.checkCount + ",");
            }
        }
        // Drops the trailing comma. Precondition: at least one item has a positive checkCount, or
        // the builder is empty and substring(0, -1) throws StringIndexOutOfBoundsException.
        String sub = builder.substring(0, builder.length() - 1);
        final WaitingDialog waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setMessage(getContext().getResources().getString(R.string.wait));
        waitingDialog.show();
        // Both outcomes close this dialog; only success opens the result dialog and notifies the
        // listener, when the opener set one.
        MineNetWorkHttp.get().exchangeGift(mGfitId, sub, new HttpProtocol.Callback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean data) {
                waitingDialog.dismiss();
                dismiss();
                showSuceessDialog();
                if (listener != null) listener.ExchangeScuess();
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                ToastUtil.show(mContext, e.getMessage());
                waitingDialog.dismiss();
                dismiss();
            }
        });
    }

    public void setExchangeListener(ExchangeScuessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is routed here; the exchange button gets its own listener in
        // setBtnStatus.
        int i = v.getId();
        if (i == R.id.img_delect) {
            dismiss();
        }
    }

    //兑换成功
    private void showSuceessDialog() {
        // Runs after this dialog has been dismissed, so the result gets its own Dialog; the image
        // comes from the bean kept by updateView.
        View contentView = getLayoutInflater().inflate(R.layout.exchange_success, null);
        ImageView candle = contentView.findViewById(R.id.candle);
        ImageView img = contentView.findViewById(R.id.img);
        GlideUtil.loadImg(mContext, data.data.gfit_img, img);
        final Dialog dialog = new Dialog(mContext, R.style.CommonDialogStyle);
        dialog.setContentView(contentView);
        dialog.show();
        // Tapping the candle view closes only the success dialog.
        candle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }
}
