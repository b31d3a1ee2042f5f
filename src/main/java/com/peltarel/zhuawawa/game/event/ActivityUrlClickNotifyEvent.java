/*
 * Single shared broadcaster that passes a tapped activity item to each registered
 * ActivityUrlClickNotifyObserver. Callers take the instance from getInstance, register observers,
 * then call setClickData; observers stay registered until they are deleted or cleared.
 */
package com.peltarel.zhuawawa.game.event;

import com.peltarel.zhuawawa.game.observer.ActivityUrlClickNotifyObserver;
import com.peltarel.zhuawawa.popups.bean.ActivityBean;

import java.util.Observable;
import java.util.Observer;

/**
 * 说明：活动链接点事件
 */
public class ActivityUrlClickNotifyEvent extends Observable {
    /**
     * Volatile so that the double-checked lazy creation in getInstance shows other threads a fully
     * built object.
     */
    private static volatile ActivityUrlClickNotifyEvent sInstance;

    public static ActivityUrlClickNotifyEvent getInstance() {
        if (sInstance == null) {
            synchronized (ActivityUrlClickNotifyEvent.class) {
                // This second check runs under the class lock, so two threads that both passed the
                // first check still create only one instance.
                if (sInstance == null)
                    sInstance = new ActivityUrlClickNotifyEvent();
            }
        }

        return sInstance;
    }

    @Override
    public synchronized void addObserver(Observer o) {
        // A null observer or any other observer type fails the instanceof test and throws
        // IllegalArgumentException; Observable ignores an observer that was already added.
        if (o instanceof ActivityUrlClickNotifyObserver)
            super.addObserver(o);
        else
            throw new IllegalArgumentException("只允许ActivityUrlClickNotifyObserver");
    }

    public void addActivityUrlClickNotifyObserver(ActivityUrlClickNotifyObserver observer) {
        addObserver(observer);
    }

    public void deleteActivityUrlClickNotifyObserver(ActivityUrlClickNotifyObserver observer) {
        deleteObserver(observer);
    }

    public void clearObservers() {
        deleteObservers();
    }

    public void setClickData(ActivityBean.ActivityItem data) {
        // Observable skips notification unless the changed flag is set, and notifyObservers clears
        // it again, so each call delivers the item exactly once.
        this.setChanged();
        this.notifyObservers(data);
    }
}
