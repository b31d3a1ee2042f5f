/*
 * Non-cancelable dialog that presents a recharge-card reward and lets the user claim it. The
 * constructor fills the title, coin count and remaining text from DrawInfoBean and wires the close
 * and claim buttons. Claiming calls CommonProto.giveDraw. On success this dialog closes and a
 * styled MessageDialog confirms; on failure a toast shows the error message. onCreate sizes the
 * window, and show and dismiss print exceptions instead of throwing them.
 */
package com.peltarel.zhuawawa.popups.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.ToastUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.dialog.MessageDialog;
import com.peltarel.zhuawawa.base.widget.DividerDrawable;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.popups.bean.DrawInfoBean;
import com.peltarel.zhuawawa.popups.bean.GiveDrawBean;

public class ChargeCardsDialog extends Dialog {

    public ChargeCardsDialog(@NonNull Context context, DrawInfoBean drawInfoBean) {
        super(context, R.style.MyDialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_charge_cards);

        LinearLayout vContainer = findViewById(R.id.v_container);
        // Dividers go only between children, not before the first or after the last.
        vContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        Drawable divider = DividerDrawable.horDimen(R.dimen.normal_49dp);
        vContainer.setDividerDrawable(divider);

        findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // A charge_id of "-101" selects the mall_pay17 name, and any other id selects mall_pay18.
        // The name is then formatted into mall_pay14 for the title. Requires data and data.info to
        // be non-null.
        String typeName = "-101".equals(drawInfoBean.data.info.charge_id) ? ResUtil.getString(R.string.mall_pay17) : ResUtil.getString(R.string.mall_pay18);
        TextView tvTitle = findViewById(R.id.dialog_title);
        tvTitle.setText(ResUtil.getString(R.string.mall_pay14, typeName));

        TextView tvCoinsCount = findViewById(R.id.dialog_content);
        // give_coin is an int, so String.valueOf keeps setText from treating it as a string
        // resource id.
        tvCoinsCount.setText(String.valueOf(drawInfoBean.data.info.give_coin));

        TextView tvEffectiveTime = findViewById(R.id.effective_time);
        // remain fills the format argument of mall_pay15.
        tvEffectiveTime.setText(ResUtil.getString(R.string.mall_pay15, drawInfoBean.data.info.remain));

        findViewById(R.id.give_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestGiveDrawCoin();
            }
        });
    }

    private void requestGiveDrawCoin() {
        CommonProto.get().giveDraw(new HttpProtocol.Callback<GiveDrawBean>() {
            @Override
            public void onSuccess(GiveDrawBean data) {
                // This dialog closes before the confirmation is built, so only the MessageDialog
                // stays on screen.
                dismiss();

                MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
                // The newlines before and after add blank lines around the title text.
                builder.setTitle("\n" + ResUtil.getString(R.string.mall_pay19) + "\n");
                builder.setBackgroundResource(R.drawable.shape_charge_dialog_bg);
                builder.setTitleTextColorResource(R.color.white);
                builder.setTitleTextSizeResource(R.dimen.normal_40sp);
                builder.setNegativeButton(null, null);
                builder.setShowClose(true);
                builder.setButtonWidthResource(0, R.dimen.normal_200dp);
                builder.setButtonBackground(0, R.drawable.shape_round_white2);
                builder.setButtonTextColorResource(0, R.color.coins_red);
                builder.setPositiveButton(R.string.ok, null);
                builder.show();
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                ToastUtil.show(getContext(), e.getMessage());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The null checks keep onCreate from failing when no window or attributes exist. Width is
        // set to the normal_560dp dimension in pixels, and height wraps the content.
        if (getWindow() != null) {
            if (null != getWindow().getAttributes()) {
                getWindow().getAttributes().width =
                        ResUtil.getResources().getDimensionPixelSize(R.dimen.normal_560dp);
                getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
        }
    }

    @Override
    public void show() {
        // Exceptions from showing, such as when the hosting activity is no longer valid, are
        // printed instead of crashing.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Same guard for dismiss, which is also called from the async success callback after the
        // window may be gone.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
