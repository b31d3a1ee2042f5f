package com.tellario.clickeffect;

import android.view.View;

/**
 * Holds the pluggable view effects.
 *
 */
public final class EffectPlugins {
    
    /** The current pressed effect assembly. */
    private static volatile EffectConsumer<Boolean, Boolean>
            mPressedAssembly = new PressedAssembly();
    
    /**
     * The field is volatile, so an assembly set on any thread is seen by the next press.
     */
    public static EffectConsumer<Boolean, Boolean> getPressedAssembly() { return mPressedAssembly; }
    
    /**
     * Set the View pressed effect assembly.
     *
     * @param pressedAssembly The View pressed effect assembly.
     */
    public static void setPressedAssembly(EffectConsumer<Boolean, Boolean> pressedAssembly) {
        // Null restores the default PressedAssembly rather than turning effects off.
        mPressedAssembly = pressedAssembly != null
                ? pressedAssembly
                : new PressedAssembly();
    }
    
    public static void dispatchSetPressed(View v, boolean pressed) {
        apply(getPressedAssembly(), v, pressed);
    }
    
    private static <S, R> R apply(EffectConsumer<S, R> assembly, View v, S pressed) {
        if (assembly != null) {
            assembly.apply(v, pressed);
        }
        return null;
    }
    
    /**
     * Throws so that even reflective construction fails.
     */
    private EffectPlugins() {throw new AssertionError("no instance!");}
}
