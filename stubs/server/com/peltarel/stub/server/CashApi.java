// A plain stand-in for the game's server, which is not rebuilt: scratch cards, money (in cents), wallet and withdrawals.
package com.peltarel.stub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.peltarel.stub.server.ClawServer.Fail;
import static com.peltarel.stub.server.ClawServer.Req;
import static com.peltarel.stub.server.ClawServer.m;

final class CashApi {

    private CashApi() {
    }

    /** Scratch cards: id, name, type (1 scratch here, 2 a web page), cents won, coins won, 1 when a reward video comes first. */
    static final Object[][] CARDS = {
            {"1", "新人刮刮卡", "1", 30, 0, 0}, {"2", "金币刮刮卡", "1", 0, 20, 0}, {"3", "幸运刮刮卡", "1", 50, 0, 1},
            {"4", "活动刮刮卡", "2", 0, 0, 0}};
    /** Cards to scratch before the ordinary withdrawal unlocks. */
    static final int CARDS_TO_UNLOCK = 3;
    static final int PROFIT_CENTS = 100;
    static final String[] FIXED_AMOUNTS = {"100", "500", "1000"};
    static final String NEW_USER_AMOUNT = "30";

    static void register(ClawServer s) {
        s.on("api/hscratchcard/api", "scratch_card_az_list", CashApi::cardList);
        s.on("api/hscratchcard/api", "newer_scratch_card", CashApi::card);
        s.on("api/hscratchcard/api", "ggk_rules", r -> {
            r.user();
            return m("notice", "刮开涂层超过65%即可获得奖励，每张卡只能刮一次。");
        });
        s.on("api/hscratchcard/api", "send_title", r -> {
            r.user();
            return m("ad_type", 2, "title", "奖励已发放到你的账户");
        });
        s.on("api/hscratchcard/api", "refresh_time", CashApi::refreshTimes);
        s.on("api/huser/api", "update_scratch_card_record", CashApi::scratched);
        s.on("api/huser/api", "update_az_scratch_card_log", r -> {
            r.user();
            return null;
        });
        s.on("api/huser/api", "force_scratch_card_record", r -> {
            r.user();
            return null;
        });
        s.on("api/huser/api", "get_roll_record", r -> {
            r.user();
            return r.st.rollRecords;
        });
        s.on("api/huser/api", "user_profit_achieve", r -> {
            Store.User u = r.user();
            if (u.money < PROFIT_CENTS || u.profitSaved) {
                throw new Fail(0, "收益未达成");
            }
            return null;
        });
        s.on("api/huser/api", "save_user_profit_achieve", r -> {
            r.user().profitSaved = true;
            return null;
        });

        s.on("api/hcashout/api", "free_wawa_cash_rules", r -> {
            r.user();
            return Arrays.asList(m("title", "余额满1元即可提现"), m("title", "刮满" + CARDS_TO_UNLOCK + "张刮刮卡解锁普通提现"),
                    m("title", "提现需先完善微信钱包信息"), m("title", "提现申请1-3个工作日内到账"));
        });
        s.on("api/hcashout/api", "fixed_case_out_list", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (String a : FIXED_AMOUNTS) {
                out.add(m("money", a));
            }
            return out;
        });
        s.on("api/hcashout/api", "newer_case_out_list", r -> r.user().newWithdrawDone ? new ArrayList<>()
                : Arrays.asList(m("money", NEW_USER_AMOUNT, "title1", "新人专享")));
        s.on("api/hcashout/api", "user_balance", r -> {
            Store.User u = r.user();
            return m("money", String.valueOf(u.money), "is_perfect_wallet", u.wxCode.isEmpty() ? "0" : "1",
                    "is_ggk_num_enough", u.scratched.size() >= CARDS_TO_UNLOCK ? "1" : "0",
                    "total_ggk_num", String.valueOf(CARDS_TO_UNLOCK), "already_ggk_num", String.valueOf(Math.min(u.scratched.size(), CARDS_TO_UNLOCK)));
        });
        s.on("api/hcashout/api", "free_wawa_immediately_money", r -> withdraw(r, false));
        s.on("api/hcashout/api", "userWithdrawals", r -> withdraw(r, true));
        s.on("api/hcashout/api", "wallet_rules", r -> {
            r.user();
            return m("logo", r.st.img("wechat_logo"), "rules", Arrays.asList(m("title", "填写微信号和真实姓名"),
                    m("title", "姓名须与微信实名一致"), m("title", "提现将转入该微信钱包")));
        });
        s.on("api/hcashout/api", "perfect_wallet", r -> {
            Store.User u = r.user();
            u.wxCode = r.need("wx_code", "请填写微信号");
            u.realName = r.need("user_real_name", "请填写真实姓名");
            r.msg = "钱包信息已保存";
            return null;
        });
        s.on("api/hcashout/api", "get_user_cash_out_record", r -> r.user().withdrawals);
    }

    private static Object[] find(String id) throws Fail {
        for (Object[] c : CARDS) {
            if (c[0].equals(id)) {
                return c;
            }
        }
        throw new Fail(0, "刮刮卡不存在");
    }

    private static Object cardList(Req r) throws Fail {
        Store.User u = r.user();
        List<Object> ggk = new ArrayList<>();
        for (Object[] c : CARDS) {
            if (!u.scratched.contains(c[0])) {
                ggk.add(m("id", c[0], "scratch_card_name", c[1], "scratch_card_img", r.st.img("ggk_" + c[0]),
                        "scratch_card_location", "1", "scratch_card_terminal", "2", "scratch_card_type", c[2],
                        "scratch_card_url", c[2].equals("2") ? r.st.base + "htmlnew/ggk.html" : "",
                        "create_time", Store.time(u.ctime), "bing_status", "1"));
            }
        }
        return m("user_coin", String.valueOf(u.coin), "user_money", String.valueOf(u.money), "ggk", ggk);
    }

    private static Object card(Req r) throws Fail {
        Store.User u = r.user();
        Object[] c = find(r.need("scratch_card_id", "缺少刮刮卡id"));
        if (u.scratched.contains(c[0])) {
            throw new Fail(0, "这张卡已经刮过了");
        }
        boolean cash = (Integer) c[3] > 0;
        return m("title_icon", r.st.img("ggk_title"), "title1", c[1], "title2", cash ? "刮开赢现金" : "刮开赢金币",
                "money", String.valueOf(c[3]), "coin", String.valueOf(u.coin), "user_real_price", String.valueOf(u.money),
                "ggk", Arrays.asList(m("img", r.st.img("ggk_prize_1")), m("img", r.st.img("ggk_prize_2")), m("img", r.st.img("ggk_prize_3"))),
                "card_num", String.valueOf(cash ? c[3] : c[4]), "type", cash ? "1" : "2", "ad_type", 1, "is_see_ad", c[5]);
    }

    private static Object scratched(Req r) throws Fail {
        Store.User u = r.user();
        Object[] c = find(r.need("scratch_id", "缺少刮刮卡id"));
        if (!u.scratched.add((String) c[0])) {
            throw new Fail(0, "这张卡已经刮过了");
        }
        if ((Integer) c[3] > 0) {
            r.st.earn(u, "刮刮卡奖励", (Integer) c[3]);
            r.st.rollRecords.add(0, m("avatar", u.avatar, "card_num", String.valueOf(c[3]), "user_nicename", u.nicename));
        }
        if ((Integer) c[4] > 0) {
            r.st.bill(u, "刮刮卡奖励", (Integer) c[4]);
        }
        return null;
    }

    private static Object refreshTimes(Req r) throws Fail {
        r.user();
        long now = Store.now();
        long nextHour = (now / 3600 + 1) * 3600;
        List<Object> slots = new ArrayList<>();
        for (String ts : new String[]{"08:00", "12:00", "18:00", "21:00"}) {
            boolean past = Store.time(now).substring(11).compareTo(ts) >= 0;
            slots.add(m("is_expire", past ? "1" : "0", "jjsx", past ? "0" : "1", "ts", ts, "card_count", "3"));
        }
        return m("refreshed", Store.time(nextHour), "refresh_time", slots);
    }

    /** The new-user withdrawal goes once and needs no cards; the ordinary one needs CARDS_TO_UNLOCK scratched cards. */
    private static Object withdraw(Req r, boolean newUser) throws Fail {
        Store.User u = r.user();
        long cents;
        try {
            cents = Long.parseLong(r.need("select_money", "请选择提现金额"));
        } catch (NumberFormatException e) {
            throw new Fail(0, "提现金额不正确");
        }
        if (u.wxCode.isEmpty()) {
            throw new Fail(-2, "请先完善钱包信息");
        }
        if (newUser && (u.newWithdrawDone || !NEW_USER_AMOUNT.equals(String.valueOf(cents)))) {
            throw new Fail(0, "新人提现只能使用一次");
        }
        if (!newUser && !Arrays.asList(FIXED_AMOUNTS).contains(String.valueOf(cents))) {
            throw new Fail(0, "提现金额不正确");
        }
        if (u.money < cents) {
            throw new Fail(0, "余额不足");
        }
        if (!newUser && u.scratched.size() < CARDS_TO_UNLOCK) {
            throw new Fail(0, "刮满" + CARDS_TO_UNLOCK + "张刮刮卡后解锁提现");
        }
        u.money -= cents;
        u.newWithdrawDone |= newUser;
        String yuan = String.format("%.2f", cents / 100.0);
        Map<String, Object> record = m("status", "0", "card_num", String.valueOf(cents), "status_title", "审核中",
                "ctime", Store.time(Store.now()));
        u.withdrawals.add(0, record);
        u.moneyLog.add(0, m("action", "提现", "money", String.valueOf(-cents), "ctime", record.get("ctime")));
        return m("title1", "提现申请已提交", "title2", yuan + "元将在1-3个工作日内到账");
    }
}
