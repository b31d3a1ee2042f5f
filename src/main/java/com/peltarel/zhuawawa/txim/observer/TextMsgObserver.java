/*
 * Filters incoming elements down to text ones, turns each into a TextMsg through
 * MessageFactory.unzipText, and passes the result with its message to the subclass's onNewTextMsg.
 */
package com.peltarel.zhuawawa.txim.observer;

import cn.ralvefen.imsdk.observer.TIMElemObserver;

import com.peltarel.zhuawawa.txim.MessageFactory;
import com.peltarel.zhuawawa.txim.msgbean.TextMsg;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;

public abstract class TextMsgObserver extends TIMElemObserver {
    @Override
    public void onNewTIMElem(TIMMessage message, TIMElemType timElemType, TIMElem timElem) {
        if (timElemType != TIMElemType.Text) {
            return;
        }
        TextMsg textMsg = MessageFactory.unzipText(timElem);
        // Text that does not unpack into a TextMsg is dropped, so onNewTextMsg never receives a
        // null TextMsg.
        if (textMsg == null) {
            return;
        }
        onNewTextMsg(message, textMsg);
    }

    public abstract void onNewTextMsg(TIMMessage message, TextMsg textMsg);
}
