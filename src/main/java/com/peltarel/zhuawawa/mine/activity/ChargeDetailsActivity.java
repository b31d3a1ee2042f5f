/*
 * Shows the details of one charge record. It reads the "id" extra from the launching intent,
 * requests that record through MineNetWorkHttp, and on success fills six text views from the
 * response's data object; on failure it only shows the error message in a toast. The bound view
 * fields are first used after super.onCreate returns, so they must be populated by then.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.mine.bean.ChargeDetailsBean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;

public class ChargeDetailsActivity extends BaseActivity{

    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.charge_money)
    TextView mChargeMoney;
    @BindView(R.id.pay_status)
    TextView mPayStatus;
    @BindView(R.id.pay_type)
    TextView mPayType;
    @BindView(R.id.product)
    TextView mProduct;
    @BindView(R.id.order_number)
    TextView mOrderNumber;
    @BindView(R.id.time)
    TextView mTime;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_charge_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        initData();
    }

    private void initData() {
        // "id" is the key ChargeRecordActivity uses to pass the tapped record's oid; without that
        // extra, id is null and is sent to the request unchanged.
        String id = getIntent().getStringExtra("id");
        MineNetWorkHttp.get().getChargerRecordDetail(id, new HttpProtocol.Callback<ChargeDetailsBean>() {
            @Override
            public void onSuccess(ChargeDetailsBean bean) {
               getData(bean);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });
    }

    private void getData(ChargeDetailsBean bean) {
        // The amount is shown as a negative sum followed by the yuan label; for example, money "6"
        // displays "-6" plus the yuan text.
        mChargeMoney.setText("-"+bean.data.money+getString(R.string.yuan));
        // Only status "1" (success) and "0" (fail) set a label; any other value leaves the view's
        // existing text.
        switch (bean.data.status) {
            case "1":
                mPayStatus.setText(getString(R.string.charge_sucess));
                break;
            case "0":
                mPayStatus.setText(getString(R.string.charge_fail));
                break;
        }
        // Type codes "1", "2", "3" and "5" map to payment labels; any other code, including "4",
        // leaves the field unchanged.
        switch (bean.data.type) {
            case "1":
                mPayType.setText(getString(R.string.wexin_pay));
                break;
            case "2":
                mPayType.setText(getString(R.string.alipay));
                break;
            case "3":
                mPayType.setText(getString(R.string.paypal_pay));
                break;
            case "5":
                mPayType.setText(R.string.huaweipayfunc);
                break;
        }
        mProduct.setText(bean.data.log);
        mOrderNumber.setText(bean.data.oid);
        // The raw ctime value is converted to display text by the inherited formartTime before it
        // is shown.
        mTime.setText(formartTime(bean.data.ctime));
    }
}
