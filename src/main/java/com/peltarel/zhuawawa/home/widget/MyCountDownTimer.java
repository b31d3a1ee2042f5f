/*
 * Runs a countdown on a TextView. On each tick it shows the remaining whole seconds in red, keeps
 * the view unclickable and swaps in a pressed-style background. When time runs out it restores the
 * fixed label, makes the view clickable again and puts back the normal background. The countdown
 * begins inside the constructor, so creating an instance starts it at once.
 */
package com.peltarel.zhuawawa.home.widget;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.peltarel.zhuawawa.R;

/**
 * 自定义CountDownTimer类
 * 在TextView上显示倒计时
 */
public class MyCountDownTimer extends CountDownTimer {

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
    public MyCountDownTimer(TextView textView, long startMs, long positionMs) {
        super(startMs, positionMs);
        mTextView = textView;
        start();
    }

    @Override
    public void onFinish() {

        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(R.drawable.getcode_button);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The division truncates, so 59,800 ms left shows as 59.
        String timeString = String.valueOf(millisUntilFinished / 1000);
        mTextView.setClickable(false);
        mTextView.setText(timeString);
        mTextView.setBackgroundResource(R.drawable.bg_identify_code_press);
        // The text is rebuilt as a SpannableString so the whole number, from index 0 to its
        // length, can be coloured red.
        SpannableString sp = new SpannableString(mTextView.getText().toString());
        sp.setSpan(new ForegroundColorSpan(Color.RED), 0, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(sp);
    }

}
