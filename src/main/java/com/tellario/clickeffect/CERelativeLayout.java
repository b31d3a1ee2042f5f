package com.tellario.clickeffect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * <p>A click effect relative layout.</p>
 *
 * <p>The easy use for click effect relative layout, just directly use
 * {@link CERelativeLayout} to replace {@link RelativeLayout} and that's all.</p>
 * <p>Also, you can modify the effects by implementing the {@link EffectConsumer}
 * interface and register it to {@link EffectPlugins} to register the new effects.</p>
 *
 */
public class CERelativeLayout extends RelativeLayout {

    /**@see #RelativeLayout(Context) */
    public CERelativeLayout(Context context) {
        super(context);
    }
    /**@see #RelativeLayout(Context, AttributeSet) */
    public CERelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**@see #RelativeLayout(Context, AttributeSet, int) */
    public CERelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        // The assembly is read from EffectPlugins on every call, so a replacement registered at
        // runtime takes effect on the next press without recreating this layout.
        EffectPlugins.dispatchSetPressed(this, pressed);
    }
}
