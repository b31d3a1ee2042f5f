/*
 * Builds a see-through dialog from bind_mobile_dialog, sizes it through DialogUtil, then binds its
 * two buttons with ButterKnife. Clicks on either button come to onViewClicked, which tells them
 * apart by id; play-again starts the bind screen from the held activity, then dismisses.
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

import cn.ralvefen.commonlibrary.utils.DialogUtil;

import com.tellario.clickeffect.CEImageView;
import com.tellario.clickeffect.CETextView;
import com.peltarel.zhuawawa.mine.activity.BindMobileActivity;
import com.minenia.luckywawa.R;

/**
 * Tells the user to bind a mobile number first and sends them to BindMobileActivity. The close
 * button only dismisses.
 */
public class BindMobileDialog extends Dialog {
    @BindView(R.id.btn_close)
    CEImageView mBtnClose;
    @BindView(R.id.btn_play_again)
    CETextView mBtnPlayAgain;

    private Activity activity;

    public BindMobileDialog(@NonNull Activity activity) {
        super(activity, R.style.TranslucentDialogStyle);
        this.activity = activity;
        setContentView(R.layout.bind_mobile_dialog);
        DialogUtil.adjustDialogLayout(this, true, true);
        // Must follow setContentView: binding looks both buttons up in the window's view tree and
        // throws if either is missing.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_close, R.id.btn_play_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_play_again:
                // Starts from the stored activity rather than the dialog's context, then dismisses
                // so the dialog does not stay over the bind screen.
                activity.startActivity(new Intent(activity, BindMobileActivity.class));
                dismiss();
                break;
            default:
                break;
        }
    }
}
