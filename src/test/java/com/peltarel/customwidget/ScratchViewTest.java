/*
 * Measures and lays out a 200 by 200 ScratchView, sets a 60 px eraser and drags horizontal strokes
 * across it, recording each percentage the listener reports. stroke sends a down, a move and an up
 * at one height, from x 0 to 200, 10 ms apart, so each call wipes a full-width band.
 */
package com.peltarel.customwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScratchViewTest {

    private static void stroke(ScratchView view, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, y, 0));
    }

    @Test
    public void scratchingReportsTheWipedPercentage() {
        ScratchView view = new ScratchView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        view.setEraserSize(60);
        final List<Float> reported = new ArrayList<>();
        view.setOnPercentChangeListener(new ScratchView.OnPercentChangeListener() {
            @Override
            public void onChange(float percent) {
                reported.add(percent);
            }
        });

        // a stroke across the middle, 60 px wide, wipes 6 of the 20 rows of cells
        stroke(view, 100);
        // 6 of 20 rows is 30 %; the 0.01 tolerance covers float rounding.
        assertEquals(30f, reported.get(reported.size() - 1), 0.01f);

        // the same stroke again wipes nothing new, so nothing is reported
        int count = reported.size();
        stroke(view, 100);
        // Comparing the list length, not the last value, proves the listener was not called at
        // all.
        assertEquals(count, reported.size());

        stroke(view, 30);
        stroke(view, 170);
        // Bands centred at 30, 100 and 170 cover at most 180 of the 200 pixel rows, which is 90 %.
        // The check only asks for more than 65 %.
        assertTrue(reported.get(reported.size() - 1) > 65);
    }
}
