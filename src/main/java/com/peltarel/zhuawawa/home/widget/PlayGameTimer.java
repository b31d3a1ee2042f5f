/*
 * Runs a countdown on a TextView and each tick rewrites its text as a fixed label followed by the
 * remaining whole seconds in parentheses. When the countdown ends it reports this through a
 * FinishTimeListener. Because the timer starts inside the constructor, setListener must be called
 * before the countdown finishes, since onFinish calls the listener directly.
 */
package com.peltarel.zhuawawa.home.widget;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.peltarel.zhuawawa.home.infc.FinishTimeListener;

public class PlayGameTimer extends CountDownTimer {
    private FinishTimeListener listener;
    /**
     * 要设置的时间显示到的TextView
     */
    private TextView mTextView;

    /**
     * 构造器
     * 毫秒为单位
     * @param textView 要设置的时间显示到的TextView
     * @param startMs 时间开始值
     * @param positionMs 时间间隔
     */
    public PlayGameTimer(TextView textView, long startMs, long positionMs) {
        super(startMs, positionMs);
        mTextView = textView;
        start();
    }

    @Override
    public void onFinish() {
        listener.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The seconds are truncated, so 9,999 ms left shows as 9 inside the parentheses.
        mTextView.setText("再玩一局("+millisUntilFinished/1000+")");
        SpannableString sp = new SpannableString(mTextView.getText().toString());
        sp.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(sp);
    }

    public void setListener(FinishTimeListener listener) {
        this.listener = listener;
    }
}
