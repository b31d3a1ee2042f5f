/*
 * Asks the user to go on to wallet completion through a dialog with close, cancel and go-on
 * buttons. The constructor stores a caller-supplied listener, sets the layout, adjusts it through
 * DialogUtil and binds the views. Close and cancel both dismiss the dialog. The go-on button only
 * calls the listener's onClickGoOn and leaves the dialog open, so the caller decides whether to
 * dismiss it.
 */
package com.minenia.luckywawa.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.utils.DialogUtil;

import com.tellario.clickeffect.CEImageView;
import com.tellario.clickeffect.CETextView;
import com.minenia.luckywawa.R;

public class PerfectWalletDialog extends Dialog {
    @BindView(R.id.btn_close)
    CEImageView mBtnClose;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.btn_play_again)
    CETextView mBtnPlayAgain;


    private String type = "", number = "", info = "";

    private Activity activity;

    public interface SuccessDialogListener {
        void onClickGoOn();

        void onClickCancel();
    }

    private SuccessDialogListener successDialogListener;

    public PerfectWalletDialog(@NonNull Activity activity, SuccessDialogListener successDialogListener) {
        super(activity, R.style.TranslucentDialogStyle);
        this.activity = activity;
        // The listener may be null, and then the go-on button does nothing because onViewClicked
        // checks for null.
        this.successDialogListener = successDialogListener;
        setContentView(R.layout.perfect_wallet_dialog);
        DialogUtil.adjustDialogLayout(this, true, true);
        // Binding comes last, after the layout exists, because the binder looks the buttons up in
        // the window's decor view.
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

    @OnClick({R.id.btn_close, R.id.btn_play_again, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            // cancel_tv and btn_close act the same: both dismiss without calling the listener, so
            // onClickCancel is never triggered here.
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.btn_play_again:
                // Does not dismiss, so a listener that opens a new screen must close this dialog
                // itself if it should go away.
                if (successDialogListener != null)
                    successDialogListener.onClickGoOn();
                break;
            default:
                break;
        }
    }
}
