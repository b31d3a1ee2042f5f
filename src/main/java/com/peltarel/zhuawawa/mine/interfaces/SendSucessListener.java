/*
 * Single no-argument callback; the implementer is notified without receiving any data.
 */
package com.peltarel.zhuawawa.mine.interfaces;

public interface SendSucessListener {

    void sendSucess();
}
