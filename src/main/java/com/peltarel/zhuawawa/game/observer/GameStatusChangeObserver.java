package com.peltarel.zhuawawa.game.observer;

import java.util.Observable;
import java.util.Observer;

/**
 * Observer of GameStatusChangeEvent: receives the new game status.
 */
public abstract class GameStatusChangeObserver implements Observer {
    @Override
    public void update(Observable o, Object arg) {
        onGameStatusChange((Integer) arg);
    }

    public abstract void onGameStatusChange(int status);
}
