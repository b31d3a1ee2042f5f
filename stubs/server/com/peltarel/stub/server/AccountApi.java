// A plain stand-in for the game's server, which is not rebuilt: start-up settings, sign-up and login, profile, sign-in, lottery, invites, notices.
package com.peltarel.stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.peltarel.stub.server.ClawServer.Fail;
import static com.peltarel.stub.server.ClawServer.Req;
import static com.peltarel.stub.server.ClawServer.m;
import static com.peltarel.stub.server.ClawServer.page;

final class AccountApi {

    private AccountApi() {
    }

    static final int SIGN_UP_COINS = 100;
    /** The code every mail "sent" carries. */
    static final String MAIL_CODE = "6688";
    static final int INVITE_COINS = 30;
    static final int[] SIGN_SCORES = {10, 10, 20, 20, 30, 30, 50};
    /** The lottery wheel: award_id is the wheel index; type 1 coins, 2 a thing, 0 nothing. */
    static final Object[][] AWARDS = {
            {"10金币", 1, 10}, {"谢谢参与", 0, 0}, {"30金币", 1, 30}, {"小熊挂件", 2, 1},
            {"50金币", 1, 50}, {"谢谢参与", 0, 0}, {"100金币", 1, 100}, {"优惠卡", 2, 1}};
    /** Welfare codes (UserSign.award): code -> coins, each usable once per user. */
    static final String[][] WELFARE = {{"FULI100", "100"}, {"FULI50", "50"}};

    static void register(ClawServer s) {
        // start-up settings
        s.on("api/set/api", "version_status", AccountApi::versionStatus);
        s.on("api/set/api", "az_audit", r -> m("status", "0"));
        s.on("api/hadconfig/api", "az_open_screen_management", r -> m("status", r.st.openScreenAd));
        s.on("api/hadconfig/api", "az_my_patch_management", r -> m("status", "0"));
        s.on("api/screen/api", "open_screen", r -> m("img", r.st.img("splash"), "url", r.st.base + "activity/splash.html", "title", "抓娃娃", "duration", "3"));
        s.on("api/set/api", "get_keyword", r -> Arrays.asList("傻瓜", "笨蛋"));
        s.on("api/set/api", "get_quick", r -> new ArrayList<>());
        s.on("api/set/api", "email_status", r -> "1");
        s.on("api/usercode/api", "get_version", r -> m("apk_ver", "1.0", "ipa_ver", "1.0", "app_android", "", "app_ios", ""));
        s.on("api/set/api", "get_faq", r -> "<h3>常见问题</h3><p>抓中的娃娃可以寄存、发货或兑换金币。</p>");
        s.on("api/set/api", "get_hywawa_agreement", r -> "<h3>用户协议</h3><p>本协议约定用户使用抓娃娃服务的权利和义务。</p>");
        s.on("api/set/api", "get_company_name", r -> m("company_name", "抓娃娃科技", "company_name_en", "Claw Games"));
        s.on("api/set/api", "get_know", r -> m("content", "<p>集齐娃娃即可兑换礼品。</p>", "pic", r.st.img("know")));
        s.on("api/public", "Home.getHot", AccountApi::slides);
        s.on("api/public", "Home.getNewHot", AccountApi::slides);
        s.on("index.php?m=Mywawa", "myadv", r -> new ArrayList<>());

        // sign-up and login
        s.on("api/public", "Login.getCode", AccountApi::smsCode);
        s.on("api/public", "Login.userMobileReg", AccountApi::mobileRegister);
        s.on("api/public", "Login.userLogin", AccountApi::passLogin);
        s.on("api/mail/send", "", AccountApi::mailCode);
        s.on("api/public", "Login.userReg", AccountApi::mailRegister);
        s.on("api/public", "Login.userFindPass", AccountApi::findPass);
        s.on("api/public", "Login.userFreeLoginByThird", AccountApi::thirdLogin);
        s.on("api/usercode/api", "online", r -> {
            r.user().online = Store.now();
            return null;
        });

        // profile and settings
        s.on("api/public", "User.getFreeBaseInfo", r -> info(r.st, r.user()));
        s.on("api/public", "user.updateFields", AccountApi::updateFields);
        s.on("api/public", "user.updateAvatar", AccountApi::updateAvatar);
        s.on("api/set/api", "trans", r -> setting(r, "lan"));
        s.on("api/set/api", "bgmusic", r -> setting(r, "bgmusic"));
        s.on("api/set/api", "yx", r -> setting(r, "yx"));
        s.on("api/feedback/api", "feedback", r -> {
            r.user();
            r.need("content", "请填写反馈内容");
            r.msg = "感谢您的反馈";
            return null;
        });
        s.on("api/huser/api", "send_sms", AccountApi::bindCode);
        s.on("api/huser/api", "bind_tel", AccountApi::bindMobile);
        s.on("api/huser/api", "time_down", r -> {
            r.user();
            return m("time_down", "60");
        });

        // daily sign-in, lottery, welfare codes
        s.on("api/public", "UserSign.getLatestSign", AccountApi::signInfo);
        s.on("api/public", "UserSign.add", AccountApi::signAdd);
        s.on("api/public", "UserSign.setSignPush", r -> {
            r.user().notify = r.p("value");
            return null;
        });
        s.on("api/sign/api", "oneSign", r -> m("status", Store.day(Store.now()).equals(r.user().signDate) ? "0" : "1"));
        s.on("api/sign/api", "setSign", r -> {
            r.user();
            return null;
        });
        s.on("api/public", "UserSign.getNewSign", AccountApi::lotteryInfo);
        s.on("api/public", "UserSign.choujiang", AccountApi::lotteryDraw);
        s.on("api/public", "UserSign.getIcon2", r -> {
            r.user();
            return m("is_show_icon", 1, "sign_android_ad", 1, "is_show", 0);
        });
        s.on("api/public", "UserSign.saveAdLog", r -> {
            r.user();
            r.msg = "已观看视频";
            return null;
        });
        s.on("api/public", "UserSign.award", AccountApi::welfare);
        s.on("api/public", "UserSign.getDrawInfo", r -> {
            r.user();
            return m("info", m("charge_id", "", "end_date", "", "give_coin", 0, "remain", 0), "is_drawed", 1);
        });
        s.on("api/public", "UserSign.draw", r -> {
            r.user();
            throw new Fail(0, "没有可领取的充值卡奖励");
        });

        // ad rewards: the stand-in shows no ads, these only answer
        s.on("api/public", "User.getFreeCoin", r -> {
            r.user();
            return null;
        });
        s.on("api/public", "User.getFreeCoin2", r -> {
            r.user();
            throw new Fail(-1, "今日看广告次数已用完");
        });
        s.on("api/public", "User.getExcitation", r -> {
            r.user();
            return m("excitation_content", "下载试玩可获得金币奖励");
        });
        s.on("api/public", "User.getIcon", r -> {
            r.user();
            return null;
        });
        s.on("api/public", "User.getIcon2", r -> {
            r.user();
            return m("register_android_ad", 0);
        });
        s.on("api/free_coin/api", "user_double_coin", r -> {
            r.user();
            throw new Fail(0, "新人奖励已领取");
        });
        s.on("api/free_coin/api", "get_free_coin", r -> adCoins(r, 10));
        s.on("api/free_coin/api", "excitation_coin", r -> adCoins(r, 20));
        s.on("api/free_coin/api", "get_my_ad_coin", r -> {
            r.user();
            return null;
        });
        s.on("i", "getRateAppText", r -> {
            r.user();
            return m("rateAppText", "+20", "inputCodeText", "+" + INVITE_COINS, "rate_app_wawabi", 20);
        });
        s.on("i", "rateAppReward", AccountApi::rateReward);

        // invites
        s.on("api/usercode/api", "get_code", AccountApi::codeConfig);
        s.on("api/usercode/api", "get_code_config", r -> m("num", "", "invite_count", "0", "btn_text", "邀请好友",
                "str", "邀请好友各得" + INVITE_COINS + "金币", "feedbackdesc", "", "notice", "邀请好友填写你的邀请码，双方各得" + INVITE_COINS + "金币", "loginbonus", ""));
        s.on("api/usercode/api", "newwawa_get_code_config", AccountApi::codeConfig);
        s.on("api/usercode/api", "invite_count", AccountApi::codeConfig);
        s.on("api/usercode/api", "convert_code", r -> inputCode(r, false));
        s.on("api/hinvitation/api", "convert_code", r -> inputCode(r, true));
        s.on("api/usercode/api", "is_input_code", AccountApi::codeStatus);
        s.on("api/hinvitation/api", "input_invite_code", AccountApi::codeStatus);
        s.on("api/usercode/api", "newwawa_invitation_details", AccountApi::invitees);
        s.on("api/hinvitation/api", "invitation_record", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.User u : invited(r.st, r.user())) {
                out.add(m("username", u.nicename, "ctime", Store.time(u.ctime)));
            }
            return out;
        });
        s.on("api/hinvitation/api", "income_record", r -> r.user().moneyLog);
        s.on("api/hinvitation/api", "share_invite", r -> {
            Store.User u = r.user();
            return m("user_nicename", u.nicename, "title1", "邀请好友一起抓娃娃", "code", u.code,
                    "qrcode_img", r.st.img("qrcode_" + u.id), "avatar", u.avatar);
        });
        s.on("api/hinvitation/api", "show_invite_btn", r -> {
            r.user();
            return m("is_show_btn", 1);
        });
        s.on("api/hinvitation/api", "create_face_to_face_url", r -> m("url", r.st.base + "htmlnew/index.html?userId=" + r.user().id + "&code=" + r.user().code));

        // notices
        s.on("api/notice/api", "get_notice_list", AccountApi::notices);
        s.on("api/notice/api", "get_notice_info", AccountApi::noticeInfo);
        s.on("api/notice/api", "set_notice_read", r -> {
            for (Store.Notice n : r.user().notices) {
                n.read = true;
            }
            return null;
        });
        s.on("api/notice/api", "get_new_notice", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Notice n : r.user().notices) {
                out.add(m("notice_id", n.id, "user_id", r.user().id, "user", r.user().nicename, "avatar_thumb", r.user().avatar,
                        "type", "1", "ctime", n.ctime, "title", n.title, "content", n.content, "status", n.read ? "1" : "0",
                        "status_name", n.read ? "已读" : "未读", "desc", n.desc));
            }
            return out;
        });
    }

    // ---------------------------------------------------------------- start-up

    private static Object versionStatus(Req r) {
        Map<String, Object> out = m("status", r.st.versionStatus, "url", r.st.base + "download/app.apk", "serverurl", "",
                "isalonelogin", "1", "ishudongzhibo", "1", "imsdkappid", "0", "imsdkAccountType", "0",
                "iliveAccountType", "0", "iliveAppId", "0", "jicunNdayAutoRecharge", "30",
                "failWaitSeconds", "10", "successWaitSeconds", "10",
                "titleClassify", "最新=2,爆款=3,特价=4,精品代抓=5,独家=6",
                "benefitData", "福利码=wawa://app/welfareCode",
                "is_huawei", "0", "is_weixin", "1", "is_mobile", "1", "is_guestlogin", "1",
                "isUseQuickStartBtn", "0", "isNeedWxH5Pay", "0", "isCanChangeName", "1",
                "filterAddrs", "注意：香港、澳门、台湾地区暂不发货=该地区暂不发货=香港,澳门,台湾",
                "facUids", new ArrayList<>());
        out.putAll(r.st.settings);
        return out;
    }

    private static Object slides(Req r) {
        return m("slide", Arrays.asList(
                m("slide_name", "签到", "slide_title", "每日签到抽奖", "slide_content", "",
                        "slide_pic", r.st.img("banner_sign"), "slide_url", "wawa://app/signIn", "package_name", r.p("package_name")),
                m("slide_name", "充值", "slide_title", "充值有礼", "slide_content", "",
                        "slide_pic", r.st.img("banner_charge"), "slide_url", "wawa://app/recharge", "package_name", r.p("package_name")),
                m("slide_name", "活动", "slide_title", "活动中心", "slide_content", "",
                        "slide_pic", r.st.img("banner_event"), "slide_url", r.st.base + "htmlnew/event.html", "package_name", r.p("package_name"))));
    }

    // ---------------------------------------------------------------- sign-up and login

    /** The code "sent" is the mobile's last four digits; it is kept until used. */
    private static Object smsCode(Req r) throws Fail {
        String mobile = mobile(r, "mobile");
        r.st.codes.put(mobile, mobile.substring(7));
        r.msg = "验证码已发送";
        return null;
    }

    private static String mobile(Req r, String key) throws Fail {
        String mobile = r.need(key, "请输入手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail(0, "手机号格式不正确");
        }
        return mobile;
    }

    private static void checkCode(Req r, String key, String code) throws Fail {
        String sent = r.st.codes.get(key);
        if (sent == null || !sent.equals(code)) {
            throw new Fail(0, "验证码错误");
        }
        r.st.codes.remove(key);
    }

    private static String password(Req r) throws Fail {
        String pass = r.need("user_pass", "请输入密码");
        if (pass.length() < 6) {
            throw new Fail(0, "密码至少6位");
        }
        return pass;
    }

    private static Object mobileRegister(Req r) throws Fail {
        String mobile = mobile(r, "user_login");
        String pass = password(r);
        String name = r.need("user_name", "请输入昵称");
        checkCode(r, mobile, r.need("code", "请输入验证码"));
        if (r.st.find(mobile) != null) {
            throw new Fail(0, "该手机号已注册");
        }
        Store.User u = r.st.newUser(r.st.id(), name, SIGN_UP_COINS);
        u.mobile = mobile;
        u.pass = pass;
        u.fresh = true;
        r.msg = "注册成功";
        return login(r.st, u);
    }

    private static Object passLogin(Req r) throws Fail {
        String login = r.need("user_login", "请输入账号");
        String pass = r.need("user_pass", "请输入密码");
        Store.User u = r.st.find(login);
        if (u == null) {
            throw new Fail(0, "账号不存在");
        }
        if (!u.pass.equals(pass)) {
            throw new Fail(0, "密码错误");
        }
        r.msg = "登录成功";
        return login(r.st, u);
    }

    private static Object mailCode(Req r) throws Fail {
        String mail = r.need("email", "请输入邮箱");
        if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Fail(0, "邮箱格式不正确");
        }
        boolean known = r.st.find(mail) != null;
        if ("register".equals(r.p("action")) && known) {
            throw new Fail(0, "该邮箱已注册");
        }
        if ("forget_password".equals(r.p("action")) && !known) {
            throw new Fail(0, "该邮箱未注册");
        }
        r.st.codes.put(mail, MAIL_CODE);
        r.msg = "验证码已发送到邮箱";
        return null;
    }

    private static Object mailRegister(Req r) throws Fail {
        String mail = r.need("user_login", "请输入邮箱");
        String pass = password(r);
        checkCode(r, mail, r.need("code", "请输入验证码"));
        if (r.st.find(mail) != null) {
            throw new Fail(0, "该邮箱已注册");
        }
        Store.User u = r.st.newUser(r.st.id(), mail.substring(0, mail.indexOf('@')), SIGN_UP_COINS);
        u.email = mail;
        u.pass = pass;
        u.fresh = true;
        r.msg = "注册成功";
        return login(r.st, u);
    }

    private static Object findPass(Req r) throws Fail {
        String mail = r.need("user_login", "请输入邮箱");
        String pass = password(r);
        checkCode(r, mail, r.need("code", "请输入验证码"));
        Store.User u = r.st.find(mail);
        if (u == null) {
            throw new Fail(0, "该邮箱未注册");
        }
        u.pass = pass;
        r.msg = "密码已重置";
        return null;
    }

    /** WeChat (unionid, else openid) and guest (openid = unionid = device id) log in or sign up here. */
    private static Object thirdLogin(Req r) throws Fail {
        String openid = r.need("openid", "缺少openid");
        String unionid = r.p("unionid").isEmpty() ? openid : r.p("unionid");
        boolean guest = "1".equals(r.p("is_guest"));
        Store.User found = null;
        for (Store.User u : r.st.users.values()) {
            if (unionid.equals(u.unionid) && u.guest == guest) {
                found = u;
            }
        }
        if (found == null) {
            String id = r.st.id();
            String name = r.p("nicename").isEmpty() ? (guest ? "游客" : "微信用户") + id : r.p("nicename");
            found = r.st.newUser(id, name, SIGN_UP_COINS);
            found.openid = openid;
            found.unionid = unionid;
            found.guest = guest;
            found.sex = r.p("sex").isEmpty() ? "1" : r.p("sex");
            if (!r.p("avatar").isEmpty()) {
                found.avatar = r.p("avatar");
            }
            found.fresh = true;
        }
        r.msg = "登录成功";
        return login(r.st, found);
    }

    private static Map<String, Object> login(Store st, Store.User u) {
        st.login(u);
        Map<String, Object> out = info(st, u);
        out.put("user_sig", "sig" + u.id);
        out.put("tim_uid", u.id);
        out.put("tim_pwd", "pw" + u.id);
        out.put("invit_switch", "1");
        out.put("regcoin", u.fresh ? String.valueOf(SIGN_UP_COINS) : "");
        out.put("regmoney", u.fresh ? "0" : "");
        u.fresh = false;
        return out;
    }

    /** The user as GetInfoBean and LoginBean read it. */
    static Map<String, Object> info(Store st, Store.User u) {
        int unread = 0;
        for (Store.Notice n : u.notices) {
            unread += n.read ? 0 : 1;
        }
        return m("id", u.id, "token", u.token, "user_login", u.mobile.isEmpty() ? u.email : u.mobile,
                "user_nicename", u.nicename, "user_email", u.email, "mobile", u.mobile, "avatar", u.avatar,
                "avatar_thumb", u.avatar, "sex", u.sex, "coin", String.valueOf(u.coin), "user_activation_key", "",
                "openid", u.openid, "login_type", u.guest ? "guest" : u.openid.isEmpty() ? "phone" : "wx",
                "user_status", "1", "create_time", Store.time(u.ctime), "signature", "",
                "user_setting", m("lan", u.lan, "bgmusic", u.bgmusic, "yx", u.yx),
                "invite_count", String.valueOf(invited(st, u).size()), "is_code", u.inputCode.isEmpty() ? "0" : "1",
                "input_code", u.inputCode, "noread", unread, "wawa_count", st.dollsOf(u, "0").size(),
                "gift_count", u.gifts.size(), "coin_bill_count", u.bills.size(), "isvip", 0, "lives", 0);
    }

    private static Object updateFields(Req r) throws Fail {
        Store.User u = r.user();
        JsonObject fields;
        try {
            fields = JsonParser.parseString(r.need("fields", "缺少修改内容")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(0, "修改内容格式不正确");
        }
        if (fields.has("user_nicename")) {
            String name = fields.get("user_nicename").getAsString().trim();
            if (name.isEmpty()) {
                throw new Fail(0, "昵称不能为空");
            }
            u.nicename = name;
        }
        if (fields.has("sex")) {
            u.sex = fields.get("sex").getAsString();
        }
        r.msg = "修改成功";
        return null;
    }

    private static Object updateAvatar(Req r) throws Fail {
        Store.User u = r.user();
        if (r.files.isEmpty()) {
            throw new Fail(0, "请选择头像图片");
        }
        u.avatar = r.st.img("avatar_" + u.id + "_" + r.st.id());
        r.msg = "头像已更新";
        return m("avatar", u.avatar, "avatar_thumb", u.avatar);
    }

    private static Object setting(Req r, String which) throws Fail {
        Store.User u = r.user();
        String type = r.need("type", "缺少设置值");
        if (which.equals("lan")) {
            u.lan = type;
        } else if (which.equals("bgmusic")) {
            u.bgmusic = type;
        } else {
            u.yx = type;
        }
        r.msg = "设置成功";
        return null;
    }

    private static Object bindCode(Req r) throws Fail {
        Store.User u = r.user();
        String tel = mobile(r, "tel");
        r.st.codes.put("bind" + u.id + tel, tel.substring(7));
        r.msg = "验证码已发送";
        return null;
    }

    private static Object bindMobile(Req r) throws Fail {
        Store.User u = r.user();
        String tel = mobile(r, "tel");
        checkCode(r, "bind" + u.id + tel, r.need("code", "请输入验证码"));
        Store.User other = r.st.find(tel);
        if (other != null && other != u) {
            throw new Fail(0, "该手机号已被绑定");
        }
        u.mobile = tel;
        r.msg = "绑定成功";
        return null;
    }

    // ---------------------------------------------------------------- sign-in and lottery

    private static Object signInfo(Req r) throws Fail {
        Store.User u = r.user();
        String today = Store.day(Store.now());
        boolean signedToday = today.equals(u.signDate);
        int done = streak(u);
        int index = signedToday ? done : done % 7 + 1;
        List<Object> items = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            String state = i < index || signedToday && i == index ? "2" : i == index ? "1" : "0";
            items.add(m("extraparam", "", "img_url", r.st.img("sign_day" + i), "recently", i,
                    "score", String.valueOf(SIGN_SCORES[i - 1]), "signstate", state));
        }
        Map<String, Object> info = m("curdayindex", index, "cursignstate", signedToday ? 1 : 0,
                "recently", String.valueOf(done), "score", String.valueOf(SIGN_SCORES[index - 1]), "sign_date", u.signDate,
                "tips", signedToday ? "今日已签到" : "今日签到可得" + SIGN_SCORES[index - 1] + "金币",
                "total_score", String.valueOf(u.coin), "user_id", u.id);
        return m("ischarged", "0", "issupersign", "0", "notify", u.notify,
                "sign_info", info, "sign_score", items);
    }

    /** Days signed in a row, counting today or yesterday as the last one. */
    private static int streak(Store.User u) {
        String today = Store.day(Store.now());
        String yesterday = Store.day(Store.now() - 86400);
        return today.equals(u.signDate) || yesterday.equals(u.signDate) ? u.signDays : 0;
    }

    private static Object signAdd(Req r) throws Fail {
        Store.User u = r.user();
        String today = Store.day(Store.now());
        if (today.equals(u.signDate)) {
            throw new Fail(0, "今日已签到");
        }
        int days = streak(u) % 7 + 1;
        u.signDays = days;
        u.signDate = today;
        int score = SIGN_SCORES[days - 1];
        r.st.bill(u, "签到奖励", score);
        r.msg = "签到成功，获得" + score + "金币";
        return m("curdayindex", days, "cursignstate", 1, "recently", String.valueOf(days), "score", String.valueOf(score),
                "sign_date", today, "tips", "已连续签到" + days + "天", "total_score", String.valueOf(u.coin), "user_id", u.id);
    }

    private static Object lotteryInfo(Req r) throws Fail {
        Store.User u = r.user();
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < AWARDS.length; i++) {
            list.add(award(r.st, i));
        }
        return m("award_list", list, "is_choujiang", Store.day(Store.now()).equals(u.drawDate) ? 1 : 0);
    }

    private static Map<String, Object> award(Store st, int i) {
        return m("award_id", i, "name", AWARDS[i][0], "type", AWARDS[i][1], "num", AWARDS[i][2], "img", st.img("award_" + i));
    }

    /** One draw a day; the prize goes round the wheel: the n-th draw wins award n mod 8. */
    private static Object lotteryDraw(Req r) throws Fail {
        Store.User u = r.user();
        String today = Store.day(Store.now());
        if (today.equals(u.drawDate)) {
            throw new Fail(0, "今日已抽过奖！请明日再来");
        }
        u.drawDate = today;
        int i = u.draws++ % AWARDS.length;
        if ((Integer) AWARDS[i][1] == 1) {
            r.st.bill(u, "签到抽奖", (Integer) AWARDS[i][2]);
        }
        return m("award_list", award(r.st, i));
    }

    private static Object welfare(Req r) throws Fail {
        Store.User u = r.user();
        String code = r.need("code", "请输入福利码");
        for (String[] w : WELFARE) {
            if (w[0].equalsIgnoreCase(code)) {
                if (!u.welfareUsed.add(w[0])) {
                    throw new Fail(0, "该福利码已使用");
                }
                r.st.bill(u, "福利码", Integer.parseInt(w[1]));
                return m("coins", Integer.parseInt(w[1]));
            }
        }
        throw new Fail(0, "福利码无效");
    }

    private static Object adCoins(Req r, int coins) throws Fail {
        Store.User u = r.user();
        r.st.bill(u, "广告奖励", coins);
        r.msg = "获得" + coins + "金币";
        return null;
    }

    private static Object rateReward(Req r) throws Fail {
        Store.User u = r.user();
        if (u.rated) {
            throw new Fail(0, "好评奖励已领取");
        }
        u.rated = true;
        r.st.bill(u, "好评奖励", 20);
        return m("rateAppText", "", "inputCodeText", "", "rate_app_wawabi", 20);
    }

    // ---------------------------------------------------------------- invites

    static List<Store.User> invited(Store st, Store.User u) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User other : st.users.values()) {
            if (u.code.equals(other.inputCode)) {
                out.add(other);
            }
        }
        return out;
    }

    private static Object codeConfig(Req r) throws Fail {
        Store.User u = r.user();
        int count = invited(r.st, u).size();
        return m("num", u.code, "invite_count", String.valueOf(count), "btn_text", "邀请好友",
                "str", "邀请好友各得" + INVITE_COINS + "金币", "feedbackdesc", "",
                "notice", "邀请好友填写你的邀请码" + u.code + "，双方各得" + INVITE_COINS + "金币", "loginbonus", "");
    }

    /** Entering a friend's invite code gives both INVITE_COINS; the scratch-card page's dialog also wants a bound mobile (-2). */
    private static Object inputCode(Req r, boolean needMobile) throws Fail {
        Store.User u = r.user();
        String code = r.need("code", "请输入邀请码");
        if (needMobile && u.mobile.isEmpty()) {
            throw new Fail(-2, "请先绑定手机号");
        }
        if (!u.inputCode.isEmpty()) {
            throw new Fail(0, "你已经填写过邀请码");
        }
        if (code.equalsIgnoreCase(u.code)) {
            throw new Fail(0, "不能填写自己的邀请码");
        }
        Store.User from = null;
        for (Store.User other : r.st.users.values()) {
            if (other.code.equalsIgnoreCase(code)) {
                from = other;
            }
        }
        if (from == null) {
            throw new Fail(0, "邀请码不存在");
        }
        u.inputCode = from.code;
        r.st.bill(u, "填写邀请码", INVITE_COINS);
        r.st.bill(from, "邀请好友", INVITE_COINS);
        r.st.notice(from, "邀请成功", u.nicename + "填写了你的邀请码，奖励" + INVITE_COINS + "金币");
        r.msg = "兑换成功，获得" + INVITE_COINS + "金币";
        return null;
    }

    private static Object codeStatus(Req r) throws Fail {
        Store.User u = r.user();
        return m("status", u.inputCode.isEmpty() ? "0" : "1", "code", u.inputCode);
    }

    private static Object invitees(Req r) throws Fail {
        List<Object> people = new ArrayList<>();
        List<Store.User> list = invited(r.st, r.user());
        for (Store.User u : list) {
            people.add(m("user_nicename", u.nicename, "total_coin", String.valueOf(INVITE_COINS)));
        }
        return m("total_person", String.valueOf(list.size()), "total_coin", String.valueOf(list.size() * INVITE_COINS),
                "person_list", people);
    }

    // ---------------------------------------------------------------- notices

    private static Object notices(Req r) throws Fail {
        Store.User u = r.user();
        List<Object> out = new ArrayList<>();
        for (Store.Notice n : page(u.notices, r.num("page", 1), r.num("pagesize", 0))) {
            out.add(m("notice_id", n.id, "user_id", u.id, "title", n.title, "desc", n.desc, "url", n.url,
                    "content", n.content, "ctime", String.valueOf(n.ctime), "status", n.read ? "1" : "0",
                    "status_name", n.read ? "已读" : "未读"));
        }
        return out;
    }

    private static Object noticeInfo(Req r) throws Fail {
        Store.User u = r.user();
        String id = r.need("id", "缺少消息id");
        for (Store.Notice n : u.notices) {
            if (n.id.equals(id)) {
                n.read = true;
                return m("notice_id", n.id, "user_id", u.id, "title", n.title, "desc", n.desc, "content", n.content,
                        "ctime", String.valueOf(n.ctime), "status", "1");
            }
        }
        throw new Fail(0, "消息不存在");
    }
}
