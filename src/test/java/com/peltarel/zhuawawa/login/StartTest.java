package com.peltarel.zhuawawa.login;

import static org.junit.Assert.assertEquals;

import com.peltarel.zhuawawa.AppRun;

import org.junit.Test;

import java.util.Map;

public class StartTest extends AppRun {

    @Test
    public void guestLoginReachesHome() {
        launchAsGuest();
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
