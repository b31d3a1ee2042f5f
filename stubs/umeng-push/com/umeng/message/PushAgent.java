// Stand-in for Umeng push's PushAgent (the served AAR's classes fail verification here, see README):
// no push channel; registration gives this device a token at once, aliases are kept in memory, and
// app starts are noted in the Android log.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {
    private static final String TAG = "PushAgent";
    private static PushAgent instance;

    private String registrationId;
    private final Map<String, String> aliases = new HashMap<>();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    private PushAgent() {
    }

    public void onAppStart() {
        Log.d(TAG, "app start");
    }

    /** Registers this device; the callback gets its device token. */
    public synchronized void register(IUmengRegisterCallback callback) {
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
        callback.onSuccess(registrationId);
    }

    /** The device token, or null before register. */
    public synchronized String getRegistrationId() {
        return registrationId;
    }

    /** Binds the alias of the given type to this device, replacing the type's earlier alias. */
    public synchronized void setAlias(String alias, String type, UTrack.ICallBack callBack) {
        aliases.put(type, alias);
        Log.d(TAG, "alias " + type + "=" + alias);
        callBack.onMessage(true, "");
    }

    public synchronized void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        boolean bound = alias.equals(aliases.get(type));
        if (bound) {
            aliases.remove(type);
        }
        Log.d(TAG, "alias " + type + " removed: " + bound);
        callBack.onMessage(bound, bound ? "" : "alias not bound");
    }
}
