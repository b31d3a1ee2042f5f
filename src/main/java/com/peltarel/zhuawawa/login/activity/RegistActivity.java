/*
 * Registers a mail account: the user asks for a verification code for the address, then submits
 * mail, password and code. The code button and the register button each check the fields before
 * calling LoginNetWorkHttp, and each call shows a waiting dialog that its callbacks close. A
 * successful registration, like the login link, clears the task and opens MailLoginActivity, where
 * the user then signs in. An eye icon switches the password between masked and plain text.
 */
package com.peltarel.zhuawawa.login.activity;

import android.content.Intent;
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

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.home.widget.MyCountDownTimer;
import com.peltarel.zhuawawa.login.LoginNetWorkHttp;
import com.peltarel.zhuawawa.login.bean.LoginBean;
import com.peltarel.zhuawawa.utils.CommonUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegistActivity extends BaseActivity {
    @BindView(R.id.profile_image)
    CircleImageView mProfileImage;
    @BindView(R.id.mail)
    EditText mMail;
    @BindView(R.id.getCode)
    TextView mGetCode;
    @BindView(com.minenia.luckywawa.R.id.password)
    EditText mPassword;
    @BindView(R.id.code)
    EditText mCode;
    @BindView(R.id.regist)
    Button mRegist;
    @BindView(R.id.login)
    TextView mLogin;
    @BindView(R.id.islook)
    ImageView mIslook;
    /**
     * Flips on each eye tap; when it is true the next tap reveals the password, and when it is
     * false the next tap masks it.
     */
    private boolean isopen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();

        setDarkTheme();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_regist;
    }

    @OnClick({R.id.getCode, R.id.regist, R.id.login, R.id.islook})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getCode:
                // The empty check comes first, so an empty field gets its own message instead of
                // the length message.
                if (mMail.getText().toString().length() == 0) {
                    this.showToast(getString(R.string.toast_txt_1));
                    break;
                }
                if (mMail.getText().toString().length() < 6) {
                    this.showToast(getString(R.string.toast_txt_0));
                    break;
                }
                String mail = mMail.getText().toString();
                showWaitingDialog(getString(R.string.toast_txt_2), true);
                // The second argument is fixed at 1 on this screen and passed to getCode
                // unchanged.
                LoginNetWorkHttp.get().getCode(mail, 1, new HttpProtocol.Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        // Built on mGetCode with 60000 ms in total and 1000 ms steps; it starts
                        // only after the server accepts the request, so a failed request leaves
                        // mGetCode untouched.
                        MyCountDownTimer myCountDownTimer = new MyCountDownTimer(mGetCode, 60000L, 1000L);
                        myCountDownTimer.start();
                        dismissWaitingDialog();
                    }

                    @Override
                    public void onFailed(int type, ErrorMsgException exception) {
                        dismissWaitingDialog();
                        showToast(exception.getMessage());

                    }
                });
                break;
            case R.id.regist:
                String mai = mMail.getText().toString();
                String password = mPassword.getText().toString();
                String code = mCode.getText().toString();
                // Checks run in the order mail, password, code, then mail length, and the first
                // failure shows its message and stops; for example, mail "abc" with every field
                // filled fails only the length check.
                if (mai.isEmpty()) {
                    this.showToast(this.getString(R.string.toast_txt_3));
                    break;
                }
                if (password.isEmpty()) {
                    this.showToast(this.getString(R.string.toast_txt_4));
                    break;
                }
                if (code.isEmpty()) {
                    this.showToast(this.getString(R.string.toast_txt_5));
                    break;
                }
                if (mai.length() < 6) {
                    this.showToast(this.getString(R.string.toast_txt_0));
                    break;
                }
                this.showWaitingDialog(getString(R.string.toast_txt_6), false);
                // The returned LoginBean is not used; success only leads back to the login screen.
                LoginNetWorkHttp.get().mailRegist(mai, password, code, CommonUtil.getApplicationChannel(getApplicationContext()), CommonUtil.getLocalVersionName(getApplicationContext()), getPackageName(), new HttpProtocol.Callback<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean bean) {
                        RegistActivity.this.dismissWaitingDialog();
                        Intent intent = new Intent(RegistActivity.this, MailLoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes the activities already in the
                        // task, so back from the login screen cannot return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailed(int type, ErrorMsgException exception) {
                        RegistActivity.this.dismissWaitingDialog();
                        RegistActivity.this.showToast(exception.getMessage());
                    }
                });
                break;
            case R.id.login:
                Intent intent = new Intent(this, MailLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            case R.id.islook:
                // isopen starts as false, so the first tap applies masking and sets the flag; the
                // second tap shows plain text and marks the icon selected.
                if (isopen) {
                    mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIslook.setSelected(true);
                    isopen = false;
                } else {
                    mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIslook.setSelected(false);
                    isopen = true;
                }
                break;
        }
    }
}
