/*
 * Dims a view to half opacity and shrinks it to 95% of its size while pressed, then restores full
 * opacity and scale on release; EffectPlugins uses it as the default pressed effect.
 */
package com.tellario.clickeffect;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * <p>The Pressed implement.</p>
 *
 */
public final class PressedAssembly implements EffectConsumer<Boolean, Boolean> {
    
    /**
     * The default alpha value to use for the pressed view.
     */
    private static final float DEFAULT_EFFECT_ALPHA = 0.5f;
    private static final float DEFAULT_EFFECT_SCALE = 0.95f;
    
    @Override
    public Boolean apply(View view, Boolean pressed) {
        // A null view gets no effect and returns false.
        if (view == null) {
            return false;
        }
        ViewCompat.setAlpha(view, pressed ? DEFAULT_EFFECT_ALPHA : 1.0f);
        ViewCompat.setScaleX(view, pressed ? DEFAULT_EFFECT_SCALE : 1.0f);
        ViewCompat.setScaleY(view, pressed ? DEFAULT_EFFECT_SCALE : 1.0f);
        return true;
    }
}
