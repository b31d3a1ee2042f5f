/*
 * Single getter through which an implementer supplies a money amount as a long.
 */
package com.peltarel.zhuawawa.mine.interfaces;

public interface  SelectDate{

    public long  getMoney();

}
