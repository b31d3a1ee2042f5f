/*
 * Danmaku renderer for the DanmakuFlameMaster library that draws each item's text on a translucent
 * violet rounded rectangle and draws no text outline. measure sets 7dp padding before the
 * superclass sizes the item, so the paintWidth and paintHeight that drawBackground uses already
 * include it. dp2px reads the context's display density for every size, so the context must stay
 * usable while items are measured and drawn.
 */
package com.peltarel.zhuawawa.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

public class BackgroundCacheStuffer extends SpannedCacheStuffer{

    Context context;
    Paint strokePaint = new Paint();
    Paint fillPaint = new Paint();
    public BackgroundCacheStuffer(Context mContext) {
        this.context = mContext;
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        // Must come before super.measure so the measured paintWidth and paintHeight include this
        // padding, which drawBackground then fills.
        danmaku.padding = dp2px(7);
        super.measure(danmaku, paint, fromWorkerThread);
    }

    /**
     * Left empty, so no outline is drawn around the text glyphs.
     */
    @Override
    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
    }

    @Override
    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0x00000000);
        canvas.drawRect(new RectF(left,top,left+danmaku.paintWidth,top+danmaku.paintHeight), strokePaint);
        fillPaint.setStyle(Paint.Style.FILL);

        fillPaint.setColor(Color.parseColor("#7975FF"));
        // 225 of 255 replaces the opaque alpha that parseColor produced, leaving the fill slightly
        // see-through.
        fillPaint.setAlpha(225);
        fillPaint.setAntiAlias(true);//防止锯齿
        // The box sits 2px in from each side and 5dp in from top and bottom, with 2dp corner
        // radii; at density 2, a 60px-high item is filled from top+10 to top+50.
        canvas.drawRoundRect(new RectF(left + 2,top + dp2px(5),
                        left + danmaku.paintWidth - 2, top + danmaku.paintHeight - dp2px(5)),
                dp2px(2),dp2px(2),fillPaint);

    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 7dp gives 19.25 + 0.5 = 19.75, truncated to
     * 19.
     */
    public int dp2px(float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
