/*
 * Runs the forgot-password form: the user requests an emailed code, enters it with a new password,
 * and submits. Input is checked locally before each network call, and results or errors come back
 * through LoginNetWorkHttp callbacks. A successful reset opens FinishPwdActivity and closes this
 * screen. The eye icon toggles whether the new password is masked.
 */
package com.peltarel.zhuawawa.login.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.home.widget.MyCountDownTimer;
import com.peltarel.zhuawawa.login.LoginNetWorkHttp;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.mail)
    EditText mMail;
    @BindView(R.id.getCode)
    TextView mGetCode;
    @BindView(R.id.code)
    EditText mCode;
    @BindView(R.id.new_password)
    EditText mNewPassword;
    @BindView(R.id.islook)
    ImageView mIslook;
    @BindView(R.id.sure)
    Button mSure;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_forget_pwd;
    }

    /**
     * Becomes true right after the password field is masked, so the next eye tap reveals it. It
     * starts false, so the first tap applies masking.
     */
    private boolean isopen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(ForgetPwdActivity.this);
    }

    @OnClick({R.id.getCode, R.id.islook, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getCode: {
                // An empty address gets its own message before the length check. For example, ""
                // shows toast_txt_1, while "ab@c" (4 chars) shows toast_txt_0.
                if (mMail.getText().toString().length() == 0) {
                    showToast(getString(R.string.toast_txt_1));
                    return;
                }
                if (mMail.getText().toString().length() < 6) {
                    showToast(getString(R.string.toast_txt_0));
                    return;
                }
                String mail = mMail.getText().toString();
                // The waiting dialog stays up until either callback dismisses it.
                showWaitingDialog(getString(R.string.toast_txt_2),true);
                // The value 2 is passed through unchanged with the mail address.
                LoginNetWorkHttp.get().getCode(mail, 2, new HttpProtocol.Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The timer gets 60000 ms in 1000 ms steps, so it runs for 60 seconds with
                        // 60 ticks and is given mGetCode to drive. It is started only after the
                        // server accepts the request.
                        new MyCountDownTimer(mGetCode, 60000, 1000).start();
                        showToast(baseBean.msg);
                        dismissWaitingDialog();
                    }

                    @Override
                    public void onFailed(int errorCode, ErrorMsgException e) {
                        // On failure no countdown starts, so the user can ask for a code again at
                        // once.
                        showToast(e.getMessage());
                        dismissWaitingDialog();
                    }
                });
                break;
            }
            case R.id.islook:
                if (isopen) {
                    // Shows the password as plain text and marks the eye icon selected; the else
                    // branch masks it and clears the selection.
                    mNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIslook.setSelected(true);
                    isopen = false;
                } else {
                    mNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIslook.setSelected(false);
                    isopen = true;
                }
                break;
            case R.id.sure: {
                String mail = mMail.getText().toString();
                String password = mNewPassword.getText().toString();
                String code = mCode.getText().toString();
                if (mail.isEmpty()) {
                    showToast(getString(R.string.toast_txt_3));
                    return;
                }
                if (password.isEmpty()) {
                    showToast(getString(R.string.toast_txt_4));
                    return;
                }
                if (code.isEmpty()) {
                    showToast(getString(R.string.toast_txt_5));
                    return;
                }
                if (mail.length()<6){
                    showToast(getString(R.string.toast_txt_0));
                    return;
                }
                // Unlike the code request, no waiting dialog is shown here.
                LoginNetWorkHttp.get().forgetPwd(mail, password, code, new HttpProtocol.Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The finish call keeps the form out of the back stack once the reset has
                        // gone through.
                        startActivity(FinishPwdActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailed(int errorCode, ErrorMsgException e) {
                        // On failure the typed values stay in place, so the user can correct them
                        // and submit again.
                        showToast(e.getMessage());
                    }
                });
                break;
            }
        }
    }
}
