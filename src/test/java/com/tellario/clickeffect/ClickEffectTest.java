/*
 * Checks CEButton's press feedback on a bare view. Pressing sets alpha to 0.5 and scale to 0.95,
 * and releasing returns both to 1.
 */
package com.tellario.clickeffect;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClickEffectTest {

    @Test
    public void pressingDimsAndShrinksAndReleaseRestores() {
        Application app = RuntimeEnvironment.getApplication();
        CEButton button = new CEButton(app);
        button.setPressed(true);
        // When pressed only scaleX is checked, and on release only scaleY.
        assertEquals(0.5f, button.getAlpha(), 0.001f);
        assertEquals(0.95f, button.getScaleX(), 0.001f);
        button.setPressed(false);
        assertEquals(1f, button.getAlpha(), 0.001f);
        assertEquals(1f, button.getScaleY(), 0.001f);
    }
}
