/*
 * Checks the home screen from launch against the seeded server: paging of the room grid, which
 * screen a room's status and type lead to, the bottom tabs and top buttons, the two-press back
 * exit, and a failed room list. HomeRun's tapRow scrolls each row into view before reading it, and
 * leave waits for the app's server calls to end before finishing a screen.
 */
package com.peltarel.zhuawawa.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.game.activity.GameActivity;
import com.peltarel.zhuawawa.home.HomeRun;
import com.peltarel.zhuawawa.home.service.OnlineStateService;
import com.peltarel.zhuawawa.mine.activity.CoinsMallActivity;
import com.peltarel.zhuawawa.mine.activity.MineActivity;
import com.peltarel.zhuawawa.utils.helper.UserHelper;

import org.junit.Test;

import java.security.Permission;

public class HomeActivityTest extends HomeRun {

    @Test
    public void roomGridPagesOnAndATapOpensTheGame() {
        for (int i = 1; i <= 4; i++) {
            server.addRoom("新品娃娃" + i);    // eleven entries: a full first page and one more
        }
        HomeActivity home = launchToHome();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // With 11 rooms and a page of 10, the first load gives the header plus 10 rows, and the
        // page pullUp asks for adds the 11th.
        assertTrue(until(() -> list.getAdapter().getItemCount() == 1 + 10));   // the header, then the rooms

        pullUp(home.findViewById(R.id.refreshLayout));
        assertTrue(until(() -> list.getAdapter().getItemCount() == 1 + 11));

        tapRow(list, "棕色小熊");
        GameActivity game = await(GameActivity.class);
        assertEquals("1", game.getIntent().getStringExtra("room_id"));
    }

    @Test
    public void aRoomsStatusAndTypeChooseTheNextScreen() {
        HomeActivity home = launchToHome();
        RecyclerView list = home.findViewById(R.id.recycler_view);

        tapRow(list, "绿色恐龙");                  // status 2
        assertEquals("机器维护中…无法进入", toast());
        tapRow(list, "黄色小鸭");                  // status 1
        assertEquals("补货中…玩其他机器吧", toast());
        assertEquals(home, host.top());

        // A piece room opens the piece screen with the doll's wawa_id rather than the game.
        tapRow(list, "拼图熊");                    // a piece room
        assertEquals("105", await(PieceDetailActivity.class).getIntent().getStringExtra("wawa_id"));
        leave(host.top());

        tapRow(list, "蓝色海豚");                  // a doll in two rooms
        RoomsActivity rooms = await(RoomsActivity.class);
        assertTrue(until(() -> texts().contains("海豚一号机") && texts().contains("海豚二号机")));
    }

    @Test
    public void tabsAndTopButtonsLeadOnAndBackTwiceExits() {
        HomeActivity home = launchToHome();
        // The home screen's heartbeat must reach the server first; lastOnline is above 0 once it
        // has.
        assertTrue("no heartbeat", until(() -> server.lastOnline(UserHelper.get().getId()) > 0));

        click(home, R.id.tab_makemoney_tv);
        assertTrue(until(() -> shows(home, "MakeMoneyFragment")));
        click(home, R.id.tab_mine_tv);
        assertTrue(until(() -> shows(home, "MineFragment")));
        click(home, R.id.tab_wawa_tv);
        // the first tab is a see-through page over the room grid: the others are hidden
        assertTrue(until(() -> !shows(home, "MineFragment") && !shows(home, "MakeMoneyFragment")));

        click(home, R.id.btn_exchange);
        leave(await(CoinsMallActivity.class));
        click(home, R.id.btn_mine);
        leave(await(MineActivity.class));
        assertTrue(until(() -> host.top() == home));

        // The first back press warns with a toast and leaves OnlineStateService running; the
        // second calls System.exit, which ExitCatcher turns into ExitCalled.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertNotNull(host.service(OnlineStateService.class));
        // The earlier security manager is put back in finally, so later tests run without
        // ExitCatcher.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new ExitCatcher());
        try {
            home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            host.run(200);
            // Reached when no System.exit came during the key press or the 200 ms after it.
            throw new AssertionError("the app did not exit");
        } catch (ExitCalled expected) {
            // the home screen's destruction ends the process, and its window goes with it
        } finally {
            System.setSecurityManager(before);
        }
        assertNull(host.find(HomeActivity.class));
        assertNull(host.service(OnlineStateService.class));
    }

    @Test
    public void aFailedRoomListShowsTheServersMessage() {
        // failNext makes the next newwawa_index answer a failure carrying this message, which the
        // app shows as a toast.
        server.failNext("newwawa_index", "服务器维护中");
        launchToHome();
        assertTrue(until(() -> "服务器维护中".equals(toast())));
    }

    /** Whether the visible tab is a fragment of this class. */
    private static boolean shows(HomeActivity home, String fragmentClass) {
        // isVisible is false for a fragment the tab switch has hidden, so just the tab in front
        // counts.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && fragment.getClass().getSimpleName().equals(fragmentClass)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A subclass of SecurityException, so the catch above tells the exit apart from any other
     * SecurityException.
     */
    private static final class ExitCalled extends SecurityException {
    }

    /** Turns System.exit into an exception the test catches. */
    private static final class ExitCatcher extends SecurityManager {
        @Override
        public void checkExit(int status) {
            // Throwing here stops System.exit before the process ends and carries out to the
            // test's catch.
            throw new ExitCalled();
        }

        /**
         * Left empty so every other permission check passes, including the one for putting the
         * earlier security manager back.
         */
        @Override
        public void checkPermission(Permission perm) {
        }
    }
}
