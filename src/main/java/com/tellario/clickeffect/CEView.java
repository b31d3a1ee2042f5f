package com.tellario.clickeffect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * <p>A click effect view.</p>
 *
 * <p>The easy use for click effect view, just directly use
 * {@link CEView} to replace {@link View} and that's all.</p>
 * <p>Also, you can modify the effects by implementing the {@link EffectConsumer}
 * interface and register it to {@link EffectPlugins} to register the new effects.</p>
 *
 */
public class CEView extends View {

    /**@see #View(Context) */
    public CEView(Context context) { super(context); }
    /**@see #View(Context, AttributeSet) */
    public CEView(Context context, AttributeSet attrs) { super(context, attrs); }
    /**@see #View(Context, AttributeSet, int) */
    public CEView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        // A plain View's own dispatchSetPressed has no children to pass the state to, so super
        // matters only for subclasses; the effect always runs afterwards.
        EffectPlugins.dispatchSetPressed(this, pressed);
    }
}
