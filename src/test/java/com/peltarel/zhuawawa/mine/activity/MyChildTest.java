/*
 * Checks the my-dolls screen. Its three tabs list the deposited, waiting and delivered dolls, and
 * its title-bar right text opens the game records. It also checks that a doll's detail screen
 * opens and plays the catch video the test server has for that doll.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertTrue;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.MyDollsRun;
import com.peltarel.zhuawawa.mine.fragment.wawa.DeliverFinishFragment;
import com.peltarel.zhuawawa.mine.fragment.wawa.DeliverWaitFragment;
import com.peltarel.zhuawawa.mine.fragment.wawa.DepositFragment;
import com.peltarel.zhuawawa.utils.vod.PlayVodActivity;

import org.junit.Test;

import java.util.List;

public class MyChildTest extends MyDollsRun {

    @Test
    public void tabsListDepositedWaitingAndDeliveredDolls() {
        MyChildActivity screen = openMyChild();
        List<String> deposit = texts(page(screen, DepositFragment.class));
        assertTrue(deposit.toString(), deposit.contains("橘色小猫") && deposit.contains("棕色小熊"));
        // The waiting tab loads its data separately, so the test waits for its empty placeholder
        // text.
        assertTrue(until(() -> texts(page(screen, DeliverWaitFragment.class)).contains("暂无数据")));
        List<String> delivered = texts(page(screen, DeliverFinishFragment.class));
        // A delivered row is recognised by a text that starts with the shipping-time label.
        assertTrue(delivered.toString(), delivered.stream().anyMatch(t -> t.startsWith("发货时间")));

        titleRight(screen);
        await(GameRecordActivity.class);
    }

    @Test
    public void dollDetailPlaysItsCatchVideo() {
        // Seeds a caught doll with a video for user 10001. The returned text is what the detail
        // screen must show.
        String doll = server.caughtDollWithVideo("10001");
        MyChildActivity screen = openMyChild();
        clickNth(page(screen, DepositFragment.class), R.id.img, 0);
        MyChildDetailActivity detail = await(MyChildDetailActivity.class);
        until(() -> texts(root(detail)).contains(doll));
        assertTrue(texts(root(detail)).contains("棕色小熊"));

        // The play button passes the video address to PlayVodActivity in the "url" extra.
        click(detail, R.id.ic_play);
        PlayVodActivity video = await(PlayVodActivity.class);
        // The address must lie under the test server's video path, which shows it was built from
        // the server's base URL.
        assertTrue(video.getIntent().getStringExtra("url").startsWith(server.baseUrl() + "video/"));
    }
}
