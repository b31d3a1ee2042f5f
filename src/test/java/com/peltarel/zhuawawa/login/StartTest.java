package com.peltarel.zhuawawa.login;

import com.peltarel.zhuawawa.AppRun;

import org.junit.Test;

public class StartTest extends AppRun {

    @Test
    public void guestLoginReachesHome() {
        launchAsGuest();
    }
}
