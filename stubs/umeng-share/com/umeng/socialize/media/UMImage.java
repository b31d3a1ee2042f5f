// Stand-in for Umeng share's UMImage: an image to share (a resource or a bitmap) and its thumbnail.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    /** How the image is encoded for sending; subclasses may change it. */
    protected Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private UMImage thumb;

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
