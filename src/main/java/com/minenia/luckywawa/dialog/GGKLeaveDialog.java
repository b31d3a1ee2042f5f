package com.minenia.luckywawa.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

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

/**
 * Asks before leaving a scratch card. Leaving (cancel_tv) records the card on the server through
 * setRefreshGGK and closes the card screen; close and play-again keep the user on the card.
 */
public class GGKLeaveDialog extends Dialog {
    @BindView(R.id.btn_close)
    CEImageView mBtnClose;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.btn_play_again)
    CETextView mBtnPlayAgain;

    private Activity activity;
    private String scratch_id = "";

    public GGKLeaveDialog(@NonNull Activity activity) {
        super(activity, R.style.TranslucentDialogStyle);
        this.activity = activity;
        setContentView(R.layout.ggk_leave_dialog);
        DialogUtil.adjustDialogLayout(this, true, true);
        ButterKnife.bind(this);
    }

    public void setScratch_id(String scratch_id) {
        this.scratch_id = scratch_id;
    }

    @OnClick({R.id.btn_close, R.id.cancel_tv, R.id.btn_play_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                // The result is not waited for: the screen closes whatever the server answers.
                CommonProto.get().setRefreshGGK(scratch_id, new HttpProtocol.Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException e) {
                    }
                });
                dismiss();
                activity.finish();
                break;
            default:
                dismiss();
                break;
        }
    }
}
