/*
 * Drives the home screen's room lists end to end against the test server. A doll row opens its
 * rooms list, and a room row there opens the game carrying that room's id. A category opens a list
 * whose empty view replaces the list once its room is removed and the list is pulled down. A
 * puzzle doll's detail screen refuses to compose until the server grants the pieces. Each step
 * waits for the next screen before touching it, so every tap acts on the activity the previous
 * step produced.
 */
package com.peltarel.zhuawawa.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.dialog.AddressDialog;
import com.peltarel.zhuawawa.game.activity.GameActivity;
import com.peltarel.zhuawawa.home.HomeRun;
import com.peltarel.zhuawawa.utils.helper.UserHelper;

import org.junit.Test;

public class RoomsActivityTest extends HomeRun {

    @Test
    public void aDollsAndACategorysRoomsListOpenAndEmpty() {
        HomeActivity home = launchToHome();
        tapRow(home.findViewById(R.id.recycler_view), "蓝色海豚");
        RoomsActivity dolphins = await(RoomsActivity.class);
        tapRow(dolphins.findViewById(R.id.recyclerView), "海豚二号机");
        // The tapped room row must reach GameActivity with the room id as a string extra, "8" for
        // this row.
        assertEquals("8", await(GameActivity.class).getIntent().getStringExtra("room_id"));
        // The game and the rooms list are left in that order, and the wait for home on top keeps
        // the category tap from landing on a closing screen.
        leave(host.top());
        leave(dolphins);
        assertTrue(until(() -> host.top() == home));

        tapCategory(home, "爆款");
        RoomsActivity hot = await(RoomsActivity.class);
        RecyclerView list = hot.findViewById(R.id.recyclerView);
        View empty = hot.findViewById(R.id.empty_view);
        tapRow(list, "粉色兔子");
        assertEquals("2", await(GameActivity.class).getIntent().getStringExtra("room_id"));
        leave(host.top());
        assertTrue(until(() -> host.top() == hot));
        // While the category still holds its room, the empty view stays hidden.
        assertEquals(View.GONE, empty.getVisibility());

        // Removing room "2" on the server and pulling to refresh must swap the list for the empty
        // view, and both visibilities are checked in the same poll.
        server.removeRoom("2");
        pullDown(hot.findViewById(R.id.refreshLayout));
        assertTrue(until(() -> empty.getVisibility() == View.VISIBLE && list.getVisibility() == View.GONE));
    }

    @Test
    public void piecesComposeOnlyWhenAllAreHeld() {
        HomeActivity home = launchToHome();
        tapRow(home.findViewById(R.id.recycler_view), "拼图熊");
        PieceDetailActivity detail = await(PieceDetailActivity.class);
        assertTrue(until(() -> texts().contains("仅需3块碎片即可合成")));

        // The first compose attempt confirms through the address dialog's positive button; with
        // too few pieces held, the toast reports the shortfall.
        click(detail, R.id.synthesis_tv);
        awaitDialog(AddressDialog.class).findViewById(R.id.positive).performClick();
        assertTrue(until(() -> "碎片不足，还不能合成".equals(toast())));

        // Once the server gives the current user the pieces, the same two taps must report success
        // and that the doll went into storage.
        server.givePieces(UserHelper.get().getId());
        click(detail, R.id.synthesis_tv);
        awaitDialog(AddressDialog.class).findViewById(R.id.positive).performClick();
        assertTrue(until(() -> "合成成功，拼图熊已放入寄存".equals(toast())));
    }
}
