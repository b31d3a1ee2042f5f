/*
 * Single shared broadcaster of game status codes to registered GameStatusChangeObserver instances;
 * setGameStatus boxes the int and delivers it as the update argument.
 */
package com.peltarel.zhuawawa.game.event;

import com.peltarel.zhuawawa.game.observer.GameStatusChangeObserver;

import java.util.Observable;
import java.util.Observer;

public class GameStatusChangeEvent extends Observable {
    private static volatile GameStatusChangeEvent sInstance;

    public static GameStatusChangeEvent getInstance() {
        if (sInstance == null) {
            synchronized (GameStatusChangeEvent.class) {
                if (sInstance == null)
                    sInstance = new GameStatusChangeEvent();
            }
        }

        return sInstance;
    }

    @Override
    public synchronized void addObserver(Observer o) {
        // Only GameStatusChangeObserver is accepted; anything else, null included, throws
        // IllegalArgumentException at registration time.
        if (o instanceof GameStatusChangeObserver)
            super.addObserver(o);
        else
            throw new IllegalArgumentException("只允许GameStatusChangeObserver");
    }

    public void addGameStatusChangeEventObserver(GameStatusChangeObserver observer) {
        addObserver(observer);
    }

    public void deleteGameStatusChangeEventObserver(GameStatusChangeObserver observer) {
        deleteObserver(observer);
    }

    public void clearObservers() {
        deleteObservers();
    }

    public void setGameStatus(int status) {
        // setChanged is needed before each broadcast, since Observable ignores notifyObservers
        // while the changed flag is clear; observers receive the status as an Integer.
        this.setChanged();
        this.notifyObservers(status);
    }
}
