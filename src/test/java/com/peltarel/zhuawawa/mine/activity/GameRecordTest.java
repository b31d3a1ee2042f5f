/*
 * Walks game records via mine → my dolls → game records, with 12 games seeded for the logged-in
 * user. The tests check the record list's header count and its paging. They also cover a missed
 * game's detail, which copies its number and plays its video. Finally, the appeal form must refuse
 * an appeal without a reason and accept one with a reason.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.peltarel.zhuawawa.AppRun;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.utils.helper.UserHelper;
import com.peltarel.zhuawawa.utils.vod.PlayVodActivity;

import org.junit.Test;

public class GameRecordTest extends AppRun {

    /** Mine, my dolls, game records; the guest has played 12 games, 6 of them caught. */
    private GameRecordActivity openRecords() {
        click(launchToHome(), R.id.btn_mine);
        // The user's id is read after login, so the games are seeded once the mine button has been
        // tapped.
        server.setGames(UserHelper.get().getId(), "3", 12);
        click(await(MineActivity.class), R.id.myChild);
        clickText(await(MyChildActivity.class), "游戏记录");
        return await(GameRecordActivity.class);
    }

    /** Opens the newest missed game (the second row after the header). */
    private GameDetailActivity openMissedGame() {
        RecyclerView list = openRecords().findViewById(R.id.recyclerView);
        // More than two children are needed because the header is row 0 and the game opened is at
        // index 2.
        assertTrue(until(() -> list.getChildCount() > 2));
        list.getChildAt(2).performClick();
        GameDetailActivity detail = await(GameDetailActivity.class);
        assertTrue(until(() -> texts().contains("未抓中")));
        return detail;
    }

    @Test
    public void recordsCountCatchesAndLoadMore() {
        GameRecordActivity records = openRecords();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // One header row plus a first page of 10 games.
        assertTrue(until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 + 10));
        assertTrue(until(() -> texts().contains("共抓中6次")));
        pullUp((ViewGroup) records.findViewById(R.id.refreshLayout));
        // Pulling up loads the last 2 games: 1 + 12 items.
        assertTrue(until(() -> list.getAdapter().getItemCount() == 1 + 12));
    }

    @Test
    public void detailCopiesItsNumberAndPlaysItsVideo() {
        GameDetailActivity detail = openMissedGame();
        String number = ((TextView) detail.findViewById(R.id.game_number)).getText().toString();
        click(detail, R.id.copy_number);
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the number shown on the screen.
        assertEquals(number, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(detail, R.id.play_video);
        VideoView video = await(PlayVodActivity.class).findViewById(R.id.video_view);
        // The video URL is built from the game number: for number 123, it is the base URL +
        // "video/123.mp4".
        assertEquals(server.baseUrl() + "video/" + number + ".mp4", shadowOf(video).getVideoURIString());
    }

    @Test
    public void anAppealNeedsAReasonAndIsSentWithOne() {
        click(openMissedGame(), R.id.apply);
        ApplyActivity apply = await(ApplyActivity.class);
        click(apply, R.id.apply);
        assertEquals("请选择申诉原因", toast());
        // With no reason chosen, the appeal is refused and the form stays in front.
        assertTrue(host.top() == apply);

        click(apply, R.id.break_off);
        click(apply, R.id.apply);
        assertTrue(until(() -> "申诉已提交，客服会尽快处理".equals(toast())));
        // Sending with a reason shows the confirmation and closes the form.
        assertTrue(until(() -> host.find(ApplyActivity.class) == null));
    }
}
