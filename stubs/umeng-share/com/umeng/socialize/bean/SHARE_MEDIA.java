// Stand-in for Umeng share's SHARE_MEDIA: the platforms the app signs in with and shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA;

    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform(this);
    }
}
