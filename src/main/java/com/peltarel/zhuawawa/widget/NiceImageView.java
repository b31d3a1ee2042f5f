package com.peltarel.zhuawawa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view for card, prize and logo pictures; Glide loads into it as into any ImageView.
 */
public class NiceImageView extends ImageView {

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
