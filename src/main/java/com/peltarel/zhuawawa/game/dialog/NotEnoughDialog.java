/*
 * Offers close, earn-coin and recharge actions in a dialog and forwards the last two to the
 * NotEnoughListener passed to showNoEnough. Only the close icon dismisses. The earn and recharge
 * handlers leave the dialog open and pass it to the listener, which decides whether to dismiss it.
 * dismiss drops the listener, so earn and recharge clicks after that do nothing.
 */
package com.peltarel.zhuawawa.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.utils.DialogUtil;

import com.peltarel.zhuawawa.R;

public class NotEnoughDialog extends Dialog {


    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.btn_earn)
    Button mBtnEarn;
    @BindView(R.id.btn_recharge)
    Button mBtnRecharge;
    private NotEnoughListener mNotEnoughListener;

    @OnClick({R.id.iv_close, R.id.btn_earn, R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_earn:
                if (mNotEnoughListener != null) {
                    mNotEnoughListener.onGoEarnCoin(NotEnoughDialog.this);
                }
                break;
            case R.id.btn_recharge:
                if (mNotEnoughListener != null) {
                    mNotEnoughListener.onGoRecharge(NotEnoughDialog.this);
                }
                break;
        }
    }

    public NotEnoughDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_no_enough);
        DialogUtil.adjustDialogLayout(this, true, false);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);
    }

    public void showNoEnough(NotEnoughListener listener) {
        mNotEnoughListener = listener;
        show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Because the listener is cleared here, a later showNoEnough call must pass it again.
        mNotEnoughListener = null;
    }

    public interface NotEnoughListener {
        void onGoEarnCoin(NotEnoughDialog dialog);

        void onGoRecharge(NotEnoughDialog dialog);
    }
}
