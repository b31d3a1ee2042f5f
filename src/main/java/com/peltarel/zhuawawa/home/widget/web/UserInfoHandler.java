/*
 * Handles the "userInfo" bridge call by turning the current UserHelper user info into a JSON tree
 * with Gson, adding code 0 and msg "success", and replying with that object.
 */
package com.peltarel.zhuawawa.home.widget.web;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.peltarel.zhuawawa.utils.helper.UserHelper;

import net.soulwolf.wvjsbridge.WJBridgeHandler;
import net.soulwolf.wvjsbridge.WJCallbacks;

/**
 * 获取 userInfo
 */
public class UserInfoHandler implements WJBridgeHandler {

    public final static String NAME = "userInfo";

    private final Gson gson = new Gson();

    @Override
    public void handler(String message, WJCallbacks callBack) {
        try {
            UserHelper.UserInfo userInfo = UserHelper.get().getUserInfo();
            // The cast needs the info to become a JSON object; a null user info gives JsonNull,
            // the cast throws, and the page gets an error reply. Any info fields named code or msg
            // are overwritten by the two adds below.
            JsonObject jsonElement = (JsonObject) gson.toJsonTree(userInfo);
            jsonElement.add("code", new JsonPrimitive(0));
            jsonElement.add("msg", new JsonPrimitive("success"));
            if (callBack != null) {
                callBack.onCallback(jsonElement.toString());
            }
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onCallback(FuncResult.error(e));
            }
        }
    }

}
