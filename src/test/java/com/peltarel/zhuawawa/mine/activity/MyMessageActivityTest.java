/*
 * Tests the message list opened from the mine screen. It checks paging of 10 rows at a time, that
 * the badge clears after reading, that a refresh recovers from a failed first load, and that
 * opening a notice loads its text into a WebView.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.peltarel.zhuawawa.R;

import org.junit.Test;

public class MyMessageActivityTest extends MineRun {

    private MyMessageActivity openMessages(MineActivity mine) {
        MyMessageActivity messages = open(mine, R.id.user_messages, MyMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return messages;
    }

    @Test
    public void listedMarkedReadAndPaged() {
        MineActivity mine = openMine(launchToHome());
        // Adds 11 notices. Together with the one the account already has (badge 1), that makes 12:
        // a first page of 10 rows and a second page of 2.
        for (int i = 1; i <= 11; i++) {
            server.addNotice(userId(), "系统消息" + i, "第" + i + "条消息", "");
        }
        click(mine, R.id.user_messages);   // the badge counts before the list is opened
        MyMessageActivity messages = await(MyMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        assertTrue(until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10));

        // Pulling up loads the next page.
        pullUp(messages.findViewById(R.id.refreshLayout));
        assertTrue(until(() -> list.getAdapter().getItemCount() >= 12));
        // After 300 ms more, exactly 12 rows must remain, which shows the second page was not
        // loaded twice.
        host.run(300);
        assertEquals(12, list.getAdapter().getItemCount());

        messages.finish();
        // Once the messages have been read, returning to the mine screen must leave the badge text
        // empty.
        assertTrue(until(() -> host.top() == mine && text(mine, R.id.message_num).isEmpty()));
    }

    @Test
    public void aRefreshAfterAFailedFirstLoadShowsTheList() {
        MineActivity mine = openMine(launchToHome());
        // Lets the mine screen's own requests finish first, so the armed failure hits the notice
        // list request and not another request.
        host.run(300);
        // Makes only the next get_notice_list request fail. Its message is shown as a toast.
        server.failNext("get_notice_list", "网络错误");
        MyMessageActivity messages = open(mine, R.id.user_messages, MyMessageActivity.class);
        assertTrue(until(() -> "网络错误".equals(toast())));
        ((TwinklingRefreshLayout) messages.findViewById(R.id.refreshLayout)).startRefresh();
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        assertTrue(until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
    }

    @Test
    public void noticeOpensItsContent() {
        MyMessageActivity messages = openMessages(openMine(launchToHome()));
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        // Measuring and laying out the list creates the row views that getChildAt(0) reads.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        String content = ((TextView) list.getChildAt(0).findViewById(R.id.msg)).getText().toString();
        list.getChildAt(0).performClick();
        MessageCentreDetailsActivity details = await(MessageCentreDetailsActivity.class);
        WebView page = details.findViewById(R.id.webView);
        assertTrue(until(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null));
        // The detail WebView must load exactly the msg text of the row that was tapped.
        assertEquals(content, shadowOf(page).getLastLoadDataWithBaseURL().data);
    }
}
