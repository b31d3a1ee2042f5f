/*
 * Shows a text entry dialog with an optional row of quick tags and hands the chosen text to an
 * OnTextSendListener. show installs ImeSizeListener and opens the soft keyboard shortly after the
 * window appears. ImeSizeListener watches the window's visible frame and closes the dialog when
 * the keyboard is put away. Sending typed text or tapping a tag reports the text, hides the
 * keyboard and dismisses 50 ms later; dismiss also clears the typed text.
 */
package com.peltarel.zhuawawa.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.commonlibrary.utils.LogPlus;
import cn.ralvefen.commonlibrary.utils.ToastUtil;
import cn.lankton.flowlayout.FlowLayout;

import com.peltarel.zhuawawa.R;

import java.util.List;

public class InputMethodDialog extends Dialog {
    @BindView(R.id.flow_layout)
    FlowLayout mFlowLayout;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.btn_send)
    Button mBtnSend;
    @BindView(R.id.input_layout)
    RelativeLayout mInputLayout;
    private final InputMethodManager mImm;
    private final Handler mHandler = new Handler();
    private OnTextSendListener mOnTextSendListener;
    private ImeSizeListener mImeSizeListener;

    public InputMethodDialog(@NonNull Context context) {
        super(context, R.style.InputDialogStyle);
        mImm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        setSoftInputModeAdjustResize(true);
        setContentView(R.layout.dialog_input_method);
        DialogUtil.adjustDialogLayout(this, true, true);
        ButterKnife.bind(this);
        mFlowLayout.relayoutToCompress();

        mImeSizeListener = new ImeSizeListener();

        mInputLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed, so whitespace-only input counts as empty and only shows the
                // toast.
                String text = mEtContent.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    if (mOnTextSendListener != null) {
                        mOnTextSendListener.onTextSend(text);
                    }
                    delayDismiss();
                } else {
                    ToastUtil.showOne(getContext(), R.string.content_no_empty);
                }
            }
        });
        setTags(null);
    }

    public void setOnTextSendListener(OnTextSendListener l) {
        mOnTextSendListener = l;
    }

    @Override
    public void show() {
        // Reset so the first layout pass after showing only records a baseline and is not compared
        // with a frame from an earlier session.
        mImeSizeListener.mPrevBottom = 0;
        mInputLayout.getViewTreeObserver().addOnGlobalLayoutListener(mImeSizeListener);
        super.show();
        // Opening the keyboard is deferred 50 ms, giving the window time to be shown and focused
        // before the input method is asked to attach to the field.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mImm.showSoftInput(mEtContent, 0);
            }
        }, 50);

    }

    @Override
    public void hide() {
        super.hide();
        hideInputMethod();
    }

    @Override
    public void dismiss() {
        // Hides the keyboard while the field still has its window token, before super.dismiss
        // removes the window. Clearing the text makes the next show start empty.
        hideInputMethod();
        mEtContent.setText(null);
        super.dismiss();
    }

    public void delayDismiss() {
        // The keyboard is asked to close first and the dialog goes 50 ms later. The closing
        // keyboard can also make ImeSizeListener call dismiss before the posted one runs.
        hideInputMethod();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 50);
    }

    private void hideInputMethod() {
        mImm.hideSoftInputFromWindow(mEtContent.getWindowToken(), 0);
    }

    public void setTags(List list) {
        // A null or empty list only hides the row; tag views from an earlier call are left in
        // place, just hidden.
        if (list == null || list.size() == 0) {
            mFlowLayout.setVisibility(View.GONE);
            return;
        }
        mFlowLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final String tag = list.get(i).toString();
            if (TextUtils.isEmpty(tag)) continue;
            // Inflated against mFlowLayout for its layout params but not attached, so the addView
            // below adds it exactly once.
            TextView tagView = (TextView) LayoutInflater.from(mFlowLayout.getContext()).inflate(R.layout.item_tags, mFlowLayout, false);
            tagView.setText(tag);
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTextSendListener != null) {
                        // A tag is sent as it is, bypassing the edit box and its empty check.
                        mOnTextSendListener.onTextSend(tag);
                    }
                    delayDismiss();
                }
            });
            mFlowLayout.addView(tagView);
        }
        mFlowLayout.setVisibility(View.VISIBLE);
    }

    private void setSoftInputModeAdjustResize(boolean isResize) {
        if (isResize) {
            // Resize mode makes the visible frame shrink while the keyboard is open, which
            // ImeSizeListener depends on. The hidden state keeps the keyboard from opening by
            // itself, because show opens it explicitly.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    public interface OnTextSendListener {
        void onTextSend(String text);
    }

    private class ImeSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        int mPrevBottom = 0;
        /**
         * The largest visible bottom seen so far, used as the keyboard-closed height; it is never
         * reset, so it carries over between shows.
         */
        int maxSize;

        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int bottom = rect.bottom;
            if (bottom > maxSize) {
                maxSize = bottom;
            }
            LogPlus.e("maxsize=" + maxSize + ",bottom=" + bottom + ",prev=" + mPrevBottom);
            // the visible frame grew by more than a quarter: the keyboard was closed
            if (mPrevBottom != 0 && bottom > mPrevBottom && Math.abs(mPrevBottom - bottom) > maxSize * 0.25f) {
                dismiss();
            }
            mPrevBottom = bottom;
        }
    }
}
