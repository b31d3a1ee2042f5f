/*
 * Shows a translucent dialog with two title lines and two buttons, and either button closes it.
 * The constructor sets the layout and adjusts the window before binding, so the bound fields exist
 * only once construction has finished. setTitle writes straight into the bound title views.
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

public class WithdrawSuccessDialog extends Dialog {

    @BindView(R.id.btn_close)
    CEImageView mBtnClose;
    @BindView(R.id.btn_play_again)
    CETextView mBtnPlayAgain;
    @BindView(R.id.title1_tv)
    TextView title1_tv;
    @BindView(R.id.title2_tv)
    TextView title2_tv;

    /**
     * Both fields start as empty strings, so they are never null before setTypeNumber runs.
     */
    private String type="";
    private String number="";
    private String info="";
    private Activity activity;

    public WithdrawSuccessDialog(@NonNull Activity activity) {
        // The content view must be set before ButterKnife.bind, because the binding searches the
        // window for the buttons and titles and throws if any of them is missing.
        super(activity, R.style.TranslucentDialogStyle);
        this.activity = activity;
        setContentView(R.layout.withdraw_success_dialog);
        DialogUtil.adjustDialogLayout(this, true, true);
        ButterKnife.bind(this);
    }

    public void setTypeNumber(String type, String number,String info) {
        this.type = type;
        this.number = number;
    }

    /**
     * Call only after construction, when bind has filled both TextViews. Each argument replaces
     * the text of its own line.
     */
    public void setTitle(String title1, String title2) {
        title1_tv.setText(title1);
        title2_tv.setText(title2);

    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({R.id.btn_close, R.id.btn_play_again})
    public void onViewClicked(View view) {
        // Both buttons end in the same dismiss. The switch tells them apart only by id, and any
        // other view id does nothing.
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_play_again:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface SuccessDialogListener {
        void onClickCancel();
        void onClickGoOn();
    }
}
