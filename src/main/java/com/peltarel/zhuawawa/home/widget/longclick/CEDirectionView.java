/*
 * Adds the click-effect plugin hook to DirectionView: each change of pressed state is handled by
 * the base view first and then passed, together with this view, to EffectPlugins.
 */
package com.peltarel.zhuawawa.home.widget.longclick;

import android.content.Context;
import android.util.AttributeSet;

import com.tellario.clickeffect.EffectPlugins;

public class CEDirectionView extends DirectionView {

    public CEDirectionView(Context context) {
        super(context);
    }

    public CEDirectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CEDirectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        // Runs after the superclass, so the effect sees the pressed state the base view has
        // already applied.
        EffectPlugins.dispatchSetPressed(this, pressed);
    }
}
