/*
 * Tests the game-pieces screen for a user given one complete set of pieces. Composing that set
 * empties the list, and tapping its row opens the piece detail for the set's doll.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.activity.PieceDetailActivity;
import com.peltarel.zhuawawa.mine.MyDollsRun;

import org.junit.Test;

public class PieceTest extends MyDollsRun {

    private MyGamePieceActivity openPieces() {
        // Seeds pieces for user 10001 before the screen opens. "3/3" means every piece of the set
        // is held.
        server.givePieces("10001");
        click(launchToMine(), R.id.mysp);
        MyGamePieceActivity pieces = await(MyGamePieceActivity.class);
        assertTrue(until(() -> texts(root(pieces)).contains("3/3")));
        return pieces;
    }

    @Test
    public void composesAFullSetOfPieces() {
        MyGamePieceActivity pieces = openPieces();
        clickNth(root(pieces), R.id.have_pieces_tv, 0);
        // Confirms the compose action in the dialog's positive button.
        clickNth(root(dialog()), R.id.positive, 0);
        // String.valueOf turns a null toast into "null", so the poll keeps going instead of
        // failing on null.
        assertTrue(until(() -> String.valueOf(toast()).startsWith("合成成功")));
        // The only set has been used up, so the empty view must appear.
        assertTrue(until(() -> pieces.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE));
    }

    @Test
    public void opensAPiecesDetail() {
        MyGamePieceActivity pieces = openPieces();
        ((RecyclerView) pieces.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        PieceDetailActivity detail = await(PieceDetailActivity.class);
        // The row passes the seeded set's doll id to the detail screen in the "wawa_id" extra.
        assertEquals("105", detail.getIntent().getStringExtra("wawa_id"));
        // the detail's rows: each piece with the number of the row
        assertTrue(until(() -> texts(root(detail)).contains("拼图熊·头1")));
    }
}
