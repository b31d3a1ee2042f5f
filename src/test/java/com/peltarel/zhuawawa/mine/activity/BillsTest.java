/*
 * Checks the mall's bill list and the charge records. With 25 bills seeded, the first page must
 * hold 20 rows and one pull-up must add the remaining 5 with no repeated ids. After that, the
 * footer must mark the end and a further pull must add nothing. The second test places an Alipay
 * order for the 60-coin product without paying, then opens the charge record and that order's
 * details.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltarel.zhuawawa.AppRun;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.mine.adapter.MyBillsAdapter;
import com.peltarel.zhuawawa.mine.bean.MyBillBean;
import com.peltarel.zhuawawa.utils.helper.UserHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class BillsTest extends AppRun {

    @Test
    public void billsLoadTheNextPageUpToTheLast() {
        HomeActivity home = launchToHome();
        // The bills are seeded for the id of the user logged in by launchToHome.
        server.setBills(UserHelper.get().getId(), 25);
        click(home, R.id.btn_exchange);
        clickText(await(CoinsMallActivity.class), "账单");
        MyBillsActivity bills = await(MyBillsActivity.class);
        RecyclerView list = bills.findViewById(R.id.recyclerView);
        // Twenty rows out of 25 seeded shows the first request stops at a page of 20.
        assertTrue(until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20));
        assertTrue(texts().containsAll(Arrays.asList("任务奖励", "+10")));

        ViewGroup refresh = bills.findViewById(R.id.refreshLayout);
        pullUp(refresh);
        assertTrue(until(() -> list.getAdapter().getItemCount() == 25));
        Set<String> ids = new HashSet<>();
        for (MyBillBean.DataBean.ListBean row : ((MyBillsAdapter) list.getAdapter()).getData()) {
            // Set.add returns false for an id already seen, so a second page that overlapped the
            // first fails here.
            assertTrue("a row again: " + row.id, ids.add(row.id));
        }
        // the last page: the footer says so, and a pull asks for nothing more
        assertTrue(footerSays(refresh, "没有更多数据了"));
        pullUp(refresh);
        host.run(1000);
        // The pull at the end must leave the count at 25, with no repeated or extra page.
        assertEquals(25, list.getAdapter().getItemCount());
    }

    /**
     * Only the refresh layout's direct children are searched, for a TextView whose text equals the
     * given one exactly.
     */
    private static boolean footerSays(ViewGroup refresh, String text) {
        for (int i = 0; i < refresh.getChildCount(); i++) {
            View child = refresh.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** Nothing in the app starts the charge record: the host starts it, after an order made in the mall. */
    @Test
    public void chargeRecordShowsTheUnpaidOrderAndItsDetails() {
        HomeActivity home = launchToHome();
        click(home, R.id.btn_exchange);
        CoinsMallActivity mall = await(CoinsMallActivity.class);
        assertTrue(until(() -> texts().contains("60 送 0")));
        ((RecyclerView) mall.findViewById(R.id.recycler_view)).getChildAt(2).performClick();
        assertTrue(until(() -> texts().contains("支付宝支付")));
        Dialog pay = ShadowDialog.getLatestDialog();
        clickText(pay.getWindow().getDecorView(), "支付宝支付");
        clickText(pay.getWindow().getDecorView(), "确认支付");
        // Time for the order request to finish before the record screen asks for its list.
        host.run(1000);

        host.start(new Intent(home, ChargeRecordActivity.class), -1);
        ChargeRecordActivity records = await(ChargeRecordActivity.class);
        // The unpaid 6-yuan order must appear as a debit of 6.00 marked as a failed charge.
        assertTrue(until(() -> texts().contains("-6.00元") && texts().contains("充值失败")));
        clickText(records, "充值失败");
        await(ChargeDetailsActivity.class);
        // The details must repeat the amount and status, and add the pay type and the coins
        // bought.
        assertTrue(until(() -> texts().containsAll(Arrays.asList("-6.00元", "充值失败", "支付宝支付", "充值60金币"))));
    }
}
