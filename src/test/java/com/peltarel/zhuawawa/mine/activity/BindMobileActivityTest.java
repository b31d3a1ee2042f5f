/*
 * Binds a phone number from the mine tab: it sends the SMS code, checks that the countdown length
 * comes from the server and that the button resets when it ends, then confirms with the code.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.peltarel.zhuawawa.R;

import org.junit.Test;

import java.time.Duration;

public class BindMobileActivityTest extends MineRun {

    @Test
    public void mobileBoundWithTheSmsCode() {
        BindMobileActivity bind = openFromTab(launchToHome(), R.id.mine_bind_mobile, BindMobileActivity.class);
        host.run(300);   // the countdown length arrives
        type(bind, R.id.bind_mobile_phone_et, "13900000009");
        click(bind, R.id.bind_mobile_send_sms_tv);
        assertTrue(until(() -> text(bind, R.id.bind_mobile_send_sms_tv).endsWith("s重新发送")));
        // the server's 60 s countdown, not the 1 s the screen starts with
        assertTrue(Integer.parseInt(text(bind, R.id.bind_mobile_send_sms_tv).replace("s重新发送", "")) > 50);
        // the number can be typed again once the countdown ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("发送手机验证码", text(bind, R.id.bind_mobile_send_sms_tv));
        assertTrue(bind.findViewById(R.id.bind_mobile_phone_et).isFocusableInTouchMode());
        type(bind, R.id.bind_mobile_sms_et, "0009");
        click(bind, R.id.sure_bind_tv);
        // Success both shows the toast and finishes the bind screen.
        assertTrue(until(() -> "绑定成功".equals(toast()) && host.find(BindMobileActivity.class) == null));
    }
}
