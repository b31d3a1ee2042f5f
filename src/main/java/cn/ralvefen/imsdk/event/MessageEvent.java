package cn.ralvefen.imsdk.event;

import cn.ralvefen.imsdk.observer.MessageObserver;

import com.google.gson.Gson;
import com.tencent.IMCoreUserConfig;
import com.tencent.TIMConversation;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 消息通知
 */
public class MessageEvent extends Observable implements TIMMessageListener {
    public final static String ADMIN = "wawaji";   // 管理员账号
    private static final boolean DEBUG = false;
    /**
     * volatile is needed for the double-checked locking in getInstance.
     */
    private static volatile MessageEvent sInstance;

    Gson mGson = new Gson();

    /**
     * The message listener is registered when the first instance is created, inside getInstance.
     */
    private MessageEvent() {
        // 注册消息监听
        TIMManager.getInstance().addMessageListener(this);
    }

    /**
     * 消息事件初始化
     */
    public IMCoreUserConfig init(IMCoreUserConfig config) {
        // 禁用消息存储
        TIMManager.getInstance().disableStorage();
        // 开启消息已读回执
        TIMManager.getInstance().enableReadReceipt();
        return config;
    }

    public static MessageEvent getInstance() {
        if (sInstance == null) {
            synchronized (MessageEvent.class) {
                if (sInstance == null) {
                    sInstance = new MessageEvent();
                }
            }
        }

        return sInstance;
    }

    public void clear() {
        // Unregisters the listener added in the constructor, drops its observers and the static
        // reference.
        TIMManager.getInstance().removeMessageListener(this);
        deleteObservers();
        sInstance = null;
    }

    /**
     * Any observer that is not a MessageObserver is rejected with IllegalArgumentException.
     */
    public synchronized void addObserver(Observer observer) {
        if (observer instanceof MessageObserver) {
            super.addObserver(observer);
        }else {
            throw new IllegalArgumentException("只允许MessageObserver");
        }
    }

    public void addMessageObserver(MessageObserver observer) {
        addObserver(observer);
    }

    public void deleteMessageObserver(MessageObserver observer) {
        deleteObserver(observer);
    }

    public void clearMessageObservers() {
        deleteObservers();
    }

    /**
     * 收到消息的监听器
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        Iterator<TIMMessage> iterator = list.iterator();
        while (iterator.hasNext()) {
            TIMMessage msg = iterator.next();

            log(msg);

            // Admin messages already read are skipped. Unread admin messages still reach
            // observers.
            if (setReadMessage(msg)) {
                continue;
            }

            // Without setChanged, notifyObservers does nothing.
            setChanged();
            notifyObservers(msg);
        }
        return false;
    }

    /**
     * 遍历消息的发送者、会话与元素
     */
    private void log(TIMMessage msg) {
        // Messages with no elements are skipped. The getters below are called and their results
        // are not used.
        long ec = msg.getElementCount();
        if (ec < 1) {
            return;
        }

        msg.getSender();
        msg.getSenderProfile();
        msg.getConversation();

        for (int i = 0; i < ec; ++i) {
            msg.getElement(i).getType();
        }
    }

    /**
     * 管理员发来的消息：发送点赞消息，并返回该消息是否已读
     */
    public boolean setReadMessage(TIMMessage msg) {
        TIMConversation conv = msg.getConversation();
        if(ADMIN.equals(conv.getPeer())){
            // Read state is taken before the like message is sent.
            boolean isRead = msg.isRead();
            conv.sendLikeMessage(msg, null);
            return isRead;
        }
        return false;
    }

    /**
     * Pushes a message to observers directly, without the admin check.
     */
    public void onNewMessage(TIMMessage msg) {
        setChanged();
        notifyObservers(msg);
    }
}
