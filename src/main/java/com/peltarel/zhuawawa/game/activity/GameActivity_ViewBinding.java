/*
 * Connects GameActivity's annotated fields to views found under a root view, by default the
 * window's decor view. It routes back-button clicks to onViewClicked through a debouncing
 * listener. unbind reverses this once: it clears the fields and the click listener, and throws if
 * called a second time.
 */
package com.peltarel.zhuawawa.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltarel.zhuawawa.R;

public class GameActivity_ViewBinding implements Unbinder
{
	private GameActivity target;

	private View btnBackView;

	@UiThread
	public GameActivity_ViewBinding(GameActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GameActivity_ViewBinding(final GameActivity target, View source) {
		this.target = target;

		View view;
		// The description string appears in the exception thrown when the view is missing or has
		// the wrong type.
		view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
		target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
		// Kept so that unbind can remove the click listener later.
		btnBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mBtnShare = Utils.findRequiredViewAsType(source, com.minenia.luckywawa.R.id.btn_share, "field 'mBtnShare'", ImageButton.class);
		target.mContainerGame = Utils.findRequiredViewAsType(source, R.id.container_game, "field 'mContainerGame'", FrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		GameActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first is what makes a second unbind call fail.
		this.target = null;

		target.mBtnBack = null;
		target.mBtnShare = null;
		target.mContainerGame = null;

		btnBackView.setOnClickListener(null);
		btnBackView = null;
	}
}
