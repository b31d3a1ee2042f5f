package com.peltarel.zhuawawa.game.observer;

import java.util.Observable;
import java.util.Observer;

/**
 * Observer of SignDataChangedEvent: told that the sign-in data changed (the event carries none).
 */
public abstract class SignDataChangedObserver implements Observer {
    @Override
    public void update(Observable o, Object arg) {
        onUpdateData();
    }

    public abstract void onUpdateData();
}
