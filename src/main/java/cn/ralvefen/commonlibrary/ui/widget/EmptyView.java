/*
 * Fills itself with the view_empty layout, stacked vertically and centred. The action button is
 * looked up once in the constructor and set up through setActionButton.
 */
package cn.ralvefen.commonlibrary.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralvefen.commonlibrary.R;

/**
 * What a list or page shows when it has nothing: a picture, "暂无数据", and an optional action
 * button (reload, refresh...).
 */
public class EmptyView extends LinearLayout {

    private final Button mActionButton;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(android.view.Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_empty, this, true);
        mActionButton = findViewById(R.id.empty_action);
    }

    public void setActionButton(CharSequence text, View.OnClickListener listener) {
        mActionButton.setText(text);
        mActionButton.setOnClickListener(listener);
        // The button is made visible here, whatever visibility the layout gave it. Each call
        // replaces the text and the listener of the last one.
        mActionButton.setVisibility(VISIBLE);
    }
}
