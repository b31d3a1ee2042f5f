/*
 * Tests redeeming a welfare code from the mine screen: after the exchange the code field empties,
 * and the latest dialog shows success and 100 coins gained.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltarel.zhuawawa.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WelfareCodeActivityTest extends MineRun {

    @Test
    public void codeExchangedForCoins() {
        WelfareCodeActivity welfare = open(openMine(launchToHome()), R.id.fulima, WelfareCodeActivity.class);
        type(welfare, R.id.et_welfare_code, "FULI100");
        click(welfare, R.id.btn_exchange);
        // The emptied field marks that the answer has arrived, and only then is the dialog read.
        assertTrue(until(() -> text(welfare, R.id.et_welfare_code).isEmpty()));
        assertEquals("兑换成功", text(ShadowDialog.getLatestDialog(), R.id.title));
        assertEquals("获得100金币", text(ShadowDialog.getLatestDialog(), R.id.content));
    }
}
