/*
 * Runs a daily sign-in dialog through two states: a sign-in panel listing reward images from the
 * given SignInBean, and a success panel filled from the sign-in response. The single action button
 * sends the sign-in request in the first state and closes the dialog in the second. The dialog
 * cannot be cancelled until a sign-in request fails. On dismissal, a changed reminder checkbox is
 * sent to the server before any caller-supplied dismiss listener runs.
 */
package com.peltarel.zhuawawa.popups.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.ui.adapter.BaseListAdapter;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.ToastUtil;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;
import cn.ralvefen.commonlibrary.utils.rx.SuccessFailureAction;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.popups.bean.SignInBean;
import com.peltarel.zhuawawa.popups.bean.SignInResultBean;
import com.peltarel.zhuawawa.popups.network.SignInNetworkHttp;
import com.peltarel.zhuawawa.popups.widget.GridLayout;
import com.peltarel.zhuawawa.utils.CommonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SignInDialog extends Dialog implements View.OnClickListener {
    private static final int STATE_SIGN_IN = 0;
    private static final int STATE_SUCCESS = 1;

    /**
     * Starts at -1, matching neither state, so the constructor's refreshState(STATE_SIGN_IN) is
     * not skipped by the equality guard.
     */
    private int mState = -1;

    private ViewGroup mContainer;
    private ViewGroup mSignInContainer;
    private ViewGroup mSuccessContainer;
    private TextView mSuccessTitle;
    private TextView mSuccessSubtitle;
    private ImageButton mActionButton;

    /**
     * The caller's listener, held here because the dialog's own listener slot holds the alarm-sync
     * wrapper.
     */
    private OnDismissListener mOnDismissListener;

    private CheckBox mAlarmCheckbox;
    /**
     * The reminder setting as received ("1" means on), kept to detect a change when the dialog
     * closes.
     */
    private boolean mOriginAlarm;

    public SignInDialog(@NonNull Context context, SignInBean bean) {
        super(context, R.style.MyDialog);
        setCancelable(false);
        setContentView(R.layout.dialog_sign_in);

        mContainer = findViewById(R.id.container);
        mSignInContainer = findViewById(R.id.sign_in_container);
        mSuccessContainer = findViewById(R.id.success_container);
        mSuccessTitle = findViewById(R.id.success_title);
        mSuccessSubtitle = findViewById(R.id.success_subtitle);
        mActionButton = findViewById(R.id.action_button);
        mAlarmCheckbox = findViewById(R.id.alarm_checkbox);

        mActionButton.setOnClickListener(this);
        // Registered through super because the overridden setOnDismissListener only stores the
        // listener; the alarm check runs first, then the caller's listener.
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface di) {
                checkAndUpdateSignInAlarm();
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(di);
                }
            }
        });

        SignInAdapter adapter = new SignInAdapter();
        adapter.setNewData(bean.data.sign_score);
        ((GridLayout) findViewById(R.id.grid_layout)).setAdapter(adapter);

        mOriginAlarm = "1".equals(bean.data.notify);
        mAlarmCheckbox.setChecked(mOriginAlarm);

        // Tapping the label toggles the checkbox, so the text works as part of its touch target.
        findViewById(R.id.alarm_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlarmCheckbox.toggle();
            }
        });


        refreshState(STATE_SIGN_IN);
    }

    /**
     * Swaps the background, visible panel and button image for the state; repeating the current
     * state does nothing.
     */
    private void refreshState(int state) {
        if (state == mState) {
            return;
        }
        mState = state;

        switch (state) {
            case STATE_SIGN_IN:
                mContainer.setBackgroundResource(R.mipmap.sign_in_background);

                mSuccessContainer.setVisibility(View.GONE);
                mSignInContainer.setVisibility(View.VISIBLE);

                mActionButton.setBackgroundResource(R.mipmap.sign_in_button_background);
                break;

            case STATE_SUCCESS:
                mContainer.setBackgroundResource(R.mipmap.sign_in_success_background);

                mSignInContainer.setVisibility(View.GONE);
                mSuccessContainer.setVisibility(View.VISIBLE);

                mActionButton.setBackgroundResource(R.mipmap.sign_in_ok_background);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The click is handled by state; in any other state it is ignored.
        if (v == mActionButton) {
            if (mState == STATE_SIGN_IN) {
                requestSignIn();
            } else if (mState == STATE_SUCCESS) {
                this.dismiss();
            }
        }
    }

    /**
     * Keeps callers from replacing the internal wrapper; their listener is chained from it
     * instead.
     */
    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        this.mOnDismissListener = listener;
    }

    /**
     * Sends "1" or "0" only when the checkbox differs from the original value; for example,
     * originally on and then unchecked sends "0". Errors are toasted and success does nothing.
     */
    private void checkAndUpdateSignInAlarm() {
        if (mOriginAlarm == mAlarmCheckbox.isChecked()) {
            return;
        }

        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the toast is shown.
        SignInNetworkHttp.get().updateSignInAlarm(mAlarmCheckbox.isChecked() ? "1" : "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFailureAction<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {

                    }

                    @Override
                    public void onFailure(ErrorMsgException e) {
                        ToastUtil.show(getContext(), e.getMessage());
                    }
                });

    }

    private void requestSignIn() {
        // Disabled while the request is in flight so repeated taps cannot send duplicate sign-ins;
        // both outcomes re-enable it.
        mActionButton.setEnabled(false);
        SignInNetworkHttp.get().addSignIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFailureAction<SignInResultBean>() {
                    @Override
                    public void onSuccess(SignInResultBean bean) {
                        // The title is formatted with the earned score and the subtitle with the
                        // recent and total scores, both rendered as HTML.
                        mSuccessTitle.setText(CommonUtil.fromHtml(ResUtil.getString(R.string.sign_in_success_title, bean.data.score)));
                        mSuccessSubtitle.setText(CommonUtil.fromHtml(ResUtil.getString(R.string.sign_in_success_subtitle, bean.data.recently, bean.data.total_score)));
                        refreshState(STATE_SUCCESS);
                        mActionButton.setEnabled(true);
                    }

                    @Override
                    public void onFailure(ErrorMsgException e) {
                        // After a failure the dialog becomes cancelable so the user can leave it,
                        // while the re-enabled button allows a retry.
                        setCancelable(true);
                        mActionButton.setEnabled(true);
                        ToastUtil.show(getContext(), e.getMessage());
                    }
                });
    }

    /**
     * Binds each sign-in item by loading its img_url into the image view of item_sign_in; no other
     * item field is shown.
     */
    private final class SignInAdapter extends BaseListAdapter<SignInBean.SignInItem> {

        @Override
        protected void inflateItem(ListViewHolder holder, int position) {
            GlideUtil.loadImg(getContext(), getItem(position).img_url, holder.getImage(R.id.image));
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_sign_in;
        }
    }
}
