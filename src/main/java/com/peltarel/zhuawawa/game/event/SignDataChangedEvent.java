/*
 * Single shared broadcaster that tells registered SignDataChangedObserver instances that sign data
 * changed, without carrying the data itself.
 */
package com.peltarel.zhuawawa.game.event;

import com.peltarel.zhuawawa.game.observer.SignDataChangedObserver;

import java.util.Observable;
import java.util.Observer;

public class SignDataChangedEvent extends Observable {
    private static volatile SignDataChangedEvent sInstance;

    public static SignDataChangedEvent getInstance() {
        if (sInstance == null) {
            synchronized (SignDataChangedEvent.class) {
                if (sInstance == null)
                    sInstance = new SignDataChangedEvent();
            }
        }

        return sInstance;
    }

    @Override
    public synchronized void addObserver(Observer o) {
        // Rejects any observer that is not a SignDataChangedObserver, null included, with
        // IllegalArgumentException.
        if (o instanceof SignDataChangedObserver)
            super.addObserver(o);
        else
            throw new IllegalArgumentException("只允许SignDataChangedObserver");
    }

    public void addSignDataChangedEventObserver(SignDataChangedObserver observer) {
        addObserver(observer);
    }

    public void deleteSignDataChangedEventObserver(SignDataChangedObserver observer) {
        deleteObserver(observer);
    }

    public void clearObservers() {
        deleteObservers();
    }

    public void updateData() {
        this.setChanged();
        // No argument is passed, so each observer's update receives null and must read the current
        // data on its own.
        this.notifyObservers();
    }
}
