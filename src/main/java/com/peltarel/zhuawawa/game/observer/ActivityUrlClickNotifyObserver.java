/*
 * Turns a java.util.Observer notification into a typed callback by casting the argument to an
 * activity item and passing it on.
 */
package com.peltarel.zhuawawa.game.observer;

import com.peltarel.zhuawawa.popups.bean.ActivityBean;

import java.util.Observable;
import java.util.Observer;

/**
 * Observer of ActivityUrlClickNotifyEvent: receives the clicked activity item.
 */
public abstract class ActivityUrlClickNotifyObserver implements Observer {
    @Override
    public void update(Observable o, Object arg) {
        // A null argument passes through as null; an argument of any other type throws
        // ClassCastException here.
        onActivityUrlClick((ActivityBean.ActivityItem) arg);
    }

    public abstract void onActivityUrlClick(ActivityBean.ActivityItem item);
}
