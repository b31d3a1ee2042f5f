// Stand-in for Umeng share's ShareAction: a share "succeeds" at once (nothing leaves the device);
// the listener hears onStart then onResult on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * The setters only store values and the activity is dropped, whereas Umeng's ShareAction opens the
 * chosen platform from that activity; share just logs the values and answers the listener.
 */
public class ShareAction {
    private SHARE_MEDIA platform;
    private String text;
    private Object media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        Log.i("ShareAction", "share to " + platform + ": " + text + " " + media);
        final SHARE_MEDIA to = platform;
        final UMShareListener l = listener;
        if (l == null) {
            return;
        }
        UMShareAPI.main(new Runnable() {
            @Override
            public void run() {
                if (to == null) {
                    l.onError(null, new IllegalStateException("no platform"));
                    return;
                }
                l.onStart(to);
                l.onResult(to);
            }
        });
    }
}
