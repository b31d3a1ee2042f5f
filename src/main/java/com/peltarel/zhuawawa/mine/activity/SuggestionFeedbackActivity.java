/*
 * Collects a feedback message and a phone number and sends them, together with the OS release, the
 * app's versionCode and the device model, through MineNetWorkHttp.commentIdea. Both text fields
 * must be non-empty, or a hint toast is shown and nothing is sent. While the request runs, a
 * waiting dialog is shown. Success shows a toast and closes the screen; failure shows the error
 * message and leaves the form as it was.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;

//意见反馈
public class SuggestionFeedbackActivity extends BaseActivity {

    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        comment();
    }

    private void comment() {

        try {
            // The text is sent as typed; a field holding only spaces passes the emptiness check
            // below.
            String content = mEtContent.getText().toString();
            String phone = mEtPhone.getText().toString();
            // position carries the OS release string, not a location.
            String position = Build.VERSION.RELEASE;
            // This looks up the app's own package. If it throws NameNotFoundException, the catch
            // below only prints the trace, with no request and no toast.
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode = pi.versionCode;
            String model = Build.MODEL;
            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(phone)) {
                showToast(getString(R.string.text66));
                return;
            }
            showWaitingDialog(getString(R.string.wait), false);
            MineNetWorkHttp.get().commentIdea(content, phone,
                    position, versionCode, model, new HttpProtocol.Callback<BaseBean>() {

                        @Override
                        public void onSuccess(BaseBean data) {
                            // The dialog is dismissed before finish, so it does not outlive the
                            // screen.
                            dismissWaitingDialog();
                            showToast(getString(R.string.text65));
                            finish();
                        }

                        @Override
                        public void onFailed(int code, ErrorMsgException msg) {
                            // On failure the screen stays open with the input kept, so the user
                            // can retry.
                            showToast(msg.getMessage());
                            dismissWaitingDialog();
                        }
                    });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_suggestion_freedbackl;
    }
}
