package com.peltarel.zhuawawa.login;

import static org.junit.Assert.assertEquals;

import com.peltarel.zhuawawa.AppRun;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.login.LoginNetWorkHttp;
import com.peltarel.zhuawawa.login.activity.WelcomeLoginActivity;

import org.junit.Test;

/** A token the server no longer accepts leads back to the login screen with its message. */
public class TokenErrorTest extends AppRun {

    /** Home's requests all fail with the token error: one login screen opens, for the one ended session. */
    @Test
    public void tokenErrorLeadsBackToLoginOnce() {
        launchAndLogin("13800000002", "123456");
        HomeActivity home = await(HomeActivity.class);
        // the same account logs in elsewhere: the server drops this device's token
        LoginNetWorkHttp.get().rxMobileLogin("13800000002", "123456").blockingFirst();
        int from = reached.size();
        host.launch();
        await(WelcomeLoginActivity.class);
        settle();
        assertEquals(home.getString(R.string.token_error_login), toast());
        assertEquals(1, reached.subList(from, reached.size()).stream()
                .filter(WelcomeLoginActivity.class::isInstance).distinct().count());
    }
}
