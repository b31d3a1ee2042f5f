/*
 * Extends ReplayOnckick, so an implementer supplies both replay and share.
 */
package com.peltarel.zhuawawa.home.infc;

public interface ShareOnclick extends ReplayOnckick {
    void share();
}
