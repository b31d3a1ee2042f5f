package com.peltarel.zhuawawa.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.peltarel.zhuawawa.AppRun;
import com.peltarel.zhuawawa.utils.helper.UserHelper;

import org.junit.Test;

import java.util.Map;

public class StartTest extends AppRun {

    @Test
    public void guestLoginReachesHome() {
        launchAsGuest();
    }

    /** The login's IM account is stored: a new run of the app, with nothing in memory, reads it. */
    @Test
    public void theLoginsImAccountIsKept() {
        launchAsGuest();
        String uid = UserHelper.get().getTimUid();
        String password = UserHelper.get().getTimPwd();
        assertFalse(uid.isEmpty() || password.isEmpty());
        UserHelper.get().getUserInfo().reset();
        assertEquals(uid, UserHelper.get().getTimUid());
        assertEquals(password, UserHelper.get().getTimPwd());
    }

    /** The start's version check tells the server the manifest's channel. */
    @Test
    public void requestsCarryTheChannel() {
        launchToLogin();
        Map<String, String> check = server.requests().stream()
                .filter(r -> "version_status".equals(r.get("api_name"))).findFirst().orElse(null);
        assertEquals("official", check == null ? null : check.get("channel"));
    }
}
