/*
 * Shows a non-cancelable dialog with an activity's background image, loaded from the item's bg
 * URL. Tapping the image navigates through RouterComponent to the item's cmd, or to a route built
 * from an empty content string when cmd is empty, then dismisses. Any other tap just dismisses.
 * The external dismiss listener is kept in a field and called from an internal listener. isEqual
 * compares two items by bg, cmd and title.
 */
package com.peltarel.zhuawawa.popups.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.popups.bean.ActivityBean;
import com.peltarel.zhuawawa.router.RouterComponent;

public class ActivityDialog extends Dialog implements View.OnClickListener {
    private Button btnClose;
    private ImageView bgImageView;
    private OnDismissListener mOnDismissListener;
    private ActivityBean.ActivityItem activityItem = null;

    public ActivityDialog(@NonNull Context context, ActivityBean.ActivityItem activityItem) {
        super(context, R.style.MyDialog);
        setCancelable(false);
        setContentView(R.layout.dialog_activity);
        btnClose = findViewById(R.id.btnClose);
        bgImageView = findViewById(R.id.bg);
        btnClose.setOnClickListener(this);
        bgImageView.setOnClickListener(this);
        // Registered on super once. The overridden setOnDismissListener only swaps the field, so
        // callers can replace their listener without removing this forwarding.
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(dialog);
                }
            }
        });
        // The item must be non-null, because it is dereferenced for bg right away and again in
        // onClick.
        this.activityItem = activityItem;
        GlideUtil.loadImg(getContext(), this.activityItem.bg, bgImageView);
    }

    @Override
    public void onClick(View v) {
        if (v == bgImageView) {
            // 打开活动详情
            if (!TextUtils.isEmpty(activityItem.cmd)) {
                RouterComponent.navigate(getContext(), activityItem.cmd, activityItem.title);
            } else {
                RouterComponent.navigate(getContext(), RouterComponent.getUriFromContent(""), activityItem.title);
            }

            dismiss();
        } else if (v == btnClose) {
            dismiss();
        } else {
            dismiss();
        }
    }


    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    /**
     * Returns false if either item is null. Otherwise all three fields must match, and this
     * dialog's item needs non-null bg, cmd and title because equals is called on them.
     */
    public boolean isEqual(ActivityBean.ActivityItem activityItem) {
        if (this.activityItem == null || activityItem == null) {
            return false;
        }
        return this.activityItem.bg.equals(activityItem.bg)
                && this.activityItem.cmd.equals(activityItem.cmd)
                && this.activityItem.title.equals(activityItem.title);
    }
}
