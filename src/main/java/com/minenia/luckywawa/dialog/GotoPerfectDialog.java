/*
 * Shows a dialog with a close button and a button that opens PerfectWalletActivity. The
 * constructor sets the layout, adjusts it through DialogUtil and then binds the views. From then
 * on, clicks on the two bound buttons reach onViewClicked, which picks the action by view id.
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
import com.minenia.luckywawa.R;
import com.minenia.luckywawa.activity.PerfectWalletActivity;

public class GotoPerfectDialog extends Dialog {
    @BindView(R.id.btn_close)
    CEImageView mBtnClose;
    @BindView(R.id.btn_play_again)
    CETextView mBtnPlayAgain;


    private String type = "", number = "", info = "";

    private Activity activity;

    public interface SuccessDialogListener {
        void onClickGoOn();

        void onClickCancel();
    }

    public GotoPerfectDialog(@NonNull Activity activity) {
        super(activity, R.style.TranslucentDialogStyle);
        this.activity = activity;
        setContentView(R.layout.goto_perfect_dialog);
        DialogUtil.adjustDialogLayout(this, true, true);
        // Binding must come after setContentView, because the binder searches the window's decor
        // view for the buttons.
        ButterKnife.bind(this);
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
        // Only the two bound ids take an action, and any other id falls to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_play_again:
                // Starts the activity from the Activity given to the constructor and then
                // dismisses. The new screen therefore opens whether or not the dialog closes
                // cleanly.
                Intent intent = new Intent(activity, PerfectWalletActivity.class);
                activity.startActivity(intent);
                dismiss();
                break;
            default:
                break;
        }
    }
}
