/*
 * Checks the invitation screen for a seeded user who has invited one friend: the user's own code
 * and its rule text, the invite and coin totals, the friend's row and the share panel.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.peltarel.zhuawawa.R;

import org.junit.Test;

import java.util.List;

public class InvitationCodeActivityTest extends MineRun {

    @Test
    public void ownCodeShareInviteCountsAndFriends() {
        // 13800000001 has invited 13800000002
        InvitationCodeActivity invite = open(openMine(user("13800000001")), R.id.myInvitation, InvitationCodeActivity.class);
        RecyclerView friends = invite.findViewById(R.id.invitation_rcv);
        // Waits for both the adapter and the invite count so that all texts read below are loaded.
        assertTrue(until(() -> friends.getAdapter() != null && text(invite, R.id.invite_count).contains("1")));
        assertEquals("Y10001", text(invite, R.id.tv_invitation));
        assertTrue(text(invite, R.id.tv_invite_rule).contains("Y10001"));
        assertEquals("共邀请：1人", text(invite, R.id.total_user));
        assertEquals("奖励金币：30", text(invite, R.id.total_wawabi));
        // A RecyclerView creates no child views until it is measured and laid out. A 1080×1920
        // layout makes row 0 exist for getChildAt(0).
        friends.measure(0, 0);
        friends.layout(0, 0, 1080, 1920);
        assertEquals("玩家小红", text(friends.getChildAt(0), R.id.name_tv));

        click(invite, R.id.btn_share);
        // Without an argument, texts() collects every visible text, and that includes the share
        // panel opened by the tap.
        List<String> shown = texts();
        assertTrue(shown.toString(), shown.contains("微信"));
    }
}
