package com.peltarel.zhuawawa.game.observer;

import java.util.Observable;
import java.util.Observer;

/**
 * Observer of SignStateChangeEvent: receives the new sign-in state.
 */
public abstract class SignStateChangeObserver implements Observer {
    @Override
    public void update(Observable o, Object arg) {
        onSignStateChange((Integer) arg);
    }

    public abstract void onSignStateChange(int signState);
}
