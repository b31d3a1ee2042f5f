/*
 * Lets the user enter an invite code and submit it. Building the dialog binds its views and asks
 * the server for the current invite-code status right away. If the status is "1", the edit box is
 * filled with the returned code and made unfocusable, and the submit button is greyed and made
 * unclickable. Submitting sends the edit box text through CommonProto.converCode. On success it
 * shows the server message and closes; on failure it shows the error, and for code -2 it also
 * opens a BindMobileDialog.
 */
package com.minenia.luckywawa.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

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
import com.minenia.luckywawa.bean.InviteCodeStatusBean;

public class InviteCodeDialog extends Dialog {
    @BindView(R.id.btn_close)
    CEImageView mBtnClose;
    @BindView(R.id.btn_play_again)
    CETextView mBtnPlayAgain;
    @BindView(R.id.editText)
    EditText editText;

    private String type = "", number = "", info = "";

    private Activity activity;

    public interface SuccessDialogListener {
        void onClickGoOn();

        void onClickCancel();
    }

    public InviteCodeDialog(@NonNull Activity activity) {
        super(activity, R.style.TranslucentDialogStyle);
        this.activity = activity;
        setContentView(R.layout.invite_code_dialog);
        DialogUtil.adjustDialogLayout(this, true, true);
        ButterKnife.bind(this);
        // initData runs after binding because its callback writes to editText and mBtnPlayAgain.
        initData();
    }

    private void initData() {
        CommonProto.get().getInviteCodeStatus(new HttpProtocol.Callback<InviteCodeStatusBean>() {
            @Override
            public void onSuccess(InviteCodeStatusBean bean) {
                // Only the exact string "1" locks the dialog, and any other status leaves the edit
                // box and button usable.
                if (bean.getData().getStatus().equals("1")){
                    mBtnPlayAgain.setClickable(false);
                    editText.setText(bean.getData().getCode());
                    mBtnPlayAgain.setBackground(activity.getResources().getDrawable(R.mipmap.invite_code_gray));
                    editText.setFocusable(false);
                }

            }

            // A failed status request is ignored, so the dialog stays editable.
            @Override
            public void onFailed(int code, ErrorMsgException e) {
            }
        });

    }

    public void setTypeNumber(String type, String number, String info) {
        this.type = type;
        this.number = number;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({R.id.btn_close, R.id.btn_play_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_play_again:
                requestinviteCode();
                break;
            default:
                break;
        }
    }

    private void requestinviteCode() {
        // Sends whatever the edit box holds at click time, including an empty string, with no
        // local check.
        CommonProto.get().converCode(editText.getText().toString(), new HttpProtocol.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                Toast.makeText(activity,bean.msg,Toast.LENGTH_SHORT).show();
                dismiss();
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                Toast.makeText(activity,e.getMessage(),Toast.LENGTH_SHORT).show();
                // On code -2 the error toast still shows first, then a BindMobileDialog opens on
                // top while this dialog stays open.
                if (code == -2)
                new BindMobileDialog(activity).show();
            }
        });

    }
}
