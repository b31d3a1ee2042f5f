// Plain stand-in for the device that starts the app: starts the server stand-in, points the app at it,
// starts the launcher activity through Host and prints each screen the app reaches and its visible texts.
// Run: mvn -B -ntp test -Dtest=HostLauncher -Dsurefire.failIfNoSpecifiedTests=false [-Dhost.seconds=30]
package com.peltarel.stub.host;

import android.app.Activity;

import com.peltarel.stub.server.ClawServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HostLauncher {

    @BeforeClass
    public static void startServer() {
        System.setProperty("zhuawawa.base_url", ClawServer.start(0).baseUrl());
    }

    @Test
    public void run() {
        Host host = new Host(activity -> System.out.println("== screen: " + activity.getClass().getName()));
        host.launch();
        long end = System.currentTimeMillis() + Long.getLong("host.seconds", 20) * 1000;
        Activity shown = null;
        List<String> texts = null;
        while (System.currentTimeMillis() < end && host.top() != null) {
            host.run(500);
            Activity top = host.top();
            List<String> now = top == null ? null : Host.visibleTexts(top);
            if (top != null && (top != shown || !now.equals(texts))) {
                System.out.println("   " + top.getClass().getSimpleName() + " shows: " + now);
            }
            shown = top;
            texts = now;
        }
        System.out.println("== the app is on " + (host.top() == null ? "no screen" : host.top().getClass().getName()));
    }
}
