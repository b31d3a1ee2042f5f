/*
 * Tests sending kept dolls by mail. CanSendDialog refuses to send zero dolls or one doll, while
 * two bears go to the default address and move from the deposit tab to the waiting tab. The tests
 * also cover an address form with no address, a send the server rejects, and confirming receipt
 * from a single waybill and from the list of all waybills.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.MyDollsRun;
import com.peltarel.zhuawawa.mine.fragment.wawa.DeliverFinishFragment;
import com.peltarel.zhuawawa.mine.fragment.wawa.DeliverWaitFragment;
import com.peltarel.zhuawawa.mine.fragment.wawa.DepositFragment;
import com.peltarel.zhuawawa.mine.widget.CanSendDialog;

import org.junit.Test;

public class SendDollsTest extends MyDollsRun {

    /** My dolls → send → two bears in CanSendDialog → the address form. */
    private SendWawaAddressActivity pickTwoBears(MyChildActivity screen) {
        click(screen, R.id.send_wawa);
        // Waits for the dialog and its second row, because the bears sit in row 1.
        assertTrue(until(() -> dialog() instanceof CanSendDialog && nth(root(dialog()), R.id.item_add, 1) != null));
        Dialog picker = dialog();
        // Two taps on the bear row select both bears.
        clickNth(root(picker), R.id.item_add, 1);
        clickNth(root(picker), R.id.item_add, 1);
        clickNth(root(picker), R.id.sure_send, 0);
        SendWawaAddressActivity form = await(SendWawaAddressActivity.class);
        // The form shows "x2", confirming the count passed on from the picker.
        assertTrue(texts(root(form)).contains("x2"));
        return form;
    }

    @Test
    public void picksDollsAndSendsThemToTheDefaultAddress() {
        MyChildActivity screen = openMyChild();
        SendWawaAddressActivity form = pickTwoBears(screen);
        // The account's default address is filled in without any user action.
        assertTrue(until(() -> texts(root(form)).contains("广东省 深圳市 南山区 科技园路1号")));
        click(form, R.id.sure);
        // Confirms the send. The next dialog offers the waybill, and its positive button returns
        // to the my-dolls screen.
        clickNth(root(dialog()), R.id.positive, 0);
        assertTrue(until(() -> dialog() != null && texts(root(dialog())).contains("查看运单")));
        clickNth(root(dialog()), R.id.positive, 0);

        await(MyChildActivity.class);
        assertTrue(until(() -> host.top() == screen));
        // The screen returns on the waiting tab, page 1.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(until(() -> texts(page(screen, DeliverWaitFragment.class)).stream().anyMatch(t -> t.startsWith("申请时间"))));
        // The bears that were sent leave the deposit tab.
        assertTrue(until(() -> !texts(page(screen, DepositFragment.class)).contains("棕色小熊")));
    }

    @Test
    public void nothingOrOneDollSelectedIsNotSent() {
        MyChildActivity screen = openMyChild();
        click(screen, R.id.send_wawa);
        assertTrue(until(() -> dialog() instanceof CanSendDialog && nth(root(dialog()), R.id.item_add, 0) != null));
        Dialog picker = dialog();
        // With nothing selected, the send is refused with a toast.
        clickNth(root(picker), R.id.sure_send, 0);
        assertEquals("请选择要发货的娃娃", toast());
        clickNth(root(picker), R.id.item_add, 0);
        // With one doll selected, the send is still refused, because at least two are needed.
        clickNth(root(picker), R.id.sure_send, 0);
        assertEquals("至少选择2个娃娃才能发货", toast());
        host.run(300);
        // Neither refusal may open the address form, even after 300 ms more.
        assertNull(host.find(SendWawaAddressActivity.class));
    }

    @Test
    public void withoutAnAddressTheFormAsksForOne() {
        SendWawaAddressActivity form = pickTwoBears(openMyChild());
        // the user deletes the only address in the picker and comes back without one
        click(form, R.id.address_layout);
        AddressListActivity picker = await(AddressListActivity.class);
        assertTrue(until(() -> nth(root(picker), R.id.delete_btn, 0) != null));
        clickNth(root(picker), R.id.delete_btn, 0);
        clickNth(root(dialog()), R.id.positive, 0);
        // Accepts either an empty view or a list with no delete button, whichever the list shows
        // once its last address is gone.
        assertTrue(until(() -> picker.findViewById(R.id.empty_view_rlt).getVisibility() == View.VISIBLE
                || nth(root(picker), R.id.delete_btn, 0) == null));
        // Goes back without choosing an address, leaving the form with none.
        picker.onBackPressed();
        assertTrue(until(() -> host.top() == form));
        assertEquals(View.VISIBLE, form.findViewById(R.id.address_empty).getVisibility());
        // Without an address the send is refused with a toast.
        click(form, R.id.sure);
        assertEquals("请选择收货地址", toast());

        // with no address at all, the picker opens the new-address form at once
        click(form, R.id.address_layout);
        AddNewAddressActivity add = await(AddNewAddressActivity.class);
        // Waits for the new-address form to show its default-address option.
        assertTrue(until(() -> add.findViewById(R.id.is_can_check_btn).getVisibility() == View.VISIBLE));
    }

    @Test
    public void aFailedSendKeepsTheFormAndTheDolls() {
        MyChildActivity screen = openMyChild();
        SendWawaAddressActivity form = pickTwoBears(screen);
        // Makes only the next set_mail request fail with this message.
        server.failNext("set_mail", "发货失败，请稍后再试");
        click(form, R.id.sure);
        clickNth(root(dialog()), R.id.positive, 0);
        assertTrue(until(() -> "发货失败，请稍后再试".equals(toast())));
        host.run(300);
        // After the failure the form stays on top with no dialog left open.
        assertTrue(host.top() == form && dialog() == null);
        // The waiting tab is still empty, so nothing was sent.
        assertTrue(texts(page(screen, DeliverWaitFragment.class)).contains("暂无数据"));
    }

    @Test
    public void waybillDetailConfirmsReceipt() {
        MyChildActivity screen = openMyChild();
        // The delivered tab loads asynchronously, so the test waits for the first order number
        // before tapping its row.
        assertTrue(until(() -> nth(page(screen, DeliverFinishFragment.class), R.id.order_number, 0) != null));
        ((RecyclerView) page(screen, DeliverFinishFragment.class).findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        WaybillDetailActivity detail = await(WaybillDetailActivity.class);
        // The detail screen must show the seeded waybill number.
        assertTrue(until(() -> texts(root(detail)).contains("SF1000000001")));
        click(detail, R.id.confirm_action);
        // Confirms receipt in the dialog. The status then changes to received.
        clickNth(root(dialog()), R.id.positive, 0);
        assertTrue(until(() -> texts(root(detail)).contains("已收货")));
    }

    /** Nothing in the app starts the list of all waybills: the host starts it after the login. */
    @Test
    public void allWaybillsListAndConfirmReceipt() {
        launchToMine();
        AllWaybillActivity list = startDirectly(AllWaybillActivity.class);
        assertTrue(until(() -> texts(root(list)).contains("已发货")));
        host.run(800);   // the refresh the list starts on opening lands half a second later
        // Taps the confirm button of the first waybill, then the positive button of the
        // AlertDialog it opens.
        clickNth(root(list), R.id.sure, 0);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Success means the status text has changed and the confirmed row no longer has a confirm
        // button.
        assertTrue(until(() -> texts(root(list)).contains("已确认收货") && nth(root(list), R.id.sure, 0) == null));
    }
}
