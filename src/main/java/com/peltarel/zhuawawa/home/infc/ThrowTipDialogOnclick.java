/*
 * Callback contract with two no-argument methods, sure and charge, for one implementer.
 */
package com.peltarel.zhuawawa.home.infc;

public interface ThrowTipDialogOnclick {
    public void sure();

    public void charge();
}
