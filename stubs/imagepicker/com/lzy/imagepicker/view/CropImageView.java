// Replacement for ImagePicker (com.lzy.imagepicker) for this app: the crop shapes, and the crop itself: the picker shows no crop frame, it takes the centre of the image.
package com.lzy.imagepicker.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    /** The centre of source with the aspect of width:height, scaled to width x height; for a circle
     *  not saved as a rectangle, the corners outside the oval are made transparent. */
    public static Bitmap crop(Bitmap source, int width, int height, Style style, boolean saveRectangle) {
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        int cropWidth = Math.round(width / scale);
        int cropHeight = Math.round(height / scale);
        int left = (source.getWidth() - cropWidth) / 2;
        int top = (source.getHeight() - cropHeight) / 2;
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        Rect dest = new Rect(0, 0, width, height);
        if (style == Style.CIRCLE && !saveRectangle) {
            canvas.drawOval(new RectF(dest), paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(source, new Rect(left, top, left + cropWidth, top + cropHeight), dest, paint);
        return out;
    }
}
