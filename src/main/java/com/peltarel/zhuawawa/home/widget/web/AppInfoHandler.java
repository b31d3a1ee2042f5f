/*
 * Answers the web page's "appInfo" bridge call with a JSON object holding the app's version name,
 * version code, channel and package name, plus code 0 and msg "success". Any exception while
 * collecting these values becomes FuncResult.error's reply with code -1. With a null callback
 * nothing is sent.
 */
package com.peltarel.zhuawawa.home.widget.web;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.peltarel.zhuawawa.home.App;
import com.peltarel.zhuawawa.utils.CommonUtil;

import net.soulwolf.wvjsbridge.WJBridgeHandler;
import net.soulwolf.wvjsbridge.WJCallbacks;

/**
 * 获取 appInfo
 */
public class AppInfoHandler implements WJBridgeHandler {

    public final static String NAME = "appInfo";

    @Override
    public void handler(String message, WJCallbacks callBack) {
        try {
            final App context = App.getInstance();

            JsonObject resultJson = new JsonObject();
            resultJson.add("version", new JsonPrimitive(CommonUtil.getLocalVersionName(context)));
            resultJson.add("versionCode", new JsonPrimitive(CommonUtil.getLocalVersionCode(context)));
            resultJson.add("channel", new JsonPrimitive(CommonUtil.getApplicationChannel(context)));
            resultJson.add("packageName", new JsonPrimitive(App.getInstance().getPackageName()));
            // code and msg give the same reply shape as FuncResult, so the page can test code == 0
            // here as it does for the other handlers.
            resultJson.add("code", new JsonPrimitive(0));
            resultJson.add("msg", new JsonPrimitive("success"));

            if (callBack != null) {
                callBack.onCallback(resultJson.toString());
            }
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onCallback(FuncResult.error(e));
            }
        }
    }
}
