/*
 * Splits each received TIMMessage into its elements and hands each one, in index order, with its
 * type and parent message to onNewTIMElem.
 */
package cn.ralvefen.imsdk.observer;

import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;

/**
 * 处理消息元素
 */

public abstract class TIMElemObserver extends MessageObserver {
    @Override
    public void onNewMessages(TIMMessage msg) {
        long elementCount = msg.getElementCount();
        if (elementCount > 0) {
            // A message with no elements produces no callbacks.
            for (int i = 0; i < elementCount; i++) {
                TIMElem elem = msg.getElement(i);
                onNewTIMElem(msg, elem.getType(), elem);
            }
        }
    }

    public abstract void onNewTIMElem(TIMMessage msg, TIMElemType type, TIMElem elem);
}
