/*
 * Builds and parses IM messages whose single text element carries a TextMsg serialized as JSON
 * with Gson. makeTextMessage and unzipText are inverses over that JSON text.
 */
package com.peltarel.zhuawawa.txim;

import cn.ralvefen.commonlibrary.utils.LogPlus;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltarel.zhuawawa.txim.msgbean.TextMsg;
import com.tencent.TIMElem;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

/**
 * 消息构建与解析工具类。
 */

public class MessageFactory {

    /**
     * serializeNulls keeps null TextMsg fields in the JSON as explicit nulls instead of dropping
     * them.
     */
    private static Gson sGson = new GsonBuilder().serializeNulls().create();

    /**
     * 将TextMsg转为json文本的TIMMessage对象
     */
    public static TIMMessage makeTextMessage(TextMsg message) {
        TIMMessage timMessage = new TIMMessage();
        String data = sGson.toJson(message);
        TIMTextElem textElem = new TIMTextElem();
        textElem.setText(data);
        // A nonzero result from addElement means the element was not attached; callers then get
        // null instead of an empty message.
        if (timMessage.addElement(textElem) != 0) {
            LogPlus.d("addElement failed");
            return null;
        }
        return timMessage;
    }

    /**
     * 将TIMElem转为TextMsg对象
     */
    public static TextMsg unzipText(TIMElem elem) {
        // Any element that is not a TIMTextElem throws ClassCastException, and invalid JSON makes
        // Gson throw; both are caught and turned into null.
        try {
            TIMTextElem textElem = (TIMTextElem) elem;
            String text = textElem.getText();
            TextMsg msg = sGson.fromJson(text, TextMsg.class);
            return msg;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
