package com.tellario.clickeffect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * <p>A click effect linear layout.</p>
 *
 * <p>The easy use for click effect linear layout, just directly use
 * {@link CELinearLayout} to replace {@link LinearLayout} and that's all.</p>
 * <p>Also, you can modify the effects by implementing the {@link EffectConsumer}
 * interface and register it to {@link EffectPlugins} to register the new effects.</p>
 *
 */
public class CELinearLayout extends LinearLayout {

    /**@see #LinearLayout(Context) */
    public CELinearLayout(Context context) {
        super(context);
    }
    /**@see #LinearLayout(Context, AttributeSet) */
    public CELinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**@see #LinearLayout(Context, AttributeSet, int) */
    public CELinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        // Children receive the pressed state through super before the effect runs; scaling this
        // layout shrinks its whole content around its pivot.
        EffectPlugins.dispatchSetPressed(this, pressed);
    }
}
