package com.peltarel.zhuawawa.mine.fragment.wawa;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.event.MyChildChangeEvent;
import com.peltarel.zhuawawa.event.WaybillChangeEvent;
import com.peltarel.zhuawawa.mine.bean.DialogExchangeGiftBean;
import com.peltarel.zhuawawa.mine.fragment.SendFragment;
import com.peltarel.zhuawawa.mine.interfaces.ExchangeCoinSucessListener;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.peltarel.zhuawawa.mine.widget.CanSendDialog;
import com.peltarel.zhuawawa.mine.widget.ExchangeCoinDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The first tab of MyChildActivity: the deposited dolls (SendFragment's status "0" grid), with a
 * send button (CanSendDialog, then SendWawaAddressActivity) and an exchange-for-coins button
 * (ExchangeCoinDialog). Both dialogs pick from the deposited dolls grouped by kind
 * (getWawaList). The grid reloads when dolls leave the deposit: an exchange (MyChildChangeEvent)
 * or a shipping request (WaybillChangeEvent).
 */
public class DepositFragment extends SendFragment implements ExchangeCoinSucessListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deposit;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.send_wawa, R.id.exchange_wawa})
    public void onViewClicked(final View view) {
        MineNetWorkHttp.get().getWawaList(new HttpProtocol.Callback<DialogExchangeGiftBean>() {
            @Override
            public void onSuccess(DialogExchangeGiftBean bean) {
                // Each dialog fills its list in onCreate, so it is shown before updateView.
                if (view.getId() == R.id.send_wawa) {
                    CanSendDialog dialog = new CanSendDialog(getActivity());
                    dialog.show();
                    dialog.updateView(bean);
                } else {
                    ExchangeCoinDialog dialog = new ExchangeCoinDialog(getActivity());
                    dialog.setExchangeSucessListener(DepositFragment.this);
                    dialog.show();
                    dialog.updateView(bean);
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });
    }

    @Override
    public void exchangeCoinSucess() {
        showToast(getString(R.string.deposit_exchange_success));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyChildChanged(MyChildChangeEvent event) {
        refreshLayout.startRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWaybillChanged(WaybillChangeEvent event) {
        refreshLayout.startRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
