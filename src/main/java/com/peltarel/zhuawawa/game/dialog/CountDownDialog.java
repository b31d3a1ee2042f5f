/*
 * Shows a countdown dialog with Cancel and Start Now buttons and reports the outcome to a
 * CountDownListener. showCountDown stores the listener, shows the dialog and starts an RxJava
 * interval that rewrites the label on the main thread. A button press or the end of the countdown
 * calls the listener and then dismiss. dismiss stops the timer and drops the listener, so no later
 * tick or click reaches it. Running out the clock is reported as onCancel, the same as pressing
 * Cancel.
 */
package com.peltarel.zhuawawa.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.utils.DialogUtil;

import com.peltarel.zhuawawa.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CountDownDialog extends Dialog {
    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_start_now)
    Button mBtnStartNow;
    private Disposable mDisposable;
    CountDownListener mCountDownListener;

    public CountDownDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_count_down);
        DialogUtil.adjustDialogLayout(this, true, false);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view and a missing view makes the lookup throw.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_start_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (mCountDownListener != null) {
                    mCountDownListener.onCancel(this);
                }
                // The listener has already run while the dialog was still showing. dismiss then
                // disposes the timer, so onComplete cannot report a second outcome.
                dismiss();
                break;
            case R.id.btn_start_now:
                if (mCountDownListener != null) {
                    mCountDownListener.onStart(this);
                }
                dismiss();
                break;
        }
    }

    public void showCountDown(int second, CountDownListener listener) {
        mCountDownListener = listener;
        show();
        countDown(second);
    }

    private void countDown(final int second) {
        // Set synchronously because ticks are delivered through the main thread's queue, so the
        // first one only lands after this call returns.
        mTvCountDown.setText(String.valueOf(second));
        // Emits second + 2 values starting at 0, the first at once and then one per second. With
        // second 3, the values 0 to 4 arrive at 0 to 4 s, the label counts down from 3, and
        // onComplete follows the last value.
        Observable.intervalRange(0, second + 2, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // Kept so dismiss can cancel the interval before it completes.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Long aLong) {
                        mTvCountDown.setText(String.valueOf(second - aLong.intValue()));
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        if (mCountDownListener != null) {
                            mCountDownListener.onCancel(CountDownDialog.this);
                        }
                        dismiss();
                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mCountDownListener = null;
    }

    public interface CountDownListener {
        void onStart(CountDownDialog dialog);

        void onCancel(CountDownDialog dialog);
    }
}
