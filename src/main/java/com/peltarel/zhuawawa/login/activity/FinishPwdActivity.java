/*
 * Shows the screen that appears after a password reset succeeds. The title bar's left control
 * exits it, and the back button opens the mail login screen.
 */
package com.peltarel.zhuawawa.login.activity;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;

public class FinishPwdActivity extends BaseActivity {

    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.back)
    Button mBack;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_finish_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(FinishPwdActivity.this);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        startActivity(MailLoginActivity.class);
        // Finishing removes this screen from the back stack, so pressing back on the login screen
        // does not return here.
        finish();
    }
}
