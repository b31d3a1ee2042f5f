/*
 * Read-only view of one catch record: avatar, name, catch time and video address.
 */
package com.peltarel.zhuawawa.game.bean.intfc;

public interface RecentCatchItem {
    String getAvatar();

    String getName();

    long getCatchTime();

    String getVideoUrl();
}
