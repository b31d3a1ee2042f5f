package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertTrue;

import com.peltarel.zhuawawa.R;

import org.junit.Test;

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
        type(bind, R.id.bind_mobile_sms_et, "0009");
        click(bind, R.id.sure_bind_tv);
        assertTrue(until(() -> "绑定成功".equals(toast()) && host.find(BindMobileActivity.class) == null));
    }
}
