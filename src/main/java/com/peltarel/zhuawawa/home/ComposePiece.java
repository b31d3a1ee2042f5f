package com.peltarel.zhuawawa.home;

/**
 * Reply of CommonProto.composePiece: only the server message is read.
 */
public class ComposePiece {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
