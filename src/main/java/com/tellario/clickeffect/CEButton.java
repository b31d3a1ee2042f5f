package com.tellario.clickeffect;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * <p>A click effect button.</p>
 *
 * <p>The easy use for click effect button, just directly use {@link CEButton}
 * to replace {@link Button} and that's all.</p>
 * <p>Also, you can modify the effects by implementing the {@link EffectConsumer}
 * interface and register it to {@link EffectPlugins} to register the new effects.</p>
 *
 */
public class CEButton extends Button {

    /**@see #Button(Context) */
    public CEButton(Context context) { super(context); }
    /**@see #Button(Context, AttributeSet) */
    public CEButton(Context context, AttributeSet attrs) { super(context, attrs); }
    /**@see #Button(Context, AttributeSet, int) */
    public CEButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument Button constructor exists only from API 21, so this overload must not be
     * reached on older devices.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CEButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        // Runs after super so the platform has already handled the new pressed state; the effect
        // then changes alpha and scale of this button.
        EffectPlugins.dispatchSetPressed(this, pressed);
    }
}
