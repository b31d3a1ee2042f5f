/*
 * Checks three game rules by driving the app from launch through GameRun's helpers, with Peer
 * users on the same server: a turn held by others, too few coins, and the claw's commands. Each
 * test notes the size of the server's request log first, so asked and cmds see only later
 * requests.
 */
package com.peltarel.zhuawawa.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.dialog.GameChargeDialog;
import com.peltarel.zhuawawa.game.activity.GameActivity;
import com.peltarel.zhuawawa.home.activity.HomeActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The rules the game rests on. */
public class GameRulesTest extends GameRun {

    @Test
    public void anotherPlayersGameAndTurnLeaveThisPlayerWaiting() {
        // Two seeded users join room 1; player starts a game, then next and then the app's own
        // login send roomwait_edit.
        Peer player = Peer.inRoom(server.baseUrl(), "13800000002", "1");
        Peer next = Peer.inRoom(server.baseUrl(), "player3@example.com", "1");
        GameActivity game = enterRoom("棕色小熊", 100);
        List<String> comments = danmaku(game);
        sees(game.getString(R.string.start_fuck_baby));
        player.play();
        sees(game.getString(R.string.waittostart), player.name);
        next.ask("roomwait_edit");
        appAsks("roomwait_edit", "1");

        player.ask("room_game_cmd", "cmd", "grab");
        // After player's grab, the danmaku names both peers, no result dialog shows and the 100
        // coins are untouched, so neither that game nor the next turn was this user's.
        assertTrue(until(() -> any(comments, player.name) && any(comments, next.name)));
        assertNull(dialog());
        assertEquals(game.getString(R.string.x_coin, 100L), text(game, R.id.mine_coins));
        assertEquals(game.getString(R.string.waittostart), text(game, R.id.tv_start_game));

        appAsks("roomwait_edit", "1");
        next.ask("roomwait_edit");
        // Once the app's login and then next send roomwait_edit again, the start text comes back.
        sees(game.getString(R.string.start_fuck_baby));
    }

    @Test
    public void tooFewCoinsForTheRoomOfferTheChargeDialogInstead() {
        // Five coins is below what this room needs, while the last test here starts a game in it
        // with 10.
        GameActivity game = enterRoom("棕色小熊", 5);
        int from = server.requests().size();
        click(game, R.id.btn_start_game);
        assertTrue(dialog() instanceof GameChargeDialog);
        assertTrue(asked("newwawa_room_game_start", from).isEmpty());
        // Lets both of the dialog's banner loads run before the count below.
        host.run(300);
        // one banner, though the dialog loaded one when it was built and one more when shown
        assertEquals(1, ((ViewGroup) dialog().findViewById(R.id.banner_container)).getChildCount());
        tap(dialog().findViewById(R.id.positive));
        await(HomeActivity.class);
        assertNull(host.find(GameActivity.class));
    }

    @Test
    public void aFailedCommandKeepsTheClawAndAGrabEndsIt() {
        GameActivity game = enterRoom("棕色小熊", 10);
        startGame(game);
        int from = server.requests().size();
        click(game, R.id.btn_rotate);
        assertTrue(until(() -> game.getString(R.string.shuaizhua_shibai_buzu).equals(toast())));
        press(game, R.id.btn_up);
        release(game, R.id.btn_up);
        assertFalse(shown(game, R.id.alreadygraped));
        press(game, R.id.btn_go);
        assertTrue(until(() -> shown(game, R.id.alreadygraped)));
        press(game, R.id.btn_left);
        assertTrue("no result came", until(() -> dialog() != null));
        // The failed rotate still reached the server, one press and release of up gave up then
        // stop, and the left press after the grab sent nothing.
        assertEquals(Arrays.asList("rotate", "up", "stop", "grab"), cmds(from));
    }
}
