// Replacement for Tencent IM's IMCoreUserConfig: holds the settings it is given; the relay reads none.
package com.tencent;

public class IMCoreUserConfig {
    private TIMFriendshipSettings friendshipSettings;

    public void setFriendshipSettings(TIMFriendshipSettings settings) {
        friendshipSettings = settings;
    }
}
