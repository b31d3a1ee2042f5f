/*
 * Dialog that shows a string formatted with a score, with close, acknowledge and recharge actions.
 * ButterKnife fills the view fields and routes their clicks to onViewClicked. showTip sets the
 * text and listener before showing, and dismiss drops the listener again.
 */
package com.peltarel.zhuawawa.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.utils.DialogUtil;

import com.peltarel.zhuawawa.R;

public class ThrowTipDialog extends Dialog {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_text)
    TextView mTvText;
    @BindView(R.id.btn_i_know)
    Button mBtnIKnow;
    @BindView(R.id.btn_recharge)
    Button mBtnRecharge;
    @BindView(R.id.layout_parent)
    LinearLayout mLayoutParent;
    private ThrowTipDialogListener mThrowTipDialogListener;

    public ThrowTipDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        // The content view must be set before binding, since the views are looked up in the
        // dialog's window.
        setContentView(R.layout.throw_tip_dialog);
        DialogUtil.adjustDialogLayout(this, true, false);
        ButterKnife.bind(this);
    }

    public void showTip(int wawaScore, ThrowTipDialogListener throwTipDialogListener) {
        // The score fills the format argument of the string resource.
        mTvText.setText(getContext().getString(R.string.shuazhua_xuyao_x_wawabi, wawaScore));
        this.mThrowTipDialogListener = throwTipDialogListener;
        show();
    }

    /**
     * tv_text is listed but has no case, so tapping it does nothing; because it has its own
     * listener, that tap does not reach layout_parent either.
     */
    @OnClick({R.id.iv_close, R.id.tv_text, R.id.btn_i_know, R.id.btn_recharge, R.id.layout_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_parent:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_i_know:
                if (mThrowTipDialogListener != null) {
                    // The listener runs before dismiss, which would clear it.
                    mThrowTipDialogListener.onClickIKnow(this);
                }
                dismiss();
                break;
            case R.id.btn_recharge:
                if (mThrowTipDialogListener != null) {
                    mThrowTipDialogListener.onClickRecharge(this);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing here means each showTip call must pass its listener again; clicks after dismiss
        // reach no listener.
        mThrowTipDialogListener = null;
    }

    public interface ThrowTipDialogListener {
        void onClickIKnow(ThrowTipDialog dialog);

        void onClickRecharge(ThrowTipDialog dialog);
    }
}
