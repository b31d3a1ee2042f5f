package com.tellario.clickeffect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * <p>A click effect frame layout.</p>
 *
 * <p>The easy use for click effect frame layout, just directly use
 * {@link CEFrameLayout} to replace {@link FrameLayout} and that's all.</p>
 * <p>Also, you can modify the effects by implementing the {@link EffectConsumer}
 * interface and register it to {@link EffectPlugins} to register the new effects.</p>
 *
 */
public class CEFrameLayout extends FrameLayout {
    
    /**@see #FrameLayout(Context) */
    public CEFrameLayout(Context context) {
        super(context);
    }
    /**@see #FrameLayout(Context, AttributeSet) */
    public CEFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**@see #FrameLayout(Context, AttributeSet, int) */
    public CEFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        // Super runs first so the layout passes the pressed state to its children; the effect then
        // alters this layout, so its alpha and scale also apply to every child drawn inside it.
        EffectPlugins.dispatchSetPressed(this, pressed);
    }
}
