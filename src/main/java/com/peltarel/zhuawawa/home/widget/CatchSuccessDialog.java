/*
 * Built with a GameActivity, the dialog binds its views with ButterKnife; showResult fills the
 * views, starts an RxJava countdown and shows the dialog. Each button and a tap on the background
 * end in dismiss, which also stops the countdown and drops the listener, so no later tick or click
 * reaches the caller after the dialog closes. When the countdown completes, it closes the dialog
 * as well.
 */
package com.peltarel.zhuawawa.home.widget;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.game.GameProto;
import com.peltarel.zhuawawa.game.activity.GameActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Dialog shown after a successful catch: the prize and the player's own code, share and play
 * again; it counts down on the play-again button and closes itself at the end.
 */
public class CatchSuccessDialog extends Dialog {
    @BindView(R.id.btn_close)
    ImageView mBtnClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_gift)
    ImageView mIvGift;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.btn_share)
    TextView mBtnShare;
    @BindView(R.id.btn_play_again)
    TextView mBtnPlayAgain;
    @BindView(R.id.layout_parent)
    LinearLayout mLayoutParent;
    /**
     * Handle of the running countdown, set in onSubscribe so that dismiss can cancel it.
     */
    private Disposable mDisposable;
    private SuccessDialogListener mSuccessDialogListener;
    /**
     * Room given to showResult; the close button sends it to the server.
     */
    private String roomId;

    public CatchSuccessDialog(@NonNull GameActivity context) {
        super(context, R.style.TranslucentDialogStyle);
        // The layout must be set before ButterKnife.bind, because the binding looks up required
        // views in the window and throws if they are missing.
        setContentView(R.layout.catch_success_dialog);
        DialogUtil.adjustDialogLayout(this, true, true);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_close, R.id.btn_share, R.id.btn_play_again, R.id.layout_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                // As on the failure dialog: closing tells the server the player does not go on
                // in this room.
                GameProto.get().requestNotContinueCurRoom(roomId);
                dismiss();
                break;
            case R.id.btn_share:
                // The listener is null before showResult and after dismiss, so a click at those
                // times only closes the dialog.
                if (mSuccessDialogListener != null) {
                    mSuccessDialogListener.onClickShare(this);
                }
                dismiss();
                break;
            case R.id.btn_play_again:
                if (mSuccessDialogListener != null) {
                    mSuccessDialogListener.onClickPlayAgain(this);
                }
                dismiss();
                break;
            // A tap on the background closes the dialog without telling the server or the
            // listener.
            case R.id.layout_parent:
                dismiss();
                break;
        }
    }

    /**
     * @param title  the prize line
     * @param icon   the prize image url
     * @param code   the player's own code, shown for sharing
     * @param second seconds until the dialog closes itself
     */
    public void showResult(String roomId, String title, String icon, String code, final int second,
                           SuccessDialogListener successDialogListener) {
        this.roomId = roomId;
        mSuccessDialogListener = successDialogListener;
        mTvTitle.setText(title);
        GlideUtil.loadImg(getContext(), icon, mIvGift);
        mTvCode.setText(getContext().getString(R.string.my_code_x, code));
        // The countdown is started before show, so its first text update is already queued when
        // the dialog appears.
        countDown(second);
        show();
    }

    private void setCountDownText(int second) {
        mBtnPlayAgain.setText(getContext().getString(R.string.play_yiju_again_x, second));
    }

    /**
     * Counts down from second to 0 on the play-again button, one step a second, then closes.
     */
    private void countDown(final int second) {
        setCountDownText(second);
        // intervalRange(0, second + 2, 0, 1 s) emits 0 to second+1, starting at once. Example with
        // second = 5: it emits 0 to 6, the text reads 5, 4, 3, 2, 1, 0, 0, and onComplete closes
        // the dialog about 6 seconds after showing it.
        Observable.intervalRange(0, second + 2, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable disposable) {
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Long aLong) {
                        // Math.max keeps the extra final tick from showing -1.
                        setCountDownText(Math.max(second - aLong.intValue(), 0));
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                        // Closes the dialog when time runs out; this goes through the same dismiss
                        // as a manual close.
                        dismiss();
                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Disposing stops the remaining ticks, so no text update or second dismiss runs after a
        // manual close.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Clearing the listener drops the reference to the caller and makes any later click do
        // nothing beyond closing.
        mSuccessDialogListener = null;
    }

    /**
     * Share and play-again are each called with this dialog just before it closes.
     */
    public interface SuccessDialogListener {
        void onClickShare(CatchSuccessDialog dialog);

        void onClickPlayAgain(CatchSuccessDialog dialog);

        void onClickBook();
    }
}
