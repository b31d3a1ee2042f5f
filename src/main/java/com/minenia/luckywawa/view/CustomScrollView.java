package com.minenia.luckywawa.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scratch-card screen's scroll view. While a finger scratches the card, the card's touch
 * listener calls requestDisallowInterceptTouchEvent(true) on it, so it does not take the moves as
 * a scroll.
 */
public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        this(context, null);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
