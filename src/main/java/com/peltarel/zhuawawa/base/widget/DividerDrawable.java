/*
 * Solid-colour divider drawable whose size is fixed in one dimension only. The factories set
 * either a height or a width and leave the other at -1, meaning no intrinsic size, so that
 * dimension comes from the bounds it is given. It paints nothing until setColor gives it a
 * non-zero colour.
 */
package com.peltarel.zhuawawa.base.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.ralvefen.commonlibrary.utils.ResUtil;

/**
 * <pre>
 *     desc   : 尺寸不明确的时候的分隔线
 * </pre>
 */
public class DividerDrawable extends Drawable {

    private int intrinsicWidth = -1, intrinsicHeight = -1;
    private int color;

    public static DividerDrawable horDimen(@DimenRes int dimenRes){
        return hor(ResUtil.getResources().getDimensionPixelSize(dimenRes));
    }

    public static DividerDrawable hor(int height){
        // Example: hor(2) reports an intrinsic width of -1 and a height of 2, which is a 2-pixel
        // horizontal line.
        return new DividerDrawable(-1, height);
    }

    public static DividerDrawable verDimen(@DimenRes int dimenRes){
        return ver(ResUtil.getResources().getDimensionPixelSize(dimenRes));
    }

    public static DividerDrawable ver(int width){
        return new DividerDrawable(width, -1);
    }

    private DividerDrawable(int intrinsicWidth, int intrinsicHeight){
        this.intrinsicWidth = intrinsicWidth;
        this.intrinsicHeight = intrinsicHeight;
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Colour 0 is the default, fully transparent, and skips drawing.
        if (color != 0){
            canvas.save();
            // drawColor fills the whole clip, so clipping to the bounds keeps it inside this
            // drawable; save and restore undo the clip for later drawing.
            canvas.clipRect(getBounds());
            canvas.drawColor(color);
            canvas.restore();
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Returns this so that calls can chain, as in hor(1).setColor(c).
     */
    public DividerDrawable setColor(int color){
        this.color = color;
        invalidateSelf();
        return this;
    }
}
