package com.tellario.clickeffect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * <p>A click effect image button.</p>
 *
 * <p>The easy use for click effect image button, just directly use
 * {@link CEImageButton} to replace {@link ImageButton} and that's all.</p>
 * <p>Also, you can modify the effects by implementing the {@link EffectConsumer}
 * interface and register it to {@link EffectPlugins} to register the new effects.</p>
 *
 */
public class CEImageButton extends ImageButton {
    
    /**@see #ImageButton(Context) */
    public CEImageButton(Context context) {
        super(context);
    }
    /**@see #ImageButton(Context, AttributeSet) */
    public CEImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**@see #ImageButton(Context, AttributeSet, int) */
    public CEImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        // With the default assembly, releasing resets alpha and scale to 1, overwriting any alpha
        // or scale set on this button elsewhere.
        EffectPlugins.dispatchSetPressed(this, pressed);
    }
}
