/*
 * Screen where the user links a phone number by entering it, requesting an SMS code and then
 * confirming with that code. On create it asks the server for the resend wait length and stores it
 * in totalTime. sendSms checks the number, requests a code and, on success, starts a
 * CountDownTimer of totalTime seconds that disables the send view and locks the phone field until
 * it finishes. sureBindMobile submits number and code and closes the screen on success. The timer
 * is cancelled in onDestroy so it never touches the views after the screen is gone.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;

import com.tellario.clickeffect.CETextView;
import com.peltarel.customwidget.ToastUtil;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.home.CommonProto;
import com.minenia.luckywawa.bean.TimeDownBean;
import com.qq.e.comm.util.StringUtil;

public class BindMobileActivity extends BaseActivity {

    @BindView(R.id.sure_bind_tv)
    CETextView sure_bind_tv;

    @BindView(R.id.bind_mobile_phone_et)
    EditText bind_mobile_phone_et;

    @BindView(R.id.bind_mobile_send_sms_tv)
    CETextView bind_mobile_send_sms_tv;

    @BindView(R.id.bind_mobile_sms_et)
    EditText bind_mobile_sms_et;

    private CountDownTimer countDownTimer;
    private int remainingTime = 100;
    /**
     * Seconds of the resend countdown; stays 1 unless the server call in initData succeeds, giving
     * a one-second wait.
     */
    private int totalTime = 1;

    @Override
    protected int getLayoutID() {

        return R.layout.activity_bind_mobile;
    }

    /**
     * 正则表达式：验证手机号
     */
    public static boolean isMobileNO(String mobiles) {
        // Null or empty input returns false here, so matches is never called on null.
        if (TextUtils.isEmpty(mobiles))
            return false;
        // Accepts exactly 11 digits: one listed three-digit prefix, then eight digits.
        // "13812345678" passes; "12012345678" and the ten-digit "1381234567" fail.
        return mobiles.matches("^((13[0-9])|(14[579])|(15[0-35-9])|(18[0-9])|(17[0135678]))\\d{8}$");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the fetch right after the layout is ready; until it answers, totalTime keeps its
        // default.
        initData();
    }

    private void initData() {
        CommonProto.get().getBindMobileTimeDown(new HttpProtocol.Callback<TimeDownBean>() {
            @Override
            public void onSuccess(TimeDownBean bean) {
                // Both counters take the same server value, so the countdown length comes from the
                // server.
                remainingTime = Integer.valueOf(bean.getData().getTime_down());
                totalTime = Integer.valueOf(bean.getData().getTime_down());
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {

            }
        });
    }

    public void backBind(View view) {
        finish();
    }

    /**
     * Both views share one handler, which dispatches on the clicked view's id.
     */
    @OnClick({R.id.bind_mobile_send_sms_tv, R.id.sure_bind_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_mobile_send_sms_tv:
                sendSms();
                break;
            case R.id.sure_bind_tv:
                sureBindMobile();
                break;
        }
    }

    /**
     * Only emptiness is checked here; the number format is checked in sendSms alone.
     */
    private void sureBindMobile() {
        String mobileSms = bind_mobile_phone_et.getText().toString();
        if (StringUtil.isEmpty(mobileSms)) {
            ToastUtil.showToastCenter(BindMobileActivity.this, "请输入手机号!");
            return;
        }
        String sms = bind_mobile_sms_et.getText().toString();
        if (StringUtil.isEmpty(sms)) {
            ToastUtil.showToastCenter(BindMobileActivity.this, "请输入验证码!");
            return;
        }
        // On success the server's message is shown and the screen closes; on failure the error
        // text is shown and the user stays to retry.
        CommonProto.get().sureBindMobile(mobileSms, sms, new HttpProtocol.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtil.showToastCenter(BindMobileActivity.this, bean.msg);
                finish();
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                ToastUtil.showToastCenter(BindMobileActivity.this, e.getMessage());
            }
        });
    }

    /**
     * Checks emptiness first, then format, so an empty field gets the more specific prompt.
     */
    private void sendSms() {
        String phone = bind_mobile_phone_et.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            Toast.makeText(BindMobileActivity.this, "请输入手机号!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isMobileNO(phone)) {
            Toast.makeText(BindMobileActivity.this, "请检查手机号格式是否正确", Toast.LENGTH_SHORT).show();
            return;
        }

        CommonProto.get().sendSmsBindMobile(phone, new HttpProtocol.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Stops any running countdown so two timers never update the same view.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Runs totalTime seconds with a tick each second; with totalTime 60 the duration
                // is 60000 ms.
                countDownTimer = new CountDownTimer(totalTime * 1000, 1000) {
                    @Override
                    public void onTick(long l) {
                        bind_mobile_send_sms_tv.setClickable(false);
                        // Integer division truncates, so a tick with 59,990 ms left shows 59s.
                        bind_mobile_send_sms_tv.setText(l / 1000 + "s重新发送");
                        // Locks the number while a code is pending, so the code on screen matches
                        // the number that was sent.
                        bind_mobile_phone_et.setFocusable(false);
                    }

                    @Override
                    public void onFinish() {
                        bind_mobile_send_sms_tv.setClickable(true);
                        bind_mobile_send_sms_tv.setText("发送手机验证码");
                        bind_mobile_phone_et.setFocusable(true);
                        // Needed because setFocusable(false) also clears focusable-in-touch-mode,
                        // and setFocusable(true) does not restore it.
                        bind_mobile_phone_et.setFocusableInTouchMode(true);
                    }
                };
                countDownTimer.start();
                Toast.makeText(BindMobileActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                Toast.makeText(BindMobileActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, a running timer would keep calling onTick on views of a destroyed
        // activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    class MyCountDownTimer implements Runnable {
        public void run() {
            while (remainingTime > 0) {
                mHandler.post(new Runnable() {
                    public void run() {
                        bind_mobile_send_sms_tv.setClickable(false);
                        bind_mobile_send_sms_tv.setText(remainingTime + "s重新发送");
                        bind_mobile_phone_et.setFocusable(false);
                    }
                });
                try {
                    Thread.sleep(1000);//线程暂停1秒，单位毫秒
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                remainingTime--;//计时器自减
            }
            mHandler.post(new Runnable() {
                public void run() {
                    bind_mobile_send_sms_tv.setClickable(true);
                    bind_mobile_send_sms_tv.setText("发送手机验证码");
                    bind_mobile_phone_et.setFocusable(true);
                }
            });
            remainingTime = totalTime;
        }
    }
}
