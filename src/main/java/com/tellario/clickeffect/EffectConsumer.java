package com.tellario.clickeffect;

import android.view.View;

/**
 * <p>An effect applied to a view, such as the pressed effect of {@link PressedAssembly}.</p>
 */
public interface EffectConsumer<S, R> {

    R apply(View view, S s);
}
