/*
 * Adapts java.util.Observer to instant messages: update casts each notified argument to a
 * TIMMessage and passes it to onNewMessages.
 */
package cn.ralvefen.imsdk.observer;

import com.tencent.TIMMessage;

import java.util.Observable;
import java.util.Observer;

public abstract class MessageObserver implements Observer {
    @Override
    public void update(Observable o, Object arg) {
        TIMMessage message = (TIMMessage) arg;
        onNewMessages(message);
    }

    public abstract void onNewMessages(TIMMessage msg);
}
