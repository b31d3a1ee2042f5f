// Stand-in for Tencent TLS's TLSLoginHelper, a sign-in service: signs in the identifier it is given
// (no password check) and keeps it as the last user, in the app's preferences once init gave a Context.
package tencent.tls.platform;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

public class TLSLoginHelper {
    private static final String PREFS = "tls_stand_in";
    private static final String KEY_LAST_USER = "last_user";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final int ERR_NO_IDENTIFIER = -1;

    private static final TLSLoginHelper INSTANCE = new TLSLoginHelper();

    private Context context;
    private SharedPreferences prefs;
    private String lastUser;
    private String unsavedUser;

    public static TLSLoginHelper getInstance() {
        return INSTANCE;
    }

    private TLSLoginHelper() {
    }

    /**
     * Reads the last user kept by an earlier run; one kept before init (with nowhere to write it)
     * is written instead.
     */
    public synchronized TLSLoginHelper init(Context context, int sdkAppId, int accountType, String appVersion) {
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (unsavedUser != null) {
            prefs.edit().putString(KEY_LAST_USER, unsavedUser).apply();
            unsavedUser = null;
        }
        lastUser = prefs.getString(KEY_LAST_USER, null);
        return this;
    }

    /** Every answer comes at once, so there is nothing to time out. */
    public void setTimeOut(long millis) {
    }

    /** Signs in a guest named after this device. */
    public void TLSGuestLogin(final TLSGuestLoginListener listener) {
        final String identifier = "guest_" + deviceId();
        keepLastUser(identifier);
        main(new Runnable() {
            @Override
            public void run() {
                listener.OnGuestLoginSuccess(new TLSUserInfo(identifier));
            }
        });
    }

    public void TLSPwdLogin(final String identifier, byte[] password, final TLSPwdLoginListener listener) {
        if (TextUtils.isEmpty(identifier)) {
            main(new Runnable() {
                @Override
                public void run() {
                    listener.OnPwdLoginFail(new TLSErrInfo(ERR_NO_IDENTIFIER, "no identifier"));
                }
            });
            return;
        }
        keepLastUser(identifier);
        main(new Runnable() {
            @Override
            public void run() {
                listener.OnPwdLoginSuccess(new TLSUserInfo(identifier));
            }
        });
    }

    public void TLSRefreshUserSig(final String identifier, final TLSRefreshUserSigListener listener) {
        main(new Runnable() {
            @Override
            public void run() {
                listener.OnRefreshUserSigSuccess(new TLSUserInfo(identifier));
            }
        });
    }

    public synchronized TLSUserInfo getLastUserInfo() {
        return lastUser == null ? null : new TLSUserInfo(lastUser);
    }

    public synchronized void clearUserInfo(String identifier) {
        if (identifier != null && identifier.equals(lastUser)) {
            lastUser = null;
            unsavedUser = null;
            if (prefs != null) {
                prefs.edit().remove(KEY_LAST_USER).apply();
            }
        }
    }

    /** The stand-in's signature: nothing checks it. */
    public String getUserSig(String identifier) {
        return "sig_" + identifier;
    }

    /**
     * Keeps an identifier as the last user. Called by the sign-ins above and by the IM replacement's
     * login, as the IM service signs its users in through this service.
     */
    public synchronized void keepLastUser(String identifier) {
        lastUser = identifier;
        if (prefs != null) {
            prefs.edit().putString(KEY_LAST_USER, identifier).apply();
        } else {
            unsavedUser = identifier;
        }
    }

    /** This device's id, or a random one kept in the preferences where the device gives none. */
    private synchronized String deviceId() {
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = prefs == null ? null : prefs.getString(KEY_DEVICE_ID, null);
            if (id == null) {
                id = Long.toHexString(Double.doubleToLongBits(Math.random()));
                if (prefs != null) {
                    prefs.edit().putString(KEY_DEVICE_ID, id).apply();
                }
            }
        }
        return id;
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
