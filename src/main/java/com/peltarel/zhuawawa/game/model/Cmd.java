package com.peltarel.zhuawawa.game.model;

/**
 * A claw command, sent as the "cmd" field of room_game_cmd: a direction while its button is held,
 * STOP when it is released, ROTATE (throw the claw) and GRAB.
 */
public enum Cmd {
    UP("up"),
    DOWN("down"),
    LEFT("left"),
    RIGHT("right"),
    ROTATE("rotate"),
    GRAB("grab"),
    STOP("stop");

    private final String mCmd;

    Cmd(String cmd) {
        mCmd = cmd;
    }

    public String getCmd() {
        return mCmd;
    }
}
