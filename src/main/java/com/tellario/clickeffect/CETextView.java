package com.tellario.clickeffect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * <p>A click effect text view.</p>
 *
 * <p>The easy use for click effect text view, just directly use
 * {@link CETextView} to replace {@link TextView} and that's all.</p>
 * <p>Also, you can modify the effects by implementing the {@link EffectConsumer}
 * interface and register it to {@link EffectPlugins} to register the new effects.</p>
 *
 */
public class CETextView extends TextView {
    /**@see #TextView(Context) */
    public CETextView(Context context) { super(context); }
    /**@see #TextView(Context, AttributeSet) */
    public CETextView(Context context, AttributeSet attrs) { super(context, attrs); }
    /**@see #TextView(Context, AttributeSet, int) */
    public CETextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        // Super runs first, then the effect; with the default assembly a pressed text view draws
        // at half alpha and 95% size.
        EffectPlugins.dispatchSetPressed(this, pressed);
    }
}
