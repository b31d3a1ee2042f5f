/*
 * Builds the small JSON replies shared by the bridge handlers: code 0 for success and -1 for
 * error, each with a msg string; for example error("bad") returns {"code":-1,"msg":"bad"}.
 */
package com.peltarel.zhuawawa.home.widget.web;

import android.support.annotation.NonNull;

import org.json.JSONObject;

public final class FuncResult {

    @NonNull
    public static String success() {
        return success("success");
    }

    @NonNull
    public static String success(@NonNull String message) {
        return json(0, message);
    }

    @NonNull
    public static String error(@NonNull Exception e) {
        // An exception with no message gives msg "null", because String.valueOf turns the null
        // into that text.
        return error(e.getMessage());
    }

    @NonNull
    public static String error(@NonNull String message) {
        return json(-1, message);
    }

    @NonNull
    public static String json(int code, @NonNull String message) {
        // message is quoted and escaped so it cannot break the JSON
        return "{\"code\":" + code + ",\"msg\":" + JSONObject.quote(String.valueOf(message)) + "}";
    }
}
