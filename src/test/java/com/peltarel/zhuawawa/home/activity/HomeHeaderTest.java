/*
 * Checks the home screen's header and its IM handling: banner pages and a category lead to their
 * screens, and messages the server posts to group "0" change the notice ticker and a room's state
 * label and bring up the turn dialog that starts a game.
 */
package com.peltarel.zhuawawa.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.peltarel.stub.host.Host;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.game.activity.GameActivity;
import com.peltarel.zhuawawa.game.dialog.CountDownDialog;
import com.peltarel.zhuawawa.home.HomeRun;
import com.peltarel.zhuawawa.lottery.LotteryActivity;
import com.peltarel.zhuawawa.mine.activity.BrowserActivity;
import com.peltarel.zhuawawa.utils.helper.UserHelper;

import org.junit.Test;

public class HomeHeaderTest extends HomeRun {

    @Test
    public void bannerCategoriesAndTickerLeadOn() {
        HomeActivity home = launchToHome();
        assertTrue(until(() -> Host.visibleTexts(home).contains("5.00")));     // a catch of 500 cards rolls by

        ViewPager banner = viewOf(home.findViewById(R.id.banner), ViewPager.class);
        // The banner has three pages; page 0 opens the lottery and page 2 a web page whose url
        // ends in the event page.
        assertTrue(until(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3));
        tapPage(banner, 0);
        leave(await(LotteryActivity.class));
        tapPage(banner, 2);
        assertTrue(await(BrowserActivity.class).getIntent().getStringExtra("extra_url").endsWith("htmlnew/event.html"));
        leave(host.top());

        tapCategory(home, "爆款");
        await(RoomsActivity.class);
        assertTrue(until(() -> texts().contains("爆款") && texts().contains("粉色兔子")));
    }

    @Test
    public void imMessagesBringNoticesRoomStatesAndTheTurn() {
        HomeActivity home = launchToHome();
        // Room 1 shows the idle text first; the type 16 message below sets its status to 3, after
        // which its label reads the other status text.
        assertTrue(until(() -> Host.visibleTexts(home).contains("● 空闲中")));
        server.post("0", "{\"type\":16,\"room_status\":{\"1\":3}}");
        server.post("0", "{\"type\":12,\"new_notice\":{\"notice_id\":\"9\",\"type\":\"1\","
                + "\"content\":\"玩家小明在小熊专场抓中了棕色小熊\"}}");
        assertTrue(until(() -> Host.visibleTexts(home).contains("玩家小明在小熊专场抓中了棕色小熊")));
        assertTrue(until(() -> Host.visibleTexts(home).contains("● 使用中")));

        UserHelper.get().saveYinXiao("0");     // no sound in the game (MediaPlayer.create gives null here)
        // A type 11 message naming room 3 and this user brings the countdown dialog; its start
        // button opens room 3's game with start_game set.
        server.post("0", "{\"type\":11,\"room_id\":\"3\",\"user_id\":\"" + UserHelper.get().getId() + "\"}");
        CountDownDialog turn = awaitDialog(CountDownDialog.class);
        turn.findViewById(R.id.btn_start_now).performClick();
        GameActivity game = await(GameActivity.class);
        assertEquals("3", game.getIntent().getStringExtra("room_id"));
        assertTrue(game.getIntent().getBooleanExtra("start_game", false));
    }

    /** Shows the banner's page and taps it. */
    private void tapPage(ViewPager banner, int page) {
        // Jumps without a smooth scroll so the page is in place after one short run.
        banner.setCurrentItem(page, false);
        host.run(100);
        for (int i = 0; i < banner.getChildCount(); i++) {
            View child = banner.getChildAt(i);
            // ViewPager lays its pages side by side and scrolls to the current one, so the child
            // whose left edge equals scrollX is the page on screen.
            if (child.getLeft() == banner.getScrollX()) {
                child.performClick();
                host.run(100);
                return;
            }
        }
        throw new AssertionError("no page " + page);
    }
}
