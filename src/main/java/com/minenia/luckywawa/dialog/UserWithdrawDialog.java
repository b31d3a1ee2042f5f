/*
 * Shows a dialog that sends a saveProfitAchieve request as soon as it is constructed, ignoring the
 * result. One button opens WithdrawActivity and closes the dialog; the other only closes it.
 * ButterKnife routes both buttons to onViewClicked, which switches on the view id.
 */
package com.minenia.luckywawa.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.utils.DialogUtil;

import com.tellario.clickeffect.CEImageView;
import com.tellario.clickeffect.CETextView;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.home.CommonProto;
import com.minenia.luckywawa.R;
import com.minenia.luckywawa.activity.WithdrawActivity;

public class UserWithdrawDialog extends Dialog{

    private Activity activity;
    @BindView(R.id.btn_play_again)
    CETextView mBtnPlayAgain;
    @BindView(R.id.btn_close)
    CEImageView mBtnClose;


    public UserWithdrawDialog(@NonNull Activity activity) {
        super(activity, R.style.TranslucentDialogStyle);
        this.activity = activity;
        setContentView(R.layout.user_withdraw_dialog);
        DialogUtil.adjustDialogLayout(this,true,true);
        ButterKnife.bind(this);
        // Runs on every construction, so each new instance sends the request again, whether or not
        // it is ever shown.
        initData();
    }

    private void initData() {
        CommonProto.get().saveProfitAchieve(new HttpProtocol.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {

            }

            @Override
            public void onFailed(int code, ErrorMsgException error) {

            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({ R.id.btn_close, R.id.btn_play_again })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_play_again:
                // Starts the withdraw screen from the stored activity first, then dismisses the
                // dialog.
                Intent intent = new Intent(activity, WithdrawActivity.class);
                activity.startActivity(intent);
                dismiss();
                break;
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    public interface SuccessDialogListener{
        public void onClickGoOn();
        public void onClickCancel();
    }

}
