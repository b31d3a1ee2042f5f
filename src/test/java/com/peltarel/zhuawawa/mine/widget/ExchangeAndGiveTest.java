/*
 * Tests two ways of parting with dolls, built on MyDollsRun. In the first, dolls in deposit are
 * exchanged for coins through ExchangeCoinDialog and a confirm dialog. In the second, dolls are
 * given to another player through DialogSendGift. The exchange test picks the first item, checks
 * the total, confirms, and expects the doll to leave DepositFragment's page. With nothing picked,
 * the picker refuses with a toast and stays the latest dialog. The give test builds the gift
 * dialog itself from player and can-send data fetched through CommonProto. It then checks the
 * receiver's counts on a fresh profile screen.
 */
package com.peltarel.zhuawawa.mine.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.home.activity.UserInformationActivity;
import com.peltarel.zhuawawa.home.bean.AudienceDetailBean;
import com.peltarel.zhuawawa.home.bean.CansendBean;
import com.peltarel.zhuawawa.mine.MyDollsRun;
import com.peltarel.zhuawawa.mine.activity.MyChildActivity;
import com.peltarel.zhuawawa.mine.fragment.wawa.DepositFragment;

import org.junit.Test;

public class ExchangeAndGiveTest extends MyDollsRun {

    @Test
    public void exchangesPickedDollsForCoins() {
        MyChildActivity screen = openMyChild();
        click(screen, R.id.exchange_wawa);
        // The test also waits for the first add button, so the picker's rows exist before clickNth
        // uses them.
        assertTrue(until(() -> dialog() instanceof ExchangeCoinDialog && nth(root(dialog()), R.id.item_add, 0) != null));
        Dialog picker = dialog();
        clickNth(root(picker), R.id.item_add, 0);
        // One picked doll gives a total of 60 coins, and the confirm dialog must repeat that 60.
        assertTrue(texts(root(picker)).contains("合计：60 金币"));
        clickNth(root(picker), R.id.sure_send, 0);
        assertTrue(texts(root(dialog())).contains("共可兑换60金币"));
        // dialog() is now the confirm dialog on top of the picker, so positive confirms the
        // exchange.
        clickNth(root(dialog()), R.id.positive, 0);

        // Both the success toast and the closed picker are needed to pass.
        assertTrue(until(() -> "兑换成功".equals(toast()) && !picker.isShowing()));
        assertTrue(until(() -> !texts(page(screen, DepositFragment.class)).contains("橘色小猫")));
    }

    @Test
    public void nothingPickedIsNotExchanged() {
        MyChildActivity screen = openMyChild();
        click(screen, R.id.exchange_wawa);
        assertTrue(until(() -> dialog() instanceof ExchangeCoinDialog && nth(root(dialog()), R.id.item_add, 0) != null));
        Dialog picker = dialog();
        clickNth(root(picker), R.id.sure_send, 0);
        assertEquals("请选择要兑换的娃娃", toast());
        // No confirm dialog opened, so the picker is still the latest dialog.
        assertTrue(dialog() == picker);
    }

    /**
     * Nothing in the app shows DialogSendGift: the profile screen of another player, whose data
     * it takes, says "not open" on its send button. The test shows it there as that screen's data
     * implies, after the login.
     */
    @Test
    public void givesPickedDollsToAnotherPlayer() {
        launchToMine();
        Intent profile = UserInformationActivity.newIntent(host.top(), "10002");
        host.start(profile, -1);
        UserInformationActivity screen = await(UserInformationActivity.class);
        // One-element arrays let the callbacks' lambdas store results in these effectively final
        // locals.
        AudienceDetailBean[] player = new AudienceDetailBean[1];
        CansendBean[] dolls = new CansendBean[1];
        CommonProto.get().audience_detail("10002", callback(bean -> player[0] = bean));
        CommonProto.get().canSendList(callback(bean -> dolls[0] = bean));
        // Both fetches must succeed; callback turns any failure into an AssertionError.
        assertTrue(until(() -> player[0] != null && dolls[0] != null));

        DialogSendGift give = new DialogSendGift(screen);
        give.setUserInfo(player[0], dolls[0]);
        give.show();
        host.run(100);
        assertTrue(texts(root(give)).contains("玩家小红"));
        clickNth(root(give), R.id.item_add, 0);
        clickNth(root(give), R.id.tv_exchange, 0);
        // The gift dialog must close and a new dialog with a candle view must take its place as
        // the latest.
        assertTrue(until(() -> !give.isShowing() && dialog() != null && nth(root(dialog()), R.id.candle, 0) != null));

        // the receiver's profile counts the doll as received, not as given
        host.start(UserInformationActivity.newIntent(host.top(), "10002"), -1);
        UserInformationActivity again = await(UserInformationActivity.class);
        assertTrue(until(() -> "1".equals(((TextView) again.findViewById(R.id.get_number)).getText().toString())));
        // The doll counts only on the receiving side, so give_number stays 0.
        assertEquals("0", ((TextView) again.findViewById(R.id.give_number)).getText().toString());
    }

    /**
     * Adapts a Consumer to the protocol's callback. onFailed throws with the error's message, so a
     * failed request fails the test where the callback runs instead of waiting out the poll.
     */
    private static <T> HttpProtocol.Callback<T> callback(java.util.function.Consumer<T> done) {
        return new HttpProtocol.Callback<T>() {
            @Override
            public void onSuccess(T bean) {
                done.accept(bean);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                throw new AssertionError(e.getMessage());
            }
        };
    }
}
