package com.tellario.clickeffect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * <p>A click effect image view.</p>
 *
 * <p>The easy use for click effect image view, just directly use
 * {@link CEImageView} to replace {@link ImageView} and that's all.</p>
 * <p>Also, you can modify the effects by implementing the {@link EffectConsumer}
 * interface and register it to {@link EffectPlugins} to register the new effects.</p>
 *
 */
public class CEImageView extends ImageView {

    /**@see #ImageView(Context) */
    public CEImageView(Context context) { super(context); }
    /**@see #ImageView(Context, AttributeSet) */
    public CEImageView(Context context, AttributeSet attrs) { super(context, attrs); }
    /**@see #ImageView(Context, AttributeSet, int) */
    public CEImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        // Super handles the pressed state first, then the assembly currently registered in
        // EffectPlugins applies the effect to this image view.
        EffectPlugins.dispatchSetPressed(this, pressed);
    }
}
