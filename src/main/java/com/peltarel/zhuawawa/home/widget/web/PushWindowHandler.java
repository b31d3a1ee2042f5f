/*
 * Handles the "pushWindow" bridge call: the message is parsed as JSON, its url and title are
 * passed with the weakly held context to RouterComponent.navigate, and success is replied.
 */
package com.peltarel.zhuawawa.home.widget.web;

import android.content.Context;

import com.peltarel.zhuawawa.router.RouterComponent;

import java.lang.ref.WeakReference;

import net.soulwolf.wvjsbridge.WJBridgeHandler;
import net.soulwolf.wvjsbridge.WJCallbacks;

import org.json.JSONObject;

/**
 * 跳转新页面
 */
public class PushWindowHandler implements WJBridgeHandler {

    public final static String NAME = "pushWindow";

    private WeakReference<Context> mContext;
    public PushWindowHandler(Context context) {
        mContext = new WeakReference<Context>(context);
    }

    @Override
    public void handler(String message, WJCallbacks callBack) {
        try {
            // A message that is not a JSON object throws here and the page gets an error reply; a
            // missing url or title becomes an empty string through optString.
            JSONObject jsonObject = new JSONObject(message);
            RouterComponent.navigate(mContext.get(), jsonObject.optString("url"), jsonObject.optString("title"));

            if (callBack != null) {
                callBack.onCallback(FuncResult.success());
            }
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onCallback(FuncResult.error(e));
            }
        }



    }
}
