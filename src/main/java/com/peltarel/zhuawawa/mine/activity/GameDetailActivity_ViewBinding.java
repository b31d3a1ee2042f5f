/*
 * Wires the views of the GameDetailActivity layout into the activity's fields and clears them
 * again. The constructor looks up each required view under the source view by id and casts it to
 * the field's type, failing if a view is absent or of the wrong type. unbind must then be called
 * once; after it the binding holds no target, and a second call throws.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.minenia.luckywawa.R;

public class GameDetailActivity_ViewBinding implements Unbinder {
    private GameDetailActivity target;

    @UiThread
    public GameDetailActivity_ViewBinding(GameDetailActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameDetailActivity_ViewBinding(GameDetailActivity target, View source) {
        this.target = target;

        // The title bar id comes from the imported R, while the other ids are resolved through the
        // fully qualified R. The string argument names the field in the error raised when a view
        // is missing.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mImg = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.img, "field 'mImg'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.name, "field 'mName'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.time, "field 'mTime'", TextView.class);
        target.mTakeType = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.take_type, "field 'mTakeType'", TextView.class);
        target.mGameNumber = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.game_number, "field 'mGameNumber'", TextView.class);
        target.mApply = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.apply, "field 'mApply'", Button.class);
        // mPlayVideo is typed only as ViewGroup, so any container layout under play_video passes
        // the cast.
        target.mPlayVideo = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.play_video, "field 'mPlayVideo'", ViewGroup.class);
        target.mCopyNumber = Utils.findRequiredViewAsType(source, com.peltarel.zhuawawa.R.id.copy_number, "field 'mCopyNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields makes a repeated unbind stop at the
        // guard above instead of reaching the fields.
        this.target = null;

        target.mTitleBar = null;
        target.mImg = null;
        target.mName = null;
        target.mTime = null;
        target.mTakeType = null;
        target.mGameNumber = null;
        target.mApply = null;
        target.mPlayVideo = null;
        target.mCopyNumber = null;
    }
}
