/*
 * Process-wide singleton that forwards each non-null notice to every registered callback.
 * Register, unregister and dispatch share one lock, so a dispatch runs on the caller's thread and
 * blocks registration until it ends.
 */
package com.peltarel.zhuawawa.component;

import com.peltarel.zhuawawa.home.bean.NewNotice;

import java.util.HashSet;
import java.util.Set;

/**
 * <pre>
 *     desc   : 消息分发
 * </pre>
 */
public class MessageComponent {

    private final Set<Callback> mCallbacks = new HashSet<>();

    public static MessageComponent get(){
        return InstanceHolder.INSTANCE;
    }

    /** 分发某一条消息 */
    public synchronized void dispatchMessage(NewNotice message){
        if (message == null){
            return;
        }
        // The loop runs over an array copy, so a callback that registers or unregisters during
        // dispatch does not break it; a callback added this way first hears the next message.
        for (Callback callback : mCallbacks.toArray(new Callback[0])) {
            if (callback != null){
                callback.onNewMessage(message);
            }
        }
    }

    /**
     * 注册回调
     *
     * @param callback 消息回调
     */
    public synchronized void register(Callback callback){
        mCallbacks.add(callback);
    }

    /**
     * 反注册回调
     *
     * @param callback 消息回调
     */
    public synchronized void unregister(Callback callback){
        mCallbacks.remove(callback);
    }

    /** 消息回调 */
    public interface Callback{
        void onNewMessage(NewNotice message);
    }

    private static final class InstanceHolder{
        private static final MessageComponent INSTANCE = new MessageComponent();
    }
}
