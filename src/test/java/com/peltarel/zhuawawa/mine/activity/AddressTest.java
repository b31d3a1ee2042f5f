/*
 * Exercises address management, reached both from mine → settings and from the doll-sending form.
 * The tests add an address through the name, phone, region picker and detail fields, edit and
 * delete rows, refuse blank fields, and pick another receiver for a shipment. openAddresses and
 * pickRegion are the shared steps. Each test starts from the reset server, whose user has one
 * address, 小明.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.itheima.wheelpicker.WheelPicker;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.MyDollsRun;
import com.peltarel.zhuawawa.mine.widget.DialogSelectAddress;

import org.junit.Test;

public class AddressTest extends MyDollsRun {

    /** Mine → settings → address management, once the list is there. */
    private AddressListActivity openAddresses() {
        click(launchToMine(), R.id.setting);
        click(await(SystemSettingActivity.class), R.id.address_manage);
        AddressListActivity list = await(AddressListActivity.class);
        // The list loads asynchronously, so waiting for the seeded receiver 小明 guarantees rows
        // exist before the tests pick them by position.
        assertTrue(until(() -> texts(root(list)).contains("小明")));
        return list;
    }

    /** The region picker: the second city of the preselected province, confirmed. */
    private void pickRegion(AddNewAddressActivity form) {
        click(form, R.id.address_ly);
        Dialog picker = dialog();
        assertTrue(picker instanceof DialogSelectAddress);
        WheelPicker city = (WheelPicker) picker.findViewById(R.id.wheel_city);
        // One fifth of the wheel's inner height is taken as one row; for example, a 500 px wheel
        // with no padding gives item = 100.
        float item = (city.getHeight() - city.getPaddingTop() - city.getPaddingBottom()) / 5f;
        long t = SystemClock.uptimeMillis();
        // Pressing at 2 × item and lifting at 1 × item 50 ms later drags the wheel up by one row
        // (200 → 100 in the example), moving the selection from the preselected city to the next
        // one.
        city.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2 * item, 0));
        city.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, item, 0));
        // The picker's own confirm button is the first btn_sure inside the dialog, which is
        // separate from the form's btn_sure.
        clickNth(root(picker), R.id.btn_sure, 0);
    }

    @Test
    public void addsEditsAndDeletesAddresses() {
        AddressListActivity list = openAddresses();
        click(list, R.id.add_address);
        AddNewAddressActivity add = await(AddNewAddressActivity.class);
        type(add, R.id.address_name, "小红");
        type(add, R.id.address_phone, "13900000000");
        pickRegion(add);
        type(add, R.id.address_content, "人民路2号");
        click(add, R.id.btn_sure);
        // the new address is the default one now
        assertTrue(until(() -> host.top() == list && texts(root(list)).contains("广东省深圳市南山区 人民路2号")));
        // The new address is the second row and carries the default mark, which has moved off the
        // seeded first row.
        assertTrue(texts(nth(root(list), R.id.item_layout, 1)).contains("默认"));
        assertFalse(texts(nth(root(list), R.id.item_layout, 0)).contains("默认"));

        // Editing the first row must prefill the form with its saved receiver.
        clickNth(root(list), R.id.address_edit_rlt, 0);
        AddNewAddressActivity edit = await(AddNewAddressActivity.class);
        assertEquals("小明", ((android.widget.TextView) edit.findViewById(R.id.address_name)).getText().toString());
        type(edit, R.id.address_name, "大明");
        click(edit, R.id.btn_sure);
        assertTrue(until(() -> host.top() == list && texts(root(list)).contains("大明")));

        clickNth(root(list), R.id.delete_btn, 0);
        // Deleting asks for confirmation first; the positive button of the dialog in front carries
        // it out.
        clickNth(root(dialog()), R.id.positive, 0);
        assertTrue(until(() -> !texts(root(list)).contains("大明")));
        // Only the edited row goes; the address added earlier stays.
        assertTrue(texts(root(list)).contains("小红"));
    }

    @Test
    public void anEmptyNameOrPhoneIsRefused() {
        click(openAddresses(), R.id.add_address);
        AddNewAddressActivity add = await(AddNewAddressActivity.class);
        type(add, R.id.address_phone, "13900000000");
        type(add, R.id.address_content, "人民路2号");
        // The phone, detail and region are filled first, so the only gap at the first save is the
        // name.
        pickRegion(add);
        click(add, R.id.btn_sure);
        assertEquals("请填写收货人姓名", toast());
        type(add, R.id.address_name, "小红");
        // A phone of only spaces counts as empty, so the message is the same as for a blank field.
        type(add, R.id.address_phone, "  ");
        click(add, R.id.btn_sure);
        assertEquals("请填写手机号码", toast());
        // After both refusals, extra time passes to show the form neither closes nor starts
        // finishing on its own.
        host.run(300);
        assertTrue(host.top() == add);
        assertFalse(add.isFinishing());
    }

    @Test
    public void choosesAnotherAddressForSending() {
        com.peltarel.zhuawawa.mine.activity.MyChildActivity screen = openMyChild();
        click(screen, R.id.send_wawa);
        assertTrue(until(() -> dialog() != null && nth(root(dialog()), R.id.item_add, 1) != null));
        Dialog picker = dialog();
        clickNth(root(picker), R.id.item_add, 1);
        clickNth(root(picker), R.id.item_add, 1);
        clickNth(root(picker), R.id.sure_send, 0);
        SendWawaAddressActivity form = await(SendWawaAddressActivity.class);
        // The sending form opens with the seeded default receiver.
        assertTrue(until(() -> texts(root(form)).contains("小明")));

        click(form, R.id.address_layout);
        AddressListActivity list = await(AddressListActivity.class);
        assertTrue(until(() -> texts(root(list)).contains("小明")));
        click(list, R.id.add_address);
        AddNewAddressActivity add = await(AddNewAddressActivity.class);
        type(add, R.id.address_name, "小红");
        type(add, R.id.address_phone, "13900000000");
        pickRegion(add);
        type(add, R.id.address_content, "人民路2号");
        click(add, R.id.btn_sure);
        // Back on the list, the newly added address must be present as the second row before it
        // can be chosen.
        assertTrue(until(() -> host.top() == list && nth(root(list), R.id.item_layout, 1) != null));

        // Tapping a row in this flow returns to the sending form, which must now show the chosen
        // receiver instead of the default.
        clickNth(root(list), R.id.item_layout, 1);
        assertTrue(until(() -> host.top() == form));
        assertTrue(texts(root(form)).toString(), texts(root(form)).contains("小红"));
    }
}
