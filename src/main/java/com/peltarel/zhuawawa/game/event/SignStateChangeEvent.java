/*
 * Single shared broadcaster of an integer sign state to registered SignStateChangeObserver
 * instances, created lazily on the first getInstance call.
 */
package com.peltarel.zhuawawa.game.event;

import com.peltarel.zhuawawa.game.observer.SignStateChangeObserver;

import java.util.Observable;
import java.util.Observer;

public class SignStateChangeEvent extends Observable {
    private static volatile SignStateChangeEvent sInstance;

    public static SignStateChangeEvent getInstance() {
        if (sInstance == null) {
            synchronized (SignStateChangeEvent.class) {
                if (sInstance == null)
                    sInstance = new SignStateChangeEvent();
            }
        }

        return sInstance;
    }

    @Override
    public synchronized void addObserver(Observer o) {
        // Type gate for registration: a non-matching or null observer throws
        // IllegalArgumentException, so a wrong listener fails when it is added rather than when a
        // state is sent.
        if (o instanceof SignStateChangeObserver)
            super.addObserver(o);
        else
            throw new IllegalArgumentException("只允许SignStateChangeObserver");
    }

    public void addSignStateChangeEventObserver(SignStateChangeObserver observer) {
        addObserver(observer);
    }

    public void deleteSignStateChangeEventObserver(SignStateChangeObserver observer) {
        deleteObserver(observer);
    }

    public void clearObservers() {
        deleteObservers();
    }

    public void setSignState(int signState) {
        // Marks the state as changed so that the following notifyObservers reaches the observers,
        // which receive signState boxed as an Integer.
        this.setChanged();
        this.notifyObservers(signState);
    }
}
