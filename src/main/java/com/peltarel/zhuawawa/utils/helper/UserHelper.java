/*
 * Keeps the signed-in user's profile, settings, invite-code details and the tim_uid, tim_pwd and
 * userSig values in one shared UserInfo object backed by PrefUtil's default store. Most getters
 * load lazily: when the cached field is null (0 for latitude and longitude), they read the stored
 * value once and keep it. The single-field save methods update memory and write that one key at
 * once. The two saveUserInfo overloads copy a server response into memory and then rewrite the
 * whole profile. logout signs out of the ILive SDK when IS_HUDONGZHIBO_MODE is set, clears the
 * cached fields and writes that cleared state back.
 */
package com.peltarel.zhuawawa.utils.helper;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.ralvefen.commonlibrary.utils.LogPlus;
import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.peltarel.zhuawawa.login.bean.LoginBean;
import com.peltarel.zhuawawa.mine.bean.GetInfoBean;
import com.peltarel.zhuawawa.txim.ImConstants;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.umeng.analytics.MobclickAgent;

public class UserHelper {
    /**
     * Keys in the default preference store; every value is saved as a string except LAT and LNG,
     * which are floats.
     */
    private static final String TOKEN = "token";
    private static final String ID = "id";
    private static final String SEX = "sex";
    private static final String LANGUAGE = "language";
    private static final String AVATAR = "avatar";
    private static final String USER_NICENAME = "user_nicename";
    private static final String USER_EMAIL = "user_email";
    private static final String SOUND = "sound";
    private static final String BGMUSIC = "bgmusic";
    private static final String LANGUAGE_ID = "languageid";
    public static final String COIN = "coin";
    private static final String LAT = "lat";
    private static final String LNG = "lng";
    private static final String USER_SIG = "user_sig";
    private static final String TIM_UID = "tim_uid";
    private static final String TIM_PWD = "tim_pwd";
    private static final String USER_ACTIVATION_KEY = "user_activation_key";// 账号
    private static final String INVIT_SWITCH = "invit_switch";// 是否可绑定邀请码
    private static final String SERVICE_SWITCH = "service_switch";// 是否有客服
    private static final String INPUT_CODE = "input_code";// 邀请码
    private static final String INVITE_COUNT = "invite_count";// 邀请我的人数
    private static final String IS_CODE = "is_code";// 是否绑定过邀请码

    /**
     * Created eagerly when the class is first loaded, so get() never returns null.
     */
    private static UserHelper instance = new UserHelper();

    private UserHelper() {
        // mUserInfo is already assigned here, because Java runs instance field initializers before
        // the constructor body whatever their textual position.
        mUserInfo.reset();
    }

    public static UserHelper get() {
        return instance;
    }

    /**
     * Shared cache for all getters; a null field (or 0 for lat and lng) means the stored value has
     * not been read yet.
     */
    private UserInfo mUserInfo = new UserInfo();

    /**
     * Copies the login response into memory, then rewrites every profile key; the token is not
     * taken from the bean, so it is written from whatever mUserInfo.token already holds.
     */
    public void saveUserInfo(LoginBean bean) {
        mUserInfo.updateFrom(bean);
        saveUserInfoToFile();
    }

    /**
     * Works like the login overload, but this bean leaves userSig, tim_uid, tim_pwd and
     * invit_switch untouched, so their in-memory values are written back as they are.
     */
    public void saveUserInfo(GetInfoBean bean) {
        mUserInfo.updateFrom(bean);
        saveUserInfoToFile();
    }

    /**
     * Writes only the keys below in one commit. Language, location and the service switch are not
     * written here, so their stored entries keep whatever their own save methods last wrote.
     */
    private void saveUserInfoToFile() {
        // The platform type is read back from storage and written again, so a profile save keeps
        // what setLastLoginPlatformType stored.
        PrefUtil.getDefault()
                .putString(TOKEN, mUserInfo.token)
                .putString(ID, mUserInfo.id)
                .putString(USER_EMAIL, mUserInfo.user_email)
                .putString(USER_NICENAME, mUserInfo.user_nicename)
                .putString(SEX, mUserInfo.sex)
                .putString(AVATAR, mUserInfo.avatar)
                .putString(BGMUSIC, mUserInfo.bgmusic)
                .putString(SOUND, mUserInfo.sound)
                .putString(COIN, mUserInfo.coin)
                .putString(USER_SIG, mUserInfo.userSig)
                .putString(TIM_UID, mUserInfo.tim_uid)
                .putString(TIM_PWD, mUserInfo.tim_pwd)
                .putString(INVIT_SWITCH, mUserInfo.invit_switch)
                .putString(USER_ACTIVATION_KEY, mUserInfo.user_activation_key)
                .putString(INPUT_CODE, mUserInfo.input_code)
                .putString(INVITE_COUNT, mUserInfo.invite_count)
                .putString(IS_CODE, mUserInfo.is_code)
                .putString(lastLoginPlatform, String.valueOf(getLastLoginPlatformType()))
                .commit();
    }

    public void logout() {
        // The SDK sign-out is asynchronous and its result is only logged; the local cleanup below
        // runs without waiting for it.
        if (ImConstants.IS_HUDONGZHIBO_MODE) {
            ILiveLoginManager.getInstance().iLiveLogout(new ILiveCallBack() {
                @Override
                public void onSuccess(Object data) {
                    LogPlus.i("登出互动直播成功");

                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    LogPlus.i("登出互动直播失败" + errCode);

                }
            });
        }


        // Must run before reset(), which nulls the id used here to remove the push alias.
        PushHelper.get().removeUserAlias(mUserInfo.id);
        mUserInfo.reset();
        saveUserInfoToFile();
        MobclickAgent.onProfileSignOff();
    }

    /**
     * 返回邀请码
     */
    public String getInputCode() {
        // A null field means not yet read; the read uses "" as its default, so once loaded, later
        // calls skip storage.
        if (mUserInfo.input_code == null) {
            mUserInfo.input_code = getString(INPUT_CODE, "");
        }
        return mUserInfo.input_code;
    }

    /**
     * 保存邀请码
     */
    public void saveInputCode(String code) {
        // A null code becomes "" in memory, which stops getInputCode from re-reading storage,
        // while the raw argument is what gets stored.
        mUserInfo.input_code = returnNotNull(code);
        saveString(INPUT_CODE, code);
    }

    /**
     * 邀请数
     */
    public String getInviteCount() {
        if (mUserInfo.invite_count == null) {
            mUserInfo.invite_count = getString(INVITE_COUNT, "");
        }
        return mUserInfo.invite_count;
    }

    /**
     * 保存邀请数
     */
    public void saveInviteCount(String code) {
        mUserInfo.invite_count = returnNotNull(code);
        saveString(INVITE_COUNT, code);
    }

    /**
     * 返回是否绑定邀请码
     */
    public String getIsCode() {
        if (mUserInfo.is_code == null) {
            mUserInfo.is_code = getString(IS_CODE, "");
        }
        return mUserInfo.is_code;
    }

    /**
     * 保存绑定邀请码
     */
    public void saveIsCode(String code) {
        mUserInfo.is_code = returnNotNull(code);
        saveString(IS_CODE, code);
    }

    public String getToken() {
        if (mUserInfo.token == null) {
            mUserInfo.token = getString(TOKEN, "");
        }
        return mUserInfo.token;
    }

    public String getId() {
        if (mUserInfo.id == null) {
            mUserInfo.id = getString(ID, "");
        }

        return mUserInfo.id;
    }

    /**
     * LANGUAGE and LANGUAGE_ID are separate keys: getLanguageId and saveLanguageId use LANGUAGE
     * with an in-memory copy, while getLanguage and saveLanguage use LANGUAGE_ID and go to storage
     * on every call.
     */
    public String getLanguageId() {
        if (mUserInfo.language == null) {
            mUserInfo.language = getString(LANGUAGE, "");
        }
        return mUserInfo.language;
    }


    public void saveLanguageId(String languageId) {
        mUserInfo.language = returnNotNull(languageId);
        saveString(LANGUAGE, languageId);
    }

    public void saveLanguage(String languageId) {
        saveString(LANGUAGE_ID, languageId);
    }

    public String getLanguage() {
        return getString(LANGUAGE_ID, "");
    }

    public String getAvatar() {
        if (mUserInfo.avatar == null) {
            mUserInfo.avatar = getString(AVATAR, "");
        }
        return mUserInfo.avatar;
    }

    public String getNickname() {
        if (mUserInfo.user_nicename == null) {
            mUserInfo.user_nicename = getString(USER_NICENAME, "");
        }
        return mUserInfo.user_nicename;
    }

    public String getGender() {
        if (mUserInfo.sex == null) {
            mUserInfo.sex = getString(SEX, "");
        }
        return mUserInfo.sex;
    }

    public void saveNickName(String nickname) {
        mUserInfo.user_nicename = returnNotNull(nickname);
        saveString(USER_NICENAME, nickname);
    }

    public String getTwoNumber() {
        // Unlike the null checks elsewhere, an empty cached value also triggers a read, so while
        // the stored value is "" every call reads storage again.
        if (TextUtils.isEmpty(mUserInfo.user_activation_key)) {
            mUserInfo.user_activation_key = getString(USER_ACTIVATION_KEY, "");
        }
        return mUserInfo.user_activation_key;
    }

    public void saveGender(String gender) {
        // No null guard here: a null gender leaves the field null, so the next getGender call
        // reads storage again.
        mUserInfo.sex = gender;
        saveString(SEX, mUserInfo.sex);
    }

    public void saveYinXiao(String status) {
        mUserInfo.sound = status;
        saveString(SOUND, mUserInfo.sound);
    }

    public void saveBgMusic(String status) {
        mUserInfo.bgmusic = status;
        saveString(BGMUSIC, mUserInfo.bgmusic);
    }


    public void saveAvatar(String avatar) {
        mUserInfo.avatar = returnNotNull(avatar);
        saveString(AVATAR, avatar);
    }

    public void saveToken(String token) {
        mUserInfo.token = returnNotNull(token);
        saveString(TOKEN, token);
    }


    public float getLat() {
        // 0 doubles as the not-loaded marker, so a real latitude of 0 re-reads storage on every
        // call; the result is the stored value or 0.
        if (mUserInfo.lat == 0) {
            mUserInfo.lat = getFloat(LAT, 0);
        }
        return mUserInfo.lat;
    }

    public void saveLat(float lat) {
        mUserInfo.lat = lat;
        saveFloat(LAT, mUserInfo.lat);
    }

    public float getLng() {
        if (mUserInfo.lng == 0) {
            mUserInfo.lng = getFloat(LNG, 0);
        }
        return mUserInfo.lng;
    }

    public void saveLng(float lng) {
        mUserInfo.lng = lng;
        saveFloat(LNG, mUserInfo.lng);
    }


    public String getTimUid() {
        if (mUserInfo.tim_uid == null) {
            mUserInfo.tim_uid = getString(TIM_UID, "");
        }
        return mUserInfo.tim_uid;
    }

    public String getTimPwd() {
        if (mUserInfo.tim_pwd == null) {
            mUserInfo.tim_pwd = getString(TIM_PWD, "");
        }
        return mUserInfo.tim_pwd;
    }

    public String getUserSig() {
        if (mUserInfo.userSig == null) {
            mUserInfo.userSig = getString(USER_SIG, "");
        }
        return mUserInfo.userSig;
    }

    public boolean isSoundEnable() {
        // Reads with a null default, so a missing key stays null and is read again next time; only
        // the exact string "1" counts as enabled, so "0", "true" or a missing value all give
        // false.
        if (mUserInfo.sound == null) {
            mUserInfo.sound = getString(SOUND, null);
        }
        return "1".equals(mUserInfo.sound);
    }

    public boolean isBgmEnable() {
        if (mUserInfo.bgmusic == null) {
            mUserInfo.bgmusic = getString(BGMUSIC, null);
        }
        return "1".equals(mUserInfo.bgmusic);
    }

    /**
     * 是否可绑定邀请码
     */
    public boolean isInviteEnable() {
        if (mUserInfo.invit_switch == null) {
            mUserInfo.invit_switch = getString(INVIT_SWITCH, null);
        }
        return "1".equals(mUserInfo.invit_switch);
    }

    /**
     * 是否有客服
     */
    public void saveSwitchService(String service_switch) {
        // service_switch is set by neither updateFrom nor saveUserInfoToFile, so within this class
        // this method is its only writer.
        mUserInfo.service_switch = service_switch;
        saveString(SERVICE_SWITCH, mUserInfo.service_switch);
    }

    /**
     * 是否有客服
     */
    public boolean isServiceEnable() {
        if (mUserInfo.service_switch == null) {
            mUserInfo.service_switch = getString(SERVICE_SWITCH, null);
        }
        return "1".equals(mUserInfo.service_switch);
    }

    /**
     * Returns the live shared object, not a copy; a reset() or updateFrom() made through it
     * changes what every getter here returns.
     */
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    private static int lastLoginPlatformType = -1;
    public static final String lastLoginPlatform = "lastloginplatform";

    public static int getLastLoginPlatformType() {
        // Stored as a string with "-1" as the default when nothing has been saved, then parsed to
        // int; after setLastLoginPlatformType(PLATFORMTYPE_WEIXIN) the stored "1" comes back as 1.
        String platformType = PrefUtil.getDefault().getString(lastLoginPlatform, "-1");
        return Integer.valueOf(platformType);
    }

    public static void setLastLoginPlatformType(int lastLoginPlatformType) {
        // Writes immediately and apart from the cached profile; saveUserInfoToFile later writes
        // this same value again after reading it back.
        PrefUtil.getDefault().saveString(lastLoginPlatform, String.valueOf(lastLoginPlatformType));
    }

    /**
     * Thin single-key wrappers over PrefUtil's default store; each save writes just its own key,
     * unlike saveUserInfoToFile.
     */
    private void saveInt(String key, int value) {
        PrefUtil.getDefault().saveInt(key, value);
    }

    private int getInt(String key, int defaultValue) {
        return PrefUtil.getDefault().getInt(key, defaultValue);
    }

    private void saveLong(String key, long value) {
        PrefUtil.getDefault().saveLong(key, value);
    }

    private long getLong(String key, long defaultValue) {
        return PrefUtil.getDefault().getLong(key, defaultValue);
    }

    private void saveFloat(String key, float value) {
        PrefUtil.getDefault().saveFloat(key, value);
    }

    private float getFloat(String key, float defaultValue) {
        return PrefUtil.getDefault().getFloat(key, defaultValue);
    }

    private void saveString(String key, String value) {
        PrefUtil.getDefault().saveString(key, value);
    }

    public String getString(String key, String defaultValue) {
        return PrefUtil.getDefault().getString(key, defaultValue);
    }

    private void saveBoolean(String key, boolean value) {
        PrefUtil.getDefault().saveBoolean(key, value);
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        return PrefUtil.getDefault().getBoolean(key, defaultValue);
    }

    @NonNull
    private static String returnNotNull(String value) {
        // Used before caching string inputs so that a null argument becomes "" in memory and the
        // lazy getters stop re-reading storage.
        return value == null ? "" : value;
    }

    public static final int PLATFORMTYPE_WEIXIN = 1;
    public static final int PLATFORMTYPE_HUAWEI = 2;
    /**
     * sex is cached and stored as a string, so these ints must be converted before they are
     * compared with getGender().
     */
    public static final int SEX_UNKNOWN = 0;
    public static final int SEX_MALE = 1;
    public static final int SEX_FEMALE = 2;

    /**
     * In-memory mirror of the stored profile; UserHelper reads and writes its private fields
     * directly, and null (or 0 for lat and lng) marks a field as not yet loaded.
     */
    public static class UserInfo {
        private String token;
        private String id;
        private String user_email;
        private String user_nicename;
        private String sex;
        private String avatar;
        private String bgmusic;
        private String sound;
        private String language;
        private String coin;
        private String user_activation_key;// 账号
        private String input_code;// 邀请码
        private String invite_count;// 邀请我的人数
        private String is_code;// 是否绑定过邀请码
        private float lat;
        private float lng;

        private String invit_switch;// 是否可绑定邀请码
        private String service_switch;// 是否有客服

        private String userSig;
        private String tim_uid;
        private String tim_pwd;

        public void updateFrom(LoginBean bean) {
            // A response with no data changes nothing, though saveUserInfo still rewrites storage
            // afterwards.
            if (bean.data != null) {
                id = bean.data.id;
                user_email = bean.data.user_email;
                user_nicename = bean.data.user_nicename;
                sex = bean.data.sex;
                avatar = bean.data.avatar;
                coin = bean.data.coin;
                userSig = bean.data.user_sig;
                tim_uid = bean.data.tim_uid;
                tim_pwd = bean.data.tim_pwd;
                user_activation_key = bean.data.user_activation_key;
                invit_switch = bean.data.invit_switch;
                input_code = bean.data.input_code;
                invite_count = bean.data.invite_count;
                is_code = bean.data.is_code;

                // Without user_setting, language, bgmusic and sound keep their previous values.
                if (bean.data.user_setting != null) {
                    language = bean.data.user_setting.lan;
                    bgmusic = bean.data.user_setting.bgmusic;
                    sound = bean.data.user_setting.yx;
                }
            }
        }

        public void updateFrom(GetInfoBean bean) {
            if (bean.data != null) {
                id = bean.data.id;
                user_email = bean.data.user_email;
                user_nicename = bean.data.user_nicename;
                sex = bean.data.sex;
                avatar = bean.data.avatar;
                coin = bean.data.coin;
                user_activation_key = bean.data.user_activation_key;
                input_code = bean.data.input_code;
                invite_count = bean.data.invite_count;
                is_code = bean.data.is_code;
                if (bean.data.user_setting != null) {
                    language = bean.data.user_setting.lan;
                    bgmusic = bean.data.user_setting.bgmusic;
                    sound = bean.data.user_setting.yx;
                }
            }
        }

        /**
         * Returns fields to the not-loaded state; language, userSig, invit_switch and
         * service_switch are not touched, so they keep their current values in memory.
         */
        public void reset() {
            token = null;
            id = null;
            user_email = null;
            user_nicename = null;
            sex = null;
            avatar = null;
            bgmusic = null;
            sound = null;
            coin = null;
            lat = 0;
            lng = 0;
            tim_pwd = null;
            tim_uid = null;
            user_activation_key = null;
            input_code = null;
            invite_count = null;
            is_code = null;
        }
    }
}
